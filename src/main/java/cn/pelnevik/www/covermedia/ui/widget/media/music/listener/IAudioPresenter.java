/*
 * Contract for the presenter side of the audio player, which views attach to and detach from.
 * AudioWrapperFactory implements it by forwarding to another IAudioPresenter, using isAvailable to
 * gate the transport commands.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music.listener;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;

import java.util.List;

public interface IAudioPresenter {

    boolean isAvailable();

    void clearAndStop();

    void syncPlaybackState();

    void togglePlayPause(MusicPlayEntity musicItem);

    void seekTo(int position);

    boolean isSamePlaylist(List<MusicPlayEntity> tracks);

    void queryMusicList();

    void attachView(IAudioView view);

    void detachView(IAudioView view);

    void setPlaylist(List<MusicPlayEntity> entityList);

    void playEntity(MusicPlayEntity musicItem);

    void onStart();

    boolean isConnected();

    void stop();

    void skipToNext();

    void skipToPrevious();

}
