/*
 * Sets the contract between PlaybackManager and a player: commands go in through play, pause,
 * seekTo and stop, and the player reports completion, status changes and errors through the
 * Callback given to setCallback.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.playback;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * What the PlaybackManager drives.
 */
public interface Playback {
    void stop(boolean notifyListeners);

    int getState();

    boolean isPlaying();

    long getCurrentStreamPosition();

    void play(MediaSessionCompat.QueueItem item);

    void pause();

    void seekTo(long position);

    void setCallback(Callback callback);

    interface Callback {
        void onCompletion();

        void onPlaybackStatusChanged(int state);

        void onError(String error);
    }
}
