/*
 * Screen width and height in pixels, handed straight on to ScreenUtils2.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtils2.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils2.getScreenHeight(context);
    }
}
