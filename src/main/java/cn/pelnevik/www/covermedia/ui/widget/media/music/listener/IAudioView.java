package cn.pelnevik.www.covermedia.ui.widget.media.music.listener;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;

import java.util.List;

public interface IAudioView {

    void bindPresenter(IAudioPresenter presenter);

    void onProgress(int progress);

    void showPlaylist(List<MusicPlayEntity> list);

    void updatePlaylist(List<MusicPlayEntity> list);

    void showCover(MusicPlayEntity entity);

    void setPlayMode(int mode);

    void setButtonsEnabled(boolean prevButton, boolean nextButton);

    void showPlaybackState(int state);

    void showNowPlaying(MusicPlayEntity entity);

    void showEntityDetail(MusicPlayEntity entity);

    void highlightEntity(MusicPlayEntity entity);

    void onEntityRemoved(MusicPlayEntity entity);

    void showEmpty();

    default void showDuration(int duration) {
    }

    default void showBuffering(MusicPlayEntity entity) {
    }
}
