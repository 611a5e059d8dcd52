package cn.pelnevik.lib.mediapick.loader;

import cn.pelnevik.lib.mediapick.model.MediaItem;

import java.util.List;

/**
 * Receives what a loader read from the media store, on the main thread.
 */
public interface MediaLoadCallback {
    void onMediaLoaded(List<MediaItem> mediaItems);
}
