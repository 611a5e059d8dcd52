/*
 * Carries one public long audioId, which is zero until the sender sets it.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsSetAudioPlayEvent {
    public long audioId;
}
