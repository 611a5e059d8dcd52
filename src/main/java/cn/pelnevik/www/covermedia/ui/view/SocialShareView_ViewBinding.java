/*
 * Connects a SocialShareView to its layout: it finds views by id in source, fills the target's
 * fields, and sends clicks on five views to dispatchClickEvent through debounced listeners. Those
 * five views are kept here so unbind can detach the listeners before clearing the target's fields.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class SocialShareView_ViewBinding implements Unbinder {
  private SocialShareView target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next four
   * fields.
   */
  private View friendsChatView;

  private View friendsCircleView;

  private View weiboView;

  private View thumbLayoutView;

  private View moreView;

  public SocialShareView_ViewBinding(final SocialShareView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a TextView; the quoted text names
    // the field in that message.
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'mThumb'", TextView.class);
    // Found as a plain View first because it is both a field and a click source; castView then
    // checks the type for the field.
    view = Utils.findRequiredView(source, R.id.friends_chat, "field 'mFriendsChat' and method 'dispatchClickEvent'");
    target.mFriendsChat = Utils.castView(view, R.id.friends_chat, "field 'mFriendsChat'", TextView.class);
    friendsChatView = view;
    // The debounced listener passes the clicked view itself, so dispatchClickEvent can tell the
    // five sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dispatchClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.friends_circle, "field 'mFriendsCircle' and method 'dispatchClickEvent'");
    target.mFriendsCircle = Utils.castView(view, R.id.friends_circle, "field 'mFriendsCircle'", TextView.class);
    friendsCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dispatchClickEvent(clickedView);
      }
    });
    target.mThumbIcon = Utils.findRequiredViewAsType(source, R.id.textIcon, "field 'mThumbIcon'", ImageView.class);
    target.mOther = Utils.findRequiredView(source, R.id.otherLayout, "field 'mOther'");
    // thumb_layout, weibo and more get no field on the target; they are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.thumb_layout, "method 'dispatchClickEvent'");
    thumbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dispatchClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'dispatchClickEvent'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dispatchClickEvent(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'dispatchClickEvent'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dispatchClickEvent(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SocialShareView target = this.target;
    // A second unbind fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThumb = null;
    target.mFriendsChat = null;
    target.mFriendsCircle = null;
    target.mThumbIcon = null;
    target.mOther = null;

    // Removing each listener drops its reference to target held through the anonymous class.
    friendsChatView.setOnClickListener(null);
    friendsChatView = null;
    friendsCircleView.setOnClickListener(null);
    friendsCircleView = null;
    thumbLayoutView.setOnClickListener(null);
    thumbLayoutView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
