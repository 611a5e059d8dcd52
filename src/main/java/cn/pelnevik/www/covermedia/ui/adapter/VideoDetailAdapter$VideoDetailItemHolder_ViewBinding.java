/*
 * ButterKnife binding that fills the holder's videoView from the detail_video_view child of the
 * item view, and clears it again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;

import com.aheading.news.langzhong.R;

public class VideoDetailAdapter$VideoDetailItemHolder_ViewBinding implements Unbinder {
  private VideoDetailAdapter.VideoDetailItemHolder target;

  public VideoDetailAdapter$VideoDetailItemHolder_ViewBinding(VideoDetailAdapter.VideoDetailItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and names the
    // quoted field in the message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.detail_video_view, "field 'videoView'", DetailVideoView.class);
  }

  @Override
  public void unbind() {
    VideoDetailAdapter.VideoDetailItemHolder target = this.target;
    // unbind may run only once; a second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
