/*
 * Extends the news list adapter with three reporter-page item kinds: a header, an empty-list
 * notice and a no-more-items footer. Each is picked by the kind of a NewsListItemEntity in the
 * shared data list. onCreateItemViewHolder builds a holder for each kind, onBindItemViewHolder
 * fills the header and empty holders, and onItemClick stops the base click handling for these
 * kinds. Every other kind falls through to the base adapter for creation, binding and clicks.
 */
package cn.pelnevik.www.covermedia.reporter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.reporter.holder.ReporterHeaderHolder;
import cn.pelnevik.www.covermedia.reporter.holder.ReporterHomeEmptyHolder;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * Item kinds: 10100 reporter header, 10101 empty list, 10102 no more items.
 */
public class ReporterListAdapter extends NewsListRecyclerAdapter {

    public ReporterListAdapter(SuperRecyclerView view, ShareCallback callback) {
        super(view, callback);
    }

    @Override
    public int getItemType(int position) {
        // No reporter kinds are mapped here, so the mapping from kind to view type comes entirely
        // from the base adapter.
        return super.getItemType(position);
    }



    public void removeNoMoreItem() {
        // Only the last entry is checked, so a footer anywhere else in the list stays.
        // getItemCount() - 1 is used as the index into the data list.
        if (getItemCount() > 0 && ((NewsListItemEntity) getDataList().get(getItemCount() - 1)).getKind() == 10102) {
            getDataList().remove(getItemCount() - 1);
        }
    }

    /**
     * 重写此方法, 取消点击事件的监听
     */
    @Override
    public void onItemClick(View itemView, int position) {
        int type = ((NewsListItemEntity) getDataList().get(position)).getKind();
        // Header, footer and empty rows have no article to open, so their clicks are dropped,
        // while other kinds keep the base behaviour.
        if (        type != 10100
                && type != 10102
                && type != 10101) {
            super.onItemClick(itemView, position);
        }
    }

    @Override
    public void onBindItemViewHolder(ButterKnifeHolder holder, int position) {
        int type = getMyItemViewType(position);
        switch (type) {
            case 10100:
                // If the holder made for this position is not the header holder, the instanceof
                // check skips binding instead of failing the cast.
                if (holder instanceof ReporterHeaderHolder) {
                    ((ReporterHeaderHolder) holder).bind(((NewsListItemEntity) getDataList().get(position)).getReporterEntity());
                }
                break;
            // The footer holder is a plain ButterKnifeHolder with nothing to fill.
            case 10102:  // 到底了
                break;
            case 10101:
                // Every empty reporter list shows the same empty-content image and
                // no-published-articles text.
                if (holder instanceof ReporterHomeEmptyHolder) {
                    ((ReporterHomeEmptyHolder) holder).showEmpty(R.mipmap.rmt_ic_empty_content, R.string.reporter_not_publish_articles);
                }
                break;
            default:
                super.onBindItemViewHolder(holder, position);
                break;
        }
    }

    /**
     * Each reporter kind must map to the holder class that onBindItemViewHolder expects for it. Other kinds
     * come from the base adapter.
     */
    @Override
    public ButterKnifeHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        switch (type) {

            case 10100:
                return new ReporterHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reporter_header, parent, false));

            case 10101:
                return new ReporterHomeEmptyHolder(LayoutInflater.from(getContext()).inflate(R.layout.vw_topic_list_data_empty, parent, false));

            case 10102:
                return new ButterKnifeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reporter_item_no_more_list, parent, false));

            default:
                return super.onCreateItemViewHolder(parent, type);
        }
    }
}
