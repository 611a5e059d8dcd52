package app.upgrade.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class DrawableRes {
    public static final int lib_dialog_bg_day = R.drawable.lib_dialog_bg_day;
    public static final int lib_dialog_button_bg_day = R.drawable.lib_dialog_button_bg_day;
    public static final int lib_dialog_divider_day = R.drawable.lib_dialog_divider_day;
    public static final int lib_download_apk_progress_bg_day = R.drawable.lib_download_apk_progress_bg_day;
}
