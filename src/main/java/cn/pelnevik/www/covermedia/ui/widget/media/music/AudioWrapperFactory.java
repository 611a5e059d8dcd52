package cn.pelnevik.www.covermedia.ui.widget.media.music;

import cn.pelnevik.www.covermedia.data.entity.MusicPlayEntity;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioPresenter;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import java.util.List;

public class AudioWrapperFactory implements IAudioPresenter {
    private static AudioWrapperFactory instance = null;
    private IAudioPresenter presenter = createPresenter(1);

    private AudioWrapperFactory() {

    }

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
    public void pause() {
        if (presenter.isAvailable()) {
            presenter.pause();
        }
    }



    @Override
    public void resume() {
        if (presenter.isAvailable()) {
            presenter.resume();
        }
    }

    @Override
    public boolean isPlaying() {
        return presenter.isPlaying();
    }

    @Override
    public void setPlaylist(List<MusicPlayEntity> playlist) {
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
    public void addToPlaylist(MusicPlayEntity entity) {
        int type = entity.getSubjectType();
        if (type == 0 || type == 1) {
            presenter.addToPlaylist(entity);
        }
    }

    @Override
    public void stop2() {
        if (presenter.isAvailable()) {
            presenter.stop2();
        }
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void playNext() {
        if (presenter.isAvailable()) {
            presenter.playNext();
        }
    }

    @Override
    public void playPrevious() {
        if (presenter.isAvailable()) {
            presenter.playPrevious();
        }
    }

    @Override
    public void seekTo2(int position) {
        if (presenter.isAvailable()) {
            presenter.seekTo2(position);
        }
    }

    @Override
    public void playEntity(MusicPlayEntity entity) {
        if (presenter.isAvailable()) {
            presenter.playEntity(entity);
        }
    }

    @Override
    public boolean appendToPlaylist(List<MusicPlayEntity> entityList) {
        if (EmptyUtils.isListEmpty(entityList)) {
            return false;
        }
        int type = entityList.get(0).getSubjectType();
        if (type == 0 || type == 1) {
            return presenter.appendToPlaylist(entityList);
        }
        return false;
    }

    @Override
    public void release() {
        if (presenter.isAvailable()) {
            presenter.release();
        }
    }
}
