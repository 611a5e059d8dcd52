/*
 * Adds to BasePlatform what the third-party social platforms share: server login or account
 * linking with an openid and access token, plus share-result reporting. After a subclass obtains a
 * token, loginServer signs in to the app server, while bindAccount and unBindAccount change the
 * link flag on the current user's login result and persist it through the active platform. Share
 * state (activity, way, short URL, type) is set before sharing and handed to the share and score
 * listeners when the result comes back.
 */
package cn.pelnevik.lib.third.platform;

import android.content.Context;

import app.http.client.HttpResultObserver;
import app.social.callback.PlatformLauncher;
import app.social.callback.ShareMessageListener;
import app.social.core.LoginManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.PlatformEntity;

/**
 * 三方平台基类
 */
public abstract class ThirdPlatform extends BasePlatform {

    public static final int CAN_NOT_GET_SCORE = -1001;
    public static final int SHARE_TYPE_OUT_CHAIN = 10;
    /**
     * Share-way names callers can pass to setShareWay; whatever value is set goes unchanged to
     * each share listener callback.
     */
    public static final String SHARE_WAY_QQ = "qq";
    public static final String SHARE_WAY_QQZ = "qq_zone";
    public static final String SHARE_WAY_WX = "we_chat";
    public static final String SHARE_WAY_WX_CIRCLE = "we_chat_circle";
    public static final String SHARE_WAY_WB = "wei_bo";
    public static final String SHARE_WAY_DD = "ding_ding";

    protected Context context;
    protected String shareWay;
    protected String shortUrl;
    protected int shareType;
    protected ShareMessageListener shareResultListener;
    protected PlatformLauncher scoreListener;
    protected int defaultShareImageResId;
    /**
     * Set by a subclass before authorization; in PlatformWX, true sends the token to bindAccount
     * instead of loginServer.
     */
    protected boolean bound = false;

    public ThirdPlatform(Context context, PlatformEntity entity) {
        super(entity);
        this.context = context;
    }

    /**
     * Clears the share context, short URL and type; shareWay and the listeners are kept.
     */
    protected void resetState() {
        context = null;
        shortUrl = "";
        shareType = 0;
    }

    public void bindAccount(final String openid, final String access_token) {
        if (protocol == null) {
            return;
        }
        protocol.bindAccount(openid, access_token, platform.getPlatform_type(), BaseLoginResultEntity.class, new HttpResultObserver<HttpResultEntity<BaseLoginResultEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            protected void onSuccess(HttpResultEntity<BaseLoginResultEntity> response) {
                // Only status 0 counts: the flag for this platform's type (2, 1 or 3) is set on
                // the login result held by LoginManager, and it is saved through the active
                // platform rather than this one, so the logged-in account's cached result changes.
                // Other types set no flag but still save.
                if (response != null && response.getStatus() == 0) {
                    BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
                    if (loginResult != null) {
                        switch (platform.getPlatform_type()) {
                            case 2:
                                loginResult.setIs_weibo(true);
                                break;
                            case 1:
                                loginResult.setIs_qq(true);
                                break;
                            case 3:
                                loginResult.setIs_wechat(true);
                                break;
                        }
                        LoginManager.getInstance().getPlatform().saveLoginInfo();
                    }
                }
            }
        });
    }

    public void setShareWay(String way) {
        this.shareWay = way;
    }

    public void setScoreListener(PlatformLauncher listener) {
        this.scoreListener = listener;
    }

    public void setDefaultShareImageResId(int resId) {
        this.defaultShareImageResId = resId;
    }

    public void setShareResultListener(ShareMessageListener shareResultListener) {
        this.shareResultListener = shareResultListener;
    }

    public void unBindAccount() {
        if (protocol == null) {
            return;
        }
        protocol.unbindAccount(platform.getPlatform_type(), Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                Logger.logError(errorMsg);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> response) {
                // Mirror of bindAccount: on status 0 the same flag is cleared and saved through
                // the active platform; a failed request is only logged.
                if (response != null && response.getStatus() == 0) {
                    BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
                    if (loginResult != null) {
                        switch (platform.getPlatform_type()) {
                            case 2:
                                loginResult.setIs_weibo(false);
                                break;
                            case 1:
                                loginResult.setIs_qq(false);
                                break;
                            case 3:
                                loginResult.setIs_wechat(false);
                                break;
                        }
                        LoginManager.getInstance().getPlatform().saveLoginInfo();
                    }
                }
            }
        });
    }

    /**
     * 分享取消
     */
    protected void notifyShareCancel() {
        if (shareResultListener != null) {
            shareResultListener.onShareCancel(shareWay);
        }
    }

    /**
     * 分享失败
     */
    protected void notifyShareFailed() {
        if (shareResultListener != null) {
            shareResultListener.onShareFailed(shareWay);
        }
    }

    /**
     * 分享成功
     */
    protected void notifyShareSuccess() {
        if (shareResultListener != null) {
            shareResultListener.onShareSuccess(shareWay);
        }
        if (scoreListener != null) {
            // After the share listener, the score listener receives the stored context, shareType
            // and shortUrl.
            scoreListener.launchShare(context, shareType, shortUrl);
        }
    }

    /**
     * Logs in to the app server with a third-party openid and token. A non-null result object is
     * cached through saveLoginInfo before code 273; a null object or null response reports 274
     * with the server message, or "" when no response arrived; a failed request reports 274 with
     * its error message.
     */
    public void loginServer(final String openid, final String access_token) {
        if (protocol == null) {
            return;
        }
        protocol.quickLogin(openid, access_token, platform.getPlatform_type(), BaseLoginResultEntity.class, new HttpResultObserver<HttpResultEntity<BaseLoginResultEntity>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                if (loginStateListener != null) {
                    loginStateListener.notifyResult(274, errorMsg);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<BaseLoginResultEntity> response) {
                String message = "";
                if (response != null) {
                    message = response.getMessage();
                    loginResult = response.getObject();
                    if (loginResult != null) {
                        saveLoginInfo();
                        if (loginStateListener != null) {
                            loginStateListener.notifyResult(273, loginResult);
                        }
                    } else {
                        if (loginStateListener != null) {
                            loginStateListener.notifyResult(274, message);
                        }
                    }
                } else {
                    if (loginStateListener != null) {
                        loginStateListener.notifyResult(274, message);
                    }
                }
            }
        });
    }

    @Override
    public void logout() {
        // Only the base login result is cleared here; PlatformWX also clears its token and the
        // cache.
        this.loginResult = null;
    }
}
