/*
 * Stores the banner row's single custom image view on the holder's field and clears it on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class NewsDetailRecyclerViewAdapter$BannerHolder_ViewBinding implements Unbinder {
  private NewsDetailRecyclerViewAdapter.BannerHolder target;

  public NewsDetailRecyclerViewAdapter$BannerHolder_ViewBinding(NewsDetailRecyclerViewAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // Cast to BigSingleImageView, so the view with this id in the banner layout must be that
    // widget or a subclass, or construction throws.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", BigSingleImageView.class);
  }

  @Override
  public void unbind() {
    NewsDetailRecyclerViewAdapter.BannerHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
