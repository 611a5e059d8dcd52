package cn.pelnevik.business.advise.holder;

import cn.pelnevik.business.advise.ui.AdviseItemView;

/**
 * A tip row of the app's tips list (every showType but the ranking entry's): the shared tip row.
 */
public class AdviseNormalHolder extends AdviseActionListViewHolder {

    public AdviseNormalHolder(AdviseItemView itemView) {
        super(itemView);
    }
}
