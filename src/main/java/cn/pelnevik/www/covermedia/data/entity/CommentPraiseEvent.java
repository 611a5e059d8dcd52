/*
 * Event carrying a count for the comment with reply_id. The three-argument constructor also sets
 * the inherited event_code, while the empty one leaves all fields at zero.
 */
package cn.pelnevik.www.covermedia.data.entity;

import cn.pelnevik.www.covermedia.event.BaseEvent;

public class CommentPraiseEvent extends BaseEvent {
    private long reply_id;
    private int count;

    public CommentPraiseEvent() {
    }

    public CommentPraiseEvent(int eventCode, long reply_id, int count) {
        this.event_code = eventCode;
        this.reply_id = reply_id;
        this.count = count;
    }


    public long getReply_id() {
        return reply_id;
    }

    public int getCount() {
        return count;
    }
}
