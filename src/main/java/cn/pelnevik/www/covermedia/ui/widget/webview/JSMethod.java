/*
 * Receives calls from page JavaScript on the WebView's bridge thread and hands each one to
 * SafeWebView on the main thread. Most methods parse one JSON argument with the shared Gson into a
 * params class, whose callback field goes along to SafeWebView. showToast and hideToolBar take
 * their plain value directly, and showShareMenu, openScore and openSettings take nothing. Per-page
 * readiness lives in pageUrl and postResult: each real page load resets it, and bridgeReady then
 * announces the bridge only once until the next reset.
 */
package cn.pelnevik.www.covermedia.ui.widget.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.List;

/**
 * The JavaScript bridge of SafeWebView, registered under JS_BRIDGE_NAME. Each method takes the
 * page's parameters as one JSON string, reads them into the matching *Params class and runs the
 * SafeWebView action on the main thread. Results go back to the page through the params'
 * callback function.
 */
public class JSMethod {
    /**
     * bridgeReady also sends this name to the page inside its JSON argument.
     */
    public static final String JS_BRIDGE_NAME = "JSMethod";

    /**
     * Every params class extends this, so any call can carry a callback name. Gson fills fields by
     * their exact names and leaves absent ones at null, zero or false.
     */
    public static class BaseParams {
        public String callback;
    }

    public static class PreviewParams extends BaseParams {
        public List<String> urls;
        public int current;
    }

    public static class ShareParams extends BaseParams {
        public String origin;
        public String type;
        public String link;
        public String imgUrl;
        public String title;
        public String desc;
        public String dataUrl;
        public int hide;
    }

    public static class SignParams extends BaseParams {
        public String account;
        public String token;
        public long timestamp;
        public String sign;
    }

    public static class StringParams extends BaseParams {
        public String text;
    }

    public static class DialogParams extends BaseParams {
        public String title;
        public String msg;
        public List<String> buttons;
    }

    public static class ScoreParams extends BaseParams {
        public int type;
    }

    public static class TopicParams extends BaseParams {
        public int dynamicId;
        public String dynamicTitle;
    }

    public static class ImmersiveParams extends BaseParams {
        public boolean show;
    }

    public static class LoginParams extends BaseParams {
        public int needMobile;
    }

    public static class PayParams extends BaseParams {
        public int type;
        public String data;
    }

    private final SafeWebView webView;
    /**
     * One Gson instance does all parsing, and getGson shares it with other code.
     */
    private final Gson gson = new Gson();
    /**
     * Bound to the main looper because bridge methods arrive on a background thread; post moves
     * each action onto the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The page the bridge serves now, and whether the page has been told the bridge is ready. */
    private String pageUrl;
    private boolean postResult;

    public JSMethod(SafeWebView webView) {
        this.webView = webView;
    }

    public Gson getGson() {
        return gson;
    }

    /** Called for each url the view loads: a new page has to be told again that the bridge is ready. */
    public void getPermissionFromServer(String url) {
        // Null urls and urls starting with javascript: are ignored. Those urls run script in the
        // current page, so they keep pageUrl and the readiness flag unchanged.
        if (url != null && !url.startsWith("javascript:")) {
            pageUrl = url;
            postResult = false;
        }
    }

    /**
     * Setting true suppresses the next bridgeReady; setting false lets it announce again.
     */
    public void setPostResult(boolean postResult) {
        this.postResult = postResult;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    /** Tells the page, once per page, that it can call the bridge. */
    public void bridgeReady() {
        if (postResult) {
            return;
        }
        postResult = true;
        // The expression tests window.onBridgeReady before using it, and the argument carries the
        // bridge's name.
        webView.callJs("window.onBridgeReady && window.onBridgeReady", "{\"name\":\"" + JS_BRIDGE_NAME + "\"}");
    }

    private <T> T parse(String json, Class<T> type) {
        try {
            // Gson returns null for a null or empty string. A default instance with every field
            // unset then takes its place, so a call without an argument still goes through.
            T params = gson.fromJson(json, type);
            return params != null ? params : type.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    @JavascriptInterface
    public void previewImages(String json) {
        final PreviewParams params = parse(json, PreviewParams.class);
        post(() -> webView.previewImages(params));
    }

    @JavascriptInterface
    public void shareTo(String json) {
        final ShareParams params = parse(json, ShareParams.class);
        if (params == null) return;
        post(() -> webView.shareTo(params));
    }

    @JavascriptInterface
    public void setShare(String json) {
        final ShareParams params = parse(json, ShareParams.class);
        post(() -> webView.shareWithFlag(params, false));
    }

    @JavascriptInterface
    public void showShareMenu() {
        // The check runs on the main thread inside the posted task, and the menu opens only when
        // getSocialShareEntity returns something.
        post(() -> {
            if (webView.getSocialShareEntity() != null) {
                webView.showShareMenu();
            }
        });
    }

    @JavascriptInterface
    public void signRequest(String json) {
        final SignParams params = parse(json, SignParams.class);
        if (params == null) return;
        post(() -> webView.signRequest(params));
    }

    @JavascriptInterface
    public void signAndReturn(String json) {
        final SignParams params = parse(json, SignParams.class);
        if (params == null) return;
        post(() -> webView.signAndReturn(params));
    }

    @JavascriptInterface
    public void getUserInfo(String json) {
        final BaseParams params = parse(json, BaseParams.class);
        if (params == null) return;
        post(() -> webView.returnUserInfo(params));
    }

    @JavascriptInterface
    public void getLoginStatus(String json) {
        final BaseParams params = parse(json, BaseParams.class);
        if (params == null) return;
        // Only the callback name is passed on, not the params object.
        post(() -> webView.returnLoginStatus(params.callback));
    }

    @JavascriptInterface
    public void login(String json) {
        final LoginParams params = parse(json, LoginParams.class);
        post(() -> webView.login(params));
    }

    @JavascriptInterface
    public void bindPhone(String json) {
        final BaseParams params = parse(json, BaseParams.class);
        post(() -> webView.bindPhone(params));
    }

    @JavascriptInterface
    public void authorizeWeixin(String json) {
        final BaseParams params = parse(json, BaseParams.class);
        post(() -> webView.authorizeWeixin(params));
    }

    @JavascriptInterface
    public void copyToClipboard(String json) {
        final StringParams params = parse(json, StringParams.class);
        post(() -> webView.copyToClipboard(params));
    }

    @JavascriptInterface
    public void showToast(String message) {
        // The argument is the message text itself, not JSON.
        post(() -> webView.showToast(message));
    }

    @JavascriptInterface
    public void showDialog(String json) {
        final DialogParams params = parse(json, DialogParams.class);
        post(() -> webView.showDialog(params));
    }

    @JavascriptInterface
    public void addScore(String json) {
        final ScoreParams params = parse(json, ScoreParams.class);
        if (params == null) return;
        post(() -> webView.addScore(params));
    }

    @JavascriptInterface
    public void publishDynamic(String json) {
        final TopicParams params = parse(json, TopicParams.class);
        post(() -> webView.publishDynamic(params));
    }

    @JavascriptInterface
    public void setImmersive(String json) {
        final ImmersiveParams params = parse(json, ImmersiveParams.class);
        if (params == null) return;
        post(() -> webView.setImmersive(params));
    }

    @JavascriptInterface
    public void hideToolBar(boolean hide) {
        // Takes a JavaScript boolean directly.
        post(() -> webView.hideToolBar(hide));
    }

    @JavascriptInterface
    public void pay(String json) {
        final PayParams params = parse(json, PayParams.class);
        post(() -> webView.pay(params));
    }

    @JavascriptInterface
    public void openScore() {
        // A method reference is posted as is, since the action needs no data from the page.
        post(webView::openScoreActivity);
    }

    @JavascriptInterface
    public void openSettings() {
        post(webView::openSettings);
    }
}
