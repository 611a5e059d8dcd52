/*
 * Fills the single AnchorAccountView field of a HaotiRecommendAnchorAdapter.AnchorViewHolder from
 * view_haoti_account, throwing if that view is absent or of another class, and clears it in
 * unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.AnchorAccountView;

import com.aheading.news.langzhong.R;

public class HaotiRecommendAnchorAdapter$AnchorViewHolder_ViewBinding implements Unbinder {
  private HaotiRecommendAnchorAdapter.AnchorViewHolder target;

  public HaotiRecommendAnchorAdapter$AnchorViewHolder_ViewBinding(
      HaotiRecommendAnchorAdapter.AnchorViewHolder target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.view_haoti_account, "field 'account'", AnchorAccountView.class);
  }

  @Override
  public void unbind() {
    HaotiRecommendAnchorAdapter.AnchorViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
  }
}
