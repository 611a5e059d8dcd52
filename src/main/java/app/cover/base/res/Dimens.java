package app.cover.base.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class Dimens {
    public static final int dp14 = R.dimen.dp14;
    public static final int font_10sp = R.dimen.font_10sp;
    public static final int font_14sp = R.dimen.font_14sp;
}
