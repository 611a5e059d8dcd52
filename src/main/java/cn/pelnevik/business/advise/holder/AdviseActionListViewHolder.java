package cn.pelnevik.business.advise.holder;

import cn.pelnevik.business.advise.data.AdviseTypeEntity;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;
import cn.pelnevik.business.advise.ui.AdviseItemView;

/**
 * A tip row: an AdviseItemView, shortened, with its first reply. In "my" lists (item type 3) it
 * shows public/private and lets a pending tip be recalled.
 */
public class AdviseActionListViewHolder extends AdviseBaseListViewHolder {
    protected final AdviseItemView adviseView;
    protected int page = 1;
    protected AdviseTypeEntity type;

    public AdviseActionListViewHolder(AdviseItemView itemView) {
        super(itemView);
        this.adviseView = itemView;
    }

    public void configure(int page, AdviseTypeEntity type, AdviseItemView.ActionListener listener) {
        this.page = page;
        this.type = type;
        adviseView.setActionListener(listener);
    }

    @Override
    public void bindData(int position, NewsAdviseInfoEntity info) {
        adviseView.setAdviseType(page);
        adviseView.bindData(info, true, type != null && type.getItemType() == 3, position);
    }
}
