/*
 * Handles Weibo login and sharing through the Sina SDK. The constructor installs the SDK with the
 * platform key and redirect URL. login and bind both start SSO authorization with a
 * WeiboAuthListener, and the host activity has to forward onActivityResult to
 * callbackOnActivityResult so the SsoHandler can complete. On a valid token the listener stores
 * it, logs in to or binds with the server depending on bound, and requests the user profile.
 * Shares build a WeiboMultiMessage and send it through a new WbShareHandler; results come back
 * through shareCallback, and getShareHandler returns the latest handler.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.http.client.HttpResultObserver;
import app.core.lib.social.api.WeiboUserApi;
import app.social.callback.LoginStateListener;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import app.core.lib.social.util.ShortUrlGenerator;

import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.UserQQData;
import cn.pelnevik.lib.third.data.UserWeiboData;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class WeiboPlatform extends ThirdPlatform {
    /**
     * Set by the auth listener or rebuilt by loadLoginInfo, and read by savePlatform.
     */
    private Oauth2AccessToken accessToken;
    private SsoHandler ssoHandler;
    private WbShareHandler shareHandler;


    public WeiboPlatform(Context context) {
        super(context, PlatformRegistry.findPlatformEntity(2));

        // Install failures are only logged, so construction still succeeds.
        try {
            WbSdk.install(context,
                    new AuthInfo(context, this.platform.getPlatform_key(),
                            this.platform.getPlatform_redirect_url(), ""));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(WeiboPlatform.class.getName(), e.getMessage());
        }
    }

    @Override
    protected void loadLoginInfo() {
        ContentValues account = LoginCache.getAccountInfo();
        if (account != null) {
            // The token is rebuilt from cached fields. expires_in holds the absolute expiry time in
            // milliseconds that savePlatform wrote.
            accessToken = new Oauth2AccessToken();
            accessToken.setToken(account.getAsString("access_token"));
            accessToken.setUid(account.getAsString("user_id"));
            accessToken.setExpiresTime(account.getAsLong("expires_in"));
            accessToken.setRefreshToken(account.getAsString("refresh_token"));

        }
        ContentValues user = LoginCache.getUserInfo();
        if (user.size() > 0) {
            UserQQData qqData = new UserQQData();
            qqData.setName(user.getAsString("user_name"));
            qqData.setAvatar(user.getAsString("user_avatar"));
        }
    }

    @Override
    public void bind(Activity activity) {
        // Binding passes a null listener, so no login-state codes are sent. Because bound is true,
        // onSuccess binds the account instead of logging in.
        this.bound = true;
        AuthInfo authInfo = new AuthInfo(activity, this.platform.getPlatform_key(),
                this.platform.getPlatform_redirect_url(), "");
        // A new SsoHandler replaces any earlier one, so callbackOnActivityResult forwards to the
        // most recent authorization.
        ssoHandler = new SsoHandler(activity);
        WeiboAuthListener authListener = new WeiboAuthListener(null);
        ssoHandler.authorize(authListener);
    }

    @Override
    public void login(final Activity activity, final String... paramsArray) {
        // Clearing bound here means a login after bind logs in rather than binding.
        this.bound = false;
        this.ssoHandler = new SsoHandler(activity);
        WeiboAuthListener autListener = new WeiboAuthListener(loginStateListener);
        // 使用SSO登录授权
        this.ssoHandler.authorize(autListener);
    }

    @Override
    public void savePlatform() {
        if (this.accessToken != null) {
            // The refresh token is stored along with the token, uid and expiry.
            LoginCache.saveAccount(this.platform.getPlatform_type(), this.accessToken.getToken(),
                    this.accessToken.getUid(), this.accessToken.getExpiresTime(), this.accessToken.getRefreshToken());
        }
    }

    public void callbackOnActivityResult(int requestCode, int resultCode, Intent data) {
        // 通过SSO 授权登录，调用唤起微博客户端SDK 请求的onActivityResult
        if (this.ssoHandler != null) {
            this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void logout() {
        super.logout();
        // Clears the SDK's own token store, this object's token, and then the shared cache.
        AccessTokenKeeper.clear(context);
        accessToken = null;
        LoginCache.clear();
    }

    @Override
    public void release() {
    }

    /**
     * Keeps its own listener reference, which is null for bind and shadows the outer
     * loginStateListener; its success path reads the outer bound flag and writes the outer
     * accessToken.
     */
    private class WeiboAuthListener implements WbAuthListener {
        private LoginStateListener loginStateListener;

        public WeiboAuthListener(LoginStateListener loginStateListener) {
            this.loginStateListener = loginStateListener;
        }

        /**
         * Fetches the profile through WeiboUserApi with the token and uid; both outcomes are only
         * logged, so the profile never reaches a login-state listener.
         */
        private void requestUserInfo(String token, String uId) {
            HashMap param = new HashMap<>();
            param.put("token", token);
            param.put("uid", uId);

            WeiboUserApi.getUserInfo(param, new HttpResultObserver<HttpResultEntity<UserWeiboData>>() {
                @Override
                protected void onFailure(int status, String message) {
                    Logger.info("PlatformWeibo", "onFailure:" + message);
                }

                @Override
                protected void onSuccess(HttpResultEntity<UserWeiboData> response) {
                    Logger.info("PlatformWeibo", "onSuccess:" + response.response);
                }
            });
        }

        @Override
        public void onSuccess(Oauth2AccessToken token) {
            // The token is stored even when it is null or invalid; only a valid session goes on to
            // notify and log in.
            accessToken = token;
            if (accessToken != null && accessToken.isSessionValid()) {
                // The millisecond expiry time is formatted only for the log line.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                String date = format.format(new Date(accessToken.getExpiresTime()));
                Logger.error("WeiboAuthListener", "认证成功: "
                        + "\r\n有效期：" + date + "\r\n uId：" + accessToken.getUid());
                // 通过授权返回结果来登录微博
                if (loginStateListener != null) {
                    // Code 0 is sent before the server login or bind starts, and the profile
                    // request is started last.
                    loginStateListener.notifyResult(0, null);
                }
                if (!bound) {
                    loginServer(accessToken.getUid(), accessToken.getToken());
                } else {
                    bindAccount(accessToken.getUid(), accessToken.getToken());
                }
                requestUserInfo(accessToken.getToken(), accessToken.getUid());
            }
        }

        @Override
        public void cancel() {
            if (loginStateListener != null) {
                // Cancel sends 4 and failure sends 1, the same codes QQPlatform's login uses.
                loginStateListener.notifyResult(4, null);
            }
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            if (loginStateListener != null) {
                loginStateListener.notifyResult(1, null);
            }
        }

    }

    /**
     * 微博分享的回调接口
     */
    public class WeiboShareCallback implements WbShareCallback {


        public void bindContext(Context context) {
        }

        @Override
        public void onWbShareSuccess() {
            onShareComplete();
            notifyShareSuccess();
        }

        @Override
        public void onWbShareCancel() {
            notifyShareCancel();
        }

        @Override
        public void onWbShareFail() {
            Logger.debug("PlatForm.Weibo", "onWbShareFail: ");
            notifyShareFailed();
        }

        public void onShareComplete() {
        }

    }

    /**
     * Reused across shares; bindContext is called on it before each share.
     */
    public WeiboShareCallback shareCallback = new WeiboShareCallback();


    public boolean isWbInstalled(Activity activity) {
        return WbSdk.isWbInstall(activity);
    }

    public void shareImage(final Activity activity, String title, Bitmap bitmap) {
        // Type 0 marks an image share; the bitmap is handed to the SDK unscaled and is not
        // recycled here.
        this.shareType = 0;
        //初始化资源图片对象
        ImageObject imageObject = new ImageObject();
        imageObject.title = title;
        imageObject.setImageObject(bitmap);

        //初始化WeiboMultiMessage消息对象
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        //设置分享的资源媒体对象，图片、音乐、视频、声音中的一种
        multiMessage.mediaObject = imageObject;

        shareCallback.bindContext(activity);

        // Each share creates a new handler, replacing the one getShareHandler returns, and
        // registerApp is called on it before shareMessage.
        shareHandler = new WbShareHandler(activity);

        shareHandler.registerApp();

        shareHandler.shareMessage(multiMessage, false);

    }

    public boolean shareWebpage(Activity activity, String title, String summary,
                                Bitmap bitmap, String url, String text, int type) {

        // A null or empty summary becomes an empty description.
        String desc = "";
        if (!TextUtils.isEmpty(summary)) {
            desc = summary;
        }
        this.shareType = type;
        //建立多媒体消息对象
        WebpageObject webpageObject = new WebpageObject();
        webpageObject.title = title;
        webpageObject.actionUrl = url;
        webpageObject.description = desc;

        //建立文本消息对象
        TextObject textObject = new TextObject();
        textObject.text = text;

        // A missing or recycled bitmap is replaced by the default resource; if decoding fails, the
        // page is shared without a thumbnail.
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), this.defaultShareImageResId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (bitmap != null) {
            Bitmap destImageBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);

            // The source bitmap is recycled after scaling to 150x150, so the caller must not reuse
            // it. A source already 150x150 is the thumbnail itself and is kept.
            if (destImageBitmap != bitmap) {
                bitmap.recycle();
            }

            webpageObject.setThumbImage(destImageBitmap);
        }

        // identify is filled with the device id.
        webpageObject.identify = DeviceManager.getDeviceId(activity);
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.mediaObject = webpageObject;
        // The message carries the web page and the separate text together.
        weiboMessage.textObject = textObject;

        shareCallback.bindContext(activity);
        shortUrl = "";
        // Appending the generator's result turns a null result into the text "null".
        shortUrl += ShortUrlGenerator.getInstance().generate(url);

        shareHandler = new WbShareHandler(activity);

        shareHandler.registerApp();

        shareHandler.shareMessage(weiboMessage, false);

        // Always returns true; the outcome arrives through shareCallback.
        return true;
    }

    public WbShareHandler getShareHandler() {
        return shareHandler;
    }
}
