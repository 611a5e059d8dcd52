/*
 * Binds NewsSetFragment's superRecyclerView and mMyToolBarLayout from the inflated view and fails
 * if either is missing or has the wrong type. unbind nulls both fields and the stored target.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class NewsSetFragment_ViewBinding implements Unbinder {
  private NewsSetFragment target;

  public NewsSetFragment_ViewBinding(NewsSetFragment target, View source) {
    this.target = target;

    target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
    target.mMyToolBarLayout = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mMyToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    NewsSetFragment target = this.target;
    // Because target was cleared on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecyclerView = null;
    target.mMyToolBarLayout = null;
  }
}
