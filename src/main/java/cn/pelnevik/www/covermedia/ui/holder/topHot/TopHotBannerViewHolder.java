/*
 * Holder for the top banner row of the hot list; it adds no binding beyond the base class and only
 * supplies its layout resource.
 */
package cn.pelnevik.www.covermedia.ui.holder.topHot;

import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;

import com.aheading.news.langzhong.R;

/**
 * 顶部横幅布局
 */

public class TopHotBannerViewHolder extends TopHotBaseViewHolder {

    public TopHotBannerViewHolder(View itemView,BaseSuperRecyclerViewAdapter<TopHotItemEntity> adapter) {
        super(itemView,adapter);
    }

    /**
     * Static, so the layout can be looked up before any holder instance exists.
     */
    public static int getLayoutId(){
        return R.layout.item_top_hot_top_banner;
    }

}
