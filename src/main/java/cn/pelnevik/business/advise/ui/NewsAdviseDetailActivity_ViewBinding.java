/*
 * Binds a NewsAdviseDetailActivity's toolbar and clue detail list from an inflated view tree
 * through Butter Knife, and clears both fields again on unbind.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;

import app.resources.drawable.ViewIds;

public class NewsAdviseDetailActivity_ViewBinding implements Unbinder {
  private NewsAdviseDetailActivity target;

  public NewsAdviseDetailActivity_ViewBinding(NewsAdviseDetailActivity target, View source) {
    this.target = target;

    target.toolBarLayout = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
    target.clueDetailListView = Utils.findRequiredViewAsType(source, ViewIds.clue_detail_list_view, "field 'clueDetailListView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsAdviseDetailActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarLayout = null;
    target.clueDetailListView = null;
  }
}
