/*
 * Holds a single public long newsId, which is zero unless assigned.
 */
package cn.pelnevik.www.covermedia.event;

public class NewsAudioResumeEvent {
    public long newsId;
}
