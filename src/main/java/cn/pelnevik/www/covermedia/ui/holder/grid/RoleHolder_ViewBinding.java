/*
 * Assigns the background and effect views of a RoleHolder from the source view and nulls them
 * again in unbind. Both are looked up as plain View, so any view type is accepted under those ids.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RoleHolder_ViewBinding implements Unbinder {
  private RoleHolder target;

  public RoleHolder_ViewBinding(RoleHolder target, View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
  }

  @Override
  public void unbind() {
    RoleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
  }
}
