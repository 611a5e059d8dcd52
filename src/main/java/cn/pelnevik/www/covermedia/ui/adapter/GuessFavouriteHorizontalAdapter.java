/*
 * Shows a horizontal strip of subject cards: each is either a subject with image, title,
 * description and subscribe toggle, or a more tile. Items are held as a generic list but cast to
 * NewsListItemEntity at bind time, and ownType 5 marks the more tile. That tile's icon and target
 * screen depend on listType set through setListType: 2 for topics, 3 for covers. Card taps open
 * the detail route, subscribe taps go through SubscriptionManager, and RecordManager logs each
 * action. Colors and backgrounds follow night mode at every bind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.common.base.util.theme.NightModeUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.CoverSubscribeActivity;
import cn.pelnevik.www.covermedia.ui.activity.MoreTopicActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuessFavouriteHorizontalAdapter<T> extends RecyclerView.Adapter<GuessFavouriteHorizontalAdapter.ViewHolder> {
    /**
     * Captured at construction and used for inflating, image loading, theme color lookups and
     * starting activities.
     */
    private Context context;
    private List<T> items;
    /**
     * Stays -1 until setListType; only 2 and 3 give the more tile an icon and a click action.
     */
    private int listType = -1;

    public GuessFavouriteHorizontalAdapter(Context context,NewsListRecyclerAdapter adapter) {
        setContext(context);
        WeakReference<NewsListRecyclerAdapter> weakReference = new WeakReference<>(adapter);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Asks SubscriptionManager to follow the item's subject by id, name and type, passing a
     * FollowCallback built from the context and item; a null item does nothing.
     */
    private void subscribe(Context context, NewsListItemEntity item) {
        if (item == null) return;
        SubscriptionManager manager = SubscriptionManager.getInstance();
        manager.subscribeChannel(context,
                item.getSubject_id(),
                item.getSubject_name(),
                item.getSubject_type(),
                new SubscriptionManager.FollowCallback(context, item));
    }

    /**
     * Same as subscribe but unfollows, with a CancelFollowCallback; a null item does nothing.
     */
    private void unsubscribe(Context context, NewsListItemEntity item) {
        if (item == null) return;
        SubscriptionManager manager = SubscriptionManager.getInstance();
        manager.unsubscribeChannel(context,
                item.getSubject_id(),
                item.getSubject_name(),
                item.getSubject_type(),
                new SubscriptionManager.CancelFollowCallback(context, item));
    }


    /**
     * Gives the same value as getItemCount; both read through getItems, so an unset list counts as
     * zero.
     */
    public int getCount() {
        return getItems().size();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    /**
     * Creates an empty list on demand so callers never get null; after setItems(null), the next
     * call replaces it with a new empty list.
     */
    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,
                                 int position) {
        if (EmptyUtils.isListEmpty(getItems())) return;
        // Each element is cast to NewsListItemEntity whatever T is, so any other element type
        // throws here.
        final NewsListItemEntity item = (NewsListItemEntity) getItems().get(position);
        if (item.getOwnType() == 5) {//more button
            holder.mMoreView.setVisibility(View.VISIBLE);
            holder.mContainer.setVisibility(View.GONE);
            // A listType other than 2 or 3 leaves the tile's background as it was.
            switch (listType){
                case 2:
                    holder.mMoreView.setBackgroundResource(R.mipmap.icon_more_topic_in_command_list);
                    break;
                case 3://频道
                    holder.mMoreView.setBackgroundResource(R.mipmap.icon_more_cover_in_command_list);
                    break;
            }

            // The tap opens the topic list for 2 or the cover list for 3 and records the route
            // with type 0. The map declared in case 2 stays in scope for case 3, which assigns it
            // afresh.
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (listType){
                        case 2:
                            context.startActivity(new Intent(GuessFavouriteHorizontalAdapter.this.context, MoreTopicActivity.class));
                            HashMap<String,Object> map = new HashMap<String,Object>();
                            map.put("type",0);
                            RecordManager.recordWithOps(null, RecordManager.Action.ROUTE_OF_TOPIC_LIST,map);
                            break;
                        case 3:
                            context.startActivity(new Intent(GuessFavouriteHorizontalAdapter.this.context, CoverSubscribeActivity.class));
                            map = new HashMap<String,Object>();
                            map.put("type",0);
                            RecordManager.recordWithOps(null, RecordManager.Action.ROUTE_OF_COVER_LIST,map);
                            break;
                    }
                }
            });
        } else {//item
            holder.mMoreView.setVisibility(View.GONE);
            holder.mContainer.setVisibility(View.VISIBLE);
            // Without a head image the card shows the big image with a 3dp radius argument;
            // otherwise it shows the author image with 77dp and hides the other view.
            if (TextUtils.isEmpty(item.getHead_img())) {
                holder.imageViewAuthor.setVisibility(View.GONE);
                holder.imageViewMain.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadBlurredWithRadius(context,
                        item.getBig_img(),
                        holder.imageViewMain,
                        R.mipmap.rmt_no_logo_default_image_16_9,
                        R.mipmap.rmt_no_logo_default_image_16_9,
                        (int) DisplayUtils.dpToPxByApp(3));
            } else {
                holder.imageViewAuthor.setVisibility(View.VISIBLE);
                holder.imageViewMain.setVisibility(View.GONE);
                ImageLoader.getInstance().loadBlurredWithRadius(context,
                        item.getHead_img(),
                        holder.imageViewAuthor,
                        R.mipmap.rmt_default_image_cover_in_list,
                        R.mipmap.rmt_default_image_cover_in_list,
                        (int) DisplayUtils.dpToPxByApp(77));
            }
            holder.textViewTitle.setText(item.getSubject_name());
            holder.textViewBrief.setText(item.getSubject_desc());
            // Subscribed cards get the subscribed background for the current mode and the b4 theme
            // color; unsubscribed cards use one background and the r5_day color.
            if (item.isSubscribed()) {
                if (NightModeUtils.isNightMode(context)) {
                    holder.imageViewSubscribe.setBackgroundResource(R.drawable.subscribed_btn_bg_night);
                } else {
                    holder.imageViewSubscribe.setBackgroundResource(R.drawable.subscribed_btn_bg_day);
                }
                holder.imageViewSubscribe.setText(R.string.text_subcribed);
                holder.imageViewSubscribe.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            } else {
                holder.imageViewSubscribe.setBackgroundResource(R.drawable.subscribe_btn_bg);
                holder.imageViewSubscribe.setText(R.string.text_subcribe);
                holder.imageViewSubscribe.setTextColor(context.getResources().getColor(R.color.r5_day));
            }
            // The detail route is opened with source code 102; any exception only prints a stack
            // trace, and the click is recorded either way.
            holder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        NewsActionHelper.openDetailWithRoute(context, item, RecordManager.NewsDetailRoute.GUESS_YOU_LIKE,
                                new DetailFromWhereEntity(102), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_GUESS_FAVOURITE_ITEM);
                }
            });
            // Follows or unfollows based on isSubscribed at tap time. Flag 5 and flag 15 items
            // also log CLICK_ATTENTION or SUBSCRIBE_COVER with the subject id, the negated state
            // and the GUESS_YOU_LIKE route ordinal.
            holder.imageViewSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isSubscribed()) {
                        unsubscribe(context, item);
                    } else {
                        subscribe(context, item);
                    }
                    RecordManager.record(RecordManager.Where.NEWS_DISCOVER, RecordManager.Action.CLICK_GUESS_FAVOURITE_SUBSCRIBE_BUTTON);
                    if (item.getFlag() == 5) {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", item.getSubject_id());
                        map.put("on", !item.isSubscribed());//点击前的状态，所以取反
                        map.put("from", RecordManager.NewsDetailRoute.GUESS_YOU_LIKE.ordinal());
                        RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN,
                                RecordManager.Action.CLICK_ATTENTION, map);
                    }
                    if (item.getFlag() == 15) { //频道
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", item.getSubject_id());
                        map.put("on", !item.isSubscribed());//点击前的状态，所以取反
                        map.put("from", RecordManager.NewsDetailRoute.GUESS_YOU_LIKE.ordinal());
                        RecordManager.recordWithOps(RecordManager.Where.NEWS_MAIN,
                                RecordManager.Action.SUBSCRIBE_COVER, map);
                    }
                }
            });
        }
        // Text colors and the card background are reapplied for every row, the more tile included,
        // so a recycled holder follows the current theme.
        holder.textViewBrief.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
        holder.textViewTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
        boolean isNightMode = NightModeUtils.isNightMode(context);
        holder.itemBg.setBackgroundResource(isNightMode ? R.drawable.subject_in_list_bg_night : R.drawable.subject_in_list_bg_day);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every item, the more tile included, uses one layout; bind shows either mMoreView or
        // mContainer.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subscribed_topic_in_newslist, parent, false));
    }

    /**
     * Keeps the given list reference rather than a copy, then rebinds all rows.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so call it before setItems or before rows bind so the more tile
     * gets the right icon and action.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Holds the views for both the subject card and the more tile; the matching binding class
     * assigns these fields from the row's views.
     */
    static class ViewHolder extends ButterKnifeHolder {

        @BindView(R.id.sub_item_bg) ViewGroup itemBg ;
        @BindView(R.id.item_bg) ImageView imageViewMain;
        @BindView(R.id.topic_name) TextView textViewTitle;
        @BindView(R.id.is_subscribed) TextView imageViewSubscribe;
        @BindView(R.id.topic_desc) TextView textViewBrief;
        @BindView(R.id.item_author_bg) ImageView imageViewAuthor;
        @BindView(R.id.more)View mMoreView;
        @BindView(R.id.content_container)ViewGroup mContainer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
