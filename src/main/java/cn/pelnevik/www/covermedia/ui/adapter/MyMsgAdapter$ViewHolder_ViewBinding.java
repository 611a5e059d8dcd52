/*
 * Finds the time and message text views by id in the given root view and stores them on the
 * holder. unbind later clears both fields, and it can run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMsgAdapter$ViewHolder target;

  public MyMsgAdapter$ViewHolder_ViewBinding(MyMsgAdapter$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the root view lacks the id or the view is not a TextView. The quoted
    // field name goes into that error message.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMsgAdapter$ViewHolder target = this.target;
    // The first call nulls target, so any second unbind call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_msg = null;
  }
}
