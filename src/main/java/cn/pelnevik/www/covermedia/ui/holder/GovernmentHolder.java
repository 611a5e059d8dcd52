/*
 * Binds a news list entry that shows a person's avatar, name and position, a title, and a nested
 * grid that mixes news items with sub-channels. bindView merges the entry's sub_list and
 * sub_channels into the shared items list and hands that list to a new NewsListAdapter. The grid's
 * span lookup and the adapter both read this one list, so it is filled before the adapter is set.
 * News rows take the full two-span width and channel tiles take one span each, which puts two
 * channels on a row. Tapping a channel tile or the all button opens GovernmentListActivity for
 * that channel.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.GovernmentListActivity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.List;

public class GovernmentHolder extends NewsListHolder {

    @BindView(R.id.imageView_avatar)
    ImageView imageView_avatar;
    @BindView(R.id.textView_name)
    TextView textView_name;
    @BindView(R.id.textView_position)
    TextView textView_position;
    @BindView(R.id.textView_resume)
    TextView textView_resume;
    @BindView(R.id.textView_news_title)
    TextView textView_news_title;
    @BindView(R.id.textView_all)
    TextView textView_all;
    @BindView(R.id.recyclerView_news)
    RecyclerView recyclerView_news;

    /**
     * Shared by the span lookup and the nested adapter. It is rebuilt in place on every bind, so
     * both keep the same reference.
     */
    private List<Object> items = new ArrayList<>();

    public GovernmentHolder(View containerView, NewsListRecyclerAdapter adapter) {
        super(containerView, adapter);
        // Two spans let a news row cover the whole width while channel tiles pair up side by side.
        GridLayoutManager layoutManager = new GridLayoutManager(containerView.getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position > items.size()) {
                    return 0;
                }
                if (items.get(position) instanceof NewsListItemEntity) {
                    return 2;
                } else if (items.get(position) instanceof ChannelEntity) {
                    return 1;
                }
                // Any other object type also takes the full width.
                return 2;
            }
        });
        recyclerView_news.setLayoutManager(layoutManager);
    }

    private void openChannelList(Context context, ChannelEntity channelEntity){
        // The channel is passed under the "data" key for GovernmentListActivity.
        Intent intent = new Intent(context, GovernmentListActivity.class);
        intent.putExtra("data", channelEntity);
        context.startActivity(intent);
    }


    @Override
    public void bindView(final Context context, final NewsListItemEntity entity, int position) {
        // The base holder's binding runs before the fields here are set.
        super.bindView(context, entity, position);
        ImageLoader.getInstance().loadNoTransition(context, entity.person_url, imageView_avatar, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile);
        textView_name.setText(entity.person_name);
        textView_position.setText(entity.person_position);
        textView_news_title.setText(entity.channel_list_name);
        // The list is cleared first, so a recycled holder does not keep the previous entry's rows.
        // News items are added before channels, so channel tiles always follow the news rows.
        items.clear();
        if (entity.sub_list != null) {
            items.addAll(entity.sub_list);
        }
        if (entity.sub_channels != null) {
            items.addAll(entity.sub_channels);
        }
        // Each bind creates a new adapter, and setItems notifies the grid once the list is
        // complete.
        NewsListAdapter adapter = new NewsListAdapter();
        recyclerView_news.setAdapter(adapter);
        adapter.setItems(items);
        // The resume link shows only when the entry has a resume, and tapping it opens the resume
        // as a detail page.
        textView_resume.setVisibility(entity.resume == null ? View.GONE : View.VISIBLE);
        // Built from the entry's own channel fields, so the all button opens this entry's channel
        // list.
        final ChannelEntity channelEntity = new ChannelEntity(entity.getChannel_id(), entity.getChannel(), entity.getType());
        textView_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChannelList(context, channelEntity);
            }
        });
        textView_resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActionHelper.openDetail(context, entity.resume, new DetailFromWhereEntity(0));
            }
        });
    }

    /**
     * Renders the merged list: view type 1 inflates a news row and view type 2 a channel tile.
     * After setItems, its items field holds the same list as the outer items field, and
     * onBindViewHolder reads the outer one directly.
     */
    class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<Object> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            if (holder instanceof NewsViewHolder) {
                // The holder type and the object at pos both come from getItemViewType on the same
                // list, so the cast matches.
                final NewsListItemEntity item = (NewsListItemEntity) GovernmentHolder.this.items.get(pos);
                ((NewsViewHolder) holder).titleView.setText(item.getNews_title());
                ImageLoader.getInstance().loadSimple(holder.itemView.getContext(), item.getImg_url(), ((NewsViewHolder) holder).imageView);
                ((NewsViewHolder) holder).contentBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemView here is the outer holder's view, and its context opens the
                        // detail page.
                        NewsActionHelper.openDetail(itemView.getContext(), item, new DetailFromWhereEntity(0));
                    }
                });
            }
            if (holder instanceof ChannelViewHolder) {
                final ChannelEntity item = (ChannelEntity) GovernmentHolder.this.items.get(pos);
                ImageLoader.getInstance().loadSimple(holder.itemView.getContext(), item.img_url, ((ChannelViewHolder) holder).imageView);
                ((ChannelViewHolder) holder).imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openChannelList(itemView.getContext(), item);
                    }
                });
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_gover_channel, parent, false);
                holder = new ChannelViewHolder(view);
            }
            if (viewType == 1) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_gover_news, parent, false);
                holder = new NewsViewHolder(view);
            }
            return holder;
        }

        public void setItems(List<Object> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Channel is checked first; 2 and 1 match the branches in onCreateViewHolder.
            if (items.get(position) instanceof ChannelEntity) {
                return 2;
            } else if (items.get(position) instanceof NewsListItemEntity) {
                return 1;
            }
            return super.getItemViewType(position);
        }
    }

    /**
     * Holds the image, title and tap area of a news row; tapping the box opens the news detail.
     */
    class NewsViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        RelativeLayout contentBox;

        public NewsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_image_view);
            titleView = itemView.findViewById(R.id.textView_title);
            contentBox = itemView.findViewById(R.id.box_content);
        }
    }

    /**
     * Holds only the tile image, which is also the tap target that opens the channel list.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.news_image_view);

        }
    }
}
