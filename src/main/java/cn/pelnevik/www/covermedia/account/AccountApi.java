/*
 * Sends account requests to the server through the shared HttpUtil instance. Every method posts a
 * parameter map under an action name, and HttpUtil hands the reply, parsed with entityClazz, to
 * the observer. The five static methods pass on a map the caller has already built. The five
 * instance methods implement app.social.api.AccountApi and build the map from their own arguments.
 * No state is kept between calls.
 */
package cn.pelnevik.www.covermedia.account;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

public class AccountApi implements app.social.api.AccountApi {
    /**
     * The caller's map goes through unchanged, so its key names must match what the action
     * expects; nothing here checks or adds keys.
     */
    public static void sendVerifyCode(HashMap param, Class entityClazz, HttpResultObserver observer) {
        HttpUtil.getInstance().postData("sendVcode", param, entityClazz, observer);
    }

    public static void registerPhone(HashMap param, Class entityClazz, HttpResultObserver observer) {
        HttpUtil.getInstance().postData("regPhone", param, entityClazz, observer);
    }

    public static void forgetPassword(HashMap param, Class entityClazz, HttpResultObserver observer) {
        HttpUtil.getInstance().postData("forgetPwd", param, entityClazz, observer);
    }

    public static void resetPassword(HashMap param, Class entityClazz, HttpResultObserver observer) {
        HttpUtil.getInstance().postData("resetPwd", param, entityClazz, observer);
    }

    public static void bindMobile(HashMap param, Class entityClazz, HttpResultObserver observer) {
        HttpUtil.getInstance().postData("bindingMobile", param, entityClazz, observer);
    }

    /**
     * Sends quick_id, token and type, the same three keys as quickLogin; the two requests differ
     * only in action name.
     */
    @Override
    public void bindAccount(String quickId, String token, int type, Class entityClazz, HttpResultObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("quick_id", quickId);
        param.put("token", token);
        param.put("type", type);
        HttpUtil.getInstance().postData("bindingAccount", param, entityClazz, observer);
    }

    @Override
    public void login(String username, String password, Class entityClazz, HttpResultObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("user_name", username);
        param.put("password", password);
        HttpUtil.getInstance().postData("login", param, entityClazz, observer);
    }

    /**
     * Only the type goes into the map; no account identifier is added here.
     */
    @Override
    public void unbindAccount(int type, Class entityClazz, HttpResultObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        HttpUtil.getInstance().postData("unBindingAccount", param, entityClazz, observer);
    }

    /**
     * Posts to the same "quickLogin" action as quickLogin, but with mobile, vcode and step instead
     * of quick_id, token and type, so only the key set distinguishes the two requests.
     */
    @Override
    public void quickLoginByPhone(String mobile, String vcode, int step, Class entityClazz, HttpResultObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("vcode", vcode);
        param.put("step", step);
        HttpUtil.getInstance().postData("quickLogin", param, entityClazz, observer);
    }

    @Override
    public void quickLogin(String quickId, String token, int type, Class entityClazz, HttpResultObserver observer) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("quick_id", quickId);
        param.put("token", token);
        param.put("type", type);
        HttpUtil.getInstance().postData("quickLogin", param, entityClazz, observer);
    }
}
