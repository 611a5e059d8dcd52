package cn.pelnevik.business.advise.holder;

import android.view.View;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.AdviseItemView;

/**
 * The ranking entry of a tips list (showType 1) in a tip's view: its text, without a tip's reply or
 * private labels. A tap anywhere on it is the list's item click, which opens the ranking
 * (AdviseSubFragment.onItemClick), not a tip's detail.
 */
public class AdviseAdHolder extends AdviseBaseListViewHolder {
    protected final AdviseItemView adviseView;

    public AdviseAdHolder(AdviseItemView itemView) {
        super(itemView);
        this.adviseView = itemView;
    }

    @Override
    public void bindData(int position, NewsAdviseInfoEntity info) {
        adviseView.bindData(info, false, false, position);
        adviseView.clueItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.performClick();
            }
        });
    }
}
