// Stand-in for the QQ open SDK (com.tencent.connect.UserInfo), which no registry serves. The real
// class asks the QQ server for the signed-in user's profile; this one answers from the token it is
// given: a profile JSON (nickname from the system property sdkstub.user.name, default
// "QQ User"; avatar from sdkstub.user.avatar) on the main thread, or an error when no user is
// signed in.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (token == null || token.getOpenId() == null || token.getAccessToken() == null) {
                    listener.onError(new UiError(100030, "user not signed in", null));
                    return;
                }
                try {
                    String avatar = System.getProperty("sdkstub.user.avatar", "");
                    JSONObject json = new JSONObject();
                    json.put("ret", 0);
                    json.put("msg", "");
                    json.put("nickname", System.getProperty("sdkstub.user.name", "QQ User"));
                    json.put("gender", "男");
                    json.put("figureurl_qq_1", avatar);
                    json.put("figureurl_qq_2", avatar);
                    listener.onComplete(json);
                } catch (Exception e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
