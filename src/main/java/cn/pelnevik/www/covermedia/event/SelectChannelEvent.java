/*
 * Carries a channel id that reads -1 until the sender sets it.
 */
package cn.pelnevik.www.covermedia.event;

@SuppressWarnings("unused")
public class SelectChannelEvent {

    public long channelId = -1;
}
