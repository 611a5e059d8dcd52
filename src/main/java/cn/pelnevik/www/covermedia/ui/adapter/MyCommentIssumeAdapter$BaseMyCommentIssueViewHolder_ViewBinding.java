/*
 * Finds the views of a my-comment card's layout and stores them in the holder's fields. Taps on
 * the avatar, nickname and time go to goUserCenter, taps on the content to clickContent, and taps
 * on delete, reply and the origin block to the holder methods of the same purpose. Each clickable
 * view is also kept in a field of its own so that unbind can detach its listener later. The news
 * and trend card bindings call this constructor first and call this unbind last. unbind clears the
 * holder's fields before the listeners.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

import com.aheading.news.langzhong.R;

public class MyCommentIssumeAdapter$BaseMyCommentIssueViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners. Views without a tap
   * handler (praise, origin text, label icon) get no field here.
   */
  private View avatarView;

  private View nicknameView;

  private View timeView;

  private View replyView;

  private View contentView;

  private View deleteView;

  private View originContainerView;

  public MyCommentIssumeAdapter$BaseMyCommentIssueViewHolder_ViewBinding(
      final MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the layout lacks
    // the id, so every layout used with this holder must contain all ten ids bound here.
    view = Utils.findRequiredView(source, R.id.avatar_im, "field 'mAvatarIV' and method 'goUserCenter'");
    target.mAvatarIV = Utils.castView(view, R.id.avatar_im, "field 'mAvatarIV'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one tap
    // reaches goUserCenter once. The avatar, nickname and time views all share that target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname, "field 'mNicknameTV' and method 'goUserCenter'");
    target.mNicknameTV = Utils.castView(view, R.id.nickname, "field 'mNicknameTV'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.time, "field 'mTimeTV' and method 'goUserCenter'");
    target.mTimeTV = Utils.castView(view, R.id.time, "field 'mTimeTV'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserCenter();
      }
    });
    // The praise view gets no listener here. The holder's bind attaches a PraiseClickListener to
    // it for each item instead.
    target.mPraiseTV = Utils.findRequiredViewAsType(source, R.id.praise, "field 'mPraiseTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'mContentIV' and method 'clickContent'");
    target.mContentIV = Utils.castView(view, R.id.content, "field 'mContentIV'", RobotEmotionTextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContent();
      }
    });
    target.mOriginContent = Utils.findRequiredViewAsType(source, R.id.origin_content, "field 'mOriginContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'mDeleteBtn' and method 'delete'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete, "field 'mDeleteBtn'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.reply, "field 'mReplyBtn' and method 'reply'");
    target.mReplyBtn = Utils.castView(view, R.id.reply, "field 'mReplyBtn'", TextView.class);
    replyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_container, "field 'mOriginContainer' and method 'goDetail'");
    target.mOriginContainer = Utils.castView(view, R.id.origin_container, "field 'mOriginContainer'", ViewGroup.class);
    originContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDetail();
      }
    });
    // Looked up as required, so a layout without this id fails here even though the holder's bind
    // checks this field for null.
    target.mUserLabelIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_label_icon, "field 'mUserLabelIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCommentIssumeAdapter.BaseMyCommentIssueViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarIV = null;
    target.mNicknameTV = null;
    target.mTimeTV = null;
    target.mPraiseTV = null;
    target.mContentIV = null;
    target.mOriginContent = null;
    target.mDeleteBtn = null;
    target.mReplyBtn = null;
    target.mOriginContainer = null;
    target.mUserLabelIcon = null;

    // Removing the listeners drops the anonymous objects that capture the holder, so these views
    // no longer reach it after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    replyView.setOnClickListener(null);
    replyView = null;
    originContainerView.setOnClickListener(null);
    originContainerView = null;
  }
}
