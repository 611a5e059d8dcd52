/*
 * Callbacks a presenter uses to push playback state into the audio UI. These cover playlist
 * contents, the now-playing, paused or resumed entity, progress, play mode and prev/next button
 * enablement. showDuration and showBuffering have empty default bodies, so implementations may
 * ignore them.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.listener;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;

import java.util.List;

public interface IAudioView {

    void bindPresenter(IAudioPresenter presenter);

    void onProgress(int progress);

    void showPlaylist(List<MusicPlayEntity> list);

    void updatePlaylist(List<MusicPlayEntity> list);

    void onPlaybackStopped(MusicPlayEntity entity);

    void setPlayMode(int mode);

    void setButtonsEnabled(boolean prevButton, boolean nextButton);

    void playMusic(int index);

    void showNowPlaying(MusicPlayEntity entity);

    void onPlaybackPaused(MusicPlayEntity entity);

    void highlightEntity(MusicPlayEntity entity);

    void onPlaybackResumed(MusicPlayEntity entity);

    void onAudioServiceConnected();

    default void showDuration(int duration) {
    }

    default void showBuffering(MusicPlayEntity entity) {
    }
}
