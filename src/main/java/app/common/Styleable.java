package app.common;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class Styleable {
    public static final int[] StatusBarHeightView = R.styleable.StatusBarHeightView;
    public static final int StatusBarHeightView_use_type = R.styleable.StatusBarHeightView_use_type;
}
