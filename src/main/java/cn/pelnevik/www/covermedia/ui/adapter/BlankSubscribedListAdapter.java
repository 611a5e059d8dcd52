/*
 * Shows the list offered when nothing is subscribed yet: section title rows and subscribable item
 * rows, told apart by the kind stored on each NewsListItemEntity, with any other kind handled by
 * the parent topic adapter. The kind read by getItemKind also serves as the view type, so
 * creation, binding and click handling all branch on the same value. Title clicks open a
 * more-topics, cover-subscription or event list, and item clicks open the detail page. The
 * subscribe icon on an item flips its flag, notifies the SubscribeListener, redraws the row and
 * records the change.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.CoverSubscribeActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventListActivity;
import cn.pelnevik.www.covermedia.ui.activity.MoreTopicActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;

public class BlankSubscribedListAdapter extends TopicListRecyclerAdapter {

    /**
     * View-type values for this adapter's own rows; rows of any other kind go to the parent
     * adapter.
     */
    private static final int KIND_TITLE = 1000;

    private static final int KIND_ITEM = 1001;

    /**
     * Told of each subscribe toggle. It is called without a null check, so it must be set before
     * any icon is tapped.
     */
    private BlankSubscribedListAdapter.SubscribeListener subscribeListener;

    public BlankSubscribedListAdapter(SuperRecyclerView superRecyclerView, BlankSubscribedListAdapter.SubscribeListener subscribeListener, NewsItemListener listener) {
        super(superRecyclerView, listener);
        this.subscribeListener = subscribeListener;
        // subscribeMode belongs to the parent adapter and is switched on for every instance of
        // this list.
        subscribeMode = true;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind is the view type, so onCreateViewHolder builds the title and item holders.
        return getItemKind(position);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row is read before branching, so position must lie within the data list.
        NewsListItemEntity item = getDataList().get(position);
        switch (getItemKind(position)) {
            case KIND_TITLE:
                // Title rows carry fixed negative ids that select the list to open
                if (item.getNews_id() == -1111) {
                    Intent intent = new Intent(getContext(), MoreTopicActivity.class);
                    getContext().startActivity(intent);
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("type", 1);
                    RecordManager.recordWithOps(null, RecordManager.Action.ROUTE_OF_TOPIC_LIST, properties);
                    return;
                } else if (item.getNews_id() == -1112) {
                    getContext().startActivity(new Intent(getContext(), CoverSubscribeActivity.class));
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("type", 1);
                    RecordManager.recordWithOps(null, RecordManager.Action.ROUTE_OF_COVER_LIST, properties);
                    return;
                } else if (item.getNews_id() == -1113) {
                    Intent intent = new Intent(getContext(), EventListActivity.class);
                    // The event list learns it was opened from here through the bundle_from extra;
                    // unlike the other two title branches, this one records no event.
                    intent.putExtra("bundle_from", 1);
                    getContext().startActivity(intent);
                }
                break;
            case KIND_ITEM:
                // For channel type 20, the detail page gets an EventInListEntity whose id is the
                // row's subject id, attached to the item before opening.
                if (item.getChannel_type() == 20) {
                    EventInListEntity entity = new EventInListEntity();
                    entity.setId(item.getSubject_id());
                    item.setEvent_today(entity);
                }
                // Every item row passes the same source entity to the detail page, whatever its
                // channel type.
                DetailFromWhereEntity fromWhereEntity = new DetailFromWhereEntity(
                        104
                );
                NewsActionHelper.openDetail(getContext(), item, fromWhereEntity);
                break;
            default:
                super.onItemClick(view, position);
                break;
        }
    }

    @Override
    public void onBindViewHolder(ButterKnifeHolder holder, int position) {
        NewsListItemEntity item = getDataList().get(position);
        // The holder's class matches the kind, because getItemViewType returned that kind when the
        // holder was created; a holder of another class would fail the cast.
        switch (getItemKind(position)) {
            case KIND_TITLE:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.bindData(item);
                break;
            case KIND_ITEM:
                ((BlankSubscribedListAdapter.ItemHolder) holder).bindData(item, position);
                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case KIND_TITLE:
                View titleView = LayoutInflater.from(getContext()).inflate(R.layout.vw_subscribe_title, parent, false);
                return new BlankSubscribedListAdapter.TitleHolder(titleView);
            case KIND_ITEM:
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.vw_subscribe_item, parent, false);
                return new BlankSubscribedListAdapter.ItemHolder(itemView);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Counts every row in the data list, title rows included.
     */
    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * Reads the kind straight from the stored entity. Entities added through addItem keep whatever
     * kind they already carry.
     */
    public int getItemKind(int position) {
        NewsListItemEntity item = getDataList().get(position);
        return item.getKind();
    }

    /**
     * Appends one entity unchanged and passes its index, the last one, to notifyItemInserted.
     */
    public void addItem(NewsListItemEntity entity) {
        getDataList().add(entity);
        notifyItemInserted(getDataList().size() - 1);
    }

    /**
     * Appends the first size entries and marks each one as an item row. size must not exceed
     * entities.size(). With 3 rows present and size 2, the new rows land at 3 and 4, and notifyItemRangeInserted
     * receives (3, 2).
     */
    public void addSubscribedItems(List<NewsListItemEntity> entities, int size) {
        for (int i = 0; i < size; i++) {
            NewsListItemEntity entity = entities.get(i);
            entity.setKind(KIND_ITEM);
            getDataList().add(entity);
        }
        notifyItemRangeInserted(getDataList().size() - size, size);
    }

    /**
     * Binds one subscribable row: its cover image, its name, theme colors and a subscribe toggle.
     */
    class ItemHolder extends ButterKnifeHolder {
        @BindView(R.id.image)
        ImageView imageView;
        @BindView(R.id.title)
        TextView titleTextView;
        @BindView(R.id.subscribe_status)
        ImageView subscribeStatus;
        @BindView(R.id.item_bg)
        ViewGroup itemBg;

        ItemHolder(View itemView) {
            super(itemView);
        }

        void bindData(final NewsListItemEntity item, final int position) {
            // Channel type 5 loads the big image without a transition, type 20 loads the head
            // image through loadSized, and every other type loads the head image without a
            // transition; all of them fall back to the same default cover.
            if (item.getChannel_type() == 5) {
                ImageLoader.getInstance().loadNoTransition(BlankSubscribedListAdapter.this.getContext(), item.getBig_img(), imageView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            } else if (item.getChannel_type() == 20) {
                ImageLoader.getInstance().loadSized(BlankSubscribedListAdapter.this.getContext(), item.getHead_img(), imageView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            } else {
                ImageLoader.getInstance().loadNoTransition(BlankSubscribedListAdapter.this.getContext(), item.getHead_img(), imageView, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            }
            itemBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(BlankSubscribedListAdapter.this.getContext(), R.attr.g4));
            titleTextView.setText(item.getSubject_name());
            titleTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(BlankSubscribedListAdapter.this.getContext(), R.attr.b1));
            // The icon reflects the flag stored on the entity, so binding the row again after a
            // toggle shows the new state.
            subscribeStatus.setImageResource(item.isSubscribed() ? R.mipmap.icon_subscribed_btn_in_empty_list : R.mipmap.icon_subscribe_btn_in_empty_list);
            subscribeStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped first, so the listener and the recorded on value both
                    // see the new state. For example, an unsubscribed item becomes subscribed and
                    // records on=true.
                    item.setSubscribed(!item.isSubscribed());
                    subscribeListener.onSubscribeChanged(item);
                    // Redraws the row at the position captured when this listener was set, which
                    // runs bindData again with the flipped flag.
                    BlankSubscribedListAdapter.this.notifyItemChanged(position);
                    HashMap<String, Object> properties = new HashMap<>();
                    // Only channel types 5 and 10 are recorded, each with its own action and from
                    // value; other types toggle without a record.
                    if (item.getChannel_type() == 5) {
                        properties.put("id", item.getSubject_id());
                        properties.put("on", item.isSubscribed());
                        properties.put("from", 18);
                        RecordManager.recordWithOps(null, RecordManager.Action.CLICK_ATTENTION, properties);
                    } else if (item.getChannel_type() == 10) {
                        properties.put("id", item.getSubject_id());
                        properties.put("on", item.isSubscribed());
                        properties.put("from", 19);
                        RecordManager.recordWithOps(null, RecordManager.Action.SUBSCRIBE_COVER, properties);
                    }
                }
            });
        }

    }

    /**
     * Binds a section title row that carries a right-hand more label.
     */
    class TitleHolder extends ButterKnifeHolder {

        @BindView(R.id.title_view)
        TitleInListView mTitleView;
        @BindView(R.id.divider)
        View mDivider;

        TitleHolder(View itemView) {
            super(itemView);
        }

        /**
         * Colors are resolved from theme attributes on each bind, so rows follow the current
         * theme, and the right label is switched on for every title row.
         */
        void bindData(NewsListItemEntity item) {
            mTitleView.setTitle(item.getTitle());
            Context context = BlankSubscribedListAdapter.this.getContext();
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(context, R.attr.g4));
            mTitleView.setTitleClr(ThemeAttrUtils.resolveThemeColor(context, R.attr.b1));
            mTitleView.setRightClr(ThemeAttrUtils.resolveThemeColor(context, R.attr.b4));
            mTitleView.setWithRight(true);
            mTitleView.setRightText(BlankSubscribedListAdapter.this.getContext().getString(R.string.cover_type_more));
            mDivider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(itemView.getContext(), R.attr.g2));
        }

    }

    /**
     * Called after an item's subscribed flag has been flipped and before its row is redrawn.
     */
    public interface SubscribeListener {

        void onSubscribeChanged(NewsListItemEntity item);

    }
}
