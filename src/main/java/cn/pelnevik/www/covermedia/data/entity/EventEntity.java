/*
 * A news list item with event fields added: a name, a related link, an attachment with its type,
 * an opinion source, a subscribed flag and a pin count. Only pin_count has a setter, so it is the
 * one event field that can change after parsing.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class EventEntity extends NewsListItemEntity {
    private String event_know_name;
    private String event_relate_llnk;
    private int event_attachment_type;
    private String event_attachment;
    private String event_opinion_org;
    private boolean subscribed;
    private int pin_count;


    public String getEvent_know_name() {
        return event_know_name;
    }

    public String getEvent_relate_llnk() {
        return event_relate_llnk;
    }

    public int getEvent_attachment_type() {
        return event_attachment_type;
    }

    public String getEvent_attachment() {
        return event_attachment;
    }

    public String getEvent_opinion_org() {
        return event_opinion_org;
    }

    public int getPin_count() {
        return pin_count;
    }

    public void setPin_count(int pin_count) {
        this.pin_count = pin_count;
    }
}
