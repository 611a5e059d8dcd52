package app.util;

import android.text.TextUtils;

import java.util.Locale;

import app.playlist.MediaItem;

/**
 * The stream type of a media URL: HLS for .m3u8, RTMP for rtmp:// addresses, otherwise a plain
 * file.
 */
public final class MediaTypeUtil {

    public static int getMediaType(String url) {
        if (TextUtils.isEmpty(url)) {
            return MediaItem.MEDIA_TYPE_NORMAL;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.startsWith("rtmp")) {
            return MediaItem.MEDIA_TYPE_RTMP;
        }
        String path = lower.split("[?#]")[0];
        return path.endsWith(".m3u8") ? MediaItem.MEDIA_TYPE_HLS : MediaItem.MEDIA_TYPE_NORMAL;
    }
}
