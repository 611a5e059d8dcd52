/*
 * Looks up the avatar image, the type list layout and the tips text of a QuestionTypesHolder in
 * its row view and writes them into the holder. unbind nulls the same three fields and clears the
 * target first, so a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AssistantRecyclerViewAdapter$QuestionTypesHolder_ViewBinding implements Unbinder {
  private AssistantRecyclerViewAdapter.QuestionTypesHolder target;

  public AssistantRecyclerViewAdapter$QuestionTypesHolder_ViewBinding(
      AssistantRecyclerViewAdapter.QuestionTypesHolder target, View source) {
    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    // bindData keeps this layout's first child and replaces every later child, so whatever the
    // layout places at index 0 survives each rebind.
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_types, "field 'mTypeLayout'", LinearLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTips'", TextView.class);
  }

  @Override
  public void unbind() {
    AssistantRecyclerViewAdapter.QuestionTypesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.mTypeLayout = null;
    target.mTips = null;
  }
}
