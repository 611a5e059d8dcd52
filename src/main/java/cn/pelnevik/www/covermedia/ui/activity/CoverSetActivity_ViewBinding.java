/*
 * Connects the three annotated fields of CoverSetActivity to views in the given layout, and later
 * clears them. The constructor looks up toolbar, tab_layout and empty_view by id, casts each to
 * its field's type, and fails with the quoted field name when a view is missing.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import com.aheading.news.langzhong.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class CoverSetActivity_ViewBinding implements Unbinder {
  private CoverSetActivity target;

  public CoverSetActivity_ViewBinding(CoverSetActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'myToolbar'", CoverToolBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", VerticalTabLayout.class);
    target.mParentEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mParentEmptyView'", EmptyMessageView.class);
  }

  @Override
  public void unbind() {
    CoverSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind call finds it null and throws.
    this.target = null;

    target.myToolbar = null;
    target.mTabLayout = null;
    target.mParentEmptyView = null;
  }
}
