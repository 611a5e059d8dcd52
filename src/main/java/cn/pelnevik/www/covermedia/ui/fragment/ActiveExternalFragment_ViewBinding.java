/*
 * Butter Knife binding that finds the web view and toolbar by id in the given root view and
 * assigns them to the fragment's fields; unbind clears those fields and can run once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.webview.SafeWebView;

import com.aheading.news.langzhong.R;

public class ActiveExternalFragment_ViewBinding implements Unbinder {
  private ActiveExternalFragment target;

  public ActiveExternalFragment_ViewBinding(ActiveExternalFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.mSafeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mSafeWebView'", SafeWebView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    ActiveExternalFragment target = this.target;
    // A second unbind throws because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSafeWebView = null;
    target.mToolBarLayout = null;
  }
}
