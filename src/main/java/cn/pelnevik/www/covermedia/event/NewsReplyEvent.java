/*
 * Public newsId and replyCount fields, both zero until a sender sets them.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsReplyEvent {
    public long newsId;
    public int replyCount;
}
