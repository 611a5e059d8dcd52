package app.base.common.media;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ArrayResources {
    public static final int com_media_pick = R.array.com_media_pick;
}
