/*
 * Binds the web view, toolbar and full-screen container of TopicIntroductionActivity by id from a
 * root view, and clears them again on unbind.
 */
package cn.pelnevik.www.covermedia.module.topic.introduction;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;

import com.aheading.news.langzhong.R;

public class TopicIntroductionActivity_ViewBinding implements Unbinder {
    private TopicIntroductionActivity target;

    /**
     * Each lookup is required: if a view is missing or has another type, the named field string is
     * used in the exception that is thrown.
     */
    public TopicIntroductionActivity_ViewBinding(TopicIntroductionActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.ad_detail, "field 'webView'", CoverWebView.class);
        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
        target.mFullscreenLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFullscreenLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        TopicIntroductionActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; it does not remove or
        // destroy the views themselves.
        target.webView = null;
        target.toolBarLayout = null;
        target.mFullscreenLayout = null;
    }
}
