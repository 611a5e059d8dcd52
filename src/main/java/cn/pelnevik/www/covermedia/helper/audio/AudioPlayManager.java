package cn.pelnevik.www.covermedia.helper.audio;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelnevik.www.covermedia.FMApplication;

/**
 * Play state of article audio (read-aloud news), by news id: which one plays now, which were
 * played, and where each was left. The played marks and positions survive restarts.
 */
public class AudioPlayManager {
    private static final String PREFS = "audio_play_record";
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private long currentAudioId;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    static SharedPreferences prefs() {
        return FMApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public long getCurrentAudioId() {
        return currentAudioId;
    }

    public void setCurrentAudioId(long audioId) {
        currentAudioId = audioId;
    }

    public void setCurrentPlaying(long audioId) {
        currentAudioId = audioId;
    }

    public void setPlayingId(long audioId) {
        currentAudioId = audioId;
    }

    public boolean isAudioPlaying(long audioId) {
        return audioId != 0 && audioId == currentAudioId;
    }

    public void addPlayRecord(long audioId) {
        prefs().edit().putBoolean("played_" + audioId, true).apply();
    }

    public boolean hasPlayed(long audioId) {
        return prefs().getBoolean("played_" + audioId, false);
    }

    public void saveProgress(long audioId, long progress) {
        prefs().edit().putLong("progress_" + audioId, progress).apply();
    }

    /**
     * Where the audio was left, 0 when not saved.
     */
    public long getProgress(long audioId) {
        return prefs().getLong("progress_" + audioId, 0L);
    }

    /**
     * Playback has resumed from the saved position, which is dropped so it is not sought again.
     */
    public void markStarted(long audioId) {
        prefs().edit().remove("progress_" + audioId).apply();
    }
}
