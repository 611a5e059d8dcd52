/*
 * Pairs a follow kind with the subject item; building it through the two static factories keeps
 * event_type one of the two constants.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;

/**
 * A subject was followed (event_type 1002) or unfollowed (1003); the subject is the payload.
 */
public class TopicEvent extends BaseEvent<NewsListItemEntity> {
    public static final int TYPE_ADD = 1002;
    public static final int TYPE_DELETE = 1003;

    /**
     * Private and set only in the constructor, so an event's kind cannot change after it is
     * created.
     */
    private int event_type;

    /**
     * Public, so callers may pass any int; only the factories guarantee TYPE_ADD or TYPE_DELETE.
     */
    public TopicEvent(int eventType, NewsListItemEntity item) {
        this.event_type = eventType;
        setData(item);
    }

    public static TopicEvent getInstanceForAdd(NewsListItemEntity item) {
        return new TopicEvent(TYPE_ADD, item);
    }

    public static TopicEvent getInstanceForDelete(NewsListItemEntity item) {
        return new TopicEvent(TYPE_DELETE, item);
    }

    public int getEvent_type() {
        return event_type;
    }
}
