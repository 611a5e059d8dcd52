/*
 * Drives login, account linking and content sharing through the WeChat open SDK. login or bind
 * sends an authorization request; the SDK's answer comes back through dealResp, which checks the
 * state, exchanges the code for a token over HTTP and then either logs in to the app server or
 * links the account, depending on the bound flag. When no login-state listener is set, the token
 * outcome goes out as a WxAuthEvent on the default EventBus instead. Share methods fill the
 * share-tracking fields of ThirdPlatform before sending, and dealResp reports the outcome to the
 * share listeners.
 */
package cn.pelnevik.lib.third.platform;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.common.utils.BitmapUtils;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.TokenWX;
import cn.pelnevik.www.covermedia.data.entity.UserInfoWX;
import cn.pelnevik.lib.third.data.WXMessageEntity;
import cn.pelnevik.www.covermedia.event.WxAuthEvent;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import app.http.client.HttpResultObserver;
import app.base.sdk.third.api.HttpRequest;
import app.social.core.PlatformRegistry;
import app.core.lib.social.util.LoginCache;
import app.core.lib.social.util.ShortUrlGenerator;

import java.util.HashMap;

/**
 * 微信功能接口
 */
public class PlatformWX extends ThirdPlatform {

    /**
     * Created and registered with the entity's platform id in the constructor; every SDK request
     * goes through it.
     */
    public IWXAPI mApi;
    /**
     * Set by requestToken or restored by loadLoginInfo; savePlatform persists it and
     * getUserInfo(HttpResultObserver) needs it.
     */
    private TokenWX token;

    PlatformWX(Context context) {
        super(context, PlatformRegistry.findPlatformEntity(3));
        mApi = WXAPIFactory.createWXAPI(context, platform.getPlatform_id());
        // The app id is registered right after the API object is created, so later sendReq calls
        // use it.
        mApi.registerApp(platform.getPlatform_id());
    }

    /**
     * Exchanges an authorization code for a token in the listener-based flow. On success the token
     * is kept in the field, getUserInfo starts server login or account binding, and code 0 goes to
     * the listener; a body that parses to null notifies nothing. A failed request reports code 1.
     */
    private void requestToken(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", this.platform.getPlatform_id());
        map.put("secret", this.platform.getPlatform_secret());
        map.put("grant_type", "authorization_code");
        map.put("code", code);
        HttpRequest.post(map, TokenWX.class, new HttpResultObserver<HttpResultEntity<TokenWX>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                if (loginStateListener != null) {
                    loginStateListener.notifyResult(1, null);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<TokenWX> response) {
                // The token is parsed from the raw response text, not from the typed entity.
                token = GsonManager.getInstance().fromJson(response.getResponse(), TokenWX.class);
                if (token != null) {
                    getUserInfo(token.getAccessToken(), token.getOpenid());
                    if (loginStateListener != null) {
                        loginStateListener.notifyResult(0, null);
                    }
                }
            }
        });
    }

    /**
     * Same token exchange as requestToken, used when no listener is set: the token stays local and
     * is not saved, and the outcome is posted as WxAuthEvent 2 carrying openId and access_token on
     * success, or 1 on request failure or a body that parses to null.
     */
    private void requestTokenAndPost(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appid", this.platform.getPlatform_id());
        map.put("secret", this.platform.getPlatform_secret());
        map.put("grant_type", "authorization_code");
        map.put("code", code);
        HttpRequest.post(map, TokenWX.class, new HttpResultObserver<HttpResultEntity<TokenWX>>() {
            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                EventBus.getDefault().post(new WxAuthEvent(1));
            }

            @Override
            protected void onSuccess(HttpResultEntity<TokenWX> response) {
                TokenWX token = GsonManager.getInstance().fromJson(response.getResponse(), TokenWX.class);
                if (token != null) {
                    WxAuthEvent event = new WxAuthEvent(2);
                    event.openId = token.getOpenid();
                    event.access_token = token.getAccessToken();
                    EventBus.getDefault().post(event);
                } else {
                    EventBus.getDefault().post(new WxAuthEvent(1));
                }
            }
        });
    }

    @Override
    protected void loadLoginInfo() {
        // Rebuilds the token from cached account values, reading user_id back as the openid; with
        // no cached account info the token field is left as it was.
        ContentValues values = LoginCache.getAccountInfo();
        if (values != null) {
            token = new TokenWX();
            token.setAccessToken(values.getAsString("access_token"));
            token.setOpenid(values.getAsString("user_id"));
            token.setRefreshToken(values.getAsString("refresh_token"));
        }
    }

    @Override
    public void bind(Activity activity) {
        // Marks this instance for binding, so the token from the coming auth response links the
        // account instead of logging in.
        bound = true;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = platform.getPlatform_scope();
        req.state = platform.getPlatform_state();
        if (mApi != null) {
            Logger.error(PlatformWX.class.getName(), "send");
            mApi.sendReq(req);
        }
    }

    public void callbackOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean checkSupportCircle() {
        boolean isSupport;
        try {
            // Timeline sharing needs the installed client's API level to reach the SDK's timeline
            // minimum; any exception from the query counts as not supported.
            isSupport = mApi.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            isSupport = false;
        }
        return isSupport;
    }

    public boolean checkWeiXinInstalled() {
        boolean installed = false;
        try {
            // Any exception from the check leaves installed false.
            installed = mApi.isWXAppInstalled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return installed;
    }

    public void dealReq(BaseReq req) {
        // Only show-message requests from the client are handled; other request types are ignored.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                WXMediaMessage msg = ((ShowMessageFromWX.Req) req).message;
                if (msg != null && msg.mediaObject != null) {
                    WXAppExtendObject extendObject = (WXAppExtendObject) msg.mediaObject;
                    WXMessageEntity entity = GsonManager.getInstance().fromJson(extendObject.extInfo, WXMessageEntity.class);
                }

                break;
            }
            default:
                break;
        }
    }

    public void dealResp(BaseResp resp) {
        if (resp == null) {
            return;
        }
        // Authorization responses are told apart by type; every other response is treated as a
        // share result.
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                //用于校验第三方与微信通信过程中的唯一性。
                //最好将微信返回的state和你自己生成的state作比较，如果相同，则安全
                if (platform.getPlatform_state().equals(authResp.state)) {
                    // Reached only when the returned state matches; a mismatch ends the response
                    // with no notification at all.
                    String code = authResp.code;
                    // With a listener, code 277 is sent before the token request starts; without
                    // one, the result is delivered through EventBus.
                    if (loginStateListener != null) {
                        loginStateListener.notifyResult(277, null);
                        requestToken(code);
                    } else {
                        requestTokenAndPost(code);
                    }
                }
            } else {
                // Any error code, cancel included, reports 4 to the listener or posts
                // WxAuthEvent(1).
                if (loginStateListener != null) {
                    loginStateListener.notifyResult(4, null);
                } else {
                    EventBus.getDefault().post(new WxAuthEvent(1));
                }
            }
        } else {
            //分享回调结果
            switch (resp.errCode) {
                // Success clears the stored share context, short URL and type, then notifies the
                // share and score listeners.
                case BaseResp.ErrCode.ERR_OK: {
                    resetState();
                    notifyShareSuccess();
                    break;
                }
                case BaseResp.ErrCode.ERR_USER_CANCEL: {
                    notifyShareCancel();
                    break;
                }
                default: {
                    notifyShareFailed();
                    break;
                }
            }
        }
    }

    /**
     * Requests the profile with the stored token and hands the caller's observer straight to the
     * request; with no token held, no request is made.
     */
    public void getUserInfo(HttpResultObserver resultObserver) {
        if (token == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("openid", token.getOpenid());
        map.put("lang", "zh_CN");
        map.put("access_token", token.getAccessToken());
        HttpRequest.get(map, UserInfoWX.class, resultObserver);
    }

    public void getUserInfo(final String access_token, final String openid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", access_token);
        map.put("openid", openid);
        // The bound flag set by bind picks the path: link the account to the current user, or log
        // in to the app server with the same openid and token.
        if (bound) {
            bindAccount(openid, access_token);
        } else {
            loginServer(openid, access_token);
        }
    }

    public IWXAPI getWXApi() {
        return mApi;
    }

    @Override
    public void login(Activity activity, String... params) {
        // The install check comes first, so the user sees a toast and the listener gets code 4
        // instead of an authorization request that cannot open.
        if (!checkWeiXinInstalled()) {
            DialogUtils.showSystemToastText(activity, "未安装微信!");
            if (loginStateListener != null) {
                loginStateListener.notifyResult(4, null);
            }
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        // Scope and state come from the platform entity; dealResp later compares the returned
        // state with this same value.
        req.scope = platform.getPlatform_scope();
        req.state = platform.getPlatform_state();
        if (mApi != null) {
            Logger.error(PlatformWX.class.getName(), "send");
            mApi.sendReq(req);
        }
    }

    @Override
    public void logout() {
        // super.logout clears loginResult; the token and the whole LoginCache are cleared after
        // it.
        super.logout();
        token = null;
        LoginCache.clear();
    }


    public boolean openMiniProgram(String id, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        req.path = path;
        // Always launches the release build of the mini program; the result is whether the SDK
        // accepted the request.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return mApi.sendReq(req);
    }

    public void refreshToken(String refreshToken) {
    }

    @Override
    public void release() {
        resetState();
    }

    @Override
    public void savePlatform() {
        if (token != null) {
            // Writes the token under this platform's type with 0L as the fourth argument; nothing
            // is saved when no token is held.
            LoginCache.saveAccount(platform.getPlatform_type(), token.getAccessToken(), token.getOpenid(), 0L, token.getRefreshToken());
        }
    }

    public boolean sendBitmap2Weixin(Activity context, Bitmap bitmap, boolean isCircle) {
        if (bitmap == null) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        // The activity and a shareType of 0 are recorded in the share-tracking fields of
        // ThirdPlatform.
        this.context = context;
        shareType = 0;
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // isCircle picks the timeline scene, otherwise the chat session scene.
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // True only when the API exists and the SDK accepted the request; the actual share outcome
        // arrives later in dealResp.
        return !(mApi == null || !mApi.sendReq(req));
    }

    public boolean sendBitmap2Weixin(Activity context, String bitmap, boolean isCircle) {
        // Same as the Bitmap overload but shares an image file by path; a null or empty path
        // returns false.
        if (TextUtils.isEmpty(bitmap)) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject();
        imageObject.setImagePath(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        this.context = context;
        msg.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return !(mApi == null || !mApi.sendReq(req));
    }

    public boolean sendMiniProgram2Weixin(Activity context, String originId, String path, String reduceImgUrl, String title, String desc, Bitmap bitmap, String type) {
        this.context = context;
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = reduceImgUrl;
        // A null or empty type or the release name selects release, the test and preview names
        // select those builds; any other string keeps the object's default type.
        if (TextUtils.isEmpty(type) || type.equals("WXMiniProgramTypeRelease")) {
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        } else if (type.equals("WXMiniProgramTypeTest")) {
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_TEST;
        } else if (type.equals("WXMiniProgramTypePreview")) {
            miniProgram.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }
        miniProgram.userName = originId;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Mini program cards always go to a chat session, never to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return mApi.sendReq(req);
    }

    public boolean sendWebpage2Weixin(Activity context, String url, String title, String description, Bitmap thumbImg, boolean isCircle, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = title;
        shareType = type;
        if (!TextUtils.isEmpty(description)) {
            msg.description = description;
        }

        // Without a usable thumbnail, the resource set by setDefaultShareImageResId is decoded; a
        // decode error is printed and the message goes out without a thumbnail.
        if (thumbImg == null || thumbImg.isRecycled()) {
            try {
                msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), defaultShareImageResId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The thumbnail is center-cropped to a square, scaled to 150 by 150, and the
            // intermediate crop is recycled.
            Bitmap tempBit = BitmapUtils.cropCenterSquare(thumbImg);
            msg.setThumbImage(Bitmap.createScaledBitmap(tempBit, 150, 150, true));
            tempBit.recycle();
        }
        this.context = context;
        // The short URL is stored with shareType for the share-tracking fields.
        shortUrl = "" + ShortUrlGenerator.getInstance().generate(url);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        return !(mApi == null || !mApi.sendReq(req));
    }

    /**
     * Sends the same authorization request as login, showing a toast when the client is not
     * installed but without notifying the listener.
     */
    public void wxAuthorize() {
        if (!mApi.isWXAppInstalled()) {
            DialogUtils.showToastText(context, "未安装微信");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = platform.getPlatform_scope();
        req.state = platform.getPlatform_state();
        if (mApi != null) {
            mApi.sendReq(req);
        }
    }

}
