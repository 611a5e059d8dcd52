/*
 * Base for follow-list pages. Subclasses supply loadData for load-more, refreshData for refresh,
 * and the tip image. This class binds the list, reads account, user, channel and fan type from the
 * arguments, and reacts to bus events. Pull-to-refresh calls refreshData, load-more calls
 * loadData, and onViewCreated runs one refreshData at the end. From onCreated until onDestroyed
 * the fragment is subscribed to EventBus. A profile update re-runs refreshData, and a topic follow
 * change updates the matching item's follow flags in place.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.event.EmptyEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.ui.adapter.MyFollowRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.social.core.LoginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MyFollowFragment extends ChannelBaseFragment {
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.img_more_topic)
    ImageView mAddMoreTips;
    @BindView(R.id.layout_more_topic)
    RelativeLayout mAddMoreLayout;
    @BindView(R.id.layout_bg)
    LinearLayout mLayoutBg;
    protected MyFollowRecyclerAdapter adapter;
    protected int page = 1;
    /**
     * Stays 0 unless the arguments carry EXTRA_ACCOUNT_ID. isLoggedInAndFollowing compares the
     * logged-in account against this value.
     */
    protected long accountId = 0;
    protected long userId = 0;
    /**
     * Can come from the arguments or from setChannelId. Whichever is called last wins.
     */
    protected long channelId = 0;
    protected int fanType;

    @Override
    public void onViewCreated(View rootView) {
        // createAdapter must run before setAdapter. Subclasses can override it to supply a
        // different MyFollowRecyclerAdapter.
        createAdapter();
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        superRecyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        try {
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupAddMoreTips();

        // The first load goes through refreshData, the same path as pull-to-refresh.
        refreshData();
    }

    protected void createAdapter() {
        adapter = new MyFollowRecyclerAdapter(superRecyclerView);
    }

    protected abstract void refreshData();

    protected abstract void setupAddMoreTips();

    /**
     * Returns true only when a user is logged in and LoginManager reports the same account as
     * accountId. No follow state is checked here.
     */
    protected boolean isLoggedInAndFollowing() {
        if (LoginManager.getInstance().isLoggedIn() && LoginManager.getInstance().isSameAccount(accountId)) {
            return true;
        }
        return false;
    }

    protected abstract void loadData();

    /**
     * adapter is created in onViewCreated, so this works only after the view exists.
     */
    public void clearData() {
        adapter.getDataList().clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadData() {
        // Skipped when the list view is not bound or a refresh is already running, so two
        // refreshes never overlap from this path. The list scrolls to the top first so the
        // refreshed content starts at its first row.
        if (superRecyclerView != null && !superRecyclerView.isRefreshing()) {
            superRecyclerView.scrollToPosition(0);
            refreshData();
        }
    }


    @Override
    protected void postSuspensionEvent() {
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        super.onCreated(savedInstanceState);
        // Paired with unregister in onDestroyed. EventBus throws if the same subscriber registers
        // twice, so the two calls must stay matched.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle arguments = getArguments();
        // With no arguments, all four fields keep their current values. When arguments are
        // present, a missing key reads as 0 through Bundle's defaults. For example, a bundle
        // holding only EXTRA_USER_ID 5 gives userId 5 and resets accountId, channelId and fanType
        // to 0.
        if (arguments != null) {
            accountId = arguments.getLong("EXTRA_ACCOUNT_ID");
            userId = arguments.getLong("EXTRA_USER_ID");
            channelId = arguments.getLong("EXTRA_CHANNEL_ID");
            fanType = arguments.getInt("EXTRA_FAN_TYPE");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmptyEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent profileUpdateEvent) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent topicFollowEvent) {
        // The handler runs on the main thread, per ThreadMode.MAIN, so touching the adapter here
        // is allowed. It updates only the first item whose topic id matches, then returns. For
        // example, topicId 7 with isFollow true sets follow to true and followStatus to 1 on that
        // item. An empty list, or a list with no match, changes nothing.
        if (!EmptyUtils.isListEmpty(adapter.getFollowItems())) {
            for (MyFollowListItemEntity followListItemEntity : adapter.getFollowItems()) {
                if (followListItemEntity.getTopicId() == topicFollowEvent.topicId) {
                    followListItemEntity.setFollow(topicFollowEvent.isFollow);
                    followListItemEntity.setFollowStatus(topicFollowEvent.isFollow ? 1 : 0);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // The null checks skip any view that is not currently bound.
        if(mLayoutBg!=null){
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), mLayoutBg, R.attr.g5);
        }
        if(superRecyclerView!=null){
            ThemeAttrUtils.setBackgroundThemeColor(getContext(), superRecyclerView, R.attr.g5);
            // The swipe indicator's background color is picked to match the current day or night
            // mode.
            if (NightModeUtils.isNightMode(getContext())) {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if(adapter!=null){
            // Rebinding all rows lets item views pick up the current theme colors.
            adapter.notifyDataSetChanged();
        }
    }
}
