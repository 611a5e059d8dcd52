/*
 * Shows a list of EventInListEntity events, each row with a cover, title, brief, subscribe button
 * and a bottom divider. Tapping a row starts EventActivity with the event and records a route
 * action that carries fromSource. Tapping the subscribe button wraps the event in a new
 * NewsListItemEntity and passes it to the NewsItemListener given at construction. Colours are
 * resolved from theme attributes on every bind.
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
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.EventActivity;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多事件
 */
public class MoreEventListRecyclerAdapter extends BaseSuperRecyclerViewAdapter<EventInListEntity>{

    /**
     * 0 until setFromSource is called; it is read at click time, not at bind time.
     */
    private int fromSource;
    private NewsItemListener listener;

    public MoreEventListRecyclerAdapter(SuperRecyclerView superRecyclerView, NewsItemListener listener) {
        super(superRecyclerView);
        this.listener = listener;
    }

    /**
     * True when position equals the list size, one past the end, or when the entry there is null.
     */
    private boolean isPlaceholder(int position) {
        if (position == getDataList().size()) {
            return true;
        }
        EventInListEntity entity = getDataList().get(position);
        if (entity != null) {
            return false;
        }
        return true;
    }


    @Override
    public int getItemType(int position) {
        // The entity's flag is used as the view type, but onCreateItemHolder builds the same
        // holder whatever the type.
        return getDataList().get(position).getFlag();
    }


    @Override
    public void onItemClick(View v, int position) {
        // super.onItemClick runs first. Any exception after that, from the lookup, the activity
        // start or the record call, is caught and dropped.
        super.onItemClick(v, position);
        try {
            EventInListEntity newsInList = getDataList().get(position);
            Intent intent = new Intent(getContext(), EventActivity.class);
            intent.putExtra("bundle_event_item", newsInList);
            getContext().startActivity(intent);
            HashMap<String, Object> ops = new HashMap<>();
            // fromSource goes into the record under the key "from", with null passed as the first
            // argument.
            ops.put("from", fromSource);
            RecordManager.recordWithOps(null, RecordManager.Action.ROUTE_OF_EVENT, ops);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindItemHolder(ButterKnifeHolder viewHolder, int position) {
        // The divider check looks one row ahead: passing position + 1 makes the last row, and any
        // row followed by a null entry, hide its divider.
        EventInListEntity eventInListEntity = getDataList().get(position);
        ((EventViewHolder) viewHolder).bindData(getContext(), eventInListEntity, isPlaceholder(position + 1));

    }

    @Override
    public ButterKnifeHolder onCreateItemHolder(ViewGroup viewGroup, int position) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_topic_list, viewGroup, false);
        return new EventViewHolder(v, false);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MoreEventListRecyclerAdapter setFromSource(int fromSource) {
        this.fromSource = fromSource;
        return this;
    }

    /**
     * A non-static inner class, so bind code can reach the adapter's listener and context.
     */
    class EventViewHolder extends ButterKnifeHolder {
        @BindView(R.id.topic_icon)
        ImageView bodyImage;

        @BindView(R.id.tv_title)
        TextView nameTextView;
        @BindView(R.id.tv_sub)
        TextView isSubscribedTextView;

        @BindView(R.id.tv_desc)
        TextView desc;

        @BindView(R.id.red_point)
        ImageView mRedPoint;

        @BindView(R.id.deliver)
        View mDeliver;

        EventViewHolder(View itemView, boolean isShowMore) {
            super(itemView);
        }

        protected void bindData(Context context, EventInListEntity event, boolean isShowMore) {
            if (isShowMore) {//列表最后一项，游标为空
                mDeliver.setVisibility(View.GONE);
            } else {
                mDeliver.setVisibility(View.VISIBLE);
            }
            // Loads the event's img_11 URL, with the list default cover passed for both fallbacks.
            ImageLoader.getInstance().loadSized(context, event.getImg_11(), bodyImage,
               R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
            bodyImage.setBackground(null);

            // The red point gets an image here, but later in this method it is set GONE for every
            // row.
            mRedPoint.setImageResource(R.drawable.home_tab_message_day);
            // The button background shows the subscribed state as of this bind; nothing here
            // changes it on tap.
            if (event.isSubscribed()) {
                isSubscribedTextView.setBackgroundResource(R.mipmap.icon_event_subscribed);
            } else {
                isSubscribedTextView.setBackgroundResource(R.mipmap.icon_event_subscribe);
            }
            desc.setText(event.getBrief());
            // The tap puts the event in event_today of a fresh NewsListItemEntity, so it goes
            // through the generic news-item callback.
            isSubscribedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        NewsListItemEntity newsListItemEntity = new NewsListItemEntity();
                        newsListItemEntity.setEvent_today(event);
                        listener.onNewsItemClick(newsListItemEntity);
                    }
                }
            });
            mRedPoint.setVisibility(View.GONE);
            nameTextView.setText(event.getTitle());
            //夜间模式颜色适配
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(MoreEventListRecyclerAdapter.this.getContext(), R.attr.g3));
            // Title, brief and divider colours come from the b1, b4 and g2 theme attributes of the
            // adapter's context.
            nameTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(MoreEventListRecyclerAdapter.this.getContext(), R.attr.b1));
            desc.setTextColor(ThemeAttrUtils.resolveThemeColor(MoreEventListRecyclerAdapter.this.getContext(), R.attr.b4));
            mDeliver.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(MoreEventListRecyclerAdapter.this.getContext(), R.attr.g2));

        }
    }

}
