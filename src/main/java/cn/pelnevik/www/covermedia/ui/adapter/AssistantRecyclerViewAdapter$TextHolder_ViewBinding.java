/*
 * Binds a TextHolder by finding its text view and avatar image in the row view and storing them in
 * the holder. unbind nulls both fields, and a second unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AssistantRecyclerViewAdapter$TextHolder_ViewBinding implements Unbinder {
  private AssistantRecyclerViewAdapter.TextHolder target;

  public AssistantRecyclerViewAdapter$TextHolder_ViewBinding(
      AssistantRecyclerViewAdapter.TextHolder target, View source) {
    this.target = target;

    // Both ids are required, so chat_item_text, the layout the adapter inflates for TextHolder,
    // must define them or the lookup throws.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssistantRecyclerViewAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewAvatar = null;
  }
}
