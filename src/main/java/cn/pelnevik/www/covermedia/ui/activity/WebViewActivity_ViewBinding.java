/*
 * ButterKnife binding for WebViewActivity. The constructor looks up the toolbar and ad_detail
 * views in the source view and assigns them to the activity's fields, failing if either is missing
 * or of the wrong type. unbind nulls both fields and throws if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;

import com.aheading.news.langzhong.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", CoverToolBarLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.ad_detail, "field 'mWebView'", SafeWebView.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBar = null;
        target.mWebView = null;
    }
}
