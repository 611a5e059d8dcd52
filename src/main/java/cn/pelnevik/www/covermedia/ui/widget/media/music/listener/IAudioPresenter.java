package cn.pelnevik.www.covermedia.ui.widget.media.music.listener;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;

import java.util.List;

public interface IAudioPresenter {

    boolean isAvailable();

    void playNext();

    void playPrevious();

    void playEntity(MusicPlayEntity musicItem);

    void seekTo2(int position);

    boolean appendToPlaylist(List<MusicPlayEntity> tracks);

    void release();

    void attachView(IAudioView view);

    void detachView(IAudioView view);

    void setPlaylist(List<MusicPlayEntity> entityList);

    void addToPlaylist(MusicPlayEntity musicItem);

    void onStart();

    boolean isPlaying();

    void pause();

    void resume();

    void stop2();

}
