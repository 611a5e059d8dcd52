/*
 * A CommentList that also carries last_reply_id, last_relate_type and news_id; all list handling
 * is inherited.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class EventCommentList extends CommentList implements Serializable {
    private long last_reply_id;
    private int last_relate_type;
    private long news_id;


    public long getLast_reply_id() {
        return last_reply_id;
    }

    public int getLast_relate_type() {
        return last_relate_type;
    }

    public long getNews_id() {
        return news_id;
    }
}
