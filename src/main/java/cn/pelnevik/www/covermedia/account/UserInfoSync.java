/*
 * Fetches the logged-in user's info from the getUserInfo action. It copies account_id and
 * label_kind into the stored login result and saves them through the platform. If those values are
 * still not ready, it schedules itself again on the main thread after 2000 ms. It keeps repeating
 * until isAccountReady passes or the user is logged out. Nothing is sent while no user is logged
 * in.
 */
package cn.pelnevik.www.covermedia.account;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.UserInfoEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.core.LoginManager;

import java.util.HashMap;

public class UserInfoSync extends LoginManager {

    public static void fetchUserInfo() {
        if (!LoginManager.getInstance().isLoggedIn()) return;
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("user_id", LoginManager.getInstance().getLoginResult().getUser_id());
        HttpUtil.getInstance().postData("getUserInfo", parms, UserInfoEntity.class, new HttpResultObserver<HttpResultEntity<UserInfoEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<UserInfoEntity> response) {
                super.onSuccess(response);
                if (response != null && response.getObject() != null) {
                    LoginManager.getInstance().getLoginResult().setAccount_id(response.getObject().getAccount_id());
                    LoginManager.getInstance().getLoginResult().setLabel_kind(response.getObject().getLabel_kind());
                    LoginManager.getInstance().getPlatform().saveLoginInfo();
                }
                if (!isAccountReady()) {
                    // retry until the account data is available
                    ThreadPoolManager.getInstance().postToMainThreadDelayed(UserInfoSync::fetchUserInfo, 2000);
                }
            }
        });
    }

    /**
     * Returns true when logged out, which ends the retry loop, or when account_id is above 0 and
     * label_kind is 0 or more; for example, account_id 0 with label_kind 3 causes another retry.
     */
    private static boolean isAccountReady() {
        return !LoginManager.getInstance().isLoggedIn() ||
                (LoginManager.getInstance().getLoginResult().getAccount_id() > 0 &&
                LoginManager.getInstance().getLoginResult().getLabel_kind() >= 0);
    }



}
