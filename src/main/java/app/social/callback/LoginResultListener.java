/*
 * Lets LoginManager ask for sign-in or phone binding, passing an intent flag.
 */
package app.social.callback;

import android.os.Bundle;

/**
 * 登录信息监听接口
 */
public interface LoginResultListener {

    public void onResultWithFlag(int rf, Bundle bundle, boolean shouldJump2BindPhone);

    public void onResult(int rf, Bundle bundle);
}
