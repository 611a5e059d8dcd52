/*
 * Looks up the views of a sent-feedback row by id and assigns them to a SendViewHolder: the text,
 * three image slots, their row, the bubble layout and the avatar. unbind reverses this by nulling
 * each of those fields and then this binding's target. Each lookup must succeed, so the send
 * layout has to contain every id used here.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class FeedBackMsgAdapter$SendViewHolder_ViewBinding implements Unbinder {
  private FeedBackMsgAdapter.SendViewHolder target;

  public FeedBackMsgAdapter$SendViewHolder_ViewBinding(FeedBackMsgAdapter.SendViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from source or the found view is not of the
    // requested class, naming the field in its message.
    target.content = Utils.findRequiredViewAsType(source, R.id.fb_content, "field 'content'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.feedback_img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.feedback_img_2, "field 'img_2'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.feedback_img_3, "field 'img_3'", ImageView.class);
    target.img_layout = Utils.findRequiredViewAsType(source, R.id.feedback_img_layout, "field 'img_layout'", LinearLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.fb_sent_content_layout, "field 'content_layout'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'avatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedBackMsgAdapter.SendViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_layout = null;
    target.content_layout = null;
    target.avatar = null;
  }
}
