/*
 * Records in preferences that the guide was shown.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import com.aheading.news.langzhong.R;

public class GuideUtil {

    private static int guideState = 1;

    public static boolean isGuideShown(Context context) {
        return true;
    }

    /**
     * Stores guideState, which is 1 and is not reassigned here, under the preference_guided key.
     */
    public static void markGuideShown(Context context) {
        PreferenceUtils.putIntPref(context, context.getString(R.string.preference_guided), guideState);
    }
}
