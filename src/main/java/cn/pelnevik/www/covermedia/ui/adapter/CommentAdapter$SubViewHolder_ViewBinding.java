/*
 * Binds the extra divider2 view of a CommentAdapter.SubViewHolder on top of the fields the parent
 * binding fills. On unbind it clears divider2 before the parent clears the rest.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CommentAdapter$SubViewHolder_ViewBinding extends CommentAdapter$ViewHolder_ViewBinding {
  private CommentAdapter.SubViewHolder target;

  public CommentAdapter$SubViewHolder_ViewBinding(CommentAdapter.SubViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Required: a reply layout without a divider2 id makes this constructor throw.
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
  }

  @Override
  public void unbind() {
    CommentAdapter.SubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider2 = null;

    super.unbind();
  }
}
