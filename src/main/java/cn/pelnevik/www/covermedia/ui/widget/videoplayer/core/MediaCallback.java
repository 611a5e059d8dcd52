package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core;

/**
 * Told of clicks on an ijk-style video view, with the view's url and extras.
 */
public interface MediaCallback {
    void onStartClick(String url, Object... objects);

    void onSurfaceClick(String url, Object... objects);

    void onFullscreenSurfaceClick(String url, Object... objects);
}
