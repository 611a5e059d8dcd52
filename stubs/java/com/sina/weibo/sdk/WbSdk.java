// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.WbSdk), which no registry serves (the
// served 11.x SDK has another API). It keeps the AuthInfo given at install and acts as if the
// Weibo app were installed.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo getAuthInfo() {
        return authInfo;
    }

    public static boolean isWbInstall(Context context) {
        return true;
    }
}
