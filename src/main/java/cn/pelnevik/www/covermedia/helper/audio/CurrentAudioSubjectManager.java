/*
 * Gives callers the subject item that AudioPlayStateManager last recorded, read through that
 * singleton on every call rather than kept here.
 */
package cn.pelnevik.www.covermedia.helper.audio;

import cn.pelnevik.www.covermedia.data.entity.CurrentAudioSubjectEntity;

/**
 * The audio subject item playing now, as AudioPlayStateManager records it.
 */
public class CurrentAudioSubjectManager {
    private static final CurrentAudioSubjectManager INSTANCE = new CurrentAudioSubjectManager();

    public static CurrentAudioSubjectManager getInstance() {
        return INSTANCE;
    }

    /**
     * AudioPlayStateManager swaps in a new entity on each setCurrentPlaying, so a result held
     * across a change goes stale.
     */
    public CurrentAudioSubjectEntity getCurrentSubject() {
        return AudioPlayStateManager.getInstance().getCurrent();
    }
}
