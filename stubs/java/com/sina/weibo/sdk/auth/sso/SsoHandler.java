// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.auth.sso.SsoHandler), which no registry
// serves. The real class signs in through the Weibo app; this one answers as the Weibo app would,
// on the main thread: system property sdkstub.login.result = done (default) | cancel | fail;
// "done" returns a token valid for 30 days for the uid in sdkstub.user.id (default "wb-10001").
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        final String result = System.getProperty("sdkstub.login.result", "done");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(result)) {
                    listener.cancel();
                } else if ("fail".equals(result)) {
                    listener.onFailure(new WbConnectErrorMessage("-1", "sign-in failed"));
                } else {
                    Oauth2AccessToken token = new Oauth2AccessToken("wb-token-" + System.currentTimeMillis(), "2592000");
                    token.setUid(System.getProperty("sdkstub.user.id", "wb-10001"));
                    token.setRefreshToken("wb-refresh-" + System.currentTimeMillis());
                    listener.onSuccess(token);
                }
            }
        });
    }

    /** The result already went to the listener in authorize. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
