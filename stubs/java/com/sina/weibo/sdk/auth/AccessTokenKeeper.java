// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.AccessTokenKeeper), which no registry
// serves: it keeps the Weibo token in the SharedPreferences file the SDK uses.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {

    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
