/*
 * Shows topic entries in a SuperRecyclerView: rows whose kind is -100 get a plain load-all row,
 * and all others get a topic row. getItemViewType picks the holder and onCreateViewHolder inflates
 * it. onBindViewHolder fills topic rows for a fixed set of flags through TopicListHolder.bind,
 * which reads the adapter's subscribeMode and listener. A tap in onItemClick marks the entry read,
 * recomputes SubscriptionManager visibility from every entry, posts UpdateTopicCompletedEvent and
 * opens the detail page. It then redraws the row so its red point follows the new read state.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import cn.pelnevik.www.covermedia.event.UpdateTopicCompletedEvent;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.holder.ButterKnifeHolder;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

public class TopicListRecyclerAdapter extends BaseSuperRecyclerViewAdapter<NewsListItemEntity> {
    /**
     * Picks bind's layout: true shows the follow badge and the subject description, false hides
     * the badge and prefers the first news title.
     */
    boolean subscribeMode = true;
    /**
     * Receives the entity when a row's follow badge is tapped; may be null, which bind checks
     * before calling it.
     */
    private NewsItemListener listener;

    public TopicListRecyclerAdapter(SuperRecyclerView recyclerView, NewsItemListener listener) {
        super(recyclerView);
        this.listener = listener;
    }

    // True when the position is past the end of the list or holds an empty slot.
    private boolean isEndPosition(int position) {
        // onBindViewHolder calls this with position + 1, so the last row asks for size and gets
        // true here instead of reaching get with an out-of-range index.
        if (position == getDataList().size()) {
            return true;
        }
        NewsListItemEntity entity = getDataList().get(position);
        return entity == null;
    }

    @Override
    public int getItemViewType(int position) {
        // Kind -100 wins over the flag, so onCreateViewHolder builds a LoadAllHolder. Otherwise the flag is the
        // view type, and onCreateViewHolder maps it to a topic row.
        if (getDataList().get(position).getKind() == -100) {
            return getDataList().get(position).getKind();
        } else {
            return getDataList().get(position).getFlag();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Any exception below, including one from a null entry in getDataList(), ends the click silently
        // with no navigation.
        try {
            NewsListItemEntity entity = getDataList().get(position);
            // These flags and the load-all kind end the click with no read marking and no
            // navigation.
            if (entity.getFlag() == 10001
                    || entity.getFlag() == 10003
                    || entity.getFlag() == 20001
                    || entity.getFlag() == 20003
                    || entity.getFlag() == 20004
                    || entity.getFlag() == 10004
                    || entity.getKind() == -100) {
                return;
            }
            if (entity.getFlag() == 10004) {
                RecordManager.NewsDetailRoute.TOPIC_ALL_IN_CENTER.ordinal();
            }
            if (entity.getFlag() == 20004) {
                RecordManager.NewsDetailRoute.COVER_RECOMMEND_IN_CENTER.ordinal();
            }
            // Only entries with a non-empty child list change read state; the first child is the
            // one whose flag drives bind's red point.
            if (!EmptyUtils.isListEmpty(entity.getList())) {
                entity.getList().get(0).setSingle_read(true);
                entity.setAll_read(true);
                // Visibility is set true first and turned false at the first entry anywhere in the
                // list that is not single-read; e.g. three entries where the second is unread give
                // true, then false, and the loop stops there.
                SubscriptionManager.getInstance().onVisibleChanged(true);
                for (NewsListItemEntity plate : getDataList()) {
                    if (!plate.isSingle_read()) {
                        SubscriptionManager.getInstance().onVisibleChanged(false);
                        break;
                    }
                }
                EventBus.getDefault().post(new UpdateTopicCompletedEvent());
            }
            // Flag 18 entries get a fresh EventInListEntity holding subject_id, so openDetail
            // receives the entity with an event carrying its subject id.
            if (entity.getFlag() == 18) {
                entity.setEvent_today(new EventInListEntity());
                entity.getEvent_today().setId(entity.getSubject_id());
            }
            NewsActionHelper.openDetail(getContext(), entity, new DetailFromWhereEntity(103));
            // Rebinding the row makes bind recompute isRead from the child just marked read, which
            // hides the red point.
            notifyItemChanged(position);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBindViewHolder(final ButterKnifeHolder holders, int position) {
        final NewsListItemEntity entity = getDataList().get(position);
        // Only these flags are bound; rows with any other flag are left as inflated.
        switch (entity.getFlag()) {
            case 5:
            case 15:
            case 18:
            case 28:
            case 36:
                ((TopicListHolder) holders).bind(getContext(), entity, isEndPosition(position + 1));
                break;
        }
    }

    @Override
    public ButterKnifeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only -100, which getItemViewType returns for load-all rows, gets the load-all layout;
        // every flag value falls through to the topic row.
        switch (viewType) {
            case -100:
                return new LoadAllHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_load_all, parent,
                        false));
            default:
                return new TopicListHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_topic_list, parent,
                        false), false);
        }
    }

    protected class LoadAllHolder extends ButterKnifeHolder {

        public LoadAllHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Non-static inner class, so bind can read the adapter's subscribeMode, listener and
     * getContext.
     */
    protected class TopicListHolder extends ButterKnifeHolder {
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

        TopicListHolder(View itemView, boolean isSub) {
            super(itemView);
        }

        protected void bind(Context context, final NewsListItemEntity entity, boolean isEnd) {
            // The head image wins; the big image is used when head_img is null or empty.
            String url = TextUtils.isEmpty(entity.getHead_img())? entity.getBig_img() : entity.getHead_img();
            int defColor = R.mipmap.rmt_default_image_cover_in_list;
            if (isEnd) {
                mDeliver.setVisibility(View.GONE);
            } else {
                mDeliver.setVisibility(View.VISIBLE);
            }
            entity.getFlag();
            // The same default cover resource is passed for both resource arguments.
            ImageLoader.getInstance().loadSized(context, url,
                    bodyImage, defColor, defColor);
            if (subscribeMode) {
                mRedPoint.setImageResource(R.mipmap.ic_new_red);
                isSubscribedTextView.setVisibility(View.VISIBLE);
                if (entity.isSubscribed()) {
                    isSubscribedTextView.setBackgroundResource(R.mipmap.rmt_ic_followed);
                } else {
                    isSubscribedTextView.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                }
                desc.setText(entity.getSubject_desc());
            } else {
                mRedPoint.setImageResource(R.drawable.home_tab_message_day);
                isSubscribedTextView.setVisibility(View.GONE);
                if (!EmptyUtils.isListEmpty(entity.getList())) {
                    desc.setText(entity.getList().get(0).getNews_title());
                } else {
                    desc.setText(entity.getSubject_desc());
                }
            }
            // Read state comes from the first child when the list has items, and otherwise from
            // the inverse of is_new; e.g. no children and is_new true give unread, so the red
            // point shows.
            boolean isRead;
            if (!EmptyUtils.isListEmpty(entity.getList())) {
                isRead = entity.getList().get(0).isSingle_read();
            } else {
                isRead = !entity.isIs_new();
            }
            if (!isRead) {
                mRedPoint.setVisibility(View.VISIBLE);
            } else {
                mRedPoint.setVisibility(View.GONE);
            }
            // A new listener is set on each bind and captures that bind's entity, so a recycled
            // row reports the entity it was last bound to.
            isSubscribedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNewsItemClick(entity);
                    }
                }
            });
            nameTextView.setText(entity.getSubject_name());
            // Theme colors are resolved on every bind, so rows take on a new theme once they are
            // rebound.
            itemView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
            nameTextView.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
            desc.setTextColor(ThemeAttrUtils.resolveThemeColor(getContext(),
                    R.attr.b4));
            mDeliver.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),
                    R.attr.g2));
        }

    }
}
