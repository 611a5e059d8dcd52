/*
 * One category as an int catetory_id and a catetory_name string, both read-only with no setters.
 */
package cn.pelnevik.www.covermedia.data.entity.haoti;

import java.io.Serializable;

public class HaotiKindItemEntity implements Serializable {
    private int catetory_id;
    private String catetory_name;


    public int getCatetory_id() {
        return catetory_id;
    }

    public String getCatetory_name() {
        return catetory_name;
    }
}
