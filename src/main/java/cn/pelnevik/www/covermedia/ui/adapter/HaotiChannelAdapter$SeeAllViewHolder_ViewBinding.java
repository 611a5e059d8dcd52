/*
 * Stores the see-all row's button on its holder as a plain View and clears it on unbind. The
 * untyped lookup means no cast is made, so any view type with this id is accepted.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$SeeAllViewHolder_ViewBinding implements Unbinder {
  private HaotiChannelAdapter.SeeAllViewHolder target;

  public HaotiChannelAdapter$SeeAllViewHolder_ViewBinding(HaotiChannelAdapter.SeeAllViewHolder target, View source) {
    this.target = target;

    target.btn_band = Utils.findRequiredView(source, R.id.btn_band, "field 'btn_band'");
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.SeeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_band = null;
  }
}
