/*
 * Builds the rows of the user's letter list. View type 1 is the ranking entry, inflated from its
 * own layout. Every other type is a letter drawn by LetterItemView inside an action-list holder,
 * while list behavior comes from AdviseListAdapter.
 */
package cn.pelnevik.www.covermedia.letter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pelnevik.business.advise.adapter.AdviseListAdapter;
import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.holder.AdviseActionListViewHolder;
import cn.pelnevik.business.advise.holder.AdviseRankViewHolder;
import cn.pelnevik.business.advise.ui.AdviseItemView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

/**
 * 信件列表，含排行入口
 */

public class LetterRankAdapter extends AdviseListAdapter {

    public LetterRankAdapter(SuperRecyclerView recyclerView, AdviseItemView.ActionListener actionListener) {
        super(recyclerView, actionListener);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // 类型 1 为排行入口
        if (viewType == 1) {
            return new AdviseRankViewHolder(LayoutInflater.from(this.getContext()).inflate(R.layout.advise_item_rank_enter_layout, null));
        } else {
            // Any view type other than 1 becomes a letter row, so new item types fall through to
            // this branch.
            return new AdviseActionListViewHolder(new LetterItemView(this.getContext()));
        }
    }
}
