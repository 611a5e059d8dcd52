/*
 * ButterKnife binding for VideoListAdapter.VideoHolder. The constructor finds seven required child
 * views of the item view, stores them in the holder's fields, and then wires the confirm button to
 * the holder's confirm method. unbind undoes this in the same order: it clears each field and
 * removes the click listener.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.VideoBtnsViews;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;

import com.aheading.news.langzhong.R;

public class VideoListAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoHolder target;

  /**
   * Kept only so that unbind can detach the listener it installed, because the holder has no field
   * for this button.
   */
  private View confirmView;

  public VideoListAdapter$VideoHolder_ViewBinding(final VideoListAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.boxBottom = Utils.findRequiredViewAsType(source, R.id.box_bottom, "field 'boxBottom'", LinearLayout.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'mTimeTv'", TextView.class);
    target.mBtns = Utils.findRequiredViewAsType(source, R.id.video_btns, "field 'mBtns'", VideoBtnsViews.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", ListVideoView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mTitleTv'", TextView.class);
    target.mMask = Utils.findRequiredView(source, R.id.video_mask_in_list, "field 'mMask'");
    target.mConfirmContainer = Utils.findRequiredViewAsType(source, R.id.confirm_container, "field 'mConfirmContainer'", ViewGroup.class);
    confirmView = Utils.findRequiredView(source, R.id.video_confirm_ok_btn, "method 'confirm'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread, so a fast double tap calls confirm once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    VideoListAdapter.VideoHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boxBottom = null;
    target.mTimeTv = null;
    target.mBtns = null;
    target.mVideoPlayer = null;
    target.mTitleTv = null;
    target.mMask = null;
    target.mConfirmContainer = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
