/*
 * Carries the public newsId of one item, which defaults to zero.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsAudioPauseEvent {
    public long newsId;
}
