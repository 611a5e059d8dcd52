/*
 * Delegates to ScreenUtils2, so both give the display metrics' width and height in pixels for the
 * context.
 */
package cn.pelnevik.lib.common.utils;

import android.content.Context;

public final class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }
}
