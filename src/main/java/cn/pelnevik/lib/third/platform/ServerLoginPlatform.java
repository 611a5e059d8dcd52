/*
 * Logs in against the app's own server with two string arguments through the inherited protocol,
 * keeps the returned entity as loginResult, and reports through loginStateListener. Success passes
 * 273 with the result, while a null response or a request failure passes 274. Logout drops
 * loginResult and clears LoginCache, and bind, release, save and loading do nothing here.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.text.TextUtils;

import app.http.client.HttpResultObserver;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;

public class ServerLoginPlatform extends BasePlatform {
    ServerLoginPlatform() {
        super(PlatformRegistry.findPlatformEntity(0));
    }

    @Override
    protected void loadLoginInfo() {

    }

    @Override
    public void login(Activity activity, final String... args) {
        // Nothing is sent, and no listener is told, unless exactly two args are given and protocol
        // is set; args[0] and args[1] go to protocol.login in that order.
        if (args != null && args.length == 2 && this.protocol != null) {
            final Activity lastActivity = activity;
            this.protocol.login(args[0], args[1],
                    BaseLoginResultEntity.class,
                    new HttpResultObserver<HttpResultEntity<BaseLoginResultEntity>>() {
                        @Override
                        protected void onSuccess(HttpResultEntity<BaseLoginResultEntity> response) {
                            // A response that arrives after the activity has finished is dropped
                            // without any notification, while onFailure has no such check.
                            if (lastActivity != null && !lastActivity.isFinishing()) {
                                if (response == null) {
                                    loginStateListener.notifyResult(274, "");
                                    return;
                                }
                                loginResult = response.getObject();
                                // saveLoginInfo runs before the listener is told, even when
                                // getObject returned null.
                                saveLoginInfo();
                                if (loginStateListener != null) {
                                    if (loginResult != null) {
                                        loginStateListener.notifyResult(273, loginResult);
                                    } else {
                                        // Without a result object, the server's own status and
                                        // message are passed on as the code and the payload.
                                        loginStateListener.notifyResult(response.getStatus(), response.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        protected void onFailure(int status, String message) {
                            if (TextUtils.isEmpty(message)) {
                                // A null or empty message becomes "", so the listener receives a
                                // non-null string.
                                message = "";
                            }
                            if (loginStateListener != null) {
                                loginStateListener.notifyResult(274, message);
                            }
                        }
                    });
        }
    }

    @Override
    public void logout() {
        this.loginResult = null;
        clearUserInfo();
        LoginCache.clear();
    }

    private static void clearUserInfo() {
    }

    @Override
    public void bind(Activity activity) {

    }

    @Override
    public void release() {

    }

    @Override
    public void savePlatform() {
    }

}
