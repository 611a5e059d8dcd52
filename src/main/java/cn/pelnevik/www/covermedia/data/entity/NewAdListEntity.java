/*
 * Wraps a list of advertisement entities, exposed only through its getter.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class NewAdListEntity implements Serializable {
    private List<NewAdEntity> list;


    public List<NewAdEntity> getList() {
        return list;
    }
}
