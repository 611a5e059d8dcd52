package cn.pelnevik.www.covermedia.util;

import android.os.Build;

public class CompatUtil {

    /**
     * WebView on Android 5.x crashes with an activity context that carries an AppCompat theme;
     * there the context must be wrapped.
     */
    public static boolean needsContextWrap() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
