/*
 * Converts density-independent pixels to screen pixels and reads the screen width, using either a
 * given Context or the application instance.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import cn.pelnevik.www.covermedia.FMApplication;

public class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5 and becomes
        // 5.
        return (int) (dp * scale + 0.5f);
    }

    public static float dpToPxByApp(float dp) {
        // densityDpi divided by 160 gives the density scale. The 0.5 is added, but the float is
        // returned without truncation, so 3 dp at 240 dpi returns 5.0.
        final float scale = FMApplication.getInstance().getResources().getDisplayMetrics().densityDpi/160f;
        return (dp * scale + 0.5f);
    }

    public static float dp2px(float dp) {
        return dpToPxByApp(dp);
    }

    public static float dpToPxByContext(float dp,Context context) {
        final float scale = context.getResources().getDisplayMetrics().densityDpi/160f;
        return (dp * scale + 0.5f);
    }

    public static float getScreenWidth(){
        return FMApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
