/*
 * Shows one URL in a SafeWebView under a toolbar. newInstance stores the URL and an optional
 * Refreshable. With no callback, the toolbar stays hidden; otherwise its navigation button calls
 * refresh, and its share item opens the web view's share menu once share(true) has made it
 * visible. Web settings and clients are installed before the first load, and page titles are
 * copied to the toolbar. A WxAuthEvent with code 2 posts its openId to /thirdBind.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.callback.Refreshable;
import cn.pelnevik.www.covermedia.event.WxAuthEvent;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends ChannelBaseFragment implements SafeWebView.ToolBarHideAction {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @BindView(R.id.webview)
    SafeWebView webView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolbar;
    private String url;

    private Refreshable navigationCallback = null;

    /**
     * The URL and callback are kept only in instance fields, not in an arguments Bundle.
     */
    public static ChannelBaseFragment newInstance(String url, Refreshable navigationCallback) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.url = url;
        webViewFragment.navigationCallback = navigationCallback;
        return webViewFragment;
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Without a callback, the toolbar is hidden and none of its listeners are set.
        if (navigationCallback == null) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (navigationCallback == null) {
                        if (getActivity() != null)
                            getActivity().finish();
                    } else {
                        navigationCallback.refresh();
                    }
                }
            });
            toolbar.setMenuItemRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    webView.showShareMenu();
                }
            });
            // The share item starts hidden; share(boolean) toggles it.
            toolbar.setRightVisible(false);
        }

        // Settings and clients must be installed before loadUrl so they apply to the first page.
        initWebSettings();
        webView.loadUrl(url);

    }

    @Override
    public boolean onBackPressed() {
        // Steps back through the web history first and returns false only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebSettings() {
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // JavaScript, DOM storage and database storage are all enabled for the hosted pages.
        webView.getSettings().setJavaScriptEnabled(true);
        setupChromeClient();
        setupWebViewClient();
        webView.setToolBarHideAction(this);
    }

    protected void setupChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                toolbar.setMyTitle(title);
            }
        });
    }

    protected void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Inside a ContainerActivity with a callback, the toolbar is shown only while the
                // page has back history; at the first page it is hidden.
                if (getActivity() instanceof ContainerActivity && navigationCallback != null) {
                    if (view.canGoBack()) {
                        toolbar.setVisibility(View.VISIBLE);
                    } else {
                        toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public void reloadUrl(String url) {
        // Stores the URL as well, so the field matches what is loaded.
        this.url = url;
        webView.loadUrl(url);
    }

    @Override
    public void hide(boolean toolBarHide) {
    }

    //微信登录事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // Only code 2 is handled; the openId is sent as third_id with relate_type 0, and each
        // callback only delegates to its superclass.
        if (event.event_code == 2) {
            String openId= event.openId;
            HashMap<String,Object> params=new HashMap<>();
            params.put("third_id",openId);
            params.put("relate_type",0);
            HttpUtil.getInstance().postData("/thirdBind", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }

                @Override
                protected void onSuccess(HttpResultEntity<Object> result) {
                    super.onSuccess(result);
                }
            });

        }
    }


    @Override
    public void share(boolean isVisibility) {
        toolbar.setRightVisible(isVisibility);
    }
}
