/*
 * Shows DynamicItemEntity items as grid cells on top of BaseSuperRecyclerViewAdapter. Every
 * position reports view type 3, and every holder is a GoodSelectionHolder inflated from the grid
 * item layout with a fixed style value of 2. Binding passes the context, the item at that position
 * and the position itself to the holder.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.GoodSelectionHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class GoodSelectionGridAdapter extends BaseSuperRecyclerViewAdapter<DynamicItemEntity> {
    public GoodSelectionGridAdapter(SuperRecyclerView listView) {
        super(listView);
    }

    @Override
    public int getItemType(int position) {
        // The same value is returned whatever the position, so the base adapter sees a single item
        // type for the whole grid.
        return 3;
    }

    @Override
    public void bindItemHolder(ButterKnifeHolder holder, int position) {
        // The cast holds because createItemHolder only ever builds GoodSelectionHolder instances.
        GoodSelectionHolder itemHolder = (GoodSelectionHolder) holder;
        itemHolder.bindView(getContext(),getItems().get(position),position);
    }
    @Override
    public ButterKnifeHolder createItemHolder(ViewGroup parent, int viewType) {
        return  new GoodSelectionHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.topic_good_selection_grid_item,parent,false),
                this,
                2);
    }
}
