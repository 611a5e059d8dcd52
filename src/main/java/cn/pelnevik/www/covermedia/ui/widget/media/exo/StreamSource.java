package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import app.playlist.MediaItem;

/**
 * Media item whose stream type is derived from its address
 */
public class StreamSource extends MediaItem {
    /**
     * This is returned by getUrl2 and is null when the two-argument constructor is used.
     */
    private String url;

    public StreamSource(long startPos, String id) {
        // The stream type is derived from id, not from url.
        super(startPos, id, StreamTypes.getStreamType(id));
    }

    public StreamSource(long startPos, String id, String url) {
        super(startPos, id, StreamTypes.getStreamType(id));
        this.url = url;
    }

    public String getUrl2() {
        return url;
    }
}
