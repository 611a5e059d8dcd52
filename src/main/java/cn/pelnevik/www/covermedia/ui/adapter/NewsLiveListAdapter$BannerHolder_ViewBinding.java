/*
 * Binds the single carousel view of a BannerHolder and releases it on unbind. BannerHolder's
 * constructor sizes and configures this field immediately after super returns. The binding must
 * therefore have filled it by then, or that code would fail on a null field.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class NewsLiveListAdapter$BannerHolder_ViewBinding implements Unbinder {
  private NewsLiveListAdapter.BannerHolder target;

  public NewsLiveListAdapter$BannerHolder_ViewBinding(NewsLiveListAdapter.BannerHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    NewsLiveListAdapter.BannerHolder target = this.target;
    // unbind works only once. A repeat call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
