/*
 * Binds MediaGalleryVideoFragment to its layout by finding the required video_view as a
 * GalleryVideoView and assigning it to videoView; unbind sets the field back to null and throws on
 * a second call.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class MediaGalleryVideoFragment_ViewBinding implements Unbinder {
  private MediaGalleryVideoFragment target;

  public MediaGalleryVideoFragment_ViewBinding(MediaGalleryVideoFragment target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, ViewIds.video_view, "field 'videoView'", GalleryVideoView.class);
  }

  @Override
  public void unbind() {
    MediaGalleryVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
