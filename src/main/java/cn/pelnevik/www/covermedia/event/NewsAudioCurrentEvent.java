/*
 * Carries a public newsId, which is zero until the sender assigns it.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsAudioCurrentEvent {
    public long newsId;
}
