/*
 * Holds the app's sign-in state in one lazily created instance: the current BasePlatform, whose
 * login result supplies user id, account id, mobile and token. initPlatform or restorePlatform
 * must run before any check can report a signed-in user. setProtocol must be called before either
 * of them, because each copies the current AccountApi into the platform at that moment. Each check
 * method clears the shared static callback list, then either runs the given task at once when its
 * requirement is met, or queues it and asks the LoginResultListener to open sign-in or phone
 * binding. logout drops the platform, so every check reports signed out until a platform is set
 * again.
 */
package app.social.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.social.api.AccountApi;
import app.core.lib.social.util.LoginCache;
import app.social.callback.CancelableTask;
import app.social.callback.LoginResultListener;
import app.social.callback.LoginStateListener;

import cn.pelnevik.lib.common.utils.PhoneUtils;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.PlatformEntity;
import cn.pelnevik.lib.third.platform.BasePlatform;

import java.util.ArrayList;
import java.util.List;

/**
 * 统一的登录方法，协议由外部调用<code>setProtocol</code>注入。
 * 调用<code>restorePlatform</code>恢复已保存的登录信息
 */
public class LoginManager {

    /**
     * Created by the first getInstance call and reused after that.
     */
    protected static LoginManager sInstance;
    /**
     * Null until initPlatform or restorePlatform runs, and again after logout; isLoggedIn treats
     * null as signed out.
     */
    protected BasePlatform platform;

    protected LoginManager() {
    }

    public static LoginManager getInstance() {
        if (sInstance == null)
            sInstance = new LoginManager();
        return sInstance;
    }

    /**
     * Tasks waiting for sign-in or binding to finish, shared by all callers. Each check method
     * clears the list before it queues anything, so after a check only that check's task is held,
     * possibly a null entry.
     */
    public static List<CancelableTask> callbacks = new ArrayList<>();

    public static void addCallback(CancelableTask callback) {
        // Recreates the list if the public field was set to null.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public static void clearCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    /**
     * Runs the task at once for a signed-in user; otherwise it queues the task and notifies the
     * listener with flag 0 and no bind request.
     */
    public void loginWithCallback(CancelableTask task) {
        clearCallbacks();
        if (!isLoggedIn()) {
            addCallback(task);
            //未登录, 通过监听回调跳转
            if (loginListener != null) {
                loginListener.onResultWithFlag(0, null, false);
            }
        } else {
            //已登录, 直接跳转
            if (task != null) {
                task.run();
            }
        }
    }

    /**
     * 检查登录, 直接返回登录结果
     *
     * @return 登录状态
     */
    public boolean checkLogin(Context context) {
        // With no task, a signed-out check still notifies the listener but queues a null entry.
        return checkLoginWithCallback(context, null);
    }

    /**
     * 检查登录状态并直接回调
     *
     * @param context  上下文
     * @param callback 回调的CancelableTask
     * @return 是否登录
     */
    public boolean checkLoginWithCallback(Context context, CancelableTask callback) {
        // Clearing first discards tasks queued by an earlier check that never completed.
        clearCallbacks();
        boolean isLoggedIn = isLoggedIn();
        if (isLoggedIn) {
            if (callback != null) {
                callback.run();
            }
        } else {
            addCallback(callback);
            if (loginListener != null) {
                // The bind argument is false here, so only sign-in is asked for.
                loginListener.onResultWithFlag(context instanceof Activity ? Intent.FLAG_ACTIVITY_NEW_TASK : 0, null, false);
            }
        }
        return isLoggedIn;
    }

    /**
     * 校验登录, 如果登录且未绑定手机号，回调
     *
     * @param task 回调的CancelableTask
     */
    public void verifyLogin(Context ctx, CancelableTask task) {
        clearCallbacks();
        if (isLoggedIn()) {
            // Signed in, but the mobile number is missing or invalid: the task waits and the
            // listener is told through onResult instead of onResultWithFlag.
            if (!isMobileBound()) {
                addCallback(task);
                if (loginListener != null) {
                    loginListener.onResult(ctx instanceof Activity ? Intent.FLAG_ACTIVITY_NEW_TASK : 0, null);
                }
            } else {
                // The task is called directly here, so it must not be null when the user is signed
                // in with a bound number.
                task.run();
            }
        } else {
            addCallback(task);
            if (loginListener != null) {
                // Passes shouldJump2BindPhone as true, unlike checkLoginWithCallback.
                loginListener.onResultWithFlag(ctx instanceof Activity ? Intent.FLAG_ACTIVITY_NEW_TASK : 0, null, true);
            }
        }
    }

    /**
     * 检查登录并直接回调, 如果登录且未绑定手机号，回调
     *
     * @param ctx 上下文
     * @return 是否登录
     */
    public boolean checkLoginResult(Context ctx) {
        // Makes the same decision as verifyLogin but takes no task. It returns true only for a
        // signed-in user whose mobile passes PhoneUtils.isPhoneNumber; both other cases notify the
        // listener and return false.
        clearCallbacks();
        if (isLoggedIn()) {
            if (!isMobileBound()) {
                if (loginListener != null) {
                    loginListener.onResult(ctx instanceof Activity ? Intent.FLAG_ACTIVITY_NEW_TASK : 0, null);
                }
                return false;
            } else {
                return true;
            }
        }
        if (loginListener != null) {
            loginListener.onResultWithFlag(ctx instanceof Activity ? Intent.FLAG_ACTIVITY_NEW_TASK : 0, null, true);
        }
        return false;
    }

    /**
     * 根据当前平台初始化相应的Platform
     *
     * @param ctx
     * @param platformId 平台id
     */
    public void initPlatform(Context ctx, int platformId) {
        // Reuses a platform already held by PlatformRegistry for this id. Otherwise it builds one
        // and attaches it to the matching registry entity when one exists.
        platform = PlatformRegistry.getPlatform(platformId);
        if (platform == null) {
            platform = BasePlatform.getPlatform(ctx, platformId);
            PlatformEntity entity = PlatformRegistry.findPlatformEntity(platformId);
            if (entity != null) {
                entity.setPlatform(platform);
            }
        }
        // Dereferenced without a check, so BasePlatform.getPlatform must return a platform for the
        // id.
        platform.setFmProtocol(fmProtocol);
    }

    public BasePlatform getPlatform() {
        return platform;
    }

    public BaseLoginResultEntity getLoginResult() {
        if (platform == null) {
            return null;
        }
        return platform.getLoginResult();
    }

    public boolean isMobileBound() {
        if (!isLoggedIn()) {
            return false;
        }
        // isLoggedIn has already confirmed that the platform and its login result are non-null.
        String mobile = platform.getLoginResult().getMobile();
        return !TextUtils.isEmpty(mobile) && PhoneUtils.isPhoneNumber(mobile);
    }

    public boolean isLoggedIn() {
        if (platform == null) {
            return false;
        }
        // A login result with user_id 0 or below counts as signed out.
        return platform.getLoginResult() != null && platform.getLoginResult().getUser_id() > 0;
    }

    /**
     * Applies the same test as isMobileBound, reached through getLoginResult.
     */
    public boolean isPhoneVerified() {
        if (isLoggedIn()) {
            String phone = getLoginResult().getMobile();
            if (!TextUtils.isEmpty(phone) && PhoneUtils.isPhoneNumber(phone)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化登录模块，恢复已保存的登录信息。
     */
    public void restorePlatform(Context ctx) {
        // Replaces any current platform with the saved one and uses it directly, so loadPlatform
        // must return one.
        platform = BasePlatform.loadPlatform(ctx);
        platform.setFmProtocol(fmProtocol);
    }

    public void login(Activity ctx, LoginStateListener lsl, String... extras){
        if (platform == null) {
            return;
        }
        // The listener is set before login starts, so the platform can report this attempt's
        // outcome to it.
        platform.setILoginStateListener(lsl);
        platform.login(ctx, extras);
    }

    public void logout() {
        // With a platform, its own logout handles sign-out; without one, the cached login is
        // cleared directly.
        if (platform != null) {
            platform.logout();
        } else {
            LoginCache.clear();
        }
        // Clearing the reference makes isLoggedIn false until initPlatform or restorePlatform runs
        // again.
        platform = null;
    }

    public boolean isSameAccount(long account) {
        // isLoggedIn runs first, so getLoginResult is non-null before its account id is read.
        return isLoggedIn() && getLoginResult().getAccount_id() == account;
    }

    public boolean isSameUser(long user) {
        return isLoggedIn() && getLoginResult().getUser_id() == user;
    }

    /**
     * Passed to the platform only inside initPlatform and restorePlatform, so a later setProtocol
     * does not reach a platform that is already set up.
     */
    private AccountApi fmProtocol;

    public void setProtocol(AccountApi protocol) {
        this.fmProtocol = protocol;
    }

    /**
     * When null, check methods still queue tasks, but nobody is asked to open sign-in.
     */
    private LoginResultListener loginListener;

    public void setLoginListener(LoginResultListener ll) {
        this.loginListener = ll;
    }

    /**
     * True when a saved sign-in has lost its token: the user has to sign in again.
     */
    public boolean isLoginExpired() {
        // Can be true while isLoggedIn is also true, because isLoggedIn looks only at the user id:
        // user_id 42 with an empty token is both signed in and expired.
        return platform != null && platform.getLoginResult() != null
                && TextUtils.isEmpty(platform.getLoginResult().getToken());
    }

    /**
     * Drops the expired sign-in and asks the listener to open sign-in again.
     */
    public void refreshLogin(Context ctx) {
        // logout sets platform to null, so the checkLogin that follows sees a signed-out user: it
        // clears callbacks, queues a null entry and notifies the listener.
        logout();
        checkLogin(ctx);
    }

}
