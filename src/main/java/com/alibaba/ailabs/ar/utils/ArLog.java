package com.alibaba.ailabs.ar.utils;

import android.util.Log;

/**
 * The AR module's log. Debug lines are printed only while debug is on.
 */
public class ArLog {
    private static final String TAG = "ArLog";
    public static boolean debug = false;

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
