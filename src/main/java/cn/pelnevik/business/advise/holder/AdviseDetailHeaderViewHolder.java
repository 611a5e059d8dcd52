package cn.pelnevik.business.advise.holder;

import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.AdviseItemView;

/**
 * The tip itself at the top of its detail page, in full; with enableAction (the user's own tip)
 * it shows public/private and can be recalled.
 */
public class AdviseDetailHeaderViewHolder extends BaseViewHolder {
    protected final AdviseItemView adviseView;
    protected boolean enableAction;

    public AdviseDetailHeaderViewHolder(AdviseItemView itemView) {
        super(itemView);
        this.adviseView = itemView;
    }

    public void setup(int page, boolean enableAction, AdviseItemView.ActionListener listener) {
        this.enableAction = enableAction;
        adviseView.setAdviseType(page);
        adviseView.setActionListener(listener);
    }

    public void bindInfo(NewsAdviseInfoEntity info) {
        adviseView.bindData(info, false, enableAction, 0);
    }
}
