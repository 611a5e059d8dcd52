/*
 * Wraps android.util.Log at debug, info and error levels behind a static switch, checked on each
 * call so setEnabled takes effect for all later calls.
 */
package cn.pelnevik.lib.common.utils;

import android.util.Log;

/**
 * The library's log: android.util.Log under a tag, silenced by setEnabled(false).
 */
public final class Logger {
    private static final String TAG = "Library";
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null".
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        if (enabled) {
            Log.e(tag, String.valueOf(message));
        }
    }

    public static void logError(String message) {
        error(TAG, message);
    }
}
