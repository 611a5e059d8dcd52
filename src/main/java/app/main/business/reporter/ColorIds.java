package app.main.business.reporter;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class ColorIds {
    public static final int colorSwipe = R.color.colorSwipe;
}
