package app.res2;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ColorRes {
    public static final int b2_day = R.color.b2_day;
}
