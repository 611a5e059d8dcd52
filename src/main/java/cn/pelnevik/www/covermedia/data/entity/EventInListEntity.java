/*
 * Adds list-display fields (city, several image links, a short title and an unread count) to
 * EventEntity; they have getters but no setters, so they are filled from outside, such as by
 * reflection-based JSON parsing.
 */
package cn.pelnevik.www.covermedia.data.entity;

public class EventInListEntity extends EventEntity{
    protected String city ;
    int unread_event_count ;
    String img_back ;
    String img_11 ;
    String img_169 ;
    String titleShort;

    public String getCity() {
        return city;
    }

    public String getImg_11() {
        return img_11;
    }

    public String getImg_169() {
        return img_169;
    }

    public String getImg_back() {
        return img_back;
    }

    public int getUnread_event_count() {
        return unread_event_count;
    }

    public String getTitleShort() {
        return titleShort;
    }
}
