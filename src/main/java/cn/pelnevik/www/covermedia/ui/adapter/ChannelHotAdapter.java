/*
 * Feeds a looping carousel of hot items. With two or more items it reports Integer.MAX_VALUE
 * positions and maps each one back into the list by remainder, so scrolling never reaches an end.
 * Every position uses the same hot-content layout and a ChannelHotDetailViewHolder.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.ui.holder.ChannelHotDetailViewHolder;
import cn.pelnevik.www.covermedia.ui.holder.GenericHolder;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class ChannelHotAdapter extends RecyclerView.Adapter<GenericHolder<TopHotItemEntity>> {

    private List<TopHotItemEntity> items = new ArrayList<TopHotItemEntity>();

    private Context context;

    private LayoutInflater inflater;

    public ChannelHotAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * For 3 items, position 7 maps to 7 % 3 = 1. With one item the count is 1 and the answer is 0;
     * with none, nothing is bound.
     */
    private int getRealPosition(int position){
        if(getItemCount() == 1){
            return 0;
        }
        return position % items.size();
    }

    public void setItems(List<TopHotItemEntity> items) {
        // Copies into the adapter's own list, so later changes to the caller's list don't show
        // here.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public TopHotItemEntity getItem(int position){
        return items.get(getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(GenericHolder<TopHotItemEntity> holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public GenericHolder<TopHotItemEntity> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_channel_hot_content_layout, parent, false);
        return new ChannelHotDetailViewHolder(view, context);
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        if(count > 1){
            // 无界轮播
        return Integer.MAX_VALUE;
        }
        return count;
    }

}
