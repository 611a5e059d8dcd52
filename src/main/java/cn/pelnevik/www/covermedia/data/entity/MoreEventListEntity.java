/*
 * Holds a list of event entries and the long id of the last event, both read-only through getters.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;
import java.util.List;

public class MoreEventListEntity implements Serializable {
    private long last_event_id;
    private List<EventInListEntity> event_list;


    public long getLast_event_id() {
        return last_event_id;
    }

    public List<EventInListEntity> getEvent_list() {
        return event_list;
    }
}
