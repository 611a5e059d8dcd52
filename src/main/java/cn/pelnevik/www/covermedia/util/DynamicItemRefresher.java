/*
 * Redraws one dynamic item's row in place, without notifying the adapter. It finds the item's
 * position in the adapter's list, gets the bound view holder from the SuperRecyclerView the
 * adapter refers to, and pushes freshly built DynamicItemData into that row's DynamicItemView. One
 * method updates the follow button and the other the like view.
 */
package cn.pelnevik.www.covermedia.util;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;

/**
 * 刷新列表中指定动态条目对应的 DynamicItemView。
 */
public class DynamicItemRefresher {

    public static void refreshDynamicItem(DynamicItemEntity dynamicItem, BaseSuperRecyclerViewAdapter mAdapter) {
        try {
            // indexOf matches by equals. An item missing from the list gives -1, and a row off
            // screen has no holder; either way holder is null, and the resulting exception is
            // caught below, logged, and leaves the row as it was.
            int position = mAdapter.getList().indexOf(dynamicItem);
            RecyclerView.ViewHolder holder = ((SuperRecyclerView) mAdapter.getRecyclerViewRef().get()).getRecyclerView().findViewHolderForAdapterPosition(position);
            DynamicItemView view = (DynamicItemView) holder.itemView;
            DynamicItemData dynamicItemData = DynamicItemData.create(dynamicItem,
                    false, true, position);
            view.updateFocusButton(dynamicItemData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup as refreshDynamicItem, but only the like view is updated.
     */
    public static void refreshDynamicItemState(DynamicItemEntity dynamicItem, BaseSuperRecyclerViewAdapter mAdapter) {
        try {
            int position = mAdapter.getList().indexOf(dynamicItem);
            RecyclerView.ViewHolder holder = ((SuperRecyclerView) mAdapter.getRecyclerViewRef().get()).getRecyclerView().findViewHolderForAdapterPosition(position);
            DynamicItemView view = (DynamicItemView) holder.itemView;
            DynamicItemData dynamicItemData = DynamicItemData.create(dynamicItem,
                    false, true, position);
            view.updateLikeView(dynamicItemData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
