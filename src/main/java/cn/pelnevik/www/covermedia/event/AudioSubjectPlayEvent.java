/*
 * Carries one public audioId, which is zero until a sender assigns it.
 */
package cn.pelnevik.www.covermedia.event;

public class AudioSubjectPlayEvent {
    public long audioId;
}
