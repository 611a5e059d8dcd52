/*
 * Binds the banner row's ConvenientBanner and its LinearLayout container to a BannerHolder, and
 * unbind sets both back to null. The container here is a LinearLayout under R.id.container. The
 * page binding looks up a RelativeLayout under that same id, but in the page's own layout.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class TopicChannelRecyclerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.BannerHolder target;

  public TopicChannelRecyclerAdapter$BannerHolder_ViewBinding(TopicChannelRecyclerAdapter.BannerHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.BannerHolder target = this.target;
    // The first unbind clears target, so any later call throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.mContainer = null;
  }
}
