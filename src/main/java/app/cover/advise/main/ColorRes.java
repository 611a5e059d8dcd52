package app.cover.advise.main;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ColorRes {
    public static final int b1_day = R.color.b1_day;
    public static final int advise_article_foreground = R.color.advise_article_foreground;
}
