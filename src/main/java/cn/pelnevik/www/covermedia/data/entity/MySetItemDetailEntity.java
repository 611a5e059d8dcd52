/*
 * Holds one detail entry's title, readable but never set in this class.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class MySetItemDetailEntity implements Serializable {
    private String title;


    public String getTitle() {
        return title;
    }
}
