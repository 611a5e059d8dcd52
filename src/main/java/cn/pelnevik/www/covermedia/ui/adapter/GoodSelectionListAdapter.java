/*
 * Shows DynamicItemEntity items as list rows on top of ListRecyclerAdapter, using
 * GoodSelectionHolder for every row. The caller picks a style once in the constructor, and each
 * created holder gets that style. Binding hands the context, the item and its index to the holder.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.GoodSelectionHolder;
import cn.pelnevik.www.covermedia.ui.holder.ItemHolder;

import com.aheading.news.langzhong.R;

public class GoodSelectionListAdapter extends ListRecyclerAdapter<DynamicItemEntity> {
    /**
     * Set only by the constructor and passed unchanged to each holder that createItemHolder
     * builds.
     */
    private int style;

    public GoodSelectionListAdapter(RecyclerView listView, int style) {
        super(listView);
        this.style = style;
    }

    @Override
    public void bindItem(ItemHolder holder, int arrayPosition) {
        // arrayPosition indexes straight into getItems(), so it must be within the current item
        // list.
        holder.bindView(getContext(), getItems().get(arrayPosition),arrayPosition);
    }

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        return new GoodSelectionHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.topic_channel_good_selection_item,parent,false),
                this,
                style);
    }
}
