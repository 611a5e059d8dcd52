/*
 * Shows a topic's introduction text as themed HTML in a web view, under a toolbar titled from a
 * string resource. start() puts the text into the launch intent and initParams() reads it back.
 * initViews() loads it only when it is non-empty, so it relies on initParams() having run first.
 * loadContent() sets the background colour, installs a chrome client that moves the page's
 * fullscreen view into mFullscreenLayout and back, wraps the text in the theme's html_style markup
 * and applies the user's text size.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;
import cn.pelnevik.www.covermedia.util.TextSizeUtil;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.common.manager.ActivityStack;

import com.aheading.news.langzhong.R;

@Deprecated
public class TopicIntroductionActivity extends BaseActivity {

    @BindView(R.id.ad_detail)
    CoverWebView webView;
    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;
    /**
     * Container that holds the page's fullscreen custom view, such as playing video, while it is
     * shown.
     */
    @BindView(R.id.frame_layout)
    ViewGroup mFullscreenLayout;

    /**
     * Null when the launch intent carried no "content" extra.
     */
    private String content;

    /**
     * The extra key "content" must match the key read in initParams(); a null or empty value is
     * passed along unchanged and results in no page load.
     */
    public static void start(Context context, String content){

        Intent intent = new Intent(context, TopicIntroductionActivity.class);
        intent.putExtra("content",content);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_introduction;
    }

    @Override
    protected void initParams() {
        super.initParams();
        content = getIntent().getStringExtra("content");
    }


    @Override
    protected void initViews() {
        super.initViews();
        toolBarLayout.setMyTitle(getString(R.string.topic_introduction_title));

        // With null or empty content nothing is loaded and the chrome client is never installed.
        if (!TextUtils.isEmpty(content)){
            loadContent(content);
        }
    }


    /**
     * 初始化 web
     *
     * @param content 内容
     */
    private void loadContent(String content){

        webView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g3) );
        webView.setWebChromeClient(new WebChromeClient() {

            // Non-null exactly while a fullscreen view is attached to mFullscreenLayout, so it
            // also serves as the in-fullscreen flag.
            private View customView;

            private CustomViewCallback customViewCallback;

            @Override
            public void onHideCustomView() {
                if (customView == null) {// 不是全屏播放状态
                    return;
                }

                customView.setVisibility(View.GONE);
                mFullscreenLayout.removeView(customView);
                // The WebView's callback is told the view was hidden after it is removed and
                // before the references are dropped, so the page can leave its fullscreen state.
                customViewCallback.onCustomViewHidden();

                customView = null;
                // 不在全屏播放状态下需要恢复成竖屏状态
                Activity act = ActivityStack.getInstance().getCurrentActivity();
                // The orientation changes only when the top activity on ActivityStack is a
                // NewsDetailActivity; otherwise it is left unchanged.
                if (act instanceof NewsDetailActivity) {
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // A second show request while a view is already displayed is turned down by
                // reporting it hidden at once; the first view stays in place.
                if (customView != null) {// 不处理多次调用的情况
                    callback.onCustomViewHidden();
                    return;
                }

                customView = view;
                mFullscreenLayout.addView(view);
                customViewCallback = callback;

                Activity act = ActivityStack.getInstance().getCurrentActivity();
                if (act instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) act).setFullscreen(true);
                    act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }

            }

        });

        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.html_style, value, true);
        // The page is the theme's html_style value as text, then the content, then closing div and
        // body tags.
        StringBuffer sb = new StringBuffer(value.coerceToString()).append(content).append("</div></body>");
        webView.loadDataWithBaseURL("", sb.toString(), "text/html", "utf-8", null);
        // 设置字体
        switch (TextSizeUtil.getTextSize(this)) {
            case 3:
                webView.setTextSize(WebSettings.TextSize.LARGER);
                break;
            case 1:
                webView.setTextSize(WebSettings.TextSize.SMALLER);
                break;
            default:
                webView.setTextSize(WebSettings.TextSize.NORMAL);
                break;
        }
    }

}
