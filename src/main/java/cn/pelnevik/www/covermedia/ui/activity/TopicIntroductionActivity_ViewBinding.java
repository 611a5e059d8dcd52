/*
 * Binds the web view, toolbar and fullscreen container of TopicIntroductionActivity by resource id
 * and clears them in unbind(). A missing id or a view of the wrong type makes the constructor
 * throw.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;

import com.aheading.news.langzhong.R;

public class TopicIntroductionActivity_ViewBinding implements Unbinder {
  private TopicIntroductionActivity target;

  public TopicIntroductionActivity_ViewBinding(TopicIntroductionActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.ad_detail, "field 'webView'", CoverWebView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
    target.mFullscreenLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFullscreenLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TopicIntroductionActivity target = this.target;
    // target becomes null on the first call, so a second unbind() throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolBarLayout = null;
    target.mFullscreenLayout = null;
  }
}
