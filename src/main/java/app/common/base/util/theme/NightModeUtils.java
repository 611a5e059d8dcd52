package app.common.base.util.theme;

import android.app.Activity;
import android.content.Context;

import com.aheading.news.langzhong.R;

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

/**
 * Night and gray display modes, kept in the default preferences.
 */
public class NightModeUtils {

    public static boolean isNightMode(Context context) {
        return PreferenceUtils.getBooleanPrefWithDefault(context, context.getString(R.string.preference_theme_is_night), false);
    }

    public static boolean isGrayMode(Context context) {
        return PreferenceUtils.getBooleanPrefWithDefault(context, context.getString(R.string.preference_theme_is_gray), false);
    }

    public static void setNightMode(Context context, boolean nightMode) {
        PreferenceUtils.putBooleanPref(context, context.getString(R.string.preference_theme_is_night), nightMode);
    }

    /**
     * Flips night mode and recreates the given activity so that it shows the new mode.
     */
    public static void toggleNightMode(Activity activity) {
        if (activity == null) {
            return;
        }
        setNightMode(activity, !isNightMode(activity));
        activity.recreate();
    }
}
