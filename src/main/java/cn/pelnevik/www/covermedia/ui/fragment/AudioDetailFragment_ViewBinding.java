/*
 * Connects the audio detail fragment to its layout in the Butter Knife pattern. The constructor
 * looks up each required view in source, stores it in the matching fragment field, and gives each
 * button a DebouncingOnClickListener that calls the fragment's click method. The clicked views are
 * also kept here so unbind can clear their listeners along with every field. unbind may run only
 * once, because it clears target and a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class AudioDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private AudioDetailFragment target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View prevView;
  private View nextView;
  private View playView;
  private View countDownView;
  private View playlistView;

  public AudioDetailFragment_ViewBinding(final AudioDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from source or the view has a different type, with
    // the quoted field name in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CoverToolBarLayout.class);
    target.mAudioSource = Utils.findRequiredViewAsType(source, R.id.img_audio_source, "field 'mAudioSource'", ImageView.class);
    target.mAudioTitle = Utils.findRequiredViewAsType(source, R.id.txt_audio_title, "field 'mAudioTitle'", TextView.class);
    target.mAudioSize = Utils.findRequiredViewAsType(source, R.id.txt_audio_size, "field 'mAudioSize'", TextView.class);
    target.mAudioTime = Utils.findRequiredViewAsType(source, R.id.txt_audio_time, "field 'mAudioTime'", TextView.class);
    target.mAudioDate = Utils.findRequiredViewAsType(source, R.id.txt_audio_date, "field 'mAudioDate'", TextView.class);
    target.mAudioChannel = Utils.findRequiredViewAsType(source, R.id.channel_tv, "field 'mAudioChannel'", TextView.class);
    target.mBeginTime = Utils.findRequiredViewAsType(source, R.id.txt_begin_time, "field 'mBeginTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'mEndTime'", TextView.class);
    target.mAudioProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mAudioProgress'", SeekBar.class);
    View view;
    // The same view becomes the field and carries the click listener; the debouncing wrapper drops
    // repeated taps that come too close together.
    view = Utils.findRequiredView(source, R.id.img_prev, "field 'mImagePrev' and method 'onPrevClick'");
    target.mImagePrev = Utils.castView(view, R.id.img_prev, "field 'mImagePrev'", ImageView.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mImageNext' and method 'onNextClick'");
    target.mImageNext = Utils.castView(view, R.id.img_next, "field 'mImageNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_play, "field 'mImagePlay' and method 'onPlayPauseClick'");
    target.mImagePlay = Utils.castView(view, R.id.img_play, "field 'mImagePlay'", ImageView.class);
    playView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayPauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_count_down, "field 'mImageCountDown' and method 'onCountDownClick'");
    target.mImageCountDown = Utils.castView(view, R.id.img_count_down, "field 'mImageCountDown'", ImageView.class);
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCountDownClick();
      }
    });
    target.mTvAudioSource = Utils.findRequiredViewAsType(source, R.id.tv_audio_source, "field 'mTvAudioSource'", TextView.class);
    // The playlist button has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.img_playlist, "method 'onPlaylistClick'");
    playlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaylistClick();
      }
    });
  }

  @Override
  public void unbind() {
    AudioDetailFragment target = this.target;
    // Fails fast on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and any later use of them in the fragment hits null.
    target.mRootView = null;
    target.mTitleBar = null;
    target.mAudioSource = null;
    target.mAudioTitle = null;
    target.mAudioSize = null;
    target.mAudioTime = null;
    target.mAudioDate = null;
    target.mAudioChannel = null;
    target.mBeginTime = null;
    target.mEndTime = null;
    target.mAudioProgress = null;
    target.mImagePrev = null;
    target.mImageNext = null;
    target.mImagePlay = null;
    target.mImageCountDown = null;
    target.mTvAudioSource = null;

    // Removing each listener stops clicks from reaching the fragment after unbind.
    prevView.setOnClickListener(null);
    prevView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    playView.setOnClickListener(null);
    playView = null;
    countDownView.setOnClickListener(null);
    countDownView = null;
    playlistView.setOnClickListener(null);
    playlistView = null;
  }
}
