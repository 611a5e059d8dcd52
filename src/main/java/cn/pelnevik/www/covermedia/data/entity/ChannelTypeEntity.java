/*
 * Read-only Serializable channel type with a name and an int id.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class ChannelTypeEntity implements Serializable {
    private String name;
    private int id;


    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
