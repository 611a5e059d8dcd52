package app.cover.advise.main;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class DimenRes {
    public static final int M = R.dimen.M;
}
