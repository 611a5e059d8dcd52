/*
 * Narrows the super recycler adapter to a single view type, 0. Each bind becomes a typed
 * bindHolder call with the holder, the item at that position from getItems(), and the position.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.SparseViewHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public abstract class BindableSuperRecyclerAdapter<T, VH extends SparseViewHolder> extends BaseSuperRecyclerViewAdapter<T> {


    public BindableSuperRecyclerAdapter(SuperRecyclerView superRecyclerView) {
        super(superRecyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        // Unchecked cast: the holders created for this adapter must be VH instances, or binding
        // throws ClassCastException.
        bindHolder((VH)holder, getItems().get(position), position);
    }

    /**
     * 用于绑定数据完成ViewHolder绑定
     * @param holder 目标Holder
     * @param item 对应的列表数据
     * @param position 绑定位置
     */
    public abstract void bindHolder(final VH holder, T item, final int position);
}
