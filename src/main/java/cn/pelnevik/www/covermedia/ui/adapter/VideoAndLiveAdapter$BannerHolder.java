/*
 * Declares the two views of a banner row, a BannerView of news items and a background image, each
 * tied by @BindView to its layout id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.widget.ImageView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.view.banner.BannerView;

import com.aheading.news.langzhong.R;

class VideoAndLiveAdapter$BannerHolder extends ButterKnifeHolder {
    @BindView(R.id.banner)
    BannerView<NewsListItemEntity> banner;
    @BindView(R.id.bg_img)
    ImageView bg;

    protected VideoAndLiveAdapter$BannerHolder() {
        super(null);
    }
}
