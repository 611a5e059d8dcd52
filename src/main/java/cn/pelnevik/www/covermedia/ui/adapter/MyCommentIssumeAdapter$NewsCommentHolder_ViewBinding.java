/*
 * Extends the base card binding for news cards. The base constructor binds the shared views and
 * tap handlers, and this one then adds the cover image, play icon, title and their two containers.
 * Its unbind clears only these five fields and then hands over to the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyCommentIssumeAdapter$NewsCommentHolder_ViewBinding extends MyCommentIssumeAdapter$BaseMyCommentIssueViewHolder_ViewBinding {
  /**
   * A copy of the holder with the narrower type, separate from the base's private target. Nulling
   * it makes a repeated unbind throw here, before the base is reached.
   */
  private MyCommentIssumeAdapter.NewsCommentHolder target;

  public MyCommentIssumeAdapter$NewsCommentHolder_ViewBinding(
      MyCommentIssumeAdapter.NewsCommentHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mNewsImgIV = Utils.findRequiredViewAsType(source, R.id.news_image, "field 'mNewsImgIV'", ImageView.class);
    target.mDynamicPlay = Utils.findRequiredViewAsType(source, R.id.dynamic_play, "field 'mDynamicPlay'", AppCompatImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mTitleTV'", TextView.class);
    target.mNewsContainer = Utils.findRequiredViewAsType(source, R.id.news_container, "field 'mNewsContainer'", ViewGroup.class);
    target.mLayoutDynamicImage = Utils.findRequiredViewAsType(source, R.id.layout_dynamic_image, "field 'mLayoutDynamicImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCommentIssumeAdapter.NewsCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsImgIV = null;
    target.mDynamicPlay = null;
    target.mTitleTV = null;
    target.mNewsContainer = null;
    target.mLayoutDynamicImage = null;

    super.unbind();
  }
}
