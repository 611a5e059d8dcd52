/*
 * Binds the views of a CoverBasePlayer layout by resource id. The constructor looks up each view
 * in the source view and assigns it to the matching field of the target. unbind() then clears
 * those fields and the stored target. Utils.findRequiredViewAsType throws when a view is missing
 * or has the wrong type, so the layout must contain every id listed here. Each binding can be
 * unbound once; a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverBasePlayer_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CoverBasePlayer target;

  public CoverBasePlayer_ViewBinding(CoverBasePlayer target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message if the lookup fails.
    target.mPlayerContainer = Utils.findRequiredViewAsType(source, R.id.player_container, "field 'mPlayerContainer'", ViewGroup.class);
    target.mStartButton = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStartButton'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", SeekBar.class);
    target.mFullscreenButton = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'mFullscreenButton'", ImageView.class);
    target.mCurrentTimeTextView = Utils.findRequiredViewAsType(source, R.id.current, "field 'mCurrentTimeTextView'", TextView.class);
    target.mTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTimeTextView'", TextView.class);
    target.mTextureViewContainer = Utils.findRequiredViewAsType(source, R.id.surface_container, "field 'mTextureViewContainer'", ViewGroup.class);
    target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mTopContainer'", ViewGroup.class);
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomContainer'", ViewGroup.class);
    target.mMiddleContainer = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'mMiddleContainer'", ViewGroup.class);
    target.mTextViewErrorDesc = Utils.findRequiredViewAsType(source, R.id.error_desc, "field 'mTextViewErrorDesc'", TextView.class);
    target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.bottom_progressbar, "field 'mBottomProgressBar'", ProgressBar.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mThumbImageView = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mThumbImageView'", ImageView.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.video_back, "field 'mBackButton'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'mTitleTextView'", TextView.class);
    target.mWatcherNumTextView = Utils.findRequiredViewAsType(source, R.id.watcher_num, "field 'mWatcherNumTextView'", TextView.class);
    target.mControllerContainer = Utils.findRequiredViewAsType(source, R.id.controller_container, "field 'mControllerContainer'", ViewGroup.class);
    target.mSwitchStereo = Utils.findRequiredViewAsType(source, R.id.switch_stereo, "field 'mSwitchStereo'", ImageView.class);
    target.mLockMotionBtn = Utils.findRequiredViewAsType(source, R.id.lock_motion, "field 'mLockMotionBtn'", ImageView.class);
    // mMask and mComfirmContainer are bound as plain View, so no type check is made for them.
    target.mMask = Utils.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mRightContainer = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'mRightContainer'", ViewGroup.class);
    target.mSterroBackBtn = Utils.findRequiredViewAsType(source, R.id.vr_stereo_back, "field 'mSterroBackBtn'", ImageView.class);
    target.mComfirmContainer = Utils.findRequiredView(source, R.id.comfirm_ok_btn, "field 'mComfirmContainer'");
    target.mMuteBtn = Utils.findRequiredViewAsType(source, R.id.mute_btn, "field 'mMuteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CoverBasePlayer target = this.target;
    // Guards against a second unbind on the same binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the guard above.
    this.target = null;

    // Dropping every view reference stops the target from holding the layout's views after
    // unbinding.
    target.mPlayerContainer = null;
    target.mStartButton = null;
    target.mProgressBar = null;
    target.mFullscreenButton = null;
    target.mCurrentTimeTextView = null;
    target.mTotalTimeTextView = null;
    target.mTextureViewContainer = null;
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mMiddleContainer = null;
    target.mTextViewErrorDesc = null;
    target.mBottomProgressBar = null;
    target.mLoadingProgressBar = null;
    target.mThumbImageView = null;
    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mWatcherNumTextView = null;
    target.mControllerContainer = null;
    target.mSwitchStereo = null;
    target.mLockMotionBtn = null;
    target.mMask = null;
    target.mRightContainer = null;
    target.mSterroBackBtn = null;
    target.mComfirmContainer = null;
    target.mMuteBtn = null;
  }
}
