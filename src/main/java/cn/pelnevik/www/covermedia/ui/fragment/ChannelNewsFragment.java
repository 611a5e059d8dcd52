/*
 * Shows one channel's news list and keeps it in step with channel events. newInstance packs the
 * channel and an origin code into the fragment arguments. Once initViews has run, becoming visible
 * shows tip dialog 3. Two main-thread EventBus handlers react to events. A ChannelEntity with
 * eventCode 1 swaps in the new channel, empties the adapter and starts a refresh. A
 * LocationChannelEvent rebuilds the placeholder first item with the current channel id.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.LocationChannelEvent;
import cn.pelnevik.www.covermedia.ui.view.TipsDialogManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelNewsFragment extends NewsListFragment {
    /**
     * Set only once initViews has run, because setUserVisibleHint can fire before the view exists.
     */
    private boolean viewsInitialized = false;

    public static ChannelNewsFragment newInstance(ChannelEntity entity, int from) {
        ChannelNewsFragment fragment = new ChannelNewsFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", entity);
        args.putInt("EXTRA_FROM", from);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews(View rootView) {
        super.initViews(rootView);
        // The flag is set after super.initViews, so the adapter and views built there exist before
        // any visibility change acts on them.
        viewsInitialized = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //UserVisibleHint先于 oncreateview执行
        if (isVisibleToUser && viewsInitialized) {
            TipsDialogManager.getInstance().show(getContext(),  3);
        }
    }

    /**
     * eventCode 为 1 时重新绑定频道并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelEntity entity) {
        // Any other event code is ignored, so a ChannelEntity posted for another purpose leaves
        // this list untouched.
        if (entity.eventCode != 1)
            return;

        channel = entity;

        adapter.bindChannel(channel);
        // Emptying the list before the reload keeps the old channel's items from showing under the
        // new channel while the request runs.
        adapter.setItems(new ArrayList<NewsListItemEntity>());
        adapter.notifyDataSetChanged();

        // The refresh indicator is turned on before refreshData, so the empty list shows a spinner
        // rather than a blank screen.
        superRecyclerView.setRefreshing(true);
        refreshData();
    }

    /**
     * 首项为占位项时，以当前频道id重建该项并刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationChannelEvent event) {
        try {
            // Only index 0 is checked, and an empty list is skipped.
            if (adapter.getItems().size() > 0) {
                NewsListItemEntity itemEntity = (NewsListItemEntity) adapter.getItems().get(0);
                // A new entity replaces the old one rather than changing it in place, with the
                // same -100003 id, ownType 7 and the current channel id.
                if (itemEntity.getNews_id() == -100003L) {
                    NewsListItemEntity topicMoreEntity = new NewsListItemEntity();
                    topicMoreEntity.setNews_id(-100003L);
                    topicMoreEntity.setOwnType(7);
                    topicMoreEntity.setChannel_id(getChannel().getChannel_id());
                    adapter.getItems().set(0, topicMoreEntity);
                    adapter.notifyItemChanged(0);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a first item of another type failing the cast, is printed and
            // dropped so the event handler never throws.
            e.printStackTrace();
        }


    }
}
