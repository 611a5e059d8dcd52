package cn.pelnevik.www.covermedia.ui.widget.media.news.callback;

/**
 * What TtsPlayer tells its owner: reading started, and the whole text was read.
 */
public interface TtsCallback {
    void onStart();

    void onComplete();
}
