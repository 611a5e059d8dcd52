/*
 * String ids for the upgrade flow's dialogs, buttons, download progress and version text. Each one
 * is read from the app's R.string field of the same name, so text shown by the module comes from
 * the app's resources and can be changed there.
 */
package app.upgrade.res;

import com.aheading.news.langzhong.R;

/**
 * Resource ids under the names this module uses; they live in the app's R.
 */
public final class StringRes {
    /**
     * Taken from the app's R, so resolving it yields the host app's own name.
     */
    public static final int app_name = R.string.app_name;
    public static final int app_upgrade_alert_later = R.string.app_upgrade_alert_later;
    public static final int app_upgrade_down_percent = R.string.app_upgrade_down_percent;
    /**
     * The three speed strings are separate ids; code picks one per case rather than formatting a
     * single string.
     */
    public static final int app_upgrade_down_speed_b = R.string.app_upgrade_down_speed_b;
    public static final int app_upgrade_down_speed_kb = R.string.app_upgrade_down_speed_kb;
    public static final int app_upgrade_down_speed_mb = R.string.app_upgrade_down_speed_mb;
    public static final int app_upgrade_now = R.string.app_upgrade_now;
    public static final int app_upgrade_refuse = R.string.app_upgrade_refuse;
    public static final int app_upgrade_title_down_fail = R.string.app_upgrade_title_down_fail;
    public static final int app_upgrade_title_downing = R.string.app_upgrade_title_downing;
    public static final int app_upgrade_title_install = R.string.app_upgrade_title_install;
    public static final int app_upgrade_version_info = R.string.app_upgrade_version_info;
    public static final int cancel = R.string.cancel;
    public static final int is_lastest_version = R.string.is_lastest_version;
    /**
     * Like the others, these hold resource ids, not text; getString on a Context or Resources
     * turns one into its string.
     */
    public static final int preference_download_id = R.string.preference_download_id;
    public static final int preference_download_path = R.string.preference_download_path;
    public static final int preference_last_abort_upgrade_time = R.string.preference_last_abort_upgrade_time;
    public static final int preference_last_upgrade_version_code = R.string.preference_last_upgrade_version_code;
    public static final int preference_last_version_force_upgrade = R.string.preference_last_version_force_upgrade;
    public static final int preference_last_version_md5 = R.string.preference_last_version_md5;
    public static final int text_download_completed = R.string.text_download_completed;
    public static final int text_downloaded_install_or_not = R.string.text_downloaded_install_or_not;
    public static final int text_install = R.string.text_install;
}
