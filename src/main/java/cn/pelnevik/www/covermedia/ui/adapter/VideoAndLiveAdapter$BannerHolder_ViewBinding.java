/*
 * Fills and clears the banner and background fields of a VideoAndLiveAdapter$BannerHolder; unbind
 * throws if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.banner.BannerView;

import com.aheading.news.langzhong.R;

public class VideoAndLiveAdapter$BannerHolder_ViewBinding implements Unbinder {
  private VideoAndLiveAdapter$BannerHolder target;

  public VideoAndLiveAdapter$BannerHolder_ViewBinding(VideoAndLiveAdapter$BannerHolder target,
      View source) {
    this.target = target;

    // Only the raw BannerView class is checked at runtime; its NewsListItemEntity type argument is
    // erased and goes unchecked.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAndLiveAdapter$BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.bg = null;
  }
}
