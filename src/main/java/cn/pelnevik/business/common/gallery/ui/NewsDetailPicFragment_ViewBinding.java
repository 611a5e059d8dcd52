/*
 * Binds NewsDetailPicFragment to its layout: the constructor finds the required image view as an
 * XPhotoView and the loading indicator as an ImageView and assigns them to the fragment's fields.
 * unbind clears both fields and throws if the bindings were already cleared.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.common.ui.view.xphotoview.XPhotoView;

import app.res2.ViewIds;

public class NewsDetailPicFragment_ViewBinding implements Unbinder {
  private NewsDetailPicFragment target;

  public NewsDetailPicFragment_ViewBinding(NewsDetailPicFragment target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, ViewIds.image, "field 'mImageView'", XPhotoView.class);
    target.mImageLoading = Utils.findRequiredViewAsType(source, ViewIds.img_loading, "field 'mImageLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mImageLoading = null;
  }
}
