/*
 * Adds the two image views of a OneImageHolder on top of the fields bound by the base content
 * holder binding. The base lookups run first. On unbind, this class clears its own fields and then
 * calls the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$OneImageHolder_ViewBinding extends NewsListRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  /**
   * This reference is kept apart from the base class's reference, so this level checks and clears
   * only its own fields.
   */
  private NewsListRecyclerAdapter.OneImageHolder target;

  public NewsListRecyclerAdapter$OneImageHolder_ViewBinding(NewsListRecyclerAdapter.OneImageHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
  }

  @Override
  public void unbind() {
    NewsListRecyclerAdapter.OneImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewCrop = null;

    // The base binding keeps its own target reference, and it is released here.
    super.unbind();
  }
}
