/*
 * Binds the background layout of a LoadAllHolder row and clears it on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$LoadAllHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.LoadAllHolder target;

  public NewsListRecyclerAdapter$LoadAllHolder_ViewBinding(
      NewsListRecyclerAdapter.LoadAllHolder target, View source) {
    this.target = target;

    // The view under item_bg must be a RelativeLayout. A missing id or any other type makes this
    // lookup throw when the binding is built.
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.LoadAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBg = null;
  }
}
