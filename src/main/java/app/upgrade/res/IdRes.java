/*
 * Widget ids for the upgrade and download dialogs, copied from the app's R.id so the module's code
 * compiles against these names while the views live in the app's layouts.
 */
package app.upgrade.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class IdRes {
    /**
     * Each value equals the app's id of the same name; a missing id breaks the build here.
     */
    public static final int lib_btn_alert_later = R.id.lib_btn_alert_later;
    public static final int lib_btn_cancel = R.id.lib_btn_cancel;
    public static final int lib_btn_upgrade = R.id.lib_btn_upgrade;
    public static final int lib_button_layout = R.id.lib_button_layout;
    public static final int lib_content_title = R.id.lib_content_title;
    public static final int lib_content_value = R.id.lib_content_value;
    public static final int lib_dialog_close_icon = R.id.lib_dialog_close_icon;
    public static final int lib_dialog_title = R.id.lib_dialog_title;
    public static final int lib_down_progress_bar = R.id.lib_down_progress_bar;
    public static final int lib_layout_with_title = R.id.lib_layout_with_title;
    public static final int lib_txt_percent = R.id.lib_txt_percent;
    public static final int lib_txt_speed = R.id.lib_txt_speed;
}
