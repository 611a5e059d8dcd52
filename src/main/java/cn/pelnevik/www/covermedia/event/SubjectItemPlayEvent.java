/*
 * Public subjectId and audioId longs, both zero until a sender assigns them.
 */
package cn.pelnevik.www.covermedia.event;

public class SubjectItemPlayEvent {
    public long subjectId;
    public long audioId;
}
