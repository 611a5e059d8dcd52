// Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no registry serves. The real
// class hands sign-in and share requests to the QQ app and reports back through IUiListener. This
// one answers them itself, on the main thread, as the QQ app would:
//  - login: system property sdkstub.login.result = done (default) | cancel | fail; "done" returns
//    {access_token, expires_in, openid} (open id from sdkstub.user.id, default "qq-10001").
//  - shareToQQ / shareToQzone: sdkstub.share.result = done (default) | cancel | fail.
// It acts as if the QQ app were installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Results come straight to the listener, so there is nothing left to hand over here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public long getExpiresIn() {
        return token.getExpireTimeInSecond();
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public boolean isSupportSSOLogin(Activity activity) {
        return true;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String result = System.getProperty("sdkstub.login.result", "done");
        post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("fail".equals(result)) {
                    listener.onError(new UiError(-6, "sign-in failed", null));
                } else {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("ret", 0);
                        json.put("openid", System.getProperty("sdkstub.user.id", "qq-10001"));
                        json.put("access_token", "qq-token-" + System.currentTimeMillis());
                        json.put("expires_in", "7776000");
                        listener.onComplete(json);
                    } catch (Exception e) {
                        listener.onError(new UiError(-4, e.getMessage(), null));
                    }
                }
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(listener);
    }

    private static void share(final IUiListener listener) {
        final String result = System.getProperty("sdkstub.share.result", "done");
        post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("fail".equals(result)) {
                    listener.onError(new UiError(-6, "share failed", null));
                } else {
                    listener.onComplete(new JSONObject());
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
