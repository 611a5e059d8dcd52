/*
 * Backs a load-more advise list whose row type comes from each item's showType, with holders built
 * by the AdviseService pipe. Before a row's data is bound, action-list holders are handed the
 * adapter's current page, type and listener. setPage and setType take effect only for rows bound
 * after the call.
 */
package cn.pelnevik.business.advise.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.pipe.PipeRegistry;
import app.core.base.view.holder.BaseViewHolder;
import app.resources.drawable.AdviseService;

import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.holder.AdviseActionListViewHolder;
import cn.pelnevik.business.advise.holder.AdviseBaseListViewHolder;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public class AdviseListAdapter extends LoadMoreAdapter<NewsAdviseInfoEntity> {

    private AdviseItemView.ActionListener listener;
    private AdviseTypeEntity type;
    /**
     * Starts at 1 and is handed unchanged to action holders until setPage replaces it.
     */
    private int page = 1;

    public AdviseListAdapter(SuperRecyclerView recyclerView, AdviseItemView.ActionListener listener) {
        super(recyclerView);
        this.listener = listener;
    }

    @Override
    public int getDataItemViewType(int position) {
        // The showType value is the viewType handed to createListViewHolder, so every showType
        // must map to a holder there.
        return getItems().get(position).getShowType();
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Configuring first means bindData already sees the current page, type and listener.
        if (viewHolder instanceof AdviseActionListViewHolder) {
            AdviseActionListViewHolder dataViewHolder = (AdviseActionListViewHolder)viewHolder;
            dataViewHolder.configure(page, type, listener);
        }
        // Every holder must be an AdviseBaseListViewHolder, or this cast throws
        // ClassCastException.
        AdviseBaseListViewHolder holder = (AdviseBaseListViewHolder)viewHolder;
        holder.bindData(i,getItems().get(i));
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return PipeRegistry.getPipe(AdviseService.class).createListViewHolder(getContext(),viewGroup,viewType);
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * May stay null when never set; action holders then receive null as the type.
     */
    public void setType(AdviseTypeEntity type) {
        this.type = type;
    }
}
