// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.utils.LogUtil), which no registry serves:
// the SDK's log helper.
package com.sina.weibo.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
