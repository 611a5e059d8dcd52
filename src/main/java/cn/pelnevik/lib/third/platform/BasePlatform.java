/*
 * Holds the shared state and lifecycle of a login platform and builds the matching subclass from a
 * numeric type. loadPlatform reads the saved type from LoginCache, reuses or creates the platform
 * for it, restores the cached login result and then lets the subclass restore its own data.
 * Callers inject the AccountApi and listener through setters before login; saveLoginInfo writes
 * the base result first, then lets the subclass persist its extras through savePlatform.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.content.Context;

import app.social.api.AccountApi;
import app.social.callback.LoginStateListener;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.PlatformEntity;

/**
 * 用户基类 ，抽象
 */

public abstract class BasePlatform {

    public final PlatformEntity platform;
    protected LoginStateListener loginStateListener;
    protected BaseLoginResultEntity loginResult;
    /**
     * Subclasses skip their network calls while this is null, so setFmProtocol has to be called
     * before login or binding.
     */
    protected AccountApi protocol;

    public BasePlatform(PlatformEntity platform) {
        this.platform = platform;
    }

    /**
     * Maps a type to a new instance: 0 ServerLoginPlatform, 1 QQPlatform, 2 WeiboPlatform, 3
     * PlatformWX, 4 DingTalkPlatform, 6 AccountPlatform; any other value, such as 5, returns null.
     */
    public static BasePlatform getPlatform(Context context, int type) {
        switch (type) {
            case 0:
                return new ServerLoginPlatform();
            case 3:
                return new PlatformWX(context);
            case 1:
                return new QQPlatform(context);
            case 2:
                return new WeiboPlatform(context);
            case 4:
                return new DingTalkPlatform(context);
            case 6:
                return new AccountPlatform();
            default:
                return null;
        }
    }

    /**
     * 加载用户信息
     */
    public static BasePlatform loadPlatform(Context context) {
        // LoginCache has to be initialized before its getters are read, so this runs first.
        if (!LoginCache.isInitialized()) {
            LoginCache.init(context);
        }
        int loginType = LoginCache.getPlatformType();

        BasePlatform userPlatform = PlatformRegistry.getPlatform(loginType);
        // A newly built instance is attached to the registry's entity for its type so later
        // lookups can find it; an unknown type leaves userPlatform null and the method returns
        // null.
        if (userPlatform == null) {
            userPlatform = getPlatform(context, loginType);
            PlatformEntity platform = PlatformRegistry.findPlatformEntity(loginType);
            if (platform != null) platform.setPlatform(userPlatform);
        }
        if (userPlatform != null) {
            // The cached result is set first so the subclass's loadLoginInfo runs with loginResult
            // already restored.
            userPlatform.setLoginResult(LoginCache.getLoginResult());
            userPlatform.loadLoginInfo();
        }
        return userPlatform;
    }

    protected abstract void loadLoginInfo();

    public abstract void bind(Activity activity);

    public BaseLoginResultEntity getLoginResult() {
        return loginResult;
    }

    public abstract void login(Activity activity, String... params);

    public abstract void logout();

    public abstract void release();

    public void saveLoginInfo() {
        LoginCache.saveLoginResult(loginResult);
        savePlatform();
    }

    public abstract void savePlatform();

    public void setFmProtocol(AccountApi protocol) {
        this.protocol = protocol;
    }

    public void setILoginStateListener(LoginStateListener loginStateListener) {
        this.loginStateListener = loginStateListener;
    }

    public void setLoginResult(BaseLoginResultEntity loginResult) {
        this.loginResult = loginResult;
    }
}
