/*
 * Screen measures in pixels from the context's display metrics, plus the system status bar height.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * "width*height" in pixels.
     */
    public static String getScreenSize(Context context) {
        // A 1080 by 1920 screen gives "1080*1920".
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name; an identifier of 0 means it was not found, and then
        // the height is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
