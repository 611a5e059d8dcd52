/*
 * Drives a detail list built from one NewsAdviseInfoEntity: the row at position 0 is the detail
 * header and every later row is a reply. setInfo stores the entity and replaces the items with its
 * replies. The header is set up with the page, the action flag and the listener, then bound to the
 * entity. Reply holders receive the entity and their index, not an item taken from getItems().
 */
package cn.pelnevik.business.advise.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.holder.AdviseDetailHeaderViewHolder;
import cn.pelnevik.business.advise.holder.AdviseDetailReplyViewHolder;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.lib.views.recyclerView.LoadMoreAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import app.pipe.PipeRegistry;
import app.core.base.view.holder.BaseViewHolder;
import app.resources.drawable.AdviseService;

public class AdviseReplyAdapter extends LoadMoreAdapter<NewsAdviseInfoEntity.ReplyInfo> {

    private NewsAdviseInfoEntity info;
    private AdviseItemView.ActionListener listener;
    private boolean enableAction = true;
    private int page = 1;

    public AdviseReplyAdapter(SuperRecyclerView recyclerView, AdviseItemView.ActionListener listener) {
        super(recyclerView);
        this.listener = listener;
    }

    @Override
    public int getDataItemViewType(int position) {
        // The first item is the detail header, the rest are replies
        return position == 0 ? 1 : 2;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof AdviseDetailHeaderViewHolder) {
            AdviseDetailHeaderViewHolder holder = (AdviseDetailHeaderViewHolder) viewHolder;
            // Setup comes before bindInfo, so binding already sees the current page, action flag
            // and listener.
            holder.setup(page, enableAction,listener);
            holder.bindInfo(info);
        } else if (viewHolder instanceof AdviseDetailReplyViewHolder) {
            AdviseDetailReplyViewHolder replyViewHolder = (AdviseDetailReplyViewHolder) viewHolder;
            replyViewHolder.setAdviseInfo(info);
            replyViewHolder.bindPosition(i);
        }
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        return PipeRegistry.getPipe(AdviseService.class).createReplyViewHolder(getContext(),viewGroup,viewType);
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setInfo(NewsAdviseInfoEntity info) {
        // A null info is ignored, so the earlier entity and items stay shown.
        if (info != null) {
            this.info = info;
            replaceItems(info.getReplies());
        }
    }

    @Override
    public int getItemCount() {
        // Returns just the item count in place of the base class's count.
        return getItems().size();
    }

    /**
     * Read only when the header row is next bound; a header already on screen keeps its old
     * setting until rebound.
     */
    public void setEnableAction(boolean enableAction) {
        this.enableAction = enableAction;
    }
}
