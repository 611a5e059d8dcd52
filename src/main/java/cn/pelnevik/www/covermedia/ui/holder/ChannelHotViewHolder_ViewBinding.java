/*
 * Butter Knife binding for ChannelHotViewHolder: the constructor assigns the
 * ChannelHotRecyclerView found by id to mRecyclerView, and unbind sets it back to null, throwing
 * if called a second time.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.ChannelHotRecyclerView;

import com.aheading.news.langzhong.R;

public class ChannelHotViewHolder_ViewBinding implements Unbinder {
  private ChannelHotViewHolder target;

  public ChannelHotViewHolder_ViewBinding(ChannelHotViewHolder target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.channel_hot_inner_rv, "field 'mRecyclerView'", ChannelHotRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChannelHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
