/*
 * Attaches the comment-section title row's container and text view to its holder fields, and
 * clears both in unbind. Both lookups are required, so the layout must contain ll_comment_title
 * and tv_comment_title. A second unbind call throws.
 */
package cn.pelnevik.www.covermedia.module.dynamic.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicDetailAdapter$SkeletonHolder2_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.SkeletonHolder2 target;

  public DynamicDetailAdapter$SkeletonHolder2_ViewBinding(DynamicDetailAdapter.SkeletonHolder2 target,
                                                          View source) {
    this.target = target;

    target.mCommentTitleLL = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'mCommentTitleLL'", LinearLayout.class);
    target.mCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'mCommentTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.SkeletonHolder2 target = this.target;
    // A second unbind is rejected here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentTitleLL = null;
    target.mCommentTitleTv = null;
  }
}
