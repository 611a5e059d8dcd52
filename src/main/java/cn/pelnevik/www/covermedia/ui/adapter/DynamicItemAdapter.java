/*
 * Adapter for a SuperRecyclerView that shows DynamicItemEntity rows, where an entity with own_type
 * 5 is drawn as an empty-message placeholder and any other entity is drawn as a dynamic item view
 * with its own presenter. When a presenter reports a deletion, the row is removed and the rows
 * below it are rebound. A placeholder is added if the list becomes empty, and the host fragment,
 * if one was given, is asked to recheck exposure after 500 ms.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.ViewGroup;

import cn.pelnevik.www.covermedia.data.entity.DynamicItemData;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.ui.fragment.TopicHomePageFragment;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.holder.DynamicItemHolder;
import cn.pelnevik.www.covermedia.ui.holder.EmptyMessageHolder;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemPresenter;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.DynamicItemView;
import cn.pelnevik.www.covermedia.ui.widget.topicItemview.OnItemDeleteListener;

import com.aheading.news.langzhong.R;

public class DynamicItemAdapter extends BaseSuperRecyclerViewAdapter<DynamicItemEntity> implements OnItemDeleteListener{

    /**
     * A value of 0 makes onBindViewHolder set each entity's from value to 2; any other value sets
     * it to 3.
     */
    private int pageType;
    /**
     * May be null, in which case onItemDeleted skips the exposure check.
     */
    private TopicHomePageFragment homeFragment;
    public  DynamicItemAdapter(SuperRecyclerView recyclerView,int pageType, TopicHomePageFragment fragment) {
        super(recyclerView);
        this.pageType=pageType;
        this.homeFragment=fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 5 is used only by the placeholder from addPlaceholderIfEmpty;
        // onCreateViewHolder relies on the same 5/3 split to pick the holder class.
        if (getList().get(position).getOwn_type() == 5) {
            return 5;
        } else {
            return 3;
        }
    }

    @Override
    public void onItemDeleted(int position) {
        getList().remove(position);
        notifyItemRemoved(position);
        // The rows below are bound again, so their presenters take their new positions.
        notifyItemRangeChanged(position, getList().size() - position);
        // Deleting the only row, for example at position 0 of a one-row list, leaves size 0, so
        // the placeholder row takes its place.
        addPlaceholderIfEmpty();
        if (homeFragment!=null){
            homeFragment.checkExposureDelayed(500);
        }
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        int viewType = getItemViewType(position);
        DynamicItemEntity item = getList().get(position);
        if (viewType == 5) {
            ((EmptyMessageHolder) holder).showEmptyView(R.mipmap.rmt_ic_topic_empty, R.string.topic_channel_no_data);
        } else {
            // The from value is written onto the shared entity on every bind, not just on first
            // display.
            item.setFrom(pageType==0?2:3);
            // The adapter position goes into the data, and this adapter is passed to the presenter
            // as the delete listener, so a deletion can report back which row to remove.
            DynamicItemData data=DynamicItemData.create(item,false,true,position);
            DynamicItemPresenter presenter = new DynamicItemPresenter(getContext(), data,this);
            ((DynamicItemHolder) holder).bindDynamicItem(getContext(),data,presenter);
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            return new EmptyMessageHolder(new EmptyMessageView(getContext()));
        }
        return new DynamicItemHolder(new DynamicItemView(getContext()),this);
    }

    /**
     * Adds a row only when the list is empty, so repeated calls still leave a single placeholder;
     * notifyDataSetChanged is used because the whole list content changes.
     */
    public void addPlaceholderIfEmpty(){
        if (getList().size()==0){
            DynamicItemEntity placeholder = new DynamicItemEntity();
            placeholder.setOwn_type(5);
            getList().add(placeholder);
            notifyDataSetChanged();
        }
    }
}
