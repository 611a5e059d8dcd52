/*
 * Binds the banner row's card, its ConvenientBanner carousel and a LinearLayout container into the
 * holder, and unbind clears them. The carousel's pages are bound separately, each by its own
 * banner-item binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class NewsListRecyclerAdapter$BannerHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.BannerHolder target;

    public NewsListRecyclerAdapter$BannerHolder_ViewBinding(NewsListRecyclerAdapter.BannerHolder bannerHolder, View view) {
        this.target = bannerHolder;
        // All three lookups are required, so a layout missing card_view, banner or container fails
        // immediately.
        bannerHolder.cardView = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'cardView'", CardView.class);
        bannerHolder.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", ConvenientBanner.class);
        bannerHolder.mContainer = Utils.findRequiredViewAsType(view, R.id.container, "field 'mContainer'", LinearLayout.class);
    }

    /**
     * Nulls the three fields and the target. A second call throws instead of silently doing
     * nothing.
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.BannerHolder bannerHolder = this.target;
        if (bannerHolder != null) {
            this.target = null;
            bannerHolder.cardView = null;
            bannerHolder.banner = null;
            bannerHolder.mContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
