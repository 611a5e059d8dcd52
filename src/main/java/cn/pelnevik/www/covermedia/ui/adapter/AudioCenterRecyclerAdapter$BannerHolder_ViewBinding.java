/*
 * Connects the carousel widget of the banner row holder, looking it up by id in the inflated row,
 * and detaches it on unbind. A second unbind throws because the target is already null.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class AudioCenterRecyclerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private AudioCenterRecyclerAdapter.BannerHolder target;

  public AudioCenterRecyclerAdapter$BannerHolder_ViewBinding(
      AudioCenterRecyclerAdapter.BannerHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    AudioCenterRecyclerAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
