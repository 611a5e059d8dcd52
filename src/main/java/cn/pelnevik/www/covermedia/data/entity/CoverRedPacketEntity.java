/*
 * Holds one activity read from the server: its id, its name and is_show, a flag read through
 * isIs_show. None of its fields can be set after parsing.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class CoverRedPacketEntity implements Serializable {
    private long activity_id;
    private String name;
    private boolean is_show;


    public long getActivity_id() {
        return activity_id;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_show() {
        return is_show;
    }
}
