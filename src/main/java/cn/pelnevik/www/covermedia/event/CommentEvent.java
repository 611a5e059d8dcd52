/*
 * BaseEvent carrying a CommentList payload plus a public news_id that defaults to 0.
 */
package cn.pelnevik.www.covermedia.event;

import cn.pelnevik.www.covermedia.data.entity.CommentList;

public class CommentEvent extends BaseEvent<CommentList> {
    public long news_id;
}
