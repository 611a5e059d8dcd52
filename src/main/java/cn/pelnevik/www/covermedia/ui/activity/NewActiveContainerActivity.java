/*
 * Hosts a web page in a WebView with two toolbars, only one of which is visible at a time, and
 * adds sharing, feedback and full-screen video around it. setupWebView configures the settings and
 * installs two clients. The chrome client moves HTML5 full-screen views into mFullLayout and
 * forces landscape. The web view client routes non-http links, refreshes titles when a page
 * finishes and hides the share button while a page loads. The fullScreen flag set by the chrome
 * client is read in onConfigurationChanged to hide the toolbar and content frame in landscape.
 * initViews sets up the share menu, cookies and share logging, then applies share data passed in
 * the launching intent.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.JSMethod;
import cn.pelnevik.www.covermedia.ui.widget.webview.UploadChromeClient;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.DeepLinkRouter;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.ShareDataProvider;
import app.common.manager.ActivityStack;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/main/active_container")
public class NewActiveContainerActivity extends WebViewActivity {

    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolbar;

    @BindView(R.id.go_feedback_btn)
    ViewGroup mGoFeedbackBtn;

    @BindView(R.id.feedback_red_point)
    ImageView mFeedbackRedPoint;

    @BindView(R.id.full_layout)
    ViewGroup mFullLayout;

    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    /**
     * Set to true when a custom full-screen view is shown. It decides whether landscape also hides
     * the toolbar and content frame in onConfigurationChanged.
     */
    private boolean fullScreen = false;

    /**
     * Reads the title from the current entry of the WebView back/forward list, so it matches the
     * page actually loaded. Returns an empty string when there is no current entry.
     */
    private String getCurrentTitle() {
        WebHistoryItem item = mWebView.copyBackForwardList().getCurrentItem();
        String title = item != null ? item.getTitle() : "";
        return  title;
    }

    /**
     * Copies the SocialShareEntity passed as the "SHARE_INFO" intent extra into share parameters
     * for the web view. If the extra is absent, the field access throws, the exception is caught
     * and printed, and no share parameters are set.
     */
    private void applyShareInfo() {
        try {
            SocialShareEntity shareInfo = (SocialShareEntity) getIntent().getSerializableExtra("SHARE_INFO");
            JSMethod.ShareParams shareParams = new JSMethod.ShareParams();
            shareParams.link = shareInfo.mShareUrl;
            shareParams.imgUrl = shareInfo.mPicUrl;
            shareParams.title = shareInfo.mTitle;
            shareParams.desc = shareInfo.mBrief;
            mWebView.setShareParams(shareParams, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a SHARE action for this screen, storing the platform and share type as their enum
     * ordinals. Reordering those enum constants therefore changes the recorded numbers.
     */
    private void recordShare(RecordManager.Platform platform, RecordManager.ShareType shareType) {
        HashMap ops = new HashMap<>();
        ops.put("platform", platform.ordinal());
        ops.put("type", shareType.ordinal());
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SHARE, ops);
    }

    /**
     * Shows the share button only once the web view holds a share entity. It runs after each
     * finished page because onPageStarted clears the entity.
     */
    private void shareIfEntityPresent() {
        try {
            SocialShareEntity shareInfo = mWebView.getSocialShareEntity();
            if (shareInfo != null) {
                share(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The feedback button is always hidden here. Only the red dot follows the unread help-message
     * count, and it is visible when that count is above zero.
     */
    private void updateFeedbackEntry(String url) {
        mGoFeedbackBtn.setVisibility(View.GONE);

        if (UserMessageHelper.getHelpUnreadCount(this) > 0) {
            mFeedbackRedPoint.setVisibility(View.VISIBLE);
        } else {
            mFeedbackRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        setupChromeClient();
        setupWebViewClient();
        mWebView.setToolBarHideAction(this);
    }

    @Override
    protected void setupChromeClient() {
        // The anonymous client keeps at most one custom full-screen view in customView, together
        // with the callback that must be told when that view goes away.
        mWebView.setWebChromeClient(new UploadChromeClient(this) {
            private View customView;
            private WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public void onHideCustomView() {
                // There is nothing to undo when no custom view is showing.
                if (customView == null)
                    return;
                customView.setVisibility(View.GONE);
                mFullLayout.removeView(customView);
                // Tells the WebView that the full-screen view is gone so it can go back to inline
                // rendering.
                customViewCallback.onCustomViewHidden();
                customView = null;

                // The orientation change is applied to the activity at the top of the stack, and
                // only if that activity is a NewActiveContainerActivity. It need not be this
                // instance.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(activity instanceof NewActiveContainerActivity) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // if a view already exists then immediately terminate the new one
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                mFullLayout.addView(view);
                customViewCallback = callback;

                // Marks the top activity as full screen before asking for sensor landscape. This
                // way the configuration change that follows sees fullScreen as true and hides the
                // toolbar and content frame.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if(activity instanceof NewActiveContainerActivity) {
                    ((NewActiveContainerActivity) activity).setFullScreenState(true);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        });
    }

    @Override
    protected void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            /**
             * 拦截 url 跳转,在里边添加点击链接跳转或者操作
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // 如果 http 跳转则执行浏览器操作
                return handleUrlOverride(uri)
                        || super.shouldOverrideUrlLoading(view, url);
            }

            /**
             * 链接的处理
             */
            private boolean handleUrlOverride(Uri uri) {
                // Links whose scheme starts with http, including https, return false so the
                // WebView loads them itself.
                if (uri.getScheme().startsWith("http")) {
                    return false;
                } else if (uri.getScheme().startsWith("cover")) {
                    // A "cover" link with any query must carry numeric "id" and "flag"; a missing
                    // or non-numeric value is only logged and the link is not opened.
                    if (uri.getQueryParameterNames().size() > 0) { // param
                        try {
                            long id = Long.parseLong(uri.getQueryParameter("id"));
                            int flag = Integer.parseInt(uri.getQueryParameter("flag"));
                            DeepLinkRouter.openNewsById(NewActiveContainerActivity.this, id, flag, false);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    } else { // only scheme
                        // A bare cover link with no query reaches the router with null arguments.
                        DeepLinkRouter.openNewsOrUrl(NewActiveContainerActivity.this, null, null, false);
                    }
                    // Every cover link is consumed, even when parsing failed, so the WebView never
                    // tries to load it.
                    return true;
                }
                // Other schemes go to the activity-level handleUrlOverride, not this client's
                // private method, and its result decides whether loading is overridden.
                return NewActiveContainerActivity.this.handleUrlOverride(uri);
            }

            /**
             * 当前页面Url匹配标题，更新标题
             */
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The loading indicator is removed after every finished page, even when the
                // activity's url is empty.
                AuxViewManager.getInstance().removeProgressView(NewActiveContainerActivity.this);
                // The title and share state are refreshed only when the activity's own url field
                // is non-empty.
                if (!TextUtils.isEmpty(NewActiveContainerActivity.this.url)) {

                    String currentTitle = getCurrentTitle();
                    // Both toolbars get the title because hide() can switch between them at any
                    // time.
                    NewActiveContainerActivity.this.toolBar.setMyTitle(currentTitle);
                    NewActiveContainerActivity.this.myToolbar.setMyTitle(currentTitle);

                    shareIfEntityPresent();
                }
                // The JS bridge is signalled after every page, whether or not the title was
                // updated.
                mWebView.notifyBridgeReady();
            }

            /**
             * 隐藏分享按钮，等加载后再出现
             */
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The share entity is cleared before the new page loads. A page that does not
                // supply one therefore leaves the share button hidden after onPageFinished.
                mWebView.setSocialShareEntity(null);
                super.onPageStarted(view, url, favicon);
                NewActiveContainerActivity.this.toolBar.setRightVisible(false);
                NewActiveContainerActivity.this.myToolbar.setRightVisible(false);

                updateFeedbackEntry(url);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // On a load error the web view is hidden, and the default handling is not called.
                mWebView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by the chrome client on the top activity instance when a custom view is shown.
     */
    public void setFullScreenState(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.ACTIVITY_CENTER;
    }

    @OnClick(R.id.go_feedback_btn)
    public void goFeedback() {
        Intent intent = new Intent(this, CoverAssistantActivity.class);
        startActivity(intent);
        int channelId = ChannelSession.getInstance().getChannelId();
        RecordManager.Where where = RecordManager.whereOf(channelId);
        RecordManager.record(where, RecordManager.Action.CLICK_FENGMI_CLUB_FEEDBACK);
    }

    @Override
    public void hide(boolean show) {
        if (show) {
            myToolbar.setVisibility(View.GONE);
            toolBar.setVisibility(View.VISIBLE);
            toolBar.setRightVisible(true);
        } else {
            myToolbar.setVisibility(View.VISIBLE);
            toolBar.setVisibility(View.GONE);
            myToolbar.setRightVisible(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_new_act_container;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (fullScreen){
                myToolbar.setVisibility(View.GONE);
                mFrameLayout.setVisibility(View.GONE);
                mFullLayout.setBackgroundColor(Color.BLACK);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clearing the bit in the attributes and reapplying them removes FLAG_FULLSCREEN.
            // FLAG_LAYOUT_NO_LIMITS is cleared as well.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            myToolbar.setVisibility(View.VISIBLE);
            mFrameLayout.setVisibility(View.VISIBLE);
            // The background goes back to the theme's g3 attribute colour, so it follows the day
            // or night theme.
            mFullLayout.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initViews() {
        // super.initViews runs first so mWebView and the toolbars exist. The intent's share data
        // is applied last, after the share callback is installed.
        super.initViews();
        mWebView.setToolBarHideAction(this);
        mWebView.setRoot(getWindow().getDecorView());
        myToolbar.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                NewActiveContainerActivity.this.mWebView.showShareMenu();
                // When fromType is 1, a share click also posts an empty trackLandingPageBehavior
                // request. The observer overrides only call the defaults.
                if (fromType == 1) {
                    HttpUtil.getInstance().postData("trackLandingPageBehavior", new HashMap(), Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        protected void onSuccess(HttpResultEntity<Object> entity) {
                            super.onSuccess(entity);
                        }
                    });
                }
            }
        });
        toolBar.setMenuItemRightImage(R.mipmap.ic_toolbar_share);
        toolBar.setRightVisible(false);
        // Third-party cookies are accepted unless fromType is 1. Below Lollipop the per-WebView
        // setting does not exist, so cookies are enabled globally instead.
        if(fromType != 1){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            }else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
        }
        // Night mode uses the plain share icon and day mode uses the _day variant.
        myToolbar.setMenuItemRightImage(NightModeUtils.isNightMode(this) ? R.mipmap.ic_toolbar_share : R.mipmap.ic_toolbar_share_day);
        myToolbar.setRightVisible(false);
        // The provider supplies no share entity of its own. It only reacts when a share starts, by
        // logging or reporting it.
        mWebView.shareManager.setCallback(new ShareDataProvider() {
            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
            @Override
            public void onShareStart() {
                if (fromType != 1){
                    // The platform is always WeiXin. A fromType of 2 is recorded as XIAOFENG, and
                    // any other value apart from 1 is recorded as ACTIVITY.
                    RecordManager.Platform platform = RecordManager.Platform.WeiXin;
                    RecordManager.ShareType shareType = RecordManager.ShareType.ACTIVITY; //分享类型为活动分享
                    switch (fromType) {
                        case 1:
                            break;
                        case 2:
                            shareType = RecordManager.ShareType.XIAOFENG;
                            break;
                    }
                    recordShare(platform, shareType);
                } else {
                    // When fromType is 1, the share is reported to the server with way=weixinHY
                    // instead of being logged locally.
                    HashMap parmas = new HashMap();
                    parmas.put("way", "weixinHY");
                    HttpUtil.getInstance().postData("trackLandingPageBehavior", parmas, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            super.onFailure(code, msg);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        protected void onSuccess(HttpResultEntity<Object> entity) {
                            super.onSuccess(entity);
                        }
                    });
                }
            }
        });
        applyShareInfo();
    }

    @Override
    public void share(boolean show) {
        if (show) {
            toolBar.setRightVisible(true);
            myToolbar.setRightVisible(true);
        } else {
            toolBar.setRightVisible(false);
            myToolbar.setRightVisible(false);
        }
    }
}
