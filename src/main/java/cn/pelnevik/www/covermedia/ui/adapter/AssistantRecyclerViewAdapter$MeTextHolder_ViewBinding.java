/*
 * Attaches the three views of a MeTextHolder by looking up required ids in the row view and
 * writing them into the holder's fields, and unbind clears those fields again. Because unbind
 * nulls the stored target first, it works once per binding, and a second call throws
 * IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AssistantRecyclerViewAdapter$MeTextHolder_ViewBinding implements Unbinder {
  private AssistantRecyclerViewAdapter.MeTextHolder target;

  public AssistantRecyclerViewAdapter$MeTextHolder_ViewBinding(
      AssistantRecyclerViewAdapter.MeTextHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or its view is not of the
    // requested class, so the inflated layout must define all three ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.imageViewAttention = Utils.findRequiredViewAsType(source, R.id.imageView_attention, "field 'imageViewAttention'", ImageView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssistantRecyclerViewAdapter.MeTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewAttention = null;
    target.imageViewAvatar = null;
  }
}
