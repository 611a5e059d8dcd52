/*
 * Reports a comment being added or removed. The video id and source type go to the base class, the
 * comment becomes the event data, and eventCode is stored in event_code.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.Comment;

public class CommentModifyEvent extends BaseStastChangeEvent<Comment> {

    public static final int VIDEO_FROM_TYPE_NEWS = 0;
    public static final int VIDEO_FROM_TYPE_DYNAMIC = 1;



    /**
     * These codes share the value 1 with VIDEO_FROM_TYPE_DYNAMIC, so an int must go to the right
     * argument.
     */
    public static final int ADD_COMMENT = 1;
    public static final int DEL_COMMENT = 2;

    public long first_id = -1;

    public CommentModifyEvent(long videoId, int fromType, Comment comment, int eventCode) {
        super(videoId, fromType);
        setData(comment);
        this.event_code = eventCode;
    }
}
