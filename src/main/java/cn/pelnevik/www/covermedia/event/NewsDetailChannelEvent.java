/*
 * Carries one public long channelId, which is zero until a sender assigns it.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsDetailChannelEvent {
    public long channelId;
}
