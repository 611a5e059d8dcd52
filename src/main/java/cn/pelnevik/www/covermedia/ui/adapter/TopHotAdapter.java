/*
 * Builds a SuperRecyclerView list of top-hot entries by letting each entity's type field choose
 * its row holder. Type 3 is a news detail row, 2 an advice detail row and 1 a dynamic detail row,
 * and any other value falls back to a banner row. Each holder is built from its own layout
 * resource and handed this adapter. At bind time only TopHotBaseViewHolder instances receive the
 * context, the entity and the position through bind, so the holder class owns all rendering. The
 * empty-view hook does nothing.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.topHot.TopHotAdviceDetailViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.topHot.TopHotBannerViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.topHot.TopHotBaseViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.topHot.TopHotDynamicDetailViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.topHot.TopHotNewsDetailViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public class TopHotAdapter extends BaseSuperRecyclerViewAdapter<TopHotItemEntity> {
    private LayoutInflater inflater;

    public TopHotAdapter(SuperRecyclerView superRecyclerView) {
        super(superRecyclerView);
        // The inflater is created once from the base adapter's context, which is only available
        // after super() has run.
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    public int getDataItemViewType(int position) {
        // Indexes getDataList() directly with the given position, so the value is the entity's
        // public type field.
        return getDataList().get(position).type;
    }

    @Override
    public void onEmptyViewAttached(View emptyView) {

    }

    @Override
    public ButterKnifeHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        ButterKnifeHolder viewHolder;
        switch (viewType) {
            case 3:
                View newsDetailView = inflater.inflate(TopHotNewsDetailViewHolder.getLayoutResId(), parent, false);
                viewHolder = new TopHotNewsDetailViewHolder(newsDetailView, this);
                break;
            case 2:
                View adviceDetailView = inflater.inflate(TopHotAdviceDetailViewHolder.getLayoutResId(), parent, false);
                viewHolder = new TopHotAdviceDetailViewHolder(adviceDetailView, this);
                break;
            case 1:
                View dynamicDetailView = inflater.inflate(TopHotDynamicDetailViewHolder.getLayoutResId(), parent, false);
                viewHolder = new TopHotDynamicDetailViewHolder(dynamicDetailView, this);
                break;
            // Any type other than 1, 2 or 3, including 0 or negative values, gets a banner row.
            default:
                View bannerView = inflater.inflate(TopHotBannerViewHolder.getLayoutId(), parent, false);
                viewHolder = new TopHotBannerViewHolder(bannerView, this);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(ButterKnifeHolder holder, int position) {
        // Holders that are not TopHotBaseViewHolder are left unbound.
        if (holder instanceof TopHotBaseViewHolder) {
            TopHotBaseViewHolder baseViewHolder = (TopHotBaseViewHolder) holder;
            baseViewHolder.bind(getContext(), getDataList().get(position), position);
        }
    }

}
