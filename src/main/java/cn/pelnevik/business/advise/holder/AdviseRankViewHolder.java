package cn.pelnevik.business.advise.holder;

import android.view.View;

import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;

/**
 * The ranking entry at the head of a channel (showType 1). A tap on the row opens the ranking
 * through the list's item click.
 */
public class AdviseRankViewHolder extends AdviseBaseListViewHolder {

    public AdviseRankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(int position, NewsAdviseInfoEntity info) {
    }
}
