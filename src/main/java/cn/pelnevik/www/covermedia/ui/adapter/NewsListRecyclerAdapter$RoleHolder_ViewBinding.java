/*
 * Binds the itemBg and viewEffect views of a RoleHolder as plain View references and clears both
 * on unbind. If either id is missing from source, construction throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$RoleHolder_ViewBinding implements Unbinder {
  private NewsListRecyclerAdapter.RoleHolder target;

  public NewsListRecyclerAdapter$RoleHolder_ViewBinding(NewsListRecyclerAdapter.RoleHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.RoleHolder target = this.target;
    // Throws when unbind runs a second time, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
  }
}
