/*
 * Binds RigistrationView's banner field to the view with id bg_img_view in a source view, cast to
 * ImageViewRigistration, and clears the field again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.imageshow.ImageViewRigistration;

import com.aheading.news.langzhong.R;

public class RigistrationView_ViewBinding implements Unbinder {
  private RigistrationView target;

  public RigistrationView_ViewBinding(RigistrationView target, View source) {
    this.target = target;

    target.mBgImgView = Utils.findRequiredViewAsType(source, R.id.bg_img_view, "field 'mBgImgView'", ImageViewRigistration.class);
  }

  @Override
  public void unbind() {
    RigistrationView target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBgImgView = null;
  }
}
