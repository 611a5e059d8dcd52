/*
 * Groups several lists returned together: strings, a suggestion array, hot events and topics, plus
 * the roll flag. Only topic and roll have setters; the other fields are read-only here and filled
 * from outside.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.util.List;

public class KeyListEntity {
    private List<String> list;
    private boolean roll;
    private String[] suggest;
    private List<EventInListEntity> hotEventlist;
    private List<Topic> topic;

    public List<Topic> getTopic() {
        return topic;
    }

    public void setTopic(List<Topic> topic) {
        this.topic = topic;
    }

    public List<EventInListEntity> getHotEventlist() {
        return hotEventlist;
    }

    public List<String> getList() {
        return list;
    }

    public String[] getSuggest() {
        return suggest;
    }

    public boolean isRoll() {
        return roll;
    }

    public void setRoll(boolean roll) {
        this.roll = roll;
    }
}
