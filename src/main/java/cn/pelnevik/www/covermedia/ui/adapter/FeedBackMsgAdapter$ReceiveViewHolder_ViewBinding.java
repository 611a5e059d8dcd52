/*
 * Looks up a feedback reply row's views by id and stores them on its ReceiveViewHolder: the
 * constructor assigns the reply text, the more button and the content layout. unbind later nulls
 * those same fields and this binding's own target, so a holder can be released only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class FeedBackMsgAdapter$ReceiveViewHolder_ViewBinding implements Unbinder {
  private FeedBackMsgAdapter.ReceiveViewHolder target;

  public FeedBackMsgAdapter$ReceiveViewHolder_ViewBinding(FeedBackMsgAdapter.ReceiveViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has another class;
    // the quoted field name is used in that failure's message.
    target.reply = Utils.findRequiredViewAsType(source, R.id.fb_reply, "field 'reply'", TextView.class);
    target.btn_more = Utils.findRequiredViewAsType(source, R.id.fb_btn_more, "field 'btn_more'", ImageView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.fb_receive_content_layout, "field 'content_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackMsgAdapter.ReceiveViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reply = null;
    target.btn_more = null;
    target.content_layout = null;
  }
}
