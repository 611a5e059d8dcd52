/*
 * Shows a list of topics with subscribe toggles, an empty-state panel and a "more" button, and
 * keeps them in step with login and subscription changes. onViewCreated wires the adapter and
 * pull-to-refresh and sets the empty-state text through updateEmptyState. It then either loads
 * with loadTopicList or, when offline, goes straight to the offline state. Every load result ends
 * in updateListVisibility, which decides which of the list, the empty panel and the more button
 * are shown. The fragment is on the default EventBus from onCreate to onDestroy, so login changes
 * reload the list and subscription events either reload it or patch matching rows in place.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.MoreTopicListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicListEntity;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.event.BaseEvent;
import cn.pelnevik.www.covermedia.event.SuspensionEvent;
import cn.pelnevik.www.covermedia.listener.NewsItemListener;
import cn.pelnevik.www.covermedia.navigation.SubscriptionManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.MoreTopicActivity;
import cn.pelnevik.www.covermedia.ui.activity.TopicListActivity;
import cn.pelnevik.www.covermedia.ui.adapter.TopicListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;

import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Topic list used by two hosts: in MoreTopicActivity it loads "getMoreSubject", and anywhere else
 * it loads "getMySubject". Much of the behaviour below branches on getActivity() being MoreTopicActivity or
 * TopicListActivity.
 */
public class TopicListFragment extends BaseFragment implements NewsItemListener {

    /**
     * Created in onViewCreated, so it is null until the view exists; the load callbacks and the
     * TopicEvent handler read and update its data.
     */
    TopicListRecyclerAdapter adapter;
    @BindView(R.id.more)
    TextView mMoreTextView;
    @BindView(R.id.more_layout)
    ViewGroup mMoreContainer;

    @BindView(R.id.topic_list)
    SuperRecyclerView mAllTopicList;
    @BindView(R.id.empty_layout)
    ViewGroup mEmptyContainer;
    @BindView(R.id.empty_view)
    EmptyMessageView mEmptyMessageView;
    @BindView(R.id.empty_view_btn)
    TextView mEmptyViewBtn;

    /**
     * Read each time the empty-state button visibility is applied; only hideMoreContainer changes
     * it, and it only ever sets it to false.
     */
    boolean emptyBtnVisible = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // This fragment is passed as the adapter's NewsItemListener, whose onNewsItemClick is
        // implemented below.
        adapter = new TopicListRecyclerAdapter(mAllTopicList, this);
        mAllTopicList.setAdapter(adapter);
        mAllTopicList.getRecyclerView().setVerticalScrollBarEnabled(false);
        // Only pull-to-refresh does anything here; onLoadMore is empty, so each refresh reloads
        // the whole list.
        mAllTopicList.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
            }

            @Override
            public void onRefresh() {
                // Passing true also shows the blank overlay while the reload runs.
                loadTopicList(true);
            }
        });
        // The empty-state text is set before any data arrives, so the panel is ready if the load
        // returns nothing.
        updateEmptyState();
        // When offline, no request is sent; updateListVisibility(false) sees no network and shows
        // the list's network-error view instead of the empty panel.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            updateListVisibility(false);
        } else {
            loadTopicList(true);
        }
        // The background of the more button follows the night-mode setting read at view creation.
        if (NightModeUtils.isNightMode(getContext())) {
            mMoreContainer.setBackgroundResource(R.drawable.more_subject_btn_night_bg);
        } else {
            mMoreContainer.setBackgroundResource(R.drawable.more_subject_btn_day_bg);
        }
    }


    @Override
    public void onPageHidden() {
        super.onPageHidden();
        //应用主题
        if (mAllTopicList != null) {
            if (NightModeUtils.isNightMode(getContext())) {
                mAllTopicList.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                mAllTopicList.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
            if (mAllTopicList.getAdapter() != null) {
                // Rebinding every row redraws the items with the current theme.
                mAllTopicList.getAdapter().notifyDataSetChanged();
            }
        }
        if (mEmptyContainer != null) {
            mEmptyContainer.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g3));
        }
        if (mEmptyMessageView != null) {
            mEmptyMessageView.updateTheme();
        }
    }

    /**
     * Posts channel_type 5 to the host-specific path and fills the adapter from the reply. In
     * MoreTopicActivity the reply is parsed as MoreTopicListEntity; in other hosts it is parsed as
     * TopicListEntity. showLoadingView only controls the blank overlay, and onFinish removes the
     * overlay in both branches whether or not it was shown. Results and failures that arrive after
     * the view is destroyed are dropped; all others end in updateListVisibility.
     */
    protected void loadTopicList(boolean showLoadingView) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_type", 5);
        String path = "getMySubject";
        if (getActivity() instanceof MoreTopicActivity) {
            path = "getMoreSubject";
        }
        if (getActivity() instanceof MoreTopicActivity) {
            if (showLoadingView) {
                AuxViewManager.getInstance().showBlankOverlay(getContext());
            }
            HttpUtil.getInstance().postData(path, params,
                    MoreTopicListEntity.class,
                    new HttpResultObserver<HttpResultEntity<MoreTopicListEntity>>() {
                        @Override
                        protected void onSuccess(HttpResultEntity<MoreTopicListEntity> data) {
                            super.onSuccess(data);
                            // The reply may arrive after the view is destroyed, when the bound
                            // views are null, so it is dropped.
                            if (isViewDestroyed()) {
                                return;
                            }
                            if (data != null && data.getObject() != null) {
                                // Items come from the reply's first channel list. An empty
                                // sub-list leaves the list hidden and the empty panel shown.
                                adapter.setData(data.getObject().getChannel_list1().getSub_list());
                                updateListVisibility(!EmptyUtils.isListEmpty(data.getObject().getChannel_list1().getSub_list()));
                            } else {
                                updateListVisibility(false);
                            }
                        }

                        @Override
                        protected void onFailure(int errorCode, String errorMessage) {
                            super.onFailure(errorCode, errorMessage);
                            if (isViewDestroyed()) {
                                return;
                            }
                            // Any failure takes the no-data path; updateListVisibility then
                            // chooses between the network-error view and the empty panel.
                            updateListVisibility(false);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            // Runs without the destroyed-view check, so the overlay is removed
                            // even when the result itself is dropped.
                            AuxViewManager.getInstance().removeBlankProgressView(getContext());
                        }
                    });
        } else {
            if (showLoadingView) {
                AuxViewManager.getInstance().showBlankOverlay(getContext());
            }
            HttpUtil.getInstance().postData(path, params,
                    TopicListEntity.class,
                    new HttpResultObserver<HttpResultEntity<TopicListEntity>>() {
                        @Override
                        protected void onSuccess(HttpResultEntity<TopicListEntity> data) {
                            super.onSuccess(data);
                            if (isViewDestroyed()) {
                                return;
                            }
                            if (data != null && data.getObject() != null) {
                                // Only the TopicListActivity host acts on a successful reply. Data
                                // goes into the adapter only for a logged-in user, but the
                                // visibility decision uses the reply's sub-list either way.
                                if (getActivity() instanceof TopicListActivity) {
                                    if (LoginManager.getInstance().isLoggedIn()) {
                                        adapter.setDataList(data.getObject().getSub_list());
                                    }
                                    updateListVisibility(!EmptyUtils.isListEmpty(data.getObject().getSub_list()));
                                }
                            } else {
                                updateListVisibility(false);
                            }
                        }

                        @Override
                        protected void onFailure(int errorCode, String errorMessage) {
                            super.onFailure(errorCode, errorMessage);
                            if (isViewDestroyed()) {
                                return;
                            }
                            updateListVisibility(false);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                            AuxViewManager.getInstance().removeBlankProgressView(getContext());
                        }
                    });
        }

    }

    /**
     * Lets a host hide the more button. If the views are bound, the container is hidden at once;
     * otherwise the choice is stored in emptyBtnVisible, which the empty-state methods later apply
     * to the empty-view button.
     */
    public void hideMoreContainer() {
        if (mMoreContainer != null) {
            mMoreContainer.setVisibility(View.GONE);
        } else {
            // Views are not bound yet; keep the empty-view button hidden once they are
            emptyBtnVisible = false;
        }
    }

    @Override
    public void onNewsItemClick(NewsListItemEntity itemEntity) {
        // The click toggles the subscription: a subscribed item is unsubscribed and any other item
        // is subscribed, each with a callback built from the same context and item.
        if (itemEntity.isSubscribed()) {
            SubscriptionManager.getInstance().unsubscribeChannel(getContext(), itemEntity.getSubject_id(), itemEntity.getSubject_name(), itemEntity.getSubject_type(), new SubscriptionManager.CancelFollowCallback(getContext(), itemEntity));
        } else {
            SubscriptionManager.getInstance().subscribeChannel(getContext(), itemEntity.getSubject_id(), itemEntity.getSubject_name(), itemEntity.getSubject_type(), new SubscriptionManager.FollowCallback(getContext(), itemEntity));
        }
        // "on" is the negation of isSubscribed as read at this point. For example, a click on an
        // item reported as not subscribed records on=true.
        HashMap<String, Object> ops = new HashMap<>();
        ops.put("from", RecordManager.NewsDetailRoute.SUBSCRIBE_CENTER.ordinal());
        ops.put("id", itemEntity.getSubject_id());
        ops.put("on", !itemEntity.isSubscribed());
        RecordManager.recordWithOps(RecordManager.Where.MY_SUBSCRIPTION_PAGE, RecordManager.Action.CLICK_ATTENTION, ops);
    }

    /**
     * The login prompt is used only for a logged-out user outside MoreTopicActivity; the
     * more-topics host always gets the subscription-style message.
     */
    protected void updateEmptyState() {
        if (!LoginManager.getInstance().isLoggedIn() && !(getActivity() instanceof MoreTopicActivity)) {
            showLoginEmpty();
        } else {
            showMySubscriptionEmpty();
        }
    }

    /**
     * The title and hint differ by host. Both branches set the button's visibility from
     * emptyBtnVisible, and both end with the same empty icon. The MoreTopicActivity branch leaves
     * the button text as it was.
     */
    protected void showMySubscriptionEmpty() {
        if (getActivity() instanceof MoreTopicActivity) {
            mEmptyViewBtn.setVisibility(emptyBtnVisible?View.VISIBLE:View.GONE);
            mEmptyMessageView.setEmptyViewTitle(getString(R.string.empty_topic));
            mEmptyMessageView.setEmptyViewTitleColor(getResources().getColor(R.color.page_main_bottom_select_txt_color));
            mEmptyMessageView.setEmptyHint(getString(R.string.text_empty_title_more_topic_expected));
        } else {
            mEmptyViewBtn.setText(R.string.text_subscribe_now);
            mEmptyViewBtn.setVisibility(emptyBtnVisible?View.VISIBLE:View.GONE);
            mEmptyMessageView.setEmptyHint(getString(R.string.empty_subscribed_topic));
            mEmptyMessageView.setEmptyViewTitle(getString(R.string.text_empty_title_no_subscribed_topic));
        }

        mEmptyMessageView.setEmptyImageIcon(R.mipmap.rmt_ic_topic_empty);
    }

    /**
     * The button text switches to the login prompt; clickEmptyViewBtn sends a logged-out tap to
     * checkLogin. The title is set to an empty string and the hint is built from the
     * login_to_go_on format with the topic string.
     */
    protected void showLoginEmpty() {
        mEmptyViewBtn.setText(R.string.text_login_now);
        mEmptyViewBtn.setVisibility(emptyBtnVisible?View.VISIBLE:View.GONE);
        mEmptyMessageView.setEmptyViewTitle("");
        mEmptyMessageView.setEmptyHint(getString(R.string.login_to_go_on, getString(R.string.topic)));
        mEmptyMessageView.setEmptyImageIcon(R.mipmap.rmt_ic_comment_empty);
    }

    /**
     * Decides which views show after a load. With no network, the list shows its network-error
     * view and the empty panel and more button are hidden, whatever hasData says. Online, data
     * shows the list and the more button. No data shows the empty panel and keeps the more button
     * only for a logged-in user.
     */
    protected void updateListVisibility(boolean hasData) {
        // The views are null after unbinding, so late calls do nothing.
        if (mAllTopicList == null || mEmptyContainer == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            mAllTopicList.showNetworkError();
            mAllTopicList.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.GONE);
            mMoreContainer.setVisibility(View.GONE);
        } else {
            if (hasData) {
                mAllTopicList.setVisibility(View.VISIBLE);
                mEmptyContainer.setVisibility(View.GONE);
                mMoreContainer.setVisibility(View.VISIBLE);
            } else {
                if (!LoginManager.getInstance().isLoggedIn()) {
                    mMoreContainer.setVisibility(View.GONE);
                } else {
                    mMoreContainer.setVisibility(View.VISIBLE);
                }
                mAllTopicList.setVisibility(View.GONE);
                mEmptyContainer.setVisibility(View.VISIBLE);
            }
            // Applied after both branches, so the more-topics screen never shows its own more
            // button.
            if( getActivity() instanceof MoreTopicActivity ){
                mMoreContainer.setVisibility(View.GONE);
            }
            mAllTopicList.finishRefresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.empty_view_btn)
    void clickEmptyViewBtn() {
        if (LoginManager.getInstance().isLoggedIn()) {
            clickMore();
        } else {
            LoginManager.getInstance().checkLogin(getContext());
        }
    }

    @OnClick(R.id.more_layout)
    public void clickMore() {
        // Started from the fragment's context with no extras.
        Intent intent = new Intent(getContext(), MoreTopicActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the suspension event (code 1) while the page is visible, as the channel pages do.
     */
    public void postSuspensionEvent() {
        // getUserVisibleHint gates the post, so only a page the user can see sends it.
        if (getUserVisibleHint()) {
            BaseEvent be = new SuspensionEvent();
            be.event_code = 1;
            EventBus.getDefault().post(be);
        }
    }

    /**
     * Fixed location tag for recording, whatever the host.
     */
    public RecordManager.Where getWhere() {
        return RecordManager.Where.TOPIC_PAGE_IN_MY_SUBSCRIPTION;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only event code 0 is handled. The reload runs before the empty-state text is refreshed,
        // and both read the current login state.
        if (event.event_code == 0) {
            if (isViewDestroyed()) {
                return;
            }
            loadTopicList(true);
            updateEmptyState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        // The TopicListActivity host reloads the whole list without the overlay; other hosts patch
        // rows in place. Every row whose subject id equals the event's takes the event's
        // subscribed flag and is redrawn, so duplicate ids are all updated.
        NewsListItemEntity itemEntity = event.getData();
        if (getActivity() instanceof TopicListActivity) {
            loadTopicList(false);
        } else {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsListItemEntity newsListItemEntity = adapter.getDataList().get(i);
                if (newsListItemEntity.getSubject_id() == itemEntity.getSubject_id()) {
                    newsListItemEntity.setSubscribed(itemEntity.isSubscribed());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
