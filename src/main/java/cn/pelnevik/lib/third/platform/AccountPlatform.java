/*
 * Logs a user in through the account service's phone quick-login call, registered under platform
 * entity 6. login passes its two arguments to the AccountApi set on the base class, caches the
 * returned login result and reports it to the login-state listener. logout drops the result and
 * clears LoginCache; the other hooks are empty because the base class already restores the cached
 * result.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.text.TextUtils;

import app.http.client.HttpResultObserver;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;

public class AccountPlatform extends BasePlatform {


    AccountPlatform() {
        super(PlatformRegistry.findPlatformEntity(6));
    }

    private static void clearState() {

    }

    @Override
    protected void loadLoginInfo() {
    }

    @Override
    public void bind(Activity activity) {

    }

    @Override
    public void login(final Activity activity, String... params) {
        // Only exactly two arguments start a request, passed in order as params[0] and params[1];
        // any other count, or a null protocol, returns without notifying anyone.
        if (params != null && params.length == 2) {
            if (protocol != null) {
                protocol.quickLoginByPhone(params[0], params[1], 2, BaseLoginResultEntity.class, new HttpResultObserver<HttpResultEntity<BaseLoginResultEntity>>() {

                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        // A null or empty message becomes "" so the listener never receives null
                        // with code 274.
                        if(TextUtils.isEmpty(errorMsg)){
                            errorMsg = "";
                        }
                        loginStateListener.notifyResult(274, errorMsg);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<BaseLoginResultEntity> response) {
                        // If the activity is gone or finishing, the response is dropped: nothing
                        // is stored or reported.
                        if (activity == null || activity.isFinishing()) return;

                        if (response == null) {
                            loginStateListener.notifyResult(274, "");
                            return;
                        }

                        loginResult = response.getObject();
                        // saveLoginInfo writes loginResult to LoginCache before the listener gets
                        // code 273, so the cache is current when listeners react.
                        saveLoginInfo();
                        if (loginStateListener != null) {
                            loginStateListener.notifyResult(273, loginResult);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void logout() {
        loginResult = null;
        clearState();
        LoginCache.clear();
    }

    @Override
    public void release() {

    }

    @Override
    public void savePlatform() {

    }

}
