/*
 * Connects the four annotated fields of CoverSubscribeActivity (toolbar, empty view, recycler and
 * background layout) to views found by id in the given source. Each view is cast to its field's
 * type, and a missing view fails with the quoted field name. unbind releases the activity and sets
 * all four fields to null.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class CoverSubscribeActivity_ViewBinding implements Unbinder {
  private CoverSubscribeActivity target;

  public CoverSubscribeActivity_ViewBinding(CoverSubscribeActivity target, View source) {
    this.target = target;

    target.mMyToolBarLayout = Utils.findRequiredViewAsType(source, R.id.myToolBar, "field 'mMyToolBarLayout'", CoverToolBarLayout.class);
    target.mParentEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mParentEmptyView'", EmptyMessageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cover, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CoverSubscribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind call throw instead of clearing the fields a
    // second time.
    this.target = null;

    target.mMyToolBarLayout = null;
    target.mParentEmptyView = null;
    target.mRecyclerView = null;
    target.mLayoutBg = null;
  }
}
