/*
 * Shows the signed-in user's subscribed channels as a linear list. When there are none, or the
 * user is signed out, it shows a grid of recommended events, topics and covers that can be marked
 * and submitted in one batch. loadMySubscriptions runs on view creation, on load-more and on three
 * bus events. An empty result falls through loadData to loadRecommendData and showRecommendList,
 * which fill the shared adapter and install the grid. mGridApplied and mRecommendLoaded decide
 * whether recommendations are fetched, rebuilt or left alone. The adapter reports back through
 * onSubscribeChanged, which collects marks for submitSubscribeList, and onNewsItemClick, which
 * subscribes or unsubscribes at once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.RecommendSunscribeEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicListEntity;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.event.UpdateTopicCompletedEvent;
import cn.pelnevik.www.covermedia.event.UpdateTopicEvent;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.ui.activity.CoverSubscribeActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventListActivity;
import cn.pelnevik.www.covermedia.ui.activity.MoreTopicActivity;
import cn.pelnevik.www.covermedia.ui.adapter.BlankSubscribedListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.TitleInListView;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpUtil;
import app.http.client.HttpResultObserver;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.common.base.util.theme.NightModeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to the adapter as both the selection listener and the item listener, so both
 * callbacks below act on the same adapter rows.
 */
public class SubscribedListFragment extends TimedBaseFragment implements BlankSubscribedListAdapter.SubscribeListener, NewsItemListener {

    @BindView(R.id.list)
    SuperRecyclerView mAllTopicList;
    @BindView(R.id.title_view)
    TitleInListView mTitleView;
    @BindView(R.id.title_container)
    ViewGroup mTitleContainer;
    @BindView(R.id.top_container)
    ViewGroup mTopContainer;
    @BindView(R.id.red_point_of_topic)
    View mRedPointOfTopic;
    @BindView(R.id.red_point_of_event)
    View mRedPointOfEvent;
    @BindView(R.id.divier_of_topic)
    View mDividerOfTopic;
    @BindView(R.id.divier_of_event)
    View mDividerOfEvent;
    @BindView(R.id.buttonComplete)
    ViewGroup mCompleteBtn;
    BlankSubscribedListAdapter mAdapter;
    /**
     * Entries the user has marked. Filled by onSubscribeChanged and sent by submitSubscribeList,
     * which empties it after a successful submit. Stays null until the first mark.
     */
    ArrayList<NewsListItemEntity> mSelectedItems;
    /**
     * Lists from the last getDefaultSubscribe response, shown in the order events, topics, covers.
     * loadRecommendData refetches only while the topic list is null or empty.
     */
    ArrayList<NewsListItemEntity> mRecommendTopics;
    ArrayList<NewsListItemEntity> mRecommendCovers;
    ArrayList<NewsListItemEntity> mRecommendEvents;
    /**
     * Set once recommendations arrive, so loadData rebuilds from the cached lists instead of
     * fetching again. A successful submit clears it.
     */
    boolean mRecommendLoaded = false;
    /**
     * True while the grid layout is installed. showRecommendList and setGridLayoutManager both do
     * nothing while it is set, so the recommendation list is built at most once until a
     * subscription list, an empty one or a submit clears the flag.
     */
    boolean mGridApplied = false;

    /**
     * Identifies this page to RecordManager as the topic page under my subscriptions.
     */
    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.TOPIC_PAGE_IN_MY_SUBSCRIPTION;
    }

    /**
     * Replaces the adapter rows with one header per non-empty list, each followed by its entries,
     * then installs the grid. Headers are kind 1000 entries with ids -1113, -1111 and -1112 for
     * events, topics and covers. A null event list and an empty one differ here: null selects the
     * every-fourth-row layout, while empty selects the rows-0-and-4 layout.
     */
    private void showRecommendList() {
        if (mGridApplied) {
            return;
        }
        // Clearing first stops rows from an earlier build, or from the subscription list, from
        // sitting above the headers.
        mAdapter.getItems().clear();
        if (!EmptyUtils.isListEmpty(mRecommendEvents)) {
            NewsListItemEntity recommendTitle = new NewsListItemEntity(-1113L, 1000);
            recommendTitle.setKind(1000);
            recommendTitle.setTitle(getContext().getString(R.string.recommand_event));
            mAdapter.addItem(recommendTitle);
            mAdapter.addSubscribedItems(mRecommendEvents, mRecommendEvents.size());
        }
        if (!EmptyUtils.isListEmpty(mRecommendTopics)) {
            NewsListItemEntity recommendTitle = new NewsListItemEntity(-1111L, 1000);
            recommendTitle.setKind(1000);
            recommendTitle.setTitle(getContext().getString(R.string.recommand_topic));
            mAdapter.addItem(recommendTitle);
            mAdapter.addSubscribedItems(mRecommendTopics, mRecommendTopics.size());
        }
        if (!EmptyUtils.isListEmpty(mRecommendCovers)) {
            NewsListItemEntity recommendTitle = new NewsListItemEntity(-1112L, 1000);
            recommendTitle.setKind(1000);
            recommendTitle.setTitle(getContext().getString(R.string.rmt_recommand_cover));
            mAdapter.addItem(recommendTitle);
            mAdapter.addSubscribedItems(mRecommendCovers, mRecommendCovers.size());
        }
        // Example: events, topics and covers of 3 each put headers at positions 0, 4 and 8,
        // matching first = true. An empty event list with 3 topics and some covers puts headers at
        // 0 and 4, matching first = false.
        setGridLayoutManager(mRecommendEvents == null || mRecommendEvents.size() >= 3);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        mAdapter = new BlankSubscribedListAdapter(mAllTopicList, this, this);
        mAllTopicList.setAdapter(mAdapter);
        mAllTopicList.getRecyclerView().setVerticalScrollBarEnabled(false);
        mAllTopicList.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The getMySubject request carries no page parameter, so load-more refetches the
                // whole list and setItems replaces the rows.
                loadMySubscriptions();
            }
        });

        mAllTopicList.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        // Signed-out users skip the subscription request. showLoadState(false, ...) sends them to
        // the recommendations when online, or to the network error page when offline.
        if (!LoginManager.getInstance().isLoggedIn()) {
            showLoadState(false, NetworkUtils.isNetworkAvailable(getContext()));
        } else {
            loadMySubscriptions();
        }
        mTopContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g3));
        mAllTopicList.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g4));
        mTitleView.setRightText("更多");
        mTitleView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g4));
        mTitleView.setTitleClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        mTitleView.setRightClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mCompleteBtn.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        // The title's right-hand text opens MoreTopicActivity, as does a tap on the title view
        // itself through onViewClicked.
        mTitleView.setRightClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubscribedListFragment.this.getContext().startActivity(new Intent(SubscribedListFragment.this.getContext(), MoreTopicActivity.class));
            }
        });

    }

    /**
     * Reapplies the day or night colours to every themed view, including the title container and
     * dividers that onViewCreated does not colour. It then redraws every adapter row.
     */
    @Override
    public void onPageHidden() {
        SwipeRefreshLayout swipeRefreshLayout = mAllTopicList.getSwipeRefreshLayout();
        if (NightModeUtils.isNightMode(getContext())) {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
        mTopContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g3));
        mAllTopicList.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g4));
        mTitleContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g4));
        mTitleView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g4));
        mTitleView.setTitleClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b1));
        mTitleView.setRightClr(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.b4));
        mCompleteBtn.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        mDividerOfTopic.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g2));
        mDividerOfEvent.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g2));

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribed_list;
    }

    /**
     * Acts on the server straight away, unlike the batched selection path. On status 0, the first
     * adapter row with the same subject_id has its flag flipped and the list redraws; a null
     * entity or any other status shows a failure toast. Only unsubscribing shows a success toast,
     * while subscribing calls ScoreTaskManager.onFollow instead.
     */
    @Override
    public void onNewsItemClick(NewsListItemEntity item) {
        if (item.isSubscribed()) {
            //取消订阅
            SubscriptionManager.getInstance().unsubscribeChannel(getContext(), item.getSubject_id(), item.getSubject_name(), item.getSubject_type(),
                    new SubscriptionManager.CancelFollowCallback(getContext(), item) {
                        @Override
                        protected void onSuccess(HttpResultEntity<Object> entity) {
                            if (entity != null && entity.getStatus() == 0) {
                                ToastUtils.showToast(SubscribedListFragment.this.getContext(), R.string.toast_unsubscribe_success);
                                List<NewsListItemEntity> newsListItemEntities = mAdapter.getItems();
                                // The loop stops at the first match, so a subject listed twice has
                                // only one row updated.
                                for (NewsListItemEntity newsListItemEntity : newsListItemEntities) {
                                    if (newsListItemEntity != null && newsListItemEntity.getSubject_id() == item.getSubject_id()) {
                                        newsListItemEntity.setSubscribed(false);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                            } else {
                                ToastUtils.showToast(SubscribedListFragment.this.getContext(), R.string.toast_unsubscribe_fail);
                            }
                        }
                    });
        } else {
            //订阅
            SubscriptionManager.getInstance().subscribeChannel(getContext(), item.getSubject_id(), item.getSubject_name(), item.getSubject_type(),
                    new SubscriptionManager.FollowCallback(getContext(), item) {
                        @Override
                        protected void onSuccess(HttpResultEntity<Object> entity) {
                            if (entity != null && entity.getStatus() == 0) {
                                ScoreTaskManager.getInstance().onFollow();
                                List<NewsListItemEntity> newsListItemEntities = mAdapter.getItems();
                                for (NewsListItemEntity newsListItemEntity : newsListItemEntities) {
                                    if (newsListItemEntity != null && newsListItemEntity.getSubject_id() == item.getSubject_id()) {
                                        newsListItemEntity.setSubscribed(true);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                            } else {
                                ToastUtils.showToast(SubscribedListFragment.this.getContext(), R.string.toast_subscribe_fail);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches getDefaultSubscribe, with no parameters, only while mRecommendTopics is null or
     * empty; otherwise it does nothing, not even a redraw. The adapter is emptied before the
     * request, so old rows are not shown while it runs. The response lists are cast to ArrayList,
     * so the parsed lists must be ArrayList instances.
     */
    public void loadRecommendData() {
        if (EmptyUtils.isListEmpty(mRecommendTopics)) {
            mAdapter.setItems(null);
            HashMap<String, Object> param = new HashMap<String, Object>();
            HttpUtil.getInstance().postData(
                    "getDefaultSubscribe",
                    param, RecommendSunscribeEntity.class,
                    new HttpResultObserver<HttpResultEntity<RecommendSunscribeEntity>>() {
                        @Override
                        protected void onFailure(int code, String message) {
                            super.onFailure(code, message);
                            // Responses can arrive after the view is torn down; returning early
                            // keeps them from touching released views.
                            if (isViewDestroyed()) {
                                return;
                            }
                            // With the network up, showLoadState(false, false) reaches
                            // loadData(false), which hides the header containers and only stops
                            // the loading indicator.
                            showLoadState(false, false);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        protected void onSuccess(HttpResultEntity<RecommendSunscribeEntity> entity) {
                            super.onSuccess(entity);
                            if (isViewDestroyed()) {
                                return;
                            }
                            if (entity != null && entity.getObject() != null) {
                                mRecommendTopics = (ArrayList<NewsListItemEntity>) entity.getObject().getSub_list();
                                mRecommendCovers = (ArrayList<NewsListItemEntity>) entity.getObject().getCover_list();
                                mRecommendEvents = (ArrayList<NewsListItemEntity>) entity.getObject().getEvent_list();
                                // Set before showRecommendList, so a later loadData(true) reuses
                                // these lists rather than fetching.
                                mRecommendLoaded = true;
                                showRecommendList();
                            } else {
                                showLoadState(false, false);
                            }
                        }
                    });
        }

    }

    /**
     * Requests the user's subscriptions with channel_type 5 and decides what the page shows. A
     * non-empty sub_list is shown in a linear layout. An empty one shows the empty page and falls
     * back to the recommendation grid. A null entity, null object or null adapter leaves only the
     * empty page. Every successful response, whichever branch it takes, ends by posting
     * UpdateTopicCompletedEvent.
     */
    protected void loadMySubscriptions() {

        HashMap<String, Object> param = new HashMap<>();
        param.put("channel_type", 5);
        // The bus handlers registered in onCreate can call this before views are bound, hence the
        // null check.
        if (mAllTopicList != null) {
            mAllTopicList.setRefreshing(true);
            mAllTopicList.showLoading();
        }
        HttpUtil.getInstance().postData(
                "getMySubject",
                param,
                TopicListEntity.class,
                new HttpResultObserver<HttpResultEntity<TopicListEntity>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (isViewDestroyed()) {
                            return;
                        }
                        showLoadState(false, false);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Stops the refresh spinner after success and failure alike.
                        if (mAllTopicList != null) {
                            mAllTopicList.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicListEntity> entity) {
                        super.onSuccess(entity);
                        if (isViewDestroyed()) {
                            return;
                        }

                        if (entity != null && entity.getObject() != null && mAdapter != null) {
                            // A subject_isNew above zero shows the topic red dot; clickAllTopic
                            // hides it again.
                            if (entity.getObject()
                                    .getSubject_isNew() > 0) {
                                if (mRedPointOfTopic != null) {
                                    mRedPointOfTopic.setVisibility(View.VISIBLE);
                                }
                            }
                            boolean hasSubList = !EmptyUtils.isListEmpty(entity.getObject().getSub_list());

                            if (hasSubList) {
                                // trailing entry of kind -100 closes the subscribed list
                                NewsListItemEntity spiltLineEntity = new NewsListItemEntity();
                                spiltLineEntity.setKind(-100);
                                List<NewsListItemEntity> items = entity.getObject().getSub_list();
                                // The appended entry changes the list taken from the response
                                // before it is handed to the adapter.
                                items.add(spiltLineEntity);
                                mAdapter.setItems(items);
                                // Swaps the grid back to a linear layout. Clearing mGridApplied
                                // lets a later showRecommendList build the grid again.
                                mAllTopicList.getRecyclerView().setLayoutManager(new LinearLayoutManagerWithSmoothScroller(getContext()));
                                mGridApplied = false;
                            } else {
                                mAdapter.getItems().clear();
                                mAllTopicList
                                        .showEmpty(
                                                getContext().getString(R.string.empty_follow_column), R.mipmap.rmt_ic_topic_empty);
                                // No subscriptions: the recommendation grid is built again in
                                // place of the cleared rows, and hides the empty page once shown.
                                mGridApplied = false;
                                loadData(true);
                            }
                            // The subscription badge is enabled only when there are subscriptions
                            // and something is new. Its visibility follows the server's all_read
                            // flag.
                            SubscriptionManager.getInstance().onEnabledChanged(hasSubList && entity.getObject().getSubject_isNew() > 0);
                            SubscriptionManager.getInstance().onVisibleChanged(entity.getObject().isAll_read());
                        } else {

                            // With no usable response, the badge is disabled and its visibility is
                            // set to true.
                            SubscriptionManager.getInstance().onEnabledChanged(false);
                            SubscriptionManager.getInstance().onVisibleChanged(true);
                            mAllTopicList
                                    .showEmpty(
                                            getContext().getString(R.string.empty_follow_column), R.mipmap.rmt_ic_topic_empty);
                        }
                        EventBus.getDefault().post(new UpdateTopicCompletedEvent());
                    }
                });
    }

    /**
     * Hides the top and title containers before anything else. When connected, it rebuilds from
     * the cached lists if mRecommendLoaded is set and fetches them otherwise. When not connected,
     * it only stops the loading indicator and leaves the rows as they were.
     */
    protected void loadData(boolean isConnected) {
        mTopContainer.setVisibility(View.GONE);
        mTitleContainer.setVisibility(View.GONE);
        if (isConnected) {
            if (mRecommendLoaded) {
                showRecommendList();
            } else {
                loadRecommendData();
            }

        } else {
            if (mAllTopicList != null) {
                mAllTopicList.stopLoading();
            }
        }
    }

    /**
     * Installs a three-column grid; first picks which positions span the full row. While
     * mGridApplied is set it returns at once, so a second call with a different first keeps the
     * old span rule.
     */
    void setGridLayoutManager(final boolean first) {
        if (mGridApplied) {
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // a span of 3 makes the item fill the whole row
                if (first) {
                    // For first = true, positions 0, 4, 8 and so on take the whole row, as when
                    // each section is a header followed by three one-column entries.
                    return position % 4 == 0 ? 3 : 1;
                } else {
                    // For first = false, only positions 0 and 4 take the whole row; every later
                    // position, including 8, takes one column.
                    return (position == 0 || position == 4) ? 3 : 1;
                }
            }
        });
        mAllTopicList.getRecyclerView().setLayoutManager(gridLayoutManager);
        // The adapter is notified after the swap so the rows bind with the new spans.
        mAdapter.notifyDataSetChanged();
        mGridApplied = true;
    }

    /**
     * Checks network state again, ahead of both flags: offline always shows the network error
     * page. Otherwise a false isSubSuccess goes to loadData(isConnected), and true hides the title
     * row and complete button. Does nothing before the list view is bound.
     */
    protected void showLoadState(boolean isSubSuccess, boolean isConnected) {
        if (mAllTopicList != null) {
            if (!NetworkUtils.isNetworkAvailable(getContext())) {
                mAllTopicList.showNetworkError();
            } else if (!isSubSuccess) {
                loadData(isConnected);
            } else {
                hideTitleAndComplete();
            }
        }
    }

    /**
     * Used after a successful submit and for the success case of showLoadState.
     */
    private void hideTitleAndComplete() {
        mTitleContainer.setVisibility(View.GONE);
        mCompleteBtn.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // EventBus registration here is undone in onDestroy. The @Subscribe handlers below fire only
        // between the two calls.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Opens MoreTopicActivity, clears the topic red dot set by loadMySubscriptions, and records
     * the route with type 2.
     */
    @OnClick(R.id.topic_all)
    public void clickAllTopic() {
        getContext().startActivity(new Intent(getContext(), MoreTopicActivity.class));
        if (mRedPointOfTopic != null) {
            mRedPointOfTopic.setVisibility(View.GONE);
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 2);
        RecordManager.recordWithOps(
                null,
                RecordManager.Action.ROUTE_OF_TOPIC_LIST,
                param
        );
    }

    /**
     * Works like clickAllTopic but for covers; there is no cover red dot to clear.
     */
    @OnClick(R.id.cover_all)
    public void clickAllCover() {
        getContext().startActivity(new Intent(getContext(), CoverSubscribeActivity.class));
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", 2);
        RecordManager.recordWithOps(
                null,
                RecordManager.Action.ROUTE_OF_COVER_LIST,
                param
        );
    }

    /**
     * Clears the event red dot and opens EventListActivity with bundle_from set to 2. Unlike the
     * topic and cover buttons, it records no route.
     */
    @OnClick(R.id.events_all)
    public void clickAllEvents() {
        if (mRedPointOfEvent != null) {
            mRedPointOfEvent.setVisibility(View.GONE);
        }
        Intent intent = new Intent(getContext(), EventListActivity.class);
        intent.putExtra("bundle_from", 2);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.buttonComplete)
    void complete() {

        // Submission runs only when the login check calls run. Cancelling does nothing, so the
        // selection stays in place.
        LoginManager.getInstance().checkLoginWithCallback(getContext(), new CancelableTask() {
            @Override
            public void run() {
                submitSubscribeList();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Sends every marked entry, as a ChannelEntity of subject id, name and type, in one
     * addMultipleChannel request; a null or empty selection sends nothing. Failures show no
     * message, and a non-zero status shows the server's message.
     */
    private void submitSubscribeList() {
        if (EmptyUtils.isListEmpty(mSelectedItems)) {
            return;
        }
        final HashMap<String, Object> param = new HashMap<String, Object>();
        ArrayList<ChannelEntity> channels = new ArrayList<ChannelEntity>();
        for (NewsListItemEntity item : mSelectedItems) {
            channels.add(new ChannelEntity(item.getSubject_id(), item.getSubject_name(), item.getSubject_type()));

        }
        param.put("subscribeList", channels);
        HttpUtil.getInstance().postData(
                "addMultipleChannel",
                param, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> entity) {
                        super.onSuccess(entity);
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (entity != null && entity.getStatus() == 0) {
                            // On success the page returns to its start state: rows cleared, title
                            // and complete button hidden, subscriptions reloaded, and the
                            // selection and cached recommendations emptied.
                            mAdapter.getItems().clear();
                            hideTitleAndComplete();
                            loadMySubscriptions();
                            if (mSelectedItems != null) {
                                mSelectedItems.clear();
                            }
                            if (mRecommendTopics != null) {
                                mRecommendTopics.clear();
                            }
                            if (mRecommendCovers != null) {
                                mRecommendCovers.clear();
                            }
                            if (mRecommendEvents != null) {
                                mRecommendEvents.clear();
                            }
                            // Clearing both flags, together with the emptied topic list above,
                            // makes the next fallback to recommendations fetch afresh and rebuild
                            // the grid.
                            mGridApplied = false;
                            mRecommendLoaded = false;
                        } else if (entity != null) {
                            ToastUtils.showToast(getContext(), entity.getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.title_view)
    public void onViewClicked() {
        getContext().startActivity(new Intent(getContext(), MoreTopicActivity.class));
    }

    /**
     * Keeps mSelectedItems in step with the adapter's marks: a marked entry is appended, and an
     * unmarked one has its first equal element removed. The complete button shows exactly while
     * the selection is non-empty.
     */
    @Override
    public void onSubscribeChanged(NewsListItemEntity entity) {
        if (mSelectedItems == null) {
            mSelectedItems = new ArrayList<>();
        }
        if (entity.isSubscribed()) {
            mSelectedItems.add(entity);
        } else {
            mSelectedItems.remove(entity);
        }
        if (EmptyUtils.isListEmpty(mSelectedItems)) {
            mCompleteBtn.setVisibility(View.GONE);
        } else {
            mCompleteBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All three bus events trigger the same full reload, and that reload posts
     * UpdateTopicCompletedEvent when its response succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        loadMySubscriptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTopicEvent event) {
        loadMySubscriptions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        loadMySubscriptions();
    }

    /**
     * Adds nothing to the superclass's stop handling.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
