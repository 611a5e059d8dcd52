/*
 * Four public mutable fields, subject_id, type, audio_id and status, all defaulting to zero.
 */
package cn.pelnevik.www.covermedia.event;

public class AudioStatusEvent {
    public long subject_id;
    public int type;
    public long audio_id;
    public int status;
}
