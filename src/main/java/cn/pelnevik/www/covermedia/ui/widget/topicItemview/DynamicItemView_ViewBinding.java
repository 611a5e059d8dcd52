/*
 * Binds one DynamicItemView to its inflated layout. Each required view is looked up by id in
 * source, cast to the field's type and stored in the target. Ten of the views get a
 * DebouncingOnClickListener that forwards each click, with the clicked view, to target.onclick.
 * The binder keeps its own references to those ten views so that unbind can detach their listeners
 * after clearing every bound field. unbind can succeed only once per binder.
 */
package cn.pelnevik.www.covermedia.ui.widget.topicItemview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.www.covermedia.ui.view.LongImageView;
import cn.pelnevik.www.covermedia.ui.widget.ImageGridView;

import com.aheading.news.langzhong.R;
import com.bigman.wmzx.customcardview.library.CardView;

public class DynamicItemView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private DynamicItemView target;

  /**
   * Held only so unbind can remove the click listener. The nine view fields below serve the same
   * purpose.
   */
  private View viewRoot;

  private View viewAvatar;

  private View viewName;

  private View viewTime;

  private View viewFocus;

  private View viewSingleImage;

  private View viewDelete;

  private View viewLike;

  private View viewComment;

  private View viewShare;

  /**
   * source must contain every id used here. findRequiredView fails for a missing id, and the
   * description string names the field and method in that error.
   */
  public DynamicItemView_ViewBinding(final DynamicItemView target, View source) {
    this.target = target;

    // Reused for each lookup that also needs a click listener, so the listener attaches to the
    // view just found.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mRootLL' and method 'onclick'");
    // castView checks that the view it found has the expected class before assigning it to the
    // field.
    target.mRootLL = Utils.castView(view, R.id.ll_root, "field 'mRootLL'", LinearLayout.class);
    viewRoot = view;
    // DebouncingOnClickListener ignores rapid repeated clicks. Every listener in this constructor
    // calls the same onclick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv' and method 'onclick'");
    target.mAvatarIv = Utils.castView(view, R.id.iv_avatar, "field 'mAvatarIv'", ImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mNameTv' and method 'onclick'");
    target.mNameTv = Utils.castView(view, R.id.tv_name, "field 'mNameTv'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTimeTv' and method 'onclick'");
    target.mTimeTv = Utils.castView(view, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'mFocusTv' and method 'onclick'");
    target.mFocusTv = Utils.castView(view, R.id.tv_focus, "field 'mFocusTv'", TextView.class);
    viewFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Views that take no click use findRequiredViewAsType, which does the lookup and the cast in
    // one step.
    target.mSpanView = Utils.findRequiredViewAsType(source, R.id.span_view, "field 'mSpanView'", DynamicItemSpanView.class);
    view = Utils.findRequiredView(source, R.id.iv_single_image, "field 'mSingleImageIv' and method 'onclick'");
    target.mSingleImageIv = Utils.castView(view, R.id.iv_single_image, "field 'mSingleImageIv'", LongImageView.class);
    viewSingleImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mSingleImageRl = Utils.findRequiredViewAsType(source, R.id.rl_single_image, "field 'mSingleImageRl'", RelativeLayout.class);
    target.mSingleImageTagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mSingleImageTagIv'", ImageView.class);
    // The like, comment and share text views are bound only as fields. Their clicks come from the
    // ll_like, ll_comment and ll_share containers bound at the end.
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLikeTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentTv'", TextView.class);
    target.mShareTv = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mShareTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDelteTv' and method 'onclick'");
    target.mDelteTv = Utils.castView(view, R.id.tv_delete, "field 'mDelteTv'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
    // mDeviderView is bound as a plain View, so no cast is applied.
    target.mDeviderView = Utils.findRequiredView(source, R.id.view_devider, "field 'mDeviderView'");
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_image, "field 'mGridView'", ImageGridView.class);
    target.mVideoRL = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mVideoRL'", RelativeLayout.class);
    target.mVideoIv = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.videoTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'videoTimeTv'", TextView.class);
    target.rootCardView = Utils.findRequiredViewAsType(source, R.id.cardView_root, "field 'rootCardView'", CardView.class);
    target.videoViewRootRL = Utils.findRequiredViewAsType(source, R.id.root_video_view, "field 'videoViewRootRL'", RelativeLayout.class);
    target.dynamicVideoView = Utils.findRequiredViewAsType(source, R.id.dynamic_video_view, "field 'dynamicVideoView'", PlayerControlView.class);
    // These three containers have no target field. Only the binder keeps them, so that unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onclick'");
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onclick'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onclick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * Clears the target's fields first, then detaches and drops each held clickable view.
   */
  @Override
  public void unbind() {
    DynamicItemView target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null before the other clears keeps the call one-shot even if a later line
    // throws.
    this.target = null;

    target.mRootLL = null;
    target.mAvatarIv = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mFocusTv = null;
    target.mSpanView = null;
    target.mSingleImageIv = null;
    target.mSingleImageRl = null;
    target.mSingleImageTagIv = null;
    target.mLikeTv = null;
    target.mCommentTv = null;
    target.mShareTv = null;
    target.mDelteTv = null;
    target.mStatusTv = null;
    target.mDeviderView = null;
    target.mGridView = null;
    target.mVideoRL = null;
    target.mVideoIv = null;
    target.addressTv = null;
    target.videoTimeTv = null;
    target.rootCardView = null;
    target.videoViewRootRL = null;
    target.dynamicVideoView = null;

    // Setting the listener to null stops these views from calling onclick on a target whose fields
    // are now null.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewFocus.setOnClickListener(null);
    viewFocus = null;
    viewSingleImage.setOnClickListener(null);
    viewSingleImage = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
