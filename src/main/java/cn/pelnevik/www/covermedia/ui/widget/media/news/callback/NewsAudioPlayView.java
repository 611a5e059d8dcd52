package cn.pelnevik.www.covermedia.ui.widget.media.news.callback;

import cn.pelnevik.www.covermedia.data.entity.NewsAudioPlayEntity;

/**
 * A view that shows the news being read aloud (NewsAudioPlayBar).
 */
public interface NewsAudioPlayView {
    void showPlaying();

    void showPaused();

    void bindEntity(NewsAudioPlayEntity entity);

    void setPrevEnabled(boolean enabled);

    void setNextEnabled(boolean enabled);

    void onStop();
}
