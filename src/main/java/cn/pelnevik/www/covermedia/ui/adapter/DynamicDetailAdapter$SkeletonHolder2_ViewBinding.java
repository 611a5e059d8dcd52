/*
 * Connects a SkeletonHolder2 to the comment title bar's container and text view, and clears both
 * fields on unbind. Both lookups are required, so a layout missing either id fails when the
 * binding is built, and calling unbind a second time throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicDetailAdapter$SkeletonHolder2_ViewBinding implements Unbinder {
  private DynamicDetailAdapter.SkeletonHolder2 holder;

  public DynamicDetailAdapter$SkeletonHolder2_ViewBinding(DynamicDetailAdapter.SkeletonHolder2 holder,
      View source) {
    this.holder = holder;

    holder.mCommentTitleLL = Utils.findRequiredViewAsType(source, R.id.ll_comment_title, "field 'mCommentTitleLL'", LinearLayout.class);
    holder.mCommentTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'mCommentTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailAdapter.SkeletonHolder2 holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.mCommentTitleLL = null;
    holder.mCommentTitleTv = null;
  }
}
