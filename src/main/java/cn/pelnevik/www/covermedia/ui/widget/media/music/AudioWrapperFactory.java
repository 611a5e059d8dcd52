/*
 * A singleton IAudioPresenter that forwards calls to an inner presenter from createPresenter,
 * which returns AudioPlayWrapper.getInstance() for every type. Transport commands are forwarded
 * only while the inner presenter reports isAvailable. onStart, attach, detach and isConnected are
 * forwarded unconditionally. Playlist calls are filtered by the subject type of the entities.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.music;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import java.util.List;

public class AudioWrapperFactory implements IAudioPresenter {
    private static AudioWrapperFactory instance = null;
    /**
     * Built with type 1; because every branch of createPresenter returns the same instance, the
     * type does not change which presenter is used.
     */
    private IAudioPresenter presenter = createPresenter(1);

    private AudioWrapperFactory() {

    }

    /**
     * Each case, including default, returns AudioPlayWrapper.getInstance().
     */
    public static IAudioPresenter createPresenter(int type) {
        switch (type) {
            case 0:
                return AudioPlayWrapper.getInstance();
            case 1:
                return AudioPlayWrapper.getInstance();
            default:
                return AudioPlayWrapper.getInstance();
        }
    }

    /**
     * Lazily creates the single instance; the null check is repeated inside the class lock so two
     * racing threads still create only one.
     */
    public static AudioWrapperFactory getInstance() {
        if (null == instance) {
            synchronized (AudioWrapperFactory.class) {
                if (null == instance) {
                    instance = new AudioWrapperFactory();
                }
            }
        }
        return instance;
    }

    @Override
    public void onStart() {
        presenter.onStart();
    }



    @Override
    public void attachView(IAudioView view) {
        presenter.attachView(view);
    }

    @Override
    public void detachView(IAudioView view) {
        presenter.detachView(view);
    }

    @Override
    public void stop() {
        // Like the other transport commands below, this is dropped silently when the inner
        // presenter is not available.
        if (presenter.isAvailable()) {
            presenter.stop();
        }
    }



    @Override
    public void skipToNext() {
        if (presenter.isAvailable()) {
            presenter.skipToNext();
        }
    }

    @Override
    public boolean isConnected() {
        return presenter.isConnected();
    }

    @Override
    public void setPlaylist(List<MusicPlayEntity> playlist) {
        // A list EmptyUtils treats as empty is forwarded unchanged. Otherwise the list is
        // forwarded only when its first entity has subject type 0 or 1, and any other type is
        // ignored; later entities are not checked.
        if (EmptyUtils.isListEmpty(playlist)) {
            presenter.setPlaylist(playlist);
            return;
        }
        int type = playlist.get(0).getSubjectType();
        if (type == 0 || type == 1) {
            presenter.setPlaylist(playlist);
        }
    }

    @Override
    public void playEntity(MusicPlayEntity entity) {
        // Entities of any subject type other than 0 or 1 are ignored; a null entity throws
        // NullPointerException here.
        int type = entity.getSubjectType();
        if (type == 0 || type == 1) {
            presenter.playEntity(entity);
        }
    }

    @Override
    public void skipToPrevious() {
        if (presenter.isAvailable()) {
            presenter.skipToPrevious();
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void clearAndStop() {
        if (presenter.isAvailable()) {
            presenter.clearAndStop();
        }
    }

    @Override
    public void syncPlaybackState() {
        if (presenter.isAvailable()) {
            presenter.syncPlaybackState();
        }
    }

    @Override
    public void seekTo(int position) {
        if (presenter.isAvailable()) {
            presenter.seekTo(position);
        }
    }

    @Override
    public void togglePlayPause(MusicPlayEntity entity) {
        if (presenter.isAvailable()) {
            presenter.togglePlayPause(entity);
        }
    }

    @Override
    public boolean isSamePlaylist(List<MusicPlayEntity> entityList) {
        // Empty lists, and lists whose first entity's subject type is not 0 or 1, are never the
        // same playlist; the inner presenter decides the rest.
        if (EmptyUtils.isListEmpty(entityList)) {
            return false;
        }
        int type = entityList.get(0).getSubjectType();
        if (type == 0 || type == 1) {
            return presenter.isSamePlaylist(entityList);
        }
        return false;
    }

    @Override
    public void queryMusicList() {
        if (presenter.isAvailable()) {
            presenter.queryMusicList();
        }
    }
}
