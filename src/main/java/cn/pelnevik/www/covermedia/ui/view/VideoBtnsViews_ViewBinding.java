/*
 * Connects VideoBtnsViews to its inflated layout for ButterKnife. The constructor finds each
 * required view by id, casts it and stores it on the target, and gives the five clickable views a
 * debouncing listener that calls the matching target method. The binding keeps its own references
 * to those five views so unbind can detach their listeners after clearing the target's fields.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class VideoBtnsViews_ViewBinding implements Unbinder {
  private VideoBtnsViews target;

  private View praiseView;

  private View commentView;

  private View shareFriendView;

  private View shareCircleView;

  private View moreView;

  public VideoBtnsViews_ViewBinding(final VideoBtnsViews target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.video_praise_btn, "field 'mPraiseBtn' and method 'praise'");
    target.mPraiseBtn = Utils.castView(view, R.id.video_praise_btn, "field 'mPraiseBtn'", TextView.class);
    praiseView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap cannot
    // trigger praise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.praise();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_comment_btn, "field 'mCommentBtn' and method 'goComment'");
    target.mCommentBtn = Utils.castView(view, R.id.video_comment_btn, "field 'mCommentBtn'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_share_to_wechat_friend_btn, "field 'mShareWechatFriendBtn' and method 'shareFriend'");
    target.mShareWechatFriendBtn = Utils.castView(view, R.id.video_share_to_wechat_friend_btn, "field 'mShareWechatFriendBtn'", ImageView.class);
    shareFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_share_to_wechat_circle_btn, "field 'mShareWechatCircleBtn' and method 'shareCirdle'");
    target.mShareWechatCircleBtn = Utils.castView(view, R.id.video_share_to_wechat_circle_btn, "field 'mShareWechatCircleBtn'", ImageView.class);
    shareCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareCirdle();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_more_btn, "field 'mMoreBtn' and method 'showShare'");
    target.mMoreBtn = Utils.castView(view, R.id.video_more_btn, "field 'mMoreBtn'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShare();
      }
    });
    // The tag image and source label have no click handlers, so no extra references are kept for
    // them.
    target.mTagImg = Utils.findRequiredViewAsType(source, R.id.video_tag_img, "field 'mTagImg'", TagImageView.class);
    target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.video_source_tv, "field 'mSourceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoBtnsViews target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPraiseBtn = null;
    target.mCommentBtn = null;
    target.mShareWechatFriendBtn = null;
    target.mShareWechatCircleBtn = null;
    target.mMoreBtn = null;
    target.mTagImg = null;
    target.mSourceTv = null;

    // Listeners are removed through the binding's own references because the target's fields were
    // nulled above.
    praiseView.setOnClickListener(null);
    praiseView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
