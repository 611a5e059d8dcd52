/*
 * Binds TvBroadcastSingleEntity items into rows of the audio_display_item layout through
 * BaseQuickAdapter, which inflates the layout and calls convert for each row shown. Implementing
 * LoadMoreModule enables that library's load-more support for this adapter.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.imageview.RoundImageView;
import cn.pelnevik.www.covermedia.data.entity.TvBroadcastSingleEntity;
import cn.pelnevik.www.covermedia.util.DensityUtils;

import com.aheading.news.langzhong.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class AudioDisplayAdapter extends BaseQuickAdapter<TvBroadcastSingleEntity, BaseViewHolder> implements LoadMoreModule {

    public AudioDisplayAdapter() {
        super(R.layout.audio_display_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TvBroadcastSingleEntity item) {
        RoundImageView imageView = helper.getView(R.id.img_icon);
        // The radius is computed with DensityUtils.dpToPx from 6.0 using the image view's own
        // context; the image URL and title are then read from the same item.
        imageView.setRadius(DensityUtils.dpToPx(imageView.getContext(), 6.0F));
        ImageLoader.getInstance().loadSimple(imageView.getContext(),item.getImgUrl(), imageView);
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
