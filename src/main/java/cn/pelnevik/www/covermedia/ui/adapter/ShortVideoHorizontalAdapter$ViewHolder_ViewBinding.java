/*
 * Looks up the single video image view by id for a short-video holder, and clears it again on
 * unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ShortVideoHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShortVideoHorizontalAdapter$ViewHolder target;

  public ShortVideoHorizontalAdapter$ViewHolder_ViewBinding(ShortVideoHorizontalAdapter$ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.video_imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShortVideoHorizontalAdapter$ViewHolder target = this.target;
    // Only the first unbind succeeds; target is null after it, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
