/*
 * Binds the video container and the list video player of a video news card, extending the
 * bottom-info binding so the chain runs base news, then bottom bar, then video views. Unbind
 * reverses that: the two video fields are cleared here and the superclass call then clears the
 * bottom bar and header fields.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.ListVideoView;

import com.aheading.news.langzhong.R;

public class HaotiChannelAdapter$VideoNewsViewHolder_ViewBinding extends HaotiChannelAdapter$BottomInfoNewsViewHolder_ViewBinding {
  private HaotiChannelAdapter.VideoNewsViewHolder target9;

  public HaotiChannelAdapter$VideoNewsViewHolder_ViewBinding(HaotiChannelAdapter.VideoNewsViewHolder target9,
      View source9) {
    super(target9, source9);

    this.target9 = target9;

    // The container is stored as an untyped View, while the player below is cast to ListVideoView.
    target9.videoCardView = Utils.findRequiredView(source9, R.id.video_card, "field 'videoCardView'");
    target9.videoView = Utils.findRequiredViewAsType(source9, R.id.list_video_player, "field 'videoView'", ListVideoView.class);
  }

  @Override
  public void unbind() {
    HaotiChannelAdapter.VideoNewsViewHolder target9 = this.target9;
    if (target9 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target9 = null;

    target9.videoCardView = null;
    target9.videoView = null;

    super.unbind();
  }
}
