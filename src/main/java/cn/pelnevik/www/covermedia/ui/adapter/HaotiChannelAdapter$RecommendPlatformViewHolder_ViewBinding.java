/*
 * Stores the avatar, title and follow icon of one tile in the nested recommended-platform list on
 * its holder, and nulls them on unbind. The tile layout reuses the avatar and follow-icon ids of
 * the news card header, but it is a separate layout, so the lookups here are independent of the
 * news bindings.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$RecommendPlatformViewHolder_ViewBinding implements Unbinder {
  private HaotiChannelAdapter.RecommendPlatformViewHolder target;

  public HaotiChannelAdapter$RecommendPlatformViewHolder_ViewBinding(HaotiChannelAdapter.RecommendPlatformViewHolder target,
      View source) {
    this.target = target;

    // All three are required; a tile layout missing any of them fails when the holder is built.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_haoti_avatar, "field 'avatar'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_haoti_title, "field 'title'", TextView.class);
    target.subscribeStatus = Utils.findRequiredViewAsType(source, R.id.iv_haoti_subscribe, "field 'subscribeStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.RecommendPlatformViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title = null;
    target.subscribeStatus = null;
  }
}
