package app.res.ids;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class StyleIds {
    public static final int MyTheme_CustomDialog = R.style.MyTheme_CustomDialog;
}
