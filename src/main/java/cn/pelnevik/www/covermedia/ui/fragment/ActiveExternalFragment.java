/*
 * News-detail fragment that shows an external page in a web view with DOM storage, database and
 * JavaScript enabled, and a toolbar share button. Fullscreen video from the page is placed in the
 * activity's fullscreen layout, and the current NewsDetailActivity is switched to fullscreen
 * landscape until it is hidden again. Back presses go through the web history first. A
 * NewsDetailEvent with code 6 for this news item stores the detail and loads its external URL; for
 * other codes an error is shown if no detail has been received yet.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.NewsDetail;
import cn.pelnevik.www.covermedia.event.NewsDetailEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;
import cn.pelnevik.www.covermedia.util.Logger;

import com.aheading.news.langzhong.R;

import app.common.manager.ActivityStack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveExternalFragment extends BaseNewsDetailFragment {
    /**
     * Both fields are filled by ActiveExternalFragment_ViewBinding; the web view field is set to
     * null in onDestroyView.
     */
    @BindView(R.id.webView)
    SafeWebView mSafeWebView ;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBarLayout;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews(View view) {
        mSafeWebView.getSettings().setDomStorageEnabled(true);
        mSafeWebView.getSettings().setDatabaseEnabled(true);
        mSafeWebView.getSettings().setJavaScriptEnabled(true);
        loadData();
        mToolBarLayout.setMenuItemRightImage(R.mipmap.ic_toolbar_share);
        mToolBarLayout.setNavigationIcon(R.mipmap.ic_back_night);
        mToolBarLayout.setMenuItemRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openShareMenu();
            }
        });
        mSafeWebView.setWebChromeClient(new WebChromeClient(){
            // Non-null exactly while a fullscreen custom view is shown; both callbacks use it to
            // ignore a hide without a show and to refuse a second show.
            private View customView;
            private CustomViewCallback customViewCallback;
            @Override
            public void onHideCustomView() {
                if (customView == null) {
                    return;
                }
                customView.setVisibility(View.GONE);
                activity.mFullscreenLayout.removeView(customView);
                // Tells the web view the custom view is gone only after it has been removed from
                // the fullscreen layout.
                customViewCallback.onCustomViewHidden();
                customView = null;
                // Fullscreen and orientation are changed only when the activity on top of the
                // ActivityStack is a NewsDetailActivity.
                Activity mAppActivity = ActivityStack.getInstance().getCurrentActivity();
                if (mAppActivity instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) mAppActivity).setFullscreen(false);
                    mAppActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                super.onHideCustomView();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // While one custom view is shown, a new one is refused at once by calling its own
                // callback's onCustomViewHidden.
                if (customView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                customView = view;
                activity.mFullscreenLayout.addView(view);
                customViewCallback = callback;
                Activity mAppActivity = ActivityStack.getInstance().getCurrentActivity();
                if (mAppActivity instanceof NewsDetailActivity) {
                    ((NewsDetailActivity) mAppActivity).setFullscreen(true);
                    // Sensor landscape lets the video turn to either landscape side.
                    mAppActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_active_external_detail;
    }
    @Override
    public boolean onBackPressed() {
        // Returns true when the back press was used for web history, and false so the caller can
        // handle it otherwise.
        if (mSafeWebView != null && mSafeWebView.canGoBack()){
            mSafeWebView.goBack();
            return true;
        }
        return false;
    }





    @Override
    public void onDestroyView() {
        // The web view is destroyed and nulled before super.onDestroyView(). The null checks elsewhere depend
        // on this.
        if (mSafeWebView != null){
            mSafeWebView.destroy();
            mSafeWebView = null;
        }
        super.onDestroyView();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailEvent event){
        Logger.logError(event.msg);
        // Status views are hidden before any filtering, so this also happens for events that are
        // about another news item.
        hideStatusViews();
        // Code 6 carries a NewsDetail in data; a null payload or another item's id returns early,
        // so neither the detail, the activity nor the score task is updated.
        if(event.event_code == 6){
            if (event.data == null){return;}
            if(newsItem.getNews_id() != ((NewsDetail)event.data).news_id){
                return;
            }
            newsDetail = (NewsDetail) event.data;
        }else {
            // For other codes the error is shown only when no detail was loaded earlier; an empty
            // message becomes an empty string.
            if(newsDetail == null){
                showError(!TextUtils.isEmpty(event.msg) ? event.msg : "");
            }
        }
        // The load runs only if the activity is not finishing, a detail exists and its
        // external_url is non-empty, so an error event after a successful load can reload the same
        // URL.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.logError("id"+newsItem.getNews_id());
                if (!activity.isFinishing() && newsDetail != null && !TextUtils.isEmpty(newsDetail.external_url)){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSafeWebView.loadUrl(newsDetail.external_url);
                        }
                    });
                }
            }
        });
        // Passed to the activity even when it is still null after an error event.
        activity.setNewsDetail(newsDetail);

        // Reached for every event that passed the checks above, whether it carried a detail or an
        // error.
        ScoreTaskManager.getInstance().onNewsDetail();
    }


}
