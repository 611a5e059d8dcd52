/*
 * Extends the base content binding so that an OneImageHolder gets both its inherited fields and
 * its two image views bound. The base constructor runs first and binds the shared fields. unbind
 * clears this class's fields, then hands over to the base unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.ImageViewCrop;

import com.aheading.news.langzhong.R;

public class OneImageHolder_ViewBinding extends BaseContentViewHolder_ViewBinding {
  private OneImageHolder target;

  public OneImageHolder_ViewBinding(OneImageHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imageViewCrop = Utils.findRequiredViewAsType(source, R.id.imageView_crop, "field 'imageViewCrop'", ImageViewCrop.class);
  }

  @Override
  public void unbind() {
    OneImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewCrop = null;

    // Runs last, so the base class clears its own fields only after this class's fields are
    // cleared.
    super.unbind();
  }
}
