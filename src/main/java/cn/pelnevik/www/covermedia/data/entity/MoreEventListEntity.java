package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class MoreEventListEntity implements Serializable {
    private long last_event_id;
    private String event_list;


    public long getLast_event_id() {
        return last_event_id;
    }

    public String getEvent_list() {
        return event_list;
    }
}
