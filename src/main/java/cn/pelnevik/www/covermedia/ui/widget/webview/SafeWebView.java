/*
 * A WebView whose pages call into the app through two JavaScript interfaces, JSMethod and
 * JsBridge, which invoke its public methods to share, log in, sign, pay, preview images and more.
 * Each request saves the page's callback function name in the callbacks map under a fixed key, and
 * callJs later answers it by loading a javascript: URL that carries the escaped result string.
 * Results that finish later, such as share outcome, WeChat authorization, phone binding, topic
 * publishing and payment, arrive as EventBus events on the main thread. The view therefore
 * registers in init and unregisters in destroy and when detached. The shareInProgress flag decides
 * whether the one-off share callback or the page-level onShare callback is answered.
 */
package cn.pelnevik.www.covermedia.ui.widget.webview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.pelnevik.business.common.gallery.ui.ImageGalleryActivity;
import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.manager.SignManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.platform.PlatformWX;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.ScoreTaskEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.UserInfoWX;
import cn.pelnevik.www.covermedia.event.BindPhoneEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.PayResultEvent;
import cn.pelnevik.www.covermedia.event.ScoreTaskEvent;
import cn.pelnevik.www.covermedia.event.ShareSuccessEvent;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.event.WxAuthEvent;
import cn.pelnevik.www.covermedia.event.WxUserInfoEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.module.dynamic.publish.PublishDynamicActivity;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.ScoreActivity;
import cn.pelnevik.www.covermedia.ui.activity.SetActivity;
import cn.pelnevik.www.covermedia.ui.activity.WebViewActivity;
import cn.pelnevik.www.covermedia.util.CompatUtil;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.PayHelper;
import cn.pelnevik.www.covermedia.util.StatusManager;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import app.http.client.HttpResultObserver;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.social.core.PlatformRegistry;
import app.social.core.ShareController;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 页面安全的webview
 */

public class SafeWebView extends WebView {
    private View rootView;
    /**
     * Hands each download URL to the system as a view intent instead of downloading inside the
     * WebView. FLAG_ACTIVITY_NEW_TASK allows the start from any context, and any exception, such
     * as no app being able to open the URL, is ignored so the page keeps running.
     */
    class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static because it runs inside the super() argument, before any field exists. When
     * CompatUtil.needsContextWrap() holds and the API level is at most 24, WebView gets a
     * configuration context built from an empty Configuration; otherwise it gets the given context
     * unchanged.
     */
    private static Context wrapContext(Context context) {
        if (CompatUtil.needsContextWrap() && Build.VERSION.SDK_INT <= 24)
            return context.createConfigurationContext(new Configuration());
        return context;
    }

    /**
     * Keeps the original, unwrapped context, which later code casts to Activity,
     * NewsDetailActivity, BaseActivity and UploadMonitor. Because init casts it to Activity
     * unconditionally, the view must be created from an Activity or construction throws
     * ClassCastException.
     */
    public Context context;
    /**
     * The default user agent captured once in init; updateUserAgent always appends to this base,
     * so calling it again does not stack suffixes.
     */
    private String userAgent;
    public ShareMenuDialog shareMenuDialog;

    public ShareController shareManager;
    public SafeWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        this.context = context;
        init();
    }
    //回调对象
    protected HashMap<String, String> callbacks;
    /**
     * The order of steps matters: the map must exist before the cancel lambda can read it, the
     * base user agent is read before it is extended, and jsMethod is set before any loadUrl runs,
     * because both loadUrl overrides call into it.
     */
    private void init() {
        callbacks = new HashMap<>();
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setAllowFileAccess(true);  /*允许操作文件*/
        this.setDownloadListener(new MyWebViewDownLoadListener());
        EventBus.getDefault().register(this);
        this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        shareMenuDialog = new ShareMenuDialog(context);
        // If the page registered onShare and no direct share is running, the menu came from the
        // page-level share setup, so onShare is answered; otherwise the share callback saved by
        // shareTo is. For example, shareTo with an unknown origin sets shareInProgress and opens
        // the menu, so a cancel goes to share.
        shareMenuDialog.setCancelCallback(() -> {
            callJs(callbacks.get("onShare") != null && !shareInProgress ? callbacks.get("onShare") : callbacks.get("share"), "{\"status\":\"cancel\"}");
            shareInProgress = false;
        });
        shareManager = new ShareHelper((Activity) context);
        // The boolean result is ignored; any finished share clears the flag.
        shareManager.setResultListener(aBoolean -> shareInProgress = false);
        shareMenuDialog.setShareListener(shareManager);
        userAgent = getSettings().getUserAgentString();
        // TextUtils.isEmpty also catches null, which string concatenation would otherwise turn
        // into the text null at the front of the agent.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "";
        }
        updateUserAgent();
        jsMethod = new JSMethod(this);
        addJavascriptInterface(jsMethod, JSMethod.JS_BRIDGE_NAME);
        addJavascriptInterface(new JsBridge(this),JsBridge.interfaceName);
        // The upload monitor is the host context only when it implements UploadMonitor; otherwise
        // it is null and the chrome client opens no file chooser.
        UploadMonitor monitor = context instanceof UploadMonitor ? (UploadMonitor) context : null;
        setWebChromeClient(new UploadChromeClient(monitor));
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to an
        // external browser.
        setWebViewClient(new WebViewClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets an https page load some http subresources.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private JSMethod jsMethod;

    /**
     * Set by shareTo and cleared by the share result listener and by a menu cancel; read when
     * choosing which callback receives a share outcome.
     */
    boolean shareInProgress = false;

    /**
     * While true, a login-state change with code 1 is not reported to the page as a cancel.
     */
    boolean loginPending = false;

    /**
     * A null params is ignored; otherwise params.urls must be non-null, and current is passed as
     * the position to start at.
     */
    public void previewImages(JSMethod.PreviewParams params) {
        if (params == null) {
            return;
        }
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("DATA", params.urls.toArray(new String[1]));
        intent.putExtra("POS", params.current);
        context.startActivity(intent);
    }

    /**
     * For a base agent B, version name V and device id D, the result is "B PelneVik/V
     * (PelneVik_V_android_D)".
     */
    public void updateUserAgent() {
        getSettings().setUserAgentString(
                userAgent + " PelneVik/" + FileUtils2.getVersionName(context) + " (PelneVik_" + FileUtils2.getVersionName(context)
                        + "_android_" + DeviceManager.getDeviceId(getContext()) + ")");
    }

    private ToolBarHideAction toolBarHideAction;

    private SocialShareEntity shareEntity;

    /**
     * Requires a share entity set earlier through setSocialShareEntity or applyShareParams; a null
     * shareEntity throws on reading its type.
     */
    public void showShareMenu() {
        shareManager.setShareEntity(shareEntity);
        shareManager.setShareType(shareEntity.type);
        shareMenuDialog.show();
    }
    /**
     * The news image of a hosting NewsDetailActivity takes priority, and the page's imgUrl is used
     * only when that image is missing or empty. Image share types share only dataUrl. The origin
     * picks the channel: for example, QQ calls shareToQq(false) and Qzone calls shareToQq(true),
     * while an unknown or null origin opens the menu.
     */
    public void shareTo(JSMethod.ShareParams params) {
        String imgUrl = null;
        if (context instanceof NewsDetailActivity) {
            NewsListItemEntity newsListItemEntity = ((NewsDetailActivity) context).getNewsItem();
            if (newsListItemEntity != null) {
                imgUrl = newsListItemEntity.getImg_url();
            }
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = params.imgUrl;
        }
        shareManager.setShareType(params.type);
        if (shareManager.isImageType()) {
            shareManager.setShareEntity(new SocialShareEntity(params.dataUrl));
        }
        else{
            shareManager.setShareEntity(new SocialShareEntity(params.link, imgUrl, params.title, params.desc));
        }
        callbacks.put("share", params.callback);
        shareInProgress = true;

        if ("Timeline".equals(params.origin)) {
            shareManager.shareToWeChatMoments();
        } else if ("QQ".equals(params.origin)) {
            shareManager.shareToQq(false);
        } else if ("Weixin".equals(params.origin)) {
            shareManager.shareToWeChat();
        } else if ("Qzone".equals(params.origin)) {
            shareManager.shareToQq(true);
        } else if ("Weibo".equals(params.origin)) {
            shareManager.shareToWeibo();
        } else if ("Dingtalk".equals(params.origin)) {
            shareManager.shareToDingTalk();
        } else {
            shareMenuDialog.show();
        }

    }

    /**
     * When no one is logged in, the user id and token stay empty strings. The timestamp is turned
     * into text, and the page receives {"sign":"..."}.
     */
    public void signRequest(JSMethod.SignParams params) {
        String userId = "";
        String token = "";
        if (LoginManager.getInstance().isLoggedIn()) {
            userId = String.valueOf(LoginManager.getInstance().getLoginResult().getUser_id());
            token = LoginManager.getInstance().getLoginResult().getToken();
        }
        String sign = SignManager.getSign(userId, token, "" + params.timestamp);
        String result = "{\"sign\":\"" + sign + "\"}";
        callJs(params.callback, result);
    }

    public void showToast(String message) {
        ToastUtils.showToast(context, message);
    }

    /**
     * params must be non-null; the page receives the same UserInfo JSON that login produces.
     */
    public void returnUserInfo(JSMethod.BaseParams params) {
        callbackWithUserInfo(params.callback);
    }

    /**
     * The outcome arrives later as a WxAuthEvent and is routed to the wxAuthorize callback, which
     * takes priority over a pending wx_login.
     */
    public void authorizeWeixin(JSMethod.BaseParams params) {
        if (params == null) {
            return;
        }
        callbacks.put("wxAuthorize", params.callback);
        PlatformWX platformWX = (PlatformWX) PlatformRegistry.getPlatform(3).platform.getPlatform();
        platformWX.wxAuthorize();
    }

    /**
     * Uses the same authorization as authorizeWeixin but saves the callback under wx_login. When
     * the auth event finds no pending wxAuthorize, the user's WeChat profile is fetched and sent
     * to the page through wxLoginCallBack.
     */
    public void wxLogin(JSMethod.BaseParams params){
        if (params == null) {
            return;
        }
        callbacks.put("wx_login", params.callback);
        PlatformWX platformWX = (PlatformWX) PlatformRegistry.getPlatform(3).platform.getPlatform();
        platformWX.wxAuthorize();
    }

    public void bindPhone(JSMethod.BaseParams params) {
        if (params == null) {
            return;
        }
        callbacks.put("bind_phone", params.callback);
        // A cancel does nothing here; a cancelled binding reaches the page only through a
        // BindPhoneEvent with code 1.
        LoginManager.getInstance().verifyLogin(context, new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                callbackWithUserInfo(params.callback);
            }
        });
    }

    public void notifyBridgeReady() {
        jsMethod.bridgeReady();
    }

    /**
     * Clearing the toolbar action makes later hide and share calls no-ops.
     */
    public void destroy() {
        toolBarHideAction = null;
        EventBus.getDefault().unregister(this);
        super.destroy();
    }

    /**
     * A null or empty callback name sends nothing. The message becomes one single-quoted argument,
     * so callJs("cb", "{\"status\":\"success\"}") loads javascript:cb('{\"status\":\"success\"}').
     * It goes through the overridden loadUrl, so getPermissionFromServer also sees each
     * javascript: URL.
     */
    public void callJs(String callbackName, String message) {
        if (!TextUtils.isEmpty(callbackName)) {
            loadUrl("javascript:" + callbackName + "('" + escapeJs(message) + "')");
        }
    }

    // 转义后再放入JS字符串字面量
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by later replacements are
        // not doubled again; for example it's becomes it\'s. A null value comes back as null,
        // which concatenation then writes as the text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public void copyToClipboard(JSMethod.StringParams params) {
        if (params == null) {
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(params.text);
        // Success is reported as soon as setText returns.
        callJs(params.callback, "{\"status\":\"success\"}");
    }

    public SocialShareEntity getSocialShareEntity() {
        return shareEntity;
    }

    /**
     * A null or empty list, or one with more than two labels, shows nothing and never calls back.
     * With two labels, buttons[1] is passed first and reports index 1, while buttons[0] reports
     * index 0, so each reported index matches the label's position in the page's array.
     */
    public void showDialog(JSMethod.DialogParams params){
        if(params==null)return;
        if(params.buttons!=null){
            if(params.buttons.size()==1){
                ToastUtils.showDialog(context,params.title,params.msg,params.buttons.get(0),new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callJs(params.callback,"{\"index\":\"0\"}");
                    }
                });
            }else if(params.buttons.size()==2){
                ToastUtils.showConfirmDialog(context,params.title,params.msg,params.buttons.get(1),new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callJs(params.callback,"{\"index\":\"1\"}");
                    }
                }, params.buttons.get(0),new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callJs(params.callback,"{\"index\":\"0\"}");
                    }
                });
            }
        }
    }

    /**
     * Unlike signRequest, this signs with the account and token supplied by the page. It writes
     * the sign into params and serialises the whole object, so the page gets its own fields back
     * along with the sign.
     */
    public void signAndReturn(JSMethod.SignParams params) {
        params.sign = SignManager.getSign(params.account, params.token, "" + params.timestamp);
        callJs(params.callback, jsMethod.getGson().toJson(params));
    }

    public void returnLoginStatus(String callback){
        // The status is sent as the string "1" when StatusManager reports active and "0"
        // otherwise.
        callJs(callback,"{\"status\":\""+(StatusManager.getInstance().isActive() ? 1 : 0) +"\"}");
    }

    public void requestPermission(String callback)
    {
        jsMethod.getPermissionFromServer(callback);
    }

    /**
     * 适用于loadUrl()这种传一个参数的方法.
     * @param url
     */
    @Override
    public void loadUrl(String url) {
        jsMethod.getPermissionFromServer(url);
        super.loadUrl(url);
    }

    /**
     * 适用于传两个参数的loadUrl(String url, Map<String, String> extralHeaders)方法.
     * @param url
     * @param extralHeaders
     */
    @Override
    public void loadUrl(String url, Map<String, String> extralHeaders) {
        jsMethod.getPermissionFromServer(url);
        super.loadUrl(url, extralHeaders);
    }

    /**
     * params must be non-null. On success a ScoreTaskEvent is posted, any non-empty server message
     * is shown as a toast, and the page receives status "1"; on failure it receives status "0".
     */
    public void addScore(JSMethod.ScoreParams params) {

        int action = params.type;
        ScoreTaskManager.getInstance().postAction(action, new HttpResultObserver<HttpResultEntity<ScoreTaskEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<ScoreTaskEntity> stringHttpResultEntity) {
                ScoreTaskEntity entity = stringHttpResultEntity.getData();
                EventBus.getDefault().post(new ScoreTaskEvent(entity, action));
                if (!TextUtils.isEmpty(stringHttpResultEntity.getMessage())) {
                    showToast(stringHttpResultEntity.getMessage());
                }
                callJs(params.callback, "{\"status\":\"1\"}");
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                callJs(params.callback, "{\"status\":\"0\"}");
            }
        });
    }

    /**
     * The result comes back later as a TopicAddEvent and is answered through the dynamicPublish
     * callback.
     */
    public void publishDynamic(JSMethod.TopicParams params) {
        if (params == null) {
            return;
        }
        callbacks.put("dynamicPublish", params.callback);
        Topic topic = new Topic();
        topic.setTopic_id(params.dynamicId);
        topic.setTopic_title(params.dynamicTitle);
        topic.setHint("发布你的动态，有机会获得新年红包");
        PublishDynamicActivity.start(context, topic);
    }

    public void openWebPage(){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("from",10005);
        context.startActivity(intent);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindPhoneEvent event) {
        if (event == null) {
            return;
        }
        // Only code 1 is reported, as a cancel; other codes are ignored here.
        if (event.event_code == 1) {
            callJs(callbacks.get("bind_phone"), "{\"status\":\"cancel\"}");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        if (event == null) {
            return;
        }
        if (!loginPending && event.event_code == 1) {
            callJs(callbacks.get("login"), "{\"status\":\"cancel\"}");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        if (event == null) {
            return;
        }
        // Only events tagged with this view's hashCode, the tag pay gives PayHelper, are answered,
        // so several web views do not answer each other's payments.
        if (event.getHashCode() == hashCode()) {
            try {
                callJs(event.getCallback(), event.getData());
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareSuccessEvent event) {
        // Uses the same routing rule as the menu cancel, and adds the channel that shareManager
        // reports.
        callJs(callbacks.get("onShare") != null && !shareInProgress ? callbacks.get("onShare") : callbacks.get("share"), "{\"origin\":\"" + shareManager.getShareChannel() + "\"," +
                "\"status\":\"success\"}");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicAddEvent event) {
        String result;
        // Code 2 reports status "1"; every other code reports "0". event must be non-null.
        if (event.event_code == 2) {
            result = "{\"status\":\"1\"}";
        } else {
            result = "{\"status\":\"0\"}";
        }
        callJs(callbacks.get("dynamicPublish"), result);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // A pending wxAuthorize wins, and its entry is removed after it is answered. The wx_login
        // branch ignores the event code and keeps its entry, so any later auth event that finds no
        // wxAuthorize fetches the user info again.
        if (!TextUtils.isEmpty(callbacks.get("wxAuthorize"))) {
            String result = "";
            if (event.event_code == 2) {
                result = "{\"status\":\"1\",\"openid\":\"" + event.openId + "\"}";
            } else {
                result = "{\"status\":\"0\"}";
            }
            callJs(callbacks.get("wxAuthorize"), result);
            callbacks.remove("wxAuthorize");
        }else if (!TextUtils.isEmpty(callbacks.get("wx_login"))){
            PlatformWX platformWX = (PlatformWX) PlatformRegistry.getPlatform(3).platform.getPlatform();
            platformWX.getUserInfo(new HttpResultObserver<HttpResultEntity<UserInfoWX>>() {
                @Override
                protected void onSuccess(HttpResultEntity<UserInfoWX> userInfoWXHttpResultEntity) {
                    // The profile is forwarded as a WxUserInfoEvent, which reaches
                    // onEventMainThread(WxUserInfoEvent) on the main thread and reaches every
                    // registered view.
                    if(userInfoWXHttpResultEntity!=null&&userInfoWXHttpResultEntity.getObject()!=null)
                        EventBus.getDefault().post(new WxUserInfoEvent(userInfoWXHttpResultEntity.getObject()));
                }

                @Override
                protected void onFailure(int errorCode, String msg) {
                    super.onFailure(errorCode, msg);
                    LogUtil.e("SafeWebView","getUserInfo failed "+msg);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxUserInfoEvent event){
        UserInfoWX result = event.getData();
        if(result==null) return;
        // Calls the fixed function wxLoginCallBack rather than the stored callback name, passing
        // four double-quoted arguments. escapeJs also escapes double quotes, so each field stays
        // inside its own literal.
        loadUrl("javascript:wxLoginCallBack(\""+ escapeJs(result.getNickname()) +"\",\""+escapeJs(result.getUnionid())+"\",\""+escapeJs(result.getHeadimgurl())+"\",\"com.example.mediaapp\")");
    }

    public void openScoreActivity(){
        Intent intent = new Intent(context, ScoreActivity.class);
        context.startActivity(intent);
    }

    public void openSettings(){
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    public void hideToolBar(boolean hide) {
        if (toolBarHideAction != null) {
            toolBarHideAction.hide(hide);
        }
    }

    /**
     * Resets the post-result flag on jsMethod before reloading.
     */
    @Override
    public void reload() {
        jsMethod.setPostResult(false);
        super.reload();
    }

    public void setImmersive(JSMethod.ImmersiveParams params) {
        if (toolBarHideAction != null) {
            toolBarHideAction.hide(params.show);
        }
    }

    public void setRoot(View rootView) {
        this.rootView = rootView;
    }

    public void setSocialShareEntity(SocialShareEntity shareEntity) {
        this.shareEntity = shareEntity;
    }

    public void setToolBarHideAction(ToolBarHideAction toolBarHideAction) {
        this.toolBarHideAction = toolBarHideAction;
    }

    /**
     * needMobile equal to 1 uses verifyLogin; any other value uses checkLoginWithCallback. Both
     * completion and cancel answer with user info, so the page always gets a reply, whose status
     * is success only if a login result exists.
     */
    public void login(JSMethod.LoginParams params) {
        if (params == null) {
            return;
        }
        callbacks.put("login", params.callback);
        if (params.needMobile == 1) {
            LoginManager.getInstance().verifyLogin(context, new CancelableTask() {
                @Override
                public void cancel() {
                    callbackWithUserInfo(params.callback);
                }

                @Override
                public void run() {
                    callbackWithUserInfo(params.callback);
                }
            });
        } else {
            LoginManager.getInstance().checkLoginWithCallback(context, new CancelableTask() {
                @Override
                public void cancel() {
                    callbackWithUserInfo(params.callback);
                }

                @Override
                public void run() {
                    callbackWithUserInfo(params.callback);
                }
            });
        }
    }

    /**
     * With no login result, the JSON has status cancel and carries only the device and push ids.
     */
    private void callbackWithUserInfo(String callback) {
        BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
        callJs(callback, jsMethod.getGson().toJson(new UserInfo(loginResult)));
    }

    /**
     * setShareParams delegates here. When hide is true, shareManager gets image resource id 10
     * before the params are applied.
     */
    public void shareWithFlag(JSMethod.ShareParams params, boolean hide) {
        if (hide) {
            shareManager.setImageResId(10);
        }
        applyShareParams(params);
    }

    public void setShareParams(JSMethod.ShareParams params, boolean hide) {
        shareWithFlag(params, hide);
    }

    /**
     * A null params hides the toolbar share entry. Otherwise the entry is shown unless hide equals
     * 1 (so hide=1 calls share(false)), onShare is stored, and the entity is built that
     * showShareMenu later uses.
     */
    private void applyShareParams(JSMethod.ShareParams params) {
        if (params == null) {
            if (toolBarHideAction != null) {
                toolBarHideAction.share(false);
            }
            return;
        }
        if (toolBarHideAction != null) {
            toolBarHideAction.share(params.hide != 1);
        }
        callbacks.put("onShare", params.callback);
        shareEntity = new SocialShareEntity(params.link, params.imgUrl, params.title, params.desc);
        shareEntity.setShareType(params.type);
    }

    public void pay(JSMethod.PayParams params) {
        // context must be a BaseActivity. hashCode() tags the payment so that
        // onEventMainThread(PayResultEvent) answers only this view.
        PayHelper.getInstance().pay(((BaseActivity) context), hashCode(), params);
    }


    /**
     * Supplied by the host to control its toolbar: hide toggles the toolbar, and share shows or
     * hides its share entry.
     */
    public interface ToolBarHideAction {
        void hide(boolean hide);

        void share(boolean show);

    }

    /**
     * Implemented by a host context to receive the page's file callback before the chooser opens
     * and to supply the activity that starts it.
     */
    public interface UploadMonitor {
        void setUploadMessageAboveL(ValueCallback<Uri[]> filePathCallback);

        void setUploadMessage(ValueCallback<Uri> valueCallback);

        Activity getActivity();
    }

    /**
     * An inner class, not a static one, because initIds reads the outer view's context. Gson
     * serialises it to answer the page, and status stays cancel unless a login result is copied
     * in.
     */
    class UserInfo extends BaseLoginResultEntity {
        String status = "cancel";
        String device_id;
        String push_id;

        /**
         * If either lookup throws, the remaining ids stay null and the JSON is still produced.
         */
        private void initIds() {
            try {
                device_id = DeviceManager.getDeviceId(context);
                push_id = PushServiceFactory.getCloudPushService().getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        UserInfo(BaseLoginResultEntity loginResult) {
            initIds();
            if (loginResult != null) {
                setAge(loginResult.getAge());
                setAvatar(loginResult.getAvatar());
                setBirthday(loginResult.getBirthday());
                setCity(loginResult.getCity());
                setEmail(loginResult.getEmail());
                setGender(loginResult.getGender());
                setMobile(loginResult.getMobile());
                setUser_id(loginResult.getUser_id());
                setNickname(loginResult.getNickname());
                setToken(loginResult.getToken());
                setUser_name(loginResult.getUser_name());
                is_qq = loginResult.isIs_qq();
                register_way = loginResult.getRegister_way();
                is_wechat = loginResult.isIs_wechat();
                is_weibo = loginResult.isIs_weibo();

                // Set last, so it reads success only after every field has been copied.
                status = "success";
            }
        }

    }

}
