/*
 * Stores the "more" text and the two anchor account views of a recommended-anchor row on its
 * holder, and releases them on unbind. All three lookups are required, so the row layout must
 * declare each id even when only one anchor is shown.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.AnchorAccountView;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$RecommendAnchorViewHolder_ViewBinding implements Unbinder {
  private HaotiChannelAdapter.RecommendAnchorViewHolder target;

  public HaotiChannelAdapter$RecommendAnchorViewHolder_ViewBinding(HaotiChannelAdapter.RecommendAnchorViewHolder target,
      View source) {
    this.target = target;

    target.more = Utils.findRequiredViewAsType(source, R.id.tv_haoti_more, "field 'more'", TextView.class);
    // Both anchor slots are bound as the custom AnchorAccountView type; the second stays bound
    // even when bindAnchors hides it.
    target.account1 = Utils.findRequiredViewAsType(source, R.id.view_haoti_account_1, "field 'account1'", AnchorAccountView.class);
    target.account2 = Utils.findRequiredViewAsType(source, R.id.view_haoti_account_2, "field 'account2'", AnchorAccountView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.RecommendAnchorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more = null;
    target.account1 = null;
    target.account2 = null;
  }
}
