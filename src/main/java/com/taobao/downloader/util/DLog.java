/*
 * Formats and prints the downloader's log lines under one tag, each as "[module] step", an
 * optional seq part, and then key=value pairs.
 */
package com.taobao.downloader.util;

import android.util.Log;

/**
 * The downloader's log: a tag, a step, the request's sequence ("batch-seq") and key/value pairs.
 * Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error; isPrintLog tells whether a level is printed.
 */
public class DLog {
    private static final String TAG = "Downloader";
    /**
     * Levels below this value are dropped; the default of 2 prints info and above, so debug (1)
     * and verbose (0) stay off.
     */
    public static int logLevel = 2;

    public static boolean isPrintLog(int level) {
        return level >= logLevel;
    }

    public static void v(String module, String step, String seq, Object... kv) {
        if (isPrintLog(0)) Log.v(TAG, format(module, step, seq, kv));
    }

    public static void d(String module, String step, String seq, Object... kv) {
        if (isPrintLog(1)) Log.d(TAG, format(module, step, seq, kv));
    }

    public static void i(String module, String step, String seq, Object... kv) {
        if (isPrintLog(2)) Log.i(TAG, format(module, step, seq, kv));
    }

    /**
     * Warn and error lines are printed whatever logLevel is, because they skip the isPrintLog
     * check.
     */
    public static void w(String module, String step, String seq, Object... kv) {
        Log.w(TAG, format(module, step, seq, kv));
    }

    public static void w(String module, String step, String seq, Throwable t, Object... kv) {
        Log.w(TAG, format(module, step, seq, kv), t);
    }

    public static void e(String module, String step, String seq, Object... kv) {
        Log.e(TAG, format(module, step, seq, kv));
    }

    public static void e(String module, String step, String seq, Throwable t, Object... kv) {
        Log.e(TAG, format(module, step, seq, kv), t);
    }

    private static String format(String module, String step, String seq, Object... kv) {
        StringBuilder sb = new StringBuilder("[").append(module).append("] ").append(step);
        // A null seq leaves out the seq part entirely.
        if (seq != null) {
            sb.append(" seq=").append(seq);
        }
        if (kv != null) {
            // The pairs are taken two at a time; for example, kv = {"url", u, "size"} gives "
            // url=u", and the odd trailing "size" is then added on its own.
            for (int i = 0; i + 1 < kv.length; i += 2) {
                sb.append(' ').append(kv[i]).append('=').append(kv[i + 1]);
            }
            if (kv.length % 2 == 1) {
                sb.append(' ').append(kv[kv.length - 1]);
            }
        }
        return sb.toString();
    }
}
