/*
 * Binds the five views of one banner page: container, image, title, label and play icon. The
 * holder fields are filled from the page's inflated view, and unbind releases them. The holder
 * uses each field under a different name from its layout id, as the lookups show.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.BannerLabelView;
import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$BannerHolder$BannerItemNewsHolderView_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.BannerHolder.BannerItemNewsHolderView target;

    public NewsListRecyclerAdapter$BannerHolder$BannerItemNewsHolderView_ViewBinding(NewsListRecyclerAdapter.BannerHolder.BannerItemNewsHolderView bannerItemNewsHolderView, View view) {
        this.target = bannerItemNewsHolderView;
        // Each lookup is required, so a page layout missing any of these ids fails at construction
        // with IllegalStateException.
        bannerItemNewsHolderView.container = Utils.findRequiredViewAsType(view, R.id.container, "field 'container'", RelativeLayout.class);
        // The layout id is imageView, but the field it fills is imageInBanner. Renaming one does
        // not rename the other.
        bannerItemNewsHolderView.imageInBanner = Utils.findRequiredViewAsType(view, R.id.imageView, "field 'imageInBanner'", BigSingleImageView.class);
        bannerItemNewsHolderView.textViewTitle = Utils.findRequiredViewAsType(view, R.id.textView_title, "field 'textViewTitle'", TextView.class);
        // The id imageView_label fills bannerLabelView, which is a custom BannerLabelView rather
        // than a plain ImageView.
        bannerItemNewsHolderView.bannerLabelView = Utils.findRequiredViewAsType(view, R.id.imageView_label, "field 'bannerLabelView'", BannerLabelView.class);
        bannerItemNewsHolderView.playIv = Utils.findRequiredViewAsType(view, R.id.play_iv, "field 'playIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsListRecyclerAdapter.BannerHolder.BannerItemNewsHolderView bannerItemNewsHolderView = this.target;
        if (bannerItemNewsHolderView != null) {
            this.target = null;
            bannerItemNewsHolderView.container = null;
            bannerItemNewsHolderView.imageInBanner = null;
            bannerItemNewsHolderView.textViewTitle = null;
            bannerItemNewsHolderView.bannerLabelView = null;
            bannerItemNewsHolderView.playIv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
