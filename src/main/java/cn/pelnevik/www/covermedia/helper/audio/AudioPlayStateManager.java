package cn.pelnevik.www.covermedia.helper.audio;

import android.content.SharedPreferences;

import cn.pelnevik.www.covermedia.data.entity.CurrentAudioSubjectEntity;

/**
 * Play state of audio inside an audio subject (album), by subject type, subject id and audio id:
 * the item playing now, the items played, and where each was left. Marks and positions survive
 * restarts.
 */
public class AudioPlayStateManager {
    private static final AudioPlayStateManager INSTANCE = new AudioPlayStateManager();
    private CurrentAudioSubjectEntity current = new CurrentAudioSubjectEntity(0, 0);
    private int currentType;

    public static AudioPlayStateManager getInstance() {
        return INSTANCE;
    }

    private static String key(int type, long subjectId, long audioId) {
        return type + "_" + subjectId + "_" + audioId;
    }

    private static SharedPreferences prefs() {
        return AudioPlayManager.prefs();
    }

    public void setCurrentPlaying(int type, long subjectId, long audioId) {
        currentType = type;
        current = new CurrentAudioSubjectEntity(subjectId, audioId);
    }

    public void setPlaying(int type, long subjectId, long audioId) {
        setCurrentPlaying(type, subjectId, audioId);
    }

    public void setCurrent(int type, long subjectId, long audioId) {
        setCurrentPlaying(type, subjectId, audioId);
    }

    public void updateState(int type, long subjectId, long audioId) {
        setCurrentPlaying(type, subjectId, audioId);
    }

    /**
     * The subject item playing now; ids 0 when none.
     */
    public CurrentAudioSubjectEntity getCurrent() {
        return current;
    }

    public CurrentAudioSubjectEntity getCurrentAudioSubject() {
        return current;
    }

    public int getCurrentType() {
        return currentType;
    }

    public void addPlayRecord(int type, long subjectId, long audioId) {
        prefs().edit().putBoolean("played_" + key(type, subjectId, audioId), true).apply();
    }

    public boolean hasPlayed(int type, long subjectId, long audioId) {
        return prefs().getBoolean("played_" + key(type, subjectId, audioId), false);
    }

    public boolean isAudioPlayed(int type, long subjectId, long audioId) {
        return hasPlayed(type, subjectId, audioId);
    }

    public void saveProgress(int type, long subjectId, long audioId, long progress) {
        prefs().edit().putLong("progress_" + key(type, subjectId, audioId), progress).apply();
    }

    public long getProgress(int type, long subjectId, long audioId) {
        return prefs().getLong("progress_" + key(type, subjectId, audioId), 0L);
    }

    /**
     * Playback has resumed from the saved position, which is dropped so it is not sought again.
     */
    public void markStarted(int type, long subjectId, long audioId) {
        prefs().edit().remove("progress_" + key(type, subjectId, audioId)).apply();
    }
}
