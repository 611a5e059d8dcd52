/*
 * Binds the banner widget and its container from the source view into a banner row holder's
 * fields, and unbind releases them, clearing its own target first.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class TopicCollectionAdapter$TopicBannerHolder_ViewBinding implements Unbinder {
  private TopicCollectionAdapter.TopicBannerHolder target;

  public TopicCollectionAdapter$TopicBannerHolder_ViewBinding(TopicCollectionAdapter.TopicBannerHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicCollectionAdapter.TopicBannerHolder target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mContainer = null;
  }
}
