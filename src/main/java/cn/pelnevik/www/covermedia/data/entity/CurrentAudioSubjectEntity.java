/*
 * Pairs an audio id with a subject id. The two-argument constructor takes subject_id first and
 * audio_id second, the reverse of the field order.
 */
package cn.pelnevik.www.covermedia.data.entity;

import java.io.Serializable;

public class CurrentAudioSubjectEntity implements Serializable {
    private long audio_id;
    private long subject_id;

    public CurrentAudioSubjectEntity() {
    }

    public CurrentAudioSubjectEntity(long subject_id, long audio_id) {
        this.subject_id = subject_id;
        this.audio_id = audio_id;
    }


    public long getAudio_id() {
        return audio_id;
    }

    public long getSubject_id() {
        return subject_id;
    }
}
