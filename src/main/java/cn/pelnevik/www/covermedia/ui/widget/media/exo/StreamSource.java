package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import app.playlist.MediaItem;

/**
 * Media item whose stream type is derived from its address
 */
public class StreamSource extends MediaItem {
    /**
     * The cover image's address, returned by getThumbUrl; null when the two-argument constructor is used.
     */
    private String thumbUrl;

    public StreamSource(long id, String url) {
        super(id, url, StreamTypes.getStreamType(url));
    }

    public StreamSource(long id, String url, String thumbUrl) {
        super(id, url, StreamTypes.getStreamType(url));
        this.thumbUrl = thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
