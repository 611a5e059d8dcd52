/*
 * Stores the nested horizontal RecyclerView of a recommended-accounts row on its holder, and nulls
 * it on unbind. A second unbind throws because the target reference is cleared on the first one.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$RecommendAccountViewHolder_ViewBinding implements Unbinder {
  private HaotiChannelAdapter.RecommendAccountViewHolder target;

  public HaotiChannelAdapter$RecommendAccountViewHolder_ViewBinding(HaotiChannelAdapter.RecommendAccountViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain this list, or construction throws.
    target.list = Utils.findRequiredViewAsType(source, R.id.rv_haoti_list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.RecommendAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
