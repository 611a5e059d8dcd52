/*
 * Binds a ChatFragment's list and back-to-bottom button by id, and throws at bind time if either
 * view is missing or has the wrong type. unbind clears both fields and throws if it is called a
 * second time.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.listview, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.listview, "field 'mRecyclerView'", SuperRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_to_bottom, "field 'mBackToBottom'");
    target.mBackToBottom = Utils.castView(view, R.id.back_to_bottom, "field 'mBackToBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated call fail instead of silently doing nothing.
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBackToBottom = null;
  }
}
