package app.upgrade.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class LayoutRes {
    public static final int lib_dialog_app_download = R.layout.lib_dialog_app_download;
    public static final int lib_dialog_app_upgrade = R.layout.lib_dialog_app_upgrade;
}
