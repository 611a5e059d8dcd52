/*
 * Binds a VideoAndLiveAdapter$VideoHolder. The constructor stores its seven views and sets a click
 * listener on the confirm button that calls the holder's confirm. unbind nulls the fields,
 * detaches that listener and drops both references, so it must follow the constructor and run only
 * once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.video.views.ListVideoView;

import com.aheading.news.langzhong.R;

public class VideoAndLiveAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAndLiveAdapter$VideoHolder target;

  /**
   * Kept only so unbind can remove the listener it set; the holder has no field for this button.
   */
  private View viewConfirmOk;

  /**
   * target is final so the anonymous listener can call confirm on it.
   */
  public VideoAndLiveAdapter$VideoHolder_ViewBinding(final VideoAndLiveAdapter$VideoHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'mTimeTv'", TextView.class);
    target.mCountTv = Utils.findRequiredViewAsType(source, R.id.video_count_tv, "field 'mCountTv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", ListVideoView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mTitleTv'", TextView.class);
    target.mMask = Utils.findRequiredView(source, R.id.video_mask_in_list, "field 'mMask'");
    target.mConfirmContainer = Utils.findRequiredViewAsType(source, R.id.confirm_container, "field 'mConfirmContainer'", ViewGroup.class);
    target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.media_info_container, "field 'mInfoContainer'", ViewGroup.class);
    // The description names the bound method, so a missing button is reported against confirm
    // rather than against a field.
    view = Utils.findRequiredView(source, R.id.video_confirm_ok_btn, "method 'confirm'");
    viewConfirmOk = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    VideoAndLiveAdapter$VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mCountTv = null;
    target.mVideoPlayer = null;
    target.mTitleTv = null;
    target.mMask = null;
    target.mConfirmContainer = null;
    target.mInfoContainer = null;

    // Detaching the listener stops the button from calling confirm on a holder whose views are now
    // null.
    viewConfirmOk.setOnClickListener(null);
    viewConfirmOk = null;
  }
}
