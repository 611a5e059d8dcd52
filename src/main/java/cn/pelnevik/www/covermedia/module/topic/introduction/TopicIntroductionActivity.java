/*
 * Shows a topic introduction, passed in as an HTML fragment through an intent extra, inside a
 * themed web view under a titled toolbar. start puts the text under EXTRA_CONTENT, initParams
 * reads it back, and initViews sets the title and calls loadContent only when the text is
 * non-empty. loadContent wraps the fragment in a full HTML page and loads it, applies the user's
 * text-size setting, and installs a chrome client. That client moves any full-screen custom view
 * the page requests into mFullscreenLayout and, when the top activity is a NewsDetailActivity,
 * switches that activity's full-screen flag and orientation.
 */
package cn.pelnevik.www.covermedia.module.topic.introduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;
import cn.pelnevik.www.covermedia.util.TextSizeUtil;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.manager.ActivityStack;

/**
 * 话题介绍
 */
public class TopicIntroductionActivity extends BaseActivity {

    /**
     * Intent key that start writes and initParams reads, so both must use this same constant.
     */
    private static final String EXTRA_CONTENT = "content";

    @BindView(R.id.ad_detail)
    CoverWebView webView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;
    @BindView(R.id.frame_layout)
    ViewGroup mFullscreenLayout;

    /**
     * The content may be null or empty; the activity still opens, but initViews then loads nothing
     * into the web view.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, TopicIntroductionActivity.class);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    /**
     * Raw HTML body markup from the launching intent; initViews uses it to decide whether anything
     * is loaded.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_introduction;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // getStringExtra yields null when the extra is absent, which the TextUtils.isEmpty check
        // in initViews treats like an empty string.
        content = getIntent().getStringExtra(EXTRA_CONTENT);
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolBarLayout.setMyTitle(getString(R.string.topic_introduction_title));
        // With null or empty content the chrome client, background color and text size are never
        // applied, so the web view stays at its defaults.
        if (!TextUtils.isEmpty(content)) {
            loadContent(content);
        }
    }

    private void loadContent(String content) {
        //设置背景色
        webView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g3));
        // The anonymous client keeps the custom view currently shown and its callback, so a show
        // must be matched by a hide before another view is accepted.
        webView.setWebChromeClient(new WebChromeClient() {
            private CustomViewCallback customViewCallback;
            private View customView;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second show request while one view is already on screen is refused at once
                // through its own callback, so mFullscreenLayout holds at most one custom view.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                mFullscreenLayout.addView(view);
                customViewCallback = callback;
                // Full-screen mode and sensor landscape are applied only when the top of
                // ActivityStack is a NewsDetailActivity; otherwise the view is added with no
                // orientation change.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) activity).setFullscreen(true);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }

            @Override
            public void onHideCustomView() {
                // A hide without a matching show does nothing, and the superclass hide is skipped
                // as well.
                if (customView == null) {
                    return;
                }
                // Hide, detach, notify the web view, and clear the field, in that order, so the
                // next onShowCustomView passes the single-view check.
                customView.setVisibility(View.GONE);
                mFullscreenLayout.removeView(customView);
                customViewCallback.onCustomViewHidden();
                customView = null;

                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity instanceof NewsDetailActivity) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                super.onHideCustomView();
            }
        });

        // The viewport meta pins the page to device width with zoom disabled, and the img rule
        // caps images at 100% width so wide pictures shrink to fit instead of scrolling sideways.
        StringBuffer webContent = new StringBuffer();
        webContent.append("<html>").append("<head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, " +
                "user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head>")
                .append("<body>").append(content).
                append("</body></html>");
        // An empty base URL is passed with UTF-8 encoding; content is appended unescaped, so it is
        // rendered as markup, not as plain text.
        webView.loadDataWithBaseURL("", webContent.toString(), "text/html", "utf-8", null);

        // Maps the stored size setting to a WebSettings size: 1 gives SMALLER, 2 NORMAL and 3
        // LARGER; any other value, for example 0, falls to the default branch and gives NORMAL.
        switch (TextSizeUtil.getTextSize(this)) {
            case 1:
                webView.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            case 2:
                webView.setTextSize(WebSettings.TextSize.NORMAL);
                break;
            case 3:
                webView.setTextSize(WebSettings.TextSize.LARGER);
                break;
            default:
                webView.setTextSize(WebSettings.TextSize.NORMAL);
        }
    }
}
