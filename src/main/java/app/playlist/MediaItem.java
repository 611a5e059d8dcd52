/*
 * Describes one playable media entry by id, URL, parsed Uri and a type constant. MediaTypeUtil
 * works the type out from the URL unless one is given.
 */
package app.playlist;

import android.net.Uri;
import android.text.TextUtils;

import app.util.MediaTypeUtil;

public class MediaItem {

    public static final int MEDIA_TYPE_NORMAL = 0;
    public static final int MEDIA_TYPE_HLS = 1;
    public static final int MEDIA_TYPE_RTMP = 2;

    private int type;
    private long id;
    private String url;
    private Uri uri;

    public MediaItem(long id, String url) {
        this(id, url, MediaTypeUtil.getMediaType(url));
    }

    /**
     * An empty or null url leaves uri null.
     */
    public MediaItem(long id, String url, int type) {
        this.id = id;
        this.url = url;
        if (!TextUtils.isEmpty(url)) {
            this.uri = Uri.parse(url);
        }
        this.type = type;
    }

    @Override
    public boolean equals(Object object) {
        // The other item must have a non-null url, and both ids and urls must match, so two items
        // with null urls are never equal.
        boolean result = false;
        if (object instanceof MediaItem) {
            MediaItem other = (MediaItem) object;
            if (other.url != null
                    && other.getId() == this.getId()
                    && other.url.equals(this.getUrl())) {
                result = true;
            }
        }
        return result;
    }


    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public Uri getUri() {
        if (uri == null && !TextUtils.isEmpty(url)) {
            uri = Uri.parse(url);
        }
        return uri;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads the uri field directly and matches any scheme containing "http", so both http and
     * https count. A missing uri or scheme gives false.
     */
    public boolean isHttp() {
        return uri != null
                && uri.getScheme() != null
                && uri.getScheme().contains("http");
    }
}
