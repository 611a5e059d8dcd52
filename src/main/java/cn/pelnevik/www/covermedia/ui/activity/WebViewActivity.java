/*
 * In-app browser screen built on SafeWebView. initParams reads the URL, title and a numeric "from"
 * code. initViews configures the WebView clients, hides the share button and loads a page chosen
 * by that code. onResume and onPause add up the visible time, and onDestroy records it under a
 * category derived from the same code. The WebView hands pending file-chooser callbacks in through
 * the UploadMonitor setters, and onActivityResult answers them for request code 10000.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.ConfigEntity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.JSMethod;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;
import cn.pelnevik.www.covermedia.util.AppConfigManager;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.UrlBuilder;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity implements SafeWebView.UploadMonitor, SafeWebView.ToolBarHideAction {
    /**
     * Code from the "from" extra, defaulting to 0. It picks the page in loadPageForType, whether
     * progress is shown, and the time category recorded on destroy.
     */
    int fromType;
    @BindView(R.id.ad_detail)
    SafeWebView mWebView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBar;
    String url;
    String title = " ";
    /**
     * Pending file-chooser callbacks: uploadMessage takes a single Uri and uploadMessageAboveL
     * takes a Uri array. Each is cleared after it is answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Milliseconds visible so far, accumulated across resume/pause pairs.
     */
    private long totalUsedTime;
    private long resumeTime;

    /**
     * Sets the toolbar title and URL for fixed codes. 10000 and 10001 load pages under the HTTP
     * base URL, 10002 appends the app version name to the configured about URL, and 10005 loads a
     * built credits URL and enables cookies. Any other code, including 0, shows the title extra
     * and loads the URL extra.
     */
    private void loadPageForType(int fromType) {
        switch (fromType) {
            case 10000:
                toolBar.setMyTitle(getString(R.string.text_iterms));
                mWebView.loadUrl(HttpUtil.getInstance().getBaseUrl() + "files/pages/pact.html");
                break;
            case 10001:
                toolBar.setMyTitle(getString(R.string.text_iterms_join_us));
                mWebView.loadUrl(HttpUtil.getInstance().getBaseUrl() + "files/pages/intro_fengmianhao.html");
                break;
            case 10002:
                toolBar.setMyTitle(getString(R.string.rmt_about_us));
                String aboutUsUrl = AppConfigManager.getConfig().getUrls()
                        .getAbout_url() + FileUtils2.getVersionName(this);
                mWebView.loadUrl(aboutUsUrl);
                break;
            case 10005:
                toolBar.setMyTitle(getString(R.string.title_market));
                mWebView.loadUrl(UrlBuilder.getInstance().buildUrlWithParams(this, "buildCreditsURL"));
                // Third-party cookies can be enabled per WebView only from Lollipop; older
                // versions fall back to the global accept-cookie flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
                } else {
                    CookieManager.getInstance().setAcceptCookie(true);
                }
                return;
            case 10006:
                toolBar.setMyTitle(getString(R.string.score_task_explain));
                mWebView.loadUrl(url);
                break;
            default:
                toolBar.setMyTitle(title);
                mWebView.loadUrl(url);
                break;
        }
    }

    @TargetApi(21)
    private void handleFileChooserResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == 10000 && uploadMessageAboveL != null) {
            Uri[] uris = null;
            if (resultCode == RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    uris = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    uris = new Uri[]{Uri.parse(dataString)};
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(uris);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Any URL not starting with "http" (https passes too) is handed to the system as ACTION_VIEW,
     * for example a "tel:" link. True is returned even when no app can open it, so the WebView
     * never tries to load it.
     */
    protected boolean handleUrlOverride(Uri uri) {
        String uriStr = uri.toString();
        if (!uriStr.startsWith("http")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            return true;
        }
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hide(boolean hide) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * The base class runs first. Because 10000 equals its flashRequestCode, its default branch
     * also removes aux views for file-chooser results. The array callback takes priority; the
     * single-Uri callback gets data.getData(), or null on cancel.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000) {
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (uploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView history before leaving the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The WebView is destroyed and nulled first. Time is then recorded in whole seconds, so 125000
     * ms becomes 125, with category 1 for code 10009, 2 for 10010, 3 for 10005 and 0 otherwise.
     * All of this happens before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("time", totalUsedTime / 1000);
        int categoryType = 0;
        switch (fromType) {
            case 10009:
                categoryType = 1;
                break;
            case 10010:
                categoryType = 2;
                break;
            case 10005:
                categoryType = 3;
                break;
        }
        map.put("type", categoryType);
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.SUBPAGE_USE_TIME_IN_MINE, map);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the time since the matching onResume. A 40 s visit adds 40000.
        totalUsedTime += (System.currentTimeMillis() - resumeTime);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    protected void initParams() {
        super.initParams();
        url = getIntent().getStringExtra("URL");
        // A missing title extra sets title to null, replacing the " " default.
        title = getIntent().getStringExtra("title");
        getIntent().getBooleanExtra("back", false);
        fromType = getIntent().getIntExtra("from", 0);
    }

    /**
     * setupWebView runs before loadPageForType, so the clients and settings are in place before
     * the first load. The share button starts hidden and is shown only through share(true).
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews() {
        super.initViews();
        setupWebView();
        toolBar.setMenuItemRightImage(NightModeUtils.isNightMode(this) ? R.mipmap.ic_toolbar_share : R.mipmap.ic_toolbar_share_day);
        toolBar.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.showShareMenu();
                // Only when the screen was opened with code 1, pressing share also posts a
                // landing-page tracking request tied to this activity's lifecycle.
                if (fromType == 1) {
                    HttpUtil.getInstance().postDataWithLifecycle(WebViewActivity.this, "trackLandingPageBehavior", null, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                        @Override
                        protected void onSuccess(HttpResultEntity<Object> data) {
                            super.onSuccess(data);
                        }
                    });
                }
            }
        });
        share(false);
        loadPageForType(fromType);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setUploadMessage(ValueCallback<Uri> valueCallback) {
        uploadMessage = valueCallback;
    }

    @Override
    public void setUploadMessageAboveL(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageAboveL = filePathCallback;
    }

    /**
     * Toggles the toolbar's right-hand share button. onPageStarted resets it to hidden for each
     * new page.
     */
    @Override
    public void share(boolean hasShare) {
        if (hasShare) {
            toolBar.setRightVisible(true);
        } else {
            toolBar.setRightVisible(false);
        }
    }

    /**
     * Enables JavaScript and web storage, installs both clients and the toolbar-hide hook, and
     * shows a progress view except for code 10005. onPageFinished removes that view under the same
     * condition.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        setupChromeClient();
        setupWebViewClient();
        mWebView.setToolBarHideAction(this);
        if (fromType != 10005) {
            AuxViewManager.getInstance().showProgress(this);
        }
    }

    /**
     * The title the page reports overwrites the toolbar title set in loadPageForType.
     */
    protected void setupChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(final WebView view, final String title) {
                super.onReceivedTitle(view, title);
                toolBar.setMyTitle(title);
            }
        });
    }

    protected void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {

            // Per-client flag: set by onReceivedError, reset on each page start, and read in
            // onPageFinished so a failed page stays hidden behind the error view.
            boolean errorShown = false;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!errorShown) {
                    mWebView.setVisibility(View.VISIBLE);
                }
                if (fromType != 10005) {
                    AuxViewManager.getInstance().removeProgressView(WebViewActivity.this);
                    // For code 10002, share parameters are filled from config and string resources
                    // once the page finishes, then passed to shareWithFlag with false.
                    if (fromType == 10002) {
                        JSMethod.ShareParams shareParams = new JSMethod.ShareParams();
                        shareParams.link = ConfigEntity.getDefaultEntity().getUrls().getDownload_url();
                        shareParams.imgUrl = AppConfigManager.getConfig().getUrls().getShare_logo();
                        shareParams.title = getString(R.string.rmt_about_us_share_title);
                        shareParams.desc = getString(R.string.about_us_share_brief);
                        mWebView.shareWithFlag(shareParams, false);
                    }
                }
                // Runs after every finished page, including failed ones, so the JS bridge is
                // signalled each time.
                mWebView.notifyBridgeReady();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWebView.requestPermission(url);
                errorShown = false;
                // 默认不分享
                super.onPageStarted(view, url, favicon);
                share(false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows an empty or no-network view whose click reloads the page and removes the
                // view.
                AuxViewManager.getInstance().showEmptyOrNoNetwork(WebViewActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mWebView.reload();
                        AuxViewManager.getInstance().removeEmptyView(WebViewActivity.this);
                    }

                }, false);
                errorShown = true;
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Schemes other than http or https are consumed by handleUrlOverride; http(s) URLs
                // fall through to the default handling.
                return handleUrlOverride(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
