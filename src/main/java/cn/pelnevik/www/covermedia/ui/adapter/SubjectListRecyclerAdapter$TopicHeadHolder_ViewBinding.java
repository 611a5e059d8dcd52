/*
 * Binds SubjectListRecyclerAdapter.TopicHeadHolder. The parent constructor first fills the
 * inherited head image and description. This constructor then finds the avatar, the subject_title
 * text (stored as mAuthorName), the textView_subscribe text (stored as mLikeBtn) and the head
 * cover. unbind clears these four fields and then calls the parent unbind for the inherited two.
 * Each class keeps its own target, so a repeat call throws here before reaching the parent.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class SubjectListRecyclerAdapter$TopicHeadHolder_ViewBinding extends SubjectListRecyclerAdapter$HeaderHolder_ViewBinding {
  private SubjectListRecyclerAdapter.TopicHeadHolder target;

  public SubjectListRecyclerAdapter$TopicHeadHolder_ViewBinding(
      SubjectListRecyclerAdapter.TopicHeadHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mAuthorAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'mAuthorAvatar'", ImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.subject_title, "field 'mAuthorName'", TextView.class);
    target.mLikeBtn = Utils.findRequiredViewAsType(source, R.id.textView_subscribe, "field 'mLikeBtn'", TextView.class);
    target.mImageHeadCover = Utils.findRequiredViewAsType(source, R.id.img_head_cover, "field 'mImageHeadCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectListRecyclerAdapter.TopicHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthorAvatar = null;
    target.mAuthorName = null;
    target.mLikeBtn = null;
    target.mImageHeadCover = null;

    super.unbind();
  }
}
