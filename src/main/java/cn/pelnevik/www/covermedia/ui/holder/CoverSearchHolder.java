/*
 * Displays a subscribable entry in search results and toggles its subscription. bindData loads the
 * head image, sets the title and description, and picks the subscribe button's image by flag and
 * subscription state. It then sets the button's click listener. A click subscribes or unsubscribes
 * through SubscriptionManager, whose callbacks receive the entity, and logs the action.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

public class CoverSearchHolder extends ButterKnifeHolder {

    @BindView(R.id.topic_icon)
    ImageView mIcon;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.tv_desc)
    TextView mDesc;

    @BindView(R.id.tv_sub)
    TextView mSub;


    public CoverSearchHolder(View itemView) {
        super(itemView);
    }

    /**
     * The current state picks the call: an unsubscribed entity is subscribed, a subscribed one is
     * unsubscribed.
     */
    private void subscribe(NewsListItemEntity entity, Context context) {
        if (!entity.isSubscribed()) {
            SubscriptionManager.getInstance().subscribeChannel(context, entity.getSubject_id(), entity.getSubject_name(), entity.getSubject_type(),
                    new SubscriptionManager.FollowCallback(itemView.getContext(), entity));

        } else {

            SubscriptionManager.getInstance().unsubscribeChannel(context, entity.getSubject_id(), entity.getSubject_name(), entity.getSubject_type(),
                    new SubscriptionManager.CancelFollowCallback(itemView.getContext(), entity));
        }
    }


    /**
     * Flag 15 uses the follow icons and flag 18 the event subscribe icons; any other flag leaves
     * the background unchanged.
     */
    public void updateSubscribeIcon(NewsListItemEntity entity) {
        if (entity.getFlag() == 15) {
            mSub.setBackgroundResource(entity.isSubscribed() ? R.mipmap.rmt_ic_followed : R.mipmap.rmt_ic_unfollowed);
        } else if (entity.getFlag() == 18) {
            mSub.setBackgroundResource(entity.isSubscribed() ? R.mipmap.icon_event_subscribed : R.mipmap.icon_event_subscribe);
        }
    }

    public void bindData(final Context context, final NewsListItemEntity entity) {
        int defaultResouce = R.mipmap.rmt_default_image_cover_in_list;
        // Flag 15 loads without a transition; other flags use the sized load and also clear the
        // icon's background.
        if (entity.getFlag() == 15) {
            ImageLoader.getInstance().loadNoTransition(context, entity.getHead_img(), mIcon, defaultResouce, defaultResouce);
        } else {
            ImageLoader.getInstance().loadSized(context, entity.getHead_img(), mIcon, defaultResouce, defaultResouce);
            mIcon.setBackground(null);
        }
        mTitle.setText(entity.getSubject_name());

        mDesc.setText(entity.getSubject_desc());

        // 调整图标
        updateSubscribeIcon(entity);
        // 调整点击事件
        mSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe(entity, context);
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", entity.getSubject_id());
                // on is the negation of the subscription state as read just after the request is
                // issued.
                params.put("on", !entity.isSubscribed());
                // The route is logged as the ordinal of SEARCH_LIST, so reordering that enum
                // changes the recorded value.
                params.put("from", RecordManager.NewsDetailRoute.SEARCH_LIST.ordinal());
                RecordManager.recordWithOps(RecordManager.Where.SEARCH_RESULT, RecordManager.Action.SUBSCRIBE_COVER, params);
            }
        });
    }
}
