/*
 * Adds the bottom info bar, play icon and video-length label of a small news card on top of the
 * base news-card bindings. The superclass constructor binds the header views first, and unbind
 * clears these three fields before delegating upward. The target is held in its own field because
 * the superclass keeps its reference private.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$SmallNewsViewHolder_ViewBinding extends HaotiChannelAdapter$NewsViewHolder_ViewBinding {
  private HaotiChannelAdapter.SmallNewsViewHolder target8;

  public HaotiChannelAdapter$SmallNewsViewHolder_ViewBinding(HaotiChannelAdapter.SmallNewsViewHolder target8, View source8) {
    super(target8, source8);

    this.target8 = target8;

    // The info bar is bound as the custom NewsInfoAtBottom widget; the layout must contain it or
    // construction throws.
    target8.info = Utils.findRequiredViewAsType(source8, R.id.weight_haoti_info, "field 'info'", NewsInfoAtBottom.class);
    target8.iconPlay = Utils.findRequiredViewAsType(source8, R.id.icon_play, "field 'iconPlay'", ImageView.class);
    target8.labelVideoTime = Utils.findRequiredViewAsType(source8, R.id.label_video_time, "field 'labelVideoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.SmallNewsViewHolder target8 = this.target8;
    if (target8 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target8 = null;

    target8.info = null;
    target8.iconPlay = null;
    target8.labelVideoTime = null;

    // Clearing the base fields through the superclass is what releases the header views for this
    // card.
    super.unbind();
  }
}
