package app.upgrade.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class MipmapRes {
    public static final int lib_ic_close = R.mipmap.lib_ic_close;
    public static final int thumb_cursor = R.mipmap.thumb_cursor;
}
