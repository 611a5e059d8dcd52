/*
 * Event about comments on one dynamic, identified by dynamicId. One constructor sets only the id.
 * The other also stores the comment as data and an eventCode such as ADD_COMMENT or DEL_COMMENT in
 * event_code.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.Comment;

public class DynamicNewCommentEvent extends BaseEvent<Comment> {
    public int commentNumber;

    public long dynamicId;

    public static final int ADD_COMMENT = 1;
    public static final int DEL_COMMENT = 2;

    /**
     * isRemove, position and commentNumber are left for the sender to fill; first_id starts at -1.
     */
    public boolean isRemove;
    public int position;
    public long first_id = -1;
    public DynamicNewCommentEvent(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public DynamicNewCommentEvent(long dynamicId,Comment comment, int eventCode) {
        this.dynamicId = dynamicId;

        setData(comment);
        this.event_code = eventCode;
    }

}
