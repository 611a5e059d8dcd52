package cn.pelnevik.www.covermedia.ui.widget.media.music.util;

import android.text.TextUtils;

/**
 * Media ids of the browse tree: "category/sub-category|newsId". A bare news id is a queue item.
 */
public class MediaIDHelper {
    public static final String MEDIA_ID_ROOT = "__ROOT__";
    public static final String MEDIA_ID_BY_GENRE = "__BY_GENRE__";

    private static final char CATEGORY_SEPARATOR = '/';
    private static final char LEAF_SEPARATOR = '|';

    public static String createMediaID(String newsId, String... categories) {
        StringBuilder sb = new StringBuilder();
        if (categories != null) {
            for (int i = 0; i < categories.length; i++) {
                if (i > 0) {
                    sb.append(CATEGORY_SEPARATOR);
                }
                sb.append(categories[i]);
            }
        }
        if (newsId != null) {
            sb.append(LEAF_SEPARATOR).append(newsId);
        }
        return sb.toString();
    }

    /**
     * The news id after the leaf separator; an id without one is returned as it is.
     */
    public static String extractNewsId(String mediaId) {
        int pos = mediaId.indexOf(LEAF_SEPARATOR);
        return pos >= 0 ? mediaId.substring(pos + 1) : mediaId;
    }

    /**
     * The categories of a media id, without its news id.
     */
    public static String[] getHierarchy(String mediaId) {
        int pos = mediaId.indexOf(LEAF_SEPARATOR);
        if (pos >= 0) {
            mediaId = mediaId.substring(0, pos);
        }
        return TextUtils.split(mediaId, String.valueOf(CATEGORY_SEPARATOR));
    }

    public static boolean isBrowseable(String mediaId) {
        return mediaId.indexOf(LEAF_SEPARATOR) < 0;
    }
}
