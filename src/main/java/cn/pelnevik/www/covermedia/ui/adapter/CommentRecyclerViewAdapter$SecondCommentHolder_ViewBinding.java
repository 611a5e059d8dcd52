/*
 * Extends the CommentHolder binding for SecondCommentHolder. super binds all the shared views and
 * listeners, then the same layout id is bound again into the subclass's own mLayout, typed as
 * ViewGroup. unbind clears that field before handing off to the parent unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CommentRecyclerViewAdapter$SecondCommentHolder_ViewBinding extends CommentRecyclerViewAdapter$CommentHolder_ViewBinding {
  private CommentRecyclerViewAdapter.SecondCommentHolder target5;

  public CommentRecyclerViewAdapter$SecondCommentHolder_ViewBinding(
      CommentRecyclerViewAdapter.SecondCommentHolder target5, View source) {
    super(target5, source);

    this.target5 = target5;

    target5.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CommentRecyclerViewAdapter.SecondCommentHolder target5 = this.target5;
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target5.mLayout = null;

    super.unbind();
  }
}
