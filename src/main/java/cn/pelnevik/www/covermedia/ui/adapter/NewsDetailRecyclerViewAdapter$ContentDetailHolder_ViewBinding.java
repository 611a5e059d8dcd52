/*
 * Stores the detail body's web view on the holder so the adapter can load article content into it,
 * and releases it on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$ContentDetailHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.ContentDetailHolder target;

  public NewsDetailRecyclerViewAdapter$ContentDetailHolder_ViewBinding(NewsDetailRecyclerViewAdapter.ContentDetailHolder target,
      View source) {
    this.target = target;

    // The view with id webview must be a CoverWebView. Any other class fails here with an
    // IllegalStateException, not later at use.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mContent'", CoverWebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.ContentDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
  }
}
