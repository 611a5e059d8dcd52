package cn.pelnevik.business.advise.holder;

import android.view.View;

import app.core.base.view.holder.BaseViewHolder;
import cn.pelnevik.business.advise.data.NewsAdviseInfoEntity;

/**
 * A row of the tips list; AdviseListAdapter binds every row through bindData.
 */
public abstract class AdviseBaseListViewHolder extends BaseViewHolder {

    public AdviseBaseListViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(int position, NewsAdviseInfoEntity info);
}
