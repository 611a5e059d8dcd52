/*
 * Backs a load-more list of rank entries with a single row type. Holders come from the
 * AdviseService pipe's createRankViewHolder, and each row is bound with its index, its entry and
 * the current list size.
 */
package cn.pelnevik.business.advise.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.advise.data.NewsAdviseRankInfoEntity;
import cn.pelnevik.business.advise.holder.AdviseRankListViewHolder;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import app.pipe.PipeRegistry;
import app.core.base.view.holder.BaseViewHolder;
import app.resources.drawable.AdviseService;

public class AdviseRankAdapter extends LoadMoreAdapter<NewsAdviseRankInfoEntity> {

    public AdviseRankAdapter(SuperRecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every row is type 1, so createRankViewHolder always receives 1.
        return 1;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AdviseRankListViewHolder holder = (AdviseRankListViewHolder) viewHolder;
        // The current item count is passed with the index, so the holder is told the list size at
        // the moment of binding.
        holder.bindRank(i,getItems().get(i),getItems().size());
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return PipeRegistry.getPipe(AdviseService.class).createRankViewHolder(getContext(),viewGroup,viewType);
    }

}
