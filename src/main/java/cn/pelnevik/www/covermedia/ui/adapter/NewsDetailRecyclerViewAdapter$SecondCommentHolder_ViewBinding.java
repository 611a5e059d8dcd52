/*
 * Extends the comment-row binding for second-level comments: the parent binds the shared comment
 * views and listeners first, then this class adds one container field. unbind clears the container
 * and then calls the parent's unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$SecondCommentHolder_ViewBinding extends NewsDetailRecyclerViewAdapter$CommentHolder_ViewBinding {
  /**
   * This field hides the parent's target, so each class has its own holder reference and its own
   * repeat-unbind check.
   */
  private NewsDetailRecyclerViewAdapter.SecondCommentHolder target;

  public NewsDetailRecyclerViewAdapter$SecondCommentHolder_ViewBinding(NewsDetailRecyclerViewAdapter.SecondCommentHolder target,
      View source) {
    // The parent must run first: it fills the shared fields and listeners, and any lookup failure
    // there aborts construction before this class's lookup.
    super(target, source);
    this.target = target;

    // The same layout id is bound again as a ViewGroup. The parent has already stored it on the
    // holder as mLayout, a RelativeLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.SecondCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;

    // Called after this class's own field is cleared. The parent then runs its own null check and
    // detaches the three author-view listeners.
    super.unbind();
  }
}
