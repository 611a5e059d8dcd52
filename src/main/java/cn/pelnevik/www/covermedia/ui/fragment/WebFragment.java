/*
 * Shows a web page in a SafeWebView with database, DOM storage and JavaScript enabled. The url is
 * loaded in onViewCreated, and back presses step through the page history. When a WxAuthEvent with
 * code 2 arrives on the main thread, its open id is posted to "/thirdBind".
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.event.WxAuthEvent;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebFragment extends ChannelBaseFragment implements SafeWebView.ToolBarHideAction {
    @BindView(R.id.webview)
    SafeWebView webView;


    private String url;

    /**
     * The url is stored in this field and in the arguments, and is loaded once, in onViewCreated.
     */
    public static ChannelBaseFragment newInstance(String url) {
        ChannelBaseFragment instance = new WebFragment();
        ((WebFragment) instance).url = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        initWebSettings();

        // The field is null when the fragment is rebuilt through the no-argument constructor, so
        // the url is read back from the arguments.
        if (url == null && getArguments() != null) {
            url = getArguments().getString("url");
        }
        webView.loadUrl(url);
    }




    @Override
    public boolean onBackPressed() {
        // The back press is consumed while the page has history; false lets the caller handle it.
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
        webView.getSettings().setJavaScriptEnabled(true);


        // The fragment registers itself as the toolbar hide action, but its hide and share
        // callbacks do nothing.
        webView.setToolBarHideAction(this);
    }

    @Override
    public void hide(boolean isHide) {

    }

    @Override
    public void share(boolean isHide) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxAuthEvent event) {
        // Only event_code 2 sends the bind request; the response is handed to the base observer
        // callbacks and not used here.
        if(event.event_code == 2){
            String openId = event.openId;
            HashMap<String, Object> params = new HashMap<>();
            params.put("third_id", openId);
            params.put("relate_type", 0);
            HttpUtil.getInstance().postData("/thirdBind", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> entity) {
                    super.onSuccess(entity);
                }

                @Override
                protected void onFailure(int errorCode, String message) {
                    super.onFailure(errorCode, message);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                }
            });
        }
    }
}
