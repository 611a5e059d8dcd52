/*
 * Fills one list row from a NewsListItemEntity and handles its taps. Flag 18 rows show the
 * entity's event_today and toggle a topic subscription; other rows show the subject fields, follow
 * or unfollow through FollowActions, and log flags 5 and 15. The constructor must run before bind,
 * since ButterKnife.bind fills the views bind uses. Each bind replaces both listeners, so a reused
 * holder acts on its latest entity.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.TopicSubscriber;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class SubscribeViewHolder {
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.tv_sub)
    TextView mSub;
    @BindView(R.id.title)
    TextView mTitle;
    private View rootView;

    public SubscribeViewHolder(View view) {
        this.rootView = view;
        // ButterKnife.bind locates the generated binding for this class and assigns the four
        // @BindView fields; a missing id in view makes it throw.
        ButterKnife.bind(SubscribeViewHolder.this, view);
    }

    /**
     * Picks the call from the current isSubscribed state: unsubscribed events get subscribe,
     * subscribed ones unsubscribe, each with a callback built from the same context and event.
     */
    private void toggleSubscribe(EventInListEntity eventInListEntity, Context context) {
        if (!eventInListEntity.isSubscribed()) {
            TopicSubscriber.getInstance().subscribe(context, eventInListEntity.getId(), eventInListEntity.getTitle(), new TopicSubscriber.SubscribeCallback(context, eventInListEntity));
        } else {
            TopicSubscriber.getInstance().unsubscribe(context, eventInListEntity.getId(), eventInListEntity.getTitle(), new TopicSubscriber.UnsubscribeCallback(context, eventInListEntity));
        }
    }

    private void handleFollowClick(NewsListItemEntity entity, Context context) {
        // Statuses 0 and 2 lead to follow and 1 and 3 to unfollow, matching the icons set by
        // updateFollowIcon; any other status does nothing.
        switch (entity.getFollow_status()) {
            case 0:
            case 2:
                FollowActions.followTopic(context, entity.getAccount_id(), null);
                return;
            case 1:
            case 3:
                FollowActions.unfollowTopic(context, entity.getAccount_id(), null);
                return;
        }
    }

    /**
     * Same status mapping as updateFollowIcon, for an event: 0 and 2 show the unfollowed image, 1
     * and 3 the followed one, and other values leave the background as it was, so a reused row can
     * keep the previous icon.
     */
    void updateEventFollowIcon(EventInListEntity entity) {
        switch (entity.getFollow_status()) {
            case 0:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                return;
            case 1:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_followed);
                return;
            case 2:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                return;
            case 3:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_followed);
                return;
            default:
                return;
        }
    }

    void updateFollowIcon(NewsListItemEntity newsListItemEntity) {
        switch (newsListItemEntity.getFollow_status()) {
            case 0:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                return;
            case 1:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_followed);
                return;
            case 2:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_unfollowed);
                return;
            case 3:
                mSub.setBackgroundResource(R.mipmap.rmt_ic_followed);
                return;
            default:
                return;
        }
    }

    public void bind(final Context context, final NewsListItemEntity entity) {
        // 46 dp in pixels for this screen, truncated by the cast; at density 2.0 it is 92, at 1.5
        // it is 69.
        int dpSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, context.getResources().getDisplayMetrics());
        // Colors are resolved from theme attributes on each bind, through the root view's context,
        // rather than fixed.
        mTitle.setTextColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.b1));
        mDesc.setTextColor(ThemeAttrUtils.resolveThemeColor(rootView.getContext(), R.attr.b4));
        // Flag 18 rows take text and subscription from event_today and return early, so
        // event_today must be non-null here; the code after this block serves the remaining flags.
        if (entity.getFlag() == 18) {
            final EventInListEntity event_today = entity.getEvent_today();
            ImageLoader.getInstance().loadBlurredWithRadius(context, entity.getHead_img(), mIcon, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list, dpSize);
            this.mIcon.setBackground(null);
            this.mTitle.setText(event_today.getTitle());
            this.mDesc.setText(event_today.getBrief());
            updateEventFollowIcon(event_today);
            rootView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The row tap opens the detail for the whole entity, not event_today, passing
                    // the same DetailFromWhereEntity value as the other path.
                    NewsActionHelper.openEventDetail(context, entity, RecordManager.NewsDetailRoute.NEWS_DETAIL, new DetailFromWhereEntity(106));
                }
            });
            // The button toggles the subscription of event_today as captured at bind time.
            mSub.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SubscribeViewHolder.this.toggleSubscribe(event_today, context);
                }
            });
            return;
        }
        if (entity.getFlag() == 18) {
            ImageLoader.getInstance().loadSized(context, entity.getHead_img(), mIcon, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list);
        } else {
            ImageLoader.getInstance().loadBlurredWithRadius(context, entity.getHead_img(), mIcon, R.mipmap.rmt_default_image_cover_in_list, R.mipmap.rmt_default_image_cover_in_list, dpSize);
            this.mIcon.setBackground(null);
        }
        this.mTitle.setText(entity.getSubject_name());
        this.mDesc.setText(entity.getSubject_desc());
        updateFollowIcon(entity);
        rootView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (entity.getFlag() == 18) {
                    EventInListEntity eventInListEntity = new EventInListEntity();
                    eventInListEntity.setId(entity.getSubject_id());
                    entity.setEvent_today(eventInListEntity);
                }
                NewsActionHelper.openEventDetail(context, entity, RecordManager.NewsDetailRoute.NEWS_DETAIL, new DetailFromWhereEntity(106));
            }
        });
        mSub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Follow or unfollow runs first; the log entries then record the target state as
                // the negation of isSubscribed read at click time.
                SubscribeViewHolder.this.handleFollowClick(entity, context);
                // Flags 5 and 15 each log one event with the same map, differing only in the
                // action, CLICK_ATTENTION or SUBSCRIBE_COVER; other flags log nothing.
                if (entity.getFlag() == 5) {
                    HashMap map = new HashMap<>();
                    map.put("id", entity.getSubject_id());
                    map.put("on", !entity.isSubscribed());
                    // The route is logged by its enum ordinal, so reordering NewsDetailRoute
                    // changes the recorded number.
                    map.put("from", RecordManager.NewsDetailRoute.NEWS_DETAIL.ordinal());
                    RecordManager.recordWithOps(RecordManager.Where.NEWS_DETAIL, RecordManager.Action.CLICK_ATTENTION, map);
                }
                if (entity.getFlag() == 15) {
                    HashMap map = new HashMap<>();
                    map.put("id", entity.getSubject_id());
                    map.put("on", !entity.isSubscribed());
                    map.put("from", RecordManager.NewsDetailRoute.NEWS_DETAIL.ordinal());
                    RecordManager.recordWithOps(RecordManager.Where.NEWS_DETAIL, RecordManager.Action.SUBSCRIBE_COVER, map);
                }
            }
        });
    }
}
