/*
 * Extends the comment row binding with one extra view, divider, resolved after every view the
 * parent binding sets up.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DarkCommentRecyclerViewAdapter$DarkCommentHolder_ViewBinding extends CommentRecyclerViewAdapter$CommentHolder_ViewBinding {
  private DarkCommentRecyclerViewAdapter.DarkCommentHolder target;

  public DarkCommentRecyclerViewAdapter$DarkCommentHolder_ViewBinding(DarkCommentRecyclerViewAdapter.DarkCommentHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  /**
   * Clears its own field before super.unbind clears the inherited ones; a second call throws here
   * before reaching the parent.
   */
  @Override
  public void unbind() {
    DarkCommentRecyclerViewAdapter.DarkCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;

    super.unbind();
  }
}
