/*
 * Shows one of several follow-related lists, picked by the inherited fanType: followed users or
 * topics, fans, recommendations, accounts, subscribed subjects or followed reporters. refreshData
 * loads the first page and loadData the next one, and each switches on fanType to a matching
 * loader. User and fan lists go through FollowActions and count pages in the inherited page field.
 * The other lists call HttpUtil endpoints and pass the lastDataId cursor. Every loader turns the
 * response into MyFollowListItemEntity rows and adds the adapter's footer item once the end is
 * reached, which makes later loadData calls stop. EventBus handlers either reload the list or
 * patch single rows when follow state changes, depending on the paused flag.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.www.covermedia.ui.adapter.MyFollowRecyclerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.business.reporter.ui.ReporterCenterActivity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.FollowFansEntity;
import cn.pelnevik.www.covermedia.data.entity.MoreFollowEntity;
import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.FollowTopicFansCountEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.CoverSetActivity;
import cn.pelnevik.www.covermedia.ui.activity.MyFansActivity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注
 */
public class MyFansFollowFragment extends MyFollowFragment {

    /**
     * Cursor for the endpoint-based lists (subscriptions, reporters, recommendations, accounts).
     * One field serves all of them. Each successful page stores the returned last_data_id here,
     * and the next load-more sends it back. The subscription and reporter loaders reset it to 0 on
     * refresh, while loadRecommend and loadAccounts send a literal 0 for their first page.
     */
    private long lastDataId = 0;
    /**
     * Total subscription count, read only on a refreshing load of loadSubscribeList. Load-more
     * pages compare the rows shown against this cached value instead of the page's own total.
     */
    private int subscribeTotal;
    /**
     * Total reporter count, cached on refresh in loadReporterList and used by its load-more end
     * check in the same way as subscribeTotal.
     */
    private int reporterTotal;
    /**
     * Tracks whether the fragment is between onPause and onResume. The EventBus handlers reload
     * the whole list only while this is false, and otherwise patch the matching row in place.
     */
    private boolean paused;

    /**
     * Builds a fragment for a list owned by an account. The list type goes under EXTRA_FAN_TYPE
     * and the account under EXTRA_ACCOUNT_ID. Values put in the arguments Bundle are kept by
     * Android when the fragment is recreated.
     */
    public static MyFansFollowFragment newInstance(int type, long accountId) {
        MyFansFollowFragment fragment = new MyFansFollowFragment();
        Bundle b = new Bundle();
        b.putLong("EXTRA_ACCOUNT_ID", accountId);
        b.putInt("EXTRA_FAN_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Variant that carries a channel id and a user id instead of an account id. The account
     * loaders send the channel id as channel_id when fanType is 6.
     */
    public static MyFansFollowFragment newInstance(int type, long channelId, long id) {
        MyFansFollowFragment fragment = new MyFansFollowFragment();
        Bundle b = new Bundle();
        b.putLong("EXTRA_CHANNEL_ID", channelId);
        b.putLong("EXTRA_USER_ID", id);
        b.putInt("EXTRA_FAN_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Wraps each FollowFansEntity in a MyFollowListItemEntity and skips null entries, so the
     * result can be shorter than the input. The callers' end checks use entity.getList().size(),
     * not the size of this result.
     */
    private List<MyFollowListItemEntity> toListItems(List<FollowFansEntity> list) {
        List<MyFollowListItemEntity> items = new ArrayList<>();
        for (FollowFansEntity entity : list) {
            if (entity == null) {
                continue;
            }
            MyFollowListItemEntity listItemEntity = new MyFollowListItemEntity(entity);
            items.add(listItemEntity);
        }
        return items;
    }

    /**
     * 加载粉丝
     */
    private void loadFans() {
        // Resets to the first page. page is only incremented after a successful load, so a failed
        // load leaves the page number where it was.
        page = 1;
        superRecyclerView.setRefreshing(true);
        // The fan lists (fanType 2 and 3) use FollowActions.loadFollowing, whereas the follow
        // lists use loadFollowers.
        FollowActions.loadFollowing(getContext(), page, accountId, -1, new FollowActions.FollowListCallback() {
            @Override
            public void onFailure() {
                // Network callbacks can arrive after the fragment's view is gone. Returning here
                // keeps the callback from touching a destroyed view.
                if (isFragmentDestroyed() || superRecyclerView == null) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                showEmptyView();
            }

            @Override
            public void onSuccess(FollowFansEntity entity) {
                if (isFragmentDestroyed() || superRecyclerView == null) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                // A null or empty result shows the empty view for the current fanType (see
                // showEmptyView).
                if (entity == null || EmptyUtils.isListEmpty(entity.getList())) {
                    showEmptyView();
                    return;
                }
                List<MyFollowListItemEntity> items = toListItems(entity.getList());
                // If the first page already holds the whole total, a footer item is added so
                // loadData stops requesting. For example, total 5 with 5 rows returned adds the
                // footer; total 30 with 20 rows does not, so the next scroll fetches page 2.
                if (entity.getList().size() >= entity.getTotal()) {
                    items.add(adapter.createFooterItem());
                }
                adapter.setFollowCount(entity.getTotal());
                adapter.setData(items);
                // After the first page succeeds page becomes 2, which is the page loadMoreFans
                // requests next.
                page++;
            }
        });
    }

    /**
     * 加载关注人列表、关注栏目、关注好题列表
     *
     * @param type 类型
     */
    private void loadFollowList(final int type) {
        // Starts again from page 1. page is advanced only on success, as in loadFans.
        page = 1;
        superRecyclerView.setRefreshing(true);
        // Maps the list type to the request mode: type 1 gives mode 1, 7 gives 2 and 8 gives 3,
        // and any other value keeps the default 1. Every call shown passes 1 or 7.
        int mode = 1;
        if (type == 1) {
            // 关注人
            mode = 1;
        } else if (type == 7) {
            // 关注好题
            mode = 2;
        } else if (type == 8) {
            // 关注栏目
            mode = 3;
        }
        // The anonymous callback can only capture effectively final locals, and mode is reassigned
        // above, so a final copy is taken for use in onSuccess.
        final int finalMode = mode;
        FollowActions.loadFollowers(getContext(), page, accountId, mode, new FollowActions.FollowListCallback() {
            @Override
            public void onFailure() {
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                // On failure the message variant depends on isLoggedInAndFollowing. Through
                // showEmptyMessage it appears only if the adapter holds no rows.
                if (isLoggedInAndFollowing()) {
                    showEmptyMessage(R.string.empty_follow_user);
                } else {
                    showEmptyMessage(R.string.empty_user_follow_user);
                }
            }

            @Override
            public void onSuccess(FollowFansEntity entity) {
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                // getContext() is checked here because the branches below call
                // getContext().getString.
                if (getContext() == null || entity == null || EmptyUtils.isListEmpty(entity.getList())) {
                    // Stale rows are removed so the emptiness check inside showEmptyMessage can
                    // pass and the empty message is shown instead of old data.
                    if (!EmptyUtils.isListEmpty(adapter.getItems())) {
                        adapter.getItems().clear();
                    }
                    if (isLoggedInAndFollowing()) {
                        if (type == 1) {
                            showEmptyMessage(R.string.empty_follow_user);
                        } else if (type == 7) {
                            showEmptyMessage(R.string.empty_follow_hao_ti);
                        } else {
                            superRecyclerView.showEmpty(getContext().getString(R.string.empty_follow_column), R.mipmap.rmt_ic_topic_empty);
                        }
                    } else {
                        if (type == 1) {
                            showEmptyMessage(R.string.empty_user_follow_user);
                        } else if (type == 7) {
                            showEmptyMessage(R.string.empty_user_follow_hao_ti);
                        } else {
                            superRecyclerView.showEmpty(getContext().getString(R.string.empty_user_follow_column), R.mipmap.rmt_ic_topic_empty);
                        }
                    }
                    // Posts a zero count so subscribers see that this list is empty. event.type is
                    // 1 for type 1 and 3 for any other type.
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    if (type == 1) {
                        event.type = 1;
                    } else {
                        event.type = 3;
                    }
                    event.count = 0;
                    EventBus.getDefault().post(event);
                    return;
                }
                List<MyFollowListItemEntity> items = toListItems(entity.getList());
                // Same end check as loadFans. If the first page holds at least the total, the
                // footer item is added.
                if (entity.getList().size() >= entity.getTotal()) {
                    items.add(adapter.createFooterItem());
                }
                adapter.setFollowCount(entity.getTotal());
                adapter.setData(items);
                // Adapter type 1 is used only for mode 2 (type 7) and 0 for the others.
                adapter.setType(finalMode == 2 ? 1 : 0);
                // Hides any empty view left by an earlier failed or empty load now that rows
                // exist.
                superRecyclerView.hideEmpty();
                page++;
                // Reports the server total with the same type mapping as the empty branch: 1 for
                // type 1, 3 otherwise.
                FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                if (type == 1) {
                    event.type = 1;
                } else {
                    event.type = 3;
                }
                event.count = entity.getTotal();
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * 加载关注号
     *
     * @param isRefresh 是否刷新
     */
    private void loadSubscribeList(final boolean isRefresh) {
        // Loads subscribed subjects with the lastDataId cursor. isRefresh chooses between
        // replacing the list and appending one more page.
        HashMap<String, Object> params = new HashMap<>();
        // The cursor is reset before it is put into params. If the order were swapped, a refresh
        // would send the stale cursor and skip the first page.
        if (isRefresh) {
            lastDataId = 0;
        }
        params.put("last_data_id", lastDataId);
        params.put("page_size", 16);
        params.put("account_id", accountId);
        // Refresh shows the pull spinner and load-more shows the load-more indicator. Each
        // callback stops whichever of the two was started.
        if (isRefresh) {
            superRecyclerView.setRefreshing(true);
        } else {
            superRecyclerView.showLoadMore();
        }
        HttpUtil.getInstance().request("subject/subscribe", params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {
            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                // A failed refresh shows the empty view. A failed load-more only stops the
                // indicator and keeps the rows already shown.
                if (isRefresh) {
                    superRecyclerView.setRefreshing(false);
                    superRecyclerView.showEmpty(getContext().getString(R.string.empty_user_follow_column), R.mipmap.rmt_ic_empty_content);
                } else {
                    superRecyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (isRefresh) {
                    superRecyclerView.setRefreshing(false);
                } else {
                    superRecyclerView.finishLoadMore();
                }
                if (data == null || data.getObject() == null || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    // An empty load-more page appends a footer item, so loadData stops asking for
                    // more.
                    if (!isRefresh) {
                        List<MyFollowListItemEntity> newsData = new ArrayList<>();
                        newsData.add(adapter.createFooterItem());
                        adapter.addData(newsData);
                        return;
                    }
                    // An empty refresh clears the old rows, shows the empty view and reports the
                    // count as event type 2.
                    if (!EmptyUtils.isListEmpty(adapter.getItems())) {
                        adapter.getItems().clear();
                    }
                    superRecyclerView.showEmpty(getContext().getString(R.string.empty_user_follow_column), R.mipmap.rmt_ic_empty_content);
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    event.type = 2;
                    // The count falls back to 0 when there is no object. When the object exists
                    // but its list is empty, the server's total_count is reported.
                    event.count = data != null && data.getObject() != null ? data.getObject().getTotal_count() : 0;
                    EventBus.getDefault().post(event);
                    return;
                }
                // The cursor is saved before the end checks, so the next load-more continues after
                // this page.
                lastDataId = data.getObject().getLast_data_id();
                MyFollowListItemEntity addMore = null;
                // A non-positive last_data_id from the server is treated as the end of the list.
                if (data.getObject().getLast_data_id() <= 0) {
                    addMore = adapter.createFooterItem();
                }
                if (isRefresh) {
                    subscribeTotal = data.getObject().getTotal_count();
                }
                // The end is reached when rows already shown plus this page reach the total; on
                // refresh only this page counts, because the adapter is about to be replaced. For
                // example, with a total of 20, 16 rows shown and 4 returned, 16 + 4 = 20 >= 20
                // adds the no-more marker. The total is read only on refresh, so load-more
                // compares against the count from the last refresh.
                if ((isRefresh ? 0 : adapter.getFollowItems().size()) + data.getObject().getList().size() >= subscribeTotal) {
                    addMore = adapter.createFooterItem();
                }
                List<MyFollowListItemEntity> newsData = new ArrayList<>();
                newsData.addAll(data.getObject().getList());
                // Kind 5 is stamped on the server rows before the footer item is appended, so the
                // footer keeps its own kind.
                applyKindFive(newsData);
                if (addMore != null) {
                    newsData.add(addMore);
                }
                // Load-more appends rows and posts no count. Refresh replaces the adapter data and
                // posts the new total as event type 2.
                if (!isRefresh) {
                    adapter.addData(newsData);
                    return;
                } else {
                    superRecyclerView.hideEmpty();
                    adapter.setData(newsData);
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    event.type = 2;
                    event.count = data.getObject().getTotal_count();
                    EventBus.getDefault().post(event);
                }
            }
        });
    }


    /**
     * 加载关注记者
     *
     * @param isRefresh 是否刷新
     */
    private void loadReporterList(final boolean isRefresh) {
        // Loads followed reporters with the same cursor paging as loadSubscribeList, but against
        // the reporter endpoint and with kind 7 rows.
        HashMap<String, Object> params = new HashMap<>();
        if (isRefresh) {
            lastDataId = 0;
        }
        // account_id is sent only when isLoggedInAndFollowing() is false. Otherwise the request
        // goes without it.
        if (!isLoggedInAndFollowing()) {
            params.put("account_id", accountId);
        }
        // The cursor is put after the reset above, so a refresh always sends 0.
        params.put("last_data_id", lastDataId);
        params.put("page_size", 16);
        if (isRefresh) {
            superRecyclerView.setRefreshing(true);
        } else {
            superRecyclerView.showLoadMore();
        }
        HttpUtil.getInstance().request("reporter/reporterNews", params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {
            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                // A failed refresh shows the reporter empty message. A failed load-more only stops
                // the indicator.
                if (isRefresh) {
                    superRecyclerView.setRefreshing(false);
                    superRecyclerView.showEmpty(getContext().getString(R.string.reporter_empty_follow_reporters), R.mipmap.rmt_ic_empty_content);
                } else {
                    superRecyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                if (isRefresh) {
                    superRecyclerView.setRefreshing(false);
                } else {
                    superRecyclerView.finishLoadMore();
                }
                if (data == null || data.getObject() == null || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    // Unlike the subscription list, an empty reporter response posts a zero count
                    // (event type 5) for both refresh and load-more.
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    event.type = 5;
                    event.count = 0;
                    EventBus.getDefault().post(event);
                    if (isRefresh) {
                        if (!EmptyUtils.isListEmpty(adapter.getItems())) {
                            adapter.getItems().clear();
                        }
                        superRecyclerView.showEmpty(getContext().getString(R.string.reporter_empty_follow_reporters), R.mipmap.rmt_ic_empty_content);
                    } else {
                        List<MyFollowListItemEntity> newsData = new ArrayList<>();
                        newsData.add(adapter.createFooterItem());
                        adapter.addData(newsData);
                    }
                } else {
                    // The cursor is stored before the end checks. A non-positive value marks the
                    // end, as in loadSubscribeList.
                    lastDataId = data.getObject().getLast_data_id();
                    MyFollowListItemEntity addMore = null;
                    if (data.getObject().getLast_data_id() <= 0) {
                        addMore = adapter.createFooterItem();
                    }
                    // The end check is written as two branches. On refresh only this page counts;
                    // on load-more the rows already shown are added and compared with the cached
                    // reporterTotal. For example, total 20, 16 shown and 4 returned adds the
                    // footer item.
                    if (isRefresh) {
                        reporterTotal = data.getObject().getTotal_count();
                        if (data.getObject().getList().size() >= reporterTotal) {
                            addMore = adapter.createFooterItem();
                        }
                    } else {
                        if (adapter.getFollowItems().size() + data.getObject().getList().size() >= reporterTotal) {
                            addMore = adapter.createFooterItem();
                        }
                    }
                    List<MyFollowListItemEntity> newsData = new ArrayList<>();
                    newsData.addAll(data.getObject().getList());
                    // Kind 7 is applied before the footer item is appended, so the footer's kind
                    // stays as created.
                    applyKindSeven(newsData);
                    if (addMore != null) {
                        newsData.add(addMore);
                    }
                    // The total is posted as event type 5 on every non-empty page, including
                    // load-more pages.
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    event.type = 5;
                    event.count = data.getObject().getTotal_count();
                    EventBus.getDefault().post(event);
                    if (isRefresh) {
                        superRecyclerView.hideEmpty();
                        adapter.setData(newsData);
                    } else {
                        adapter.addData(newsData);
                    }
                }
            }
        });
    }

    /**
     * 加载更多粉丝
     */
    private void loadMoreFans() {
        // Requests the current page without resetting it. loadData has already shown the load-more
        // indicator before this call.
        FollowActions.loadFollowing(getContext(), page, accountId, -1, new FollowActions.FollowListCallback() {
            @Override
            public void onFailure() {
                if (isFragmentDestroyed() || superRecyclerView == null) {
                    return;
                }
                superRecyclerView.finishLoadMore();
            }

            @Override
            public void onSuccess(FollowFansEntity entity) {
                if (isFragmentDestroyed() || superRecyclerView == null) {
                    return;
                }
                superRecyclerView.finishLoadMore();
                // An empty page only stops the indicator. It adds no footer item and keeps the
                // page number, so a later loadData requests the same page again.
                if (entity == null || EmptyUtils.isListEmpty(entity.getList())) {
                    return;
                }
                List<MyFollowListItemEntity> items = toListItems(entity.getList());
                // Rows already in the adapter plus this page are compared with the total. For
                // example, 20 shown plus 7 returned against a total of 27 adds the footer item.
                if ((adapter.getFollowItems().size() + entity.getList().size()) >= entity.getTotal()) {
                    items.add(adapter.createFooterItem());
                }
                adapter.addData(items);
                page++;
            }
        });
    }

    /**
     * 加载更多关注人、关注栏目、关注好题
     *
     * @param type 类型
     */
    private void loadMoreFollowList(final int type) {
        // Same type-to-mode mapping as loadFollowList, so load-more queries the same list that
        // refresh loaded.
        int mode = 1;
        if (type == 1) {
            // 关注人
            mode = 1;
        } else if (type == 7) {
            // 关注好题
            mode = 2;
        } else if (type == 8) {
            // 关注栏目
            mode = 3;
        }
        // These callbacks check superRecyclerView for null instead of checking
        // isFragmentDestroyed.
        FollowActions.loadFollowers(getContext(), page, accountId, mode, new FollowActions.FollowListCallback() {
            @Override
            public void onFailure() {
                if (superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
                // showEmptyMessage shows the message only if the adapter has no rows, so a failed
                // load-more over existing rows just hides the empty view.
                showEmptyMessage(R.string.empty_follow_user);
            }

            @Override
            public void onSuccess(FollowFansEntity entity) {
                if (superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
                // An empty page goes through the same messages. It adds no footer item and does
                // not advance page.
                if (getContext() == null || entity == null || EmptyUtils.isListEmpty(entity.getList())) {
                    if (type == 1) {
                        showEmptyMessage(R.string.empty_follow_user);
                    } else if (type == 7) {
                        showEmptyMessage(R.string.empty_follow_hao_ti);
                    } else {
                        superRecyclerView.showEmpty(getContext().getString(R.string.empty_user_follow_column), R.mipmap.rmt_ic_topic_empty);
                    }
                    return;
                }
                List<MyFollowListItemEntity> items = toListItems(entity.getList());
                if ((adapter.getFollowItems().size() + entity.getList().size()) >= entity.getTotal()) {
                    items.add(adapter.createFooterItem());
                }
                adapter.addData(items);
                // page moves on only after rows were appended.
                page++;
            }
        });
    }

    /**
     * 加载更多推荐
     */
    private void loadMoreRecommend() {
        // Continues the recommendation list from the cursor stored by loadRecommend or by a
        // previous load-more.
        HashMap<String, Object> params = new HashMap<>();
        params.put("last_data_id", lastDataId);
        params.put("page_size", 16);
        superRecyclerView.showLoadMore();
        HttpUtil.getInstance().request("subject/recommend", params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {
            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.finishLoadMore();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.finishLoadMore();
                // An empty response appends a footer item so further loadData calls stop.
                if (data == null || data.getObject() == null || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    List<MyFollowListItemEntity> newsData = new ArrayList<>();
                    newsData.add(adapter.createFooterItem());
                    adapter.addData(newsData);
                    return;
                }
                lastDataId = data.getObject().getLast_data_id();
                List<MyFollowListItemEntity> newsData = new ArrayList<>();
                if (!EmptyUtils.isListEmpty(data.getObject().getList())) {
                    newsData.addAll(data.getObject().getList());
                    applyKindFive(newsData);
                }
                MyFollowListItemEntity addMore = null;
                // A short page also ends the list. For example, 10 rows is fewer than the page
                // size of 16, so the footer item is added even if the cursor is positive.
                if (data.getObject().getLast_data_id() <= 0 || newsData.size() < 16) {
                    addMore = adapter.createFooterItem();
                }
                if (addMore != null) {
                    newsData.add(addMore);
                }
                // 去掉末尾已有的 kind 为 100 的条目
                MyFollowListItemEntity entity = (MyFollowListItemEntity) adapter.getItems().get(adapter.getItems().size() - 1);
                // Only the last adapter item is checked, and it is removed only when its kind is
                // 100, before the new rows are appended after it.
                if (entity != null && entity.getKind() == 100) {
                    adapter.getItems().remove(entity);
                }
                adapter.addData(newsData);
            }
        });
    }

    /**
     * 加载更多号
     *
     * @param type 类型
     */
    private void loadMoreAccounts(final int type) {
        // Loads the next page of accounts. Its parameters mirror loadAccounts except for the
        // cursor. fanType 5 omits type and uses the recommend-user path; fanType 6 adds
        // channel_id.
        HashMap<String, Object> params = new HashMap<>();
        if (fanType != 5) {
            params.put("type", type);
        }
        params.put("last_data_id", lastDataId);
        params.put("page_size", 16);
        if (fanType == 6) {
            params.put("channel_id", channelId);
        }
        superRecyclerView.showLoadMore();
        // fanType 5 selects the recommend-user path and every other fanType uses the account list
        // path.
        String path = fanType == 5 ? "/getRecommendUser" : "platform/accountList";
        HttpUtil.getInstance().request(path, params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {

            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.finishLoadMore();
                showEmptyView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.finishLoadMore();
                // A null response only stops the indicator and leaves the cursor as it was.
                if (data == null || data.getObject() == null) {
                    return;
                }
                lastDataId = data.getObject().getLast_data_id();
                MyFollowListItemEntity addMore = null;
                // The end is reached when the cursor is non-positive or the page is empty. Besides
                // the footer item, setLoadMore(false) turns off load-more on the view.
                if (data.getObject().getLast_data_id() <= 0 || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    addMore = adapter.createFooterItem();
                    superRecyclerView.setLoadMore(false);
                }
                List<MyFollowListItemEntity> newsData = new ArrayList<>();
                // Kind 2 is stamped only when rows exist, and the footer item is appended after
                // that.
                if (!EmptyUtils.isListEmpty(data.getObject().getList())) {
                    newsData.addAll(data.getObject().getList());
                    applyKindTwo(newsData);
                }
                if (addMore != null) {
                    newsData.add(addMore);
                }
                adapter.addData(newsData);
            }
        });
    }

    /**
     * 加载推荐
     */
    private void loadRecommend() {
        // Loads the first recommendation page. It sends a literal 0 as the cursor, so lastDataId
        // is not reset before the request but is overwritten on success.
        HashMap<String, Object> params = new HashMap<>();
        params.put("last_data_id", 0);
        params.put("page_size", 16);
        superRecyclerView.setRefreshing(true);
        HttpUtil.getInstance().request("subject/recommend", params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {
            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                showEmptyView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                if (data == null || data.getObject() == null || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    showEmptyView();
                    return;
                }
                List<MyFollowListItemEntity> newsData = new ArrayList<>();
                newsData.addAll(data.getObject().getList());
                applyKindFive(newsData);
                lastDataId = data.getObject().getLast_data_id();
                // Same end rule as loadMoreRecommend: a non-positive cursor or fewer than 16 rows
                // adds the footer item at once.
                if (data.getObject().getLast_data_id() <= 0 || newsData.size() < 16) {
                    newsData.add(adapter.createFooterItem());
                }
                adapter.setData(newsData);
            }
        });
    }

    /**
     * 加载号列表
     *
     * @param type 类型
     */
    private void loadAccounts(final int type) {
        // First page of accounts, with the same parameters and path choice as loadMoreAccounts and
        // a cursor of 0.
        HashMap<String, Object> params = new HashMap<>();
        if (fanType != 5) {
            params.put("type", type);
        }
        params.put("last_data_id", 0);
        params.put("page_size", 16);
        if (fanType == 6) {
            params.put("channel_id", channelId);
        }
        superRecyclerView.setRefreshing(true);
        // Load-more is turned back on because an earlier loadMoreAccounts that reached the end may
        // have turned it off.
        superRecyclerView.setLoadMore(true);
        String path = fanType == 5 ? "/getRecommendUser" : "platform/accountList";
        HttpUtil.getInstance().request(path, params, MoreFollowEntity.class, new HttpResultObserver<HttpResultEntity<MoreFollowEntity>>() {

            @Override
            protected void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                showEmptyView();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<MoreFollowEntity> data) {
                super.onSuccess(data);
                if (isFragmentDestroyed()) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                if (data == null || data.getObject() == null || EmptyUtils.isListEmpty(data.getObject().getList())) {
                    showEmptyView();
                    return;
                }
                List<MyFollowListItemEntity> newsData = new ArrayList<>();
                newsData.addAll(data.getObject().getList());
                applyKindTwo(newsData);
                lastDataId = data.getObject().getLast_data_id();
                // A non-positive cursor ends the list right away: the footer item is added and
                // load-more is disabled.
                if (data.getObject().getLast_data_id() <= 0) {
                    newsData.add(adapter.createFooterItem());
                    superRecyclerView.setLoadMore(false);
                }
                // Adapter type 1 is used for fanType 6 and 0 for fanType 5.
                adapter.setType(fanType == 6 ? 1 : 0);
                adapter.setData(newsData);
            }
        });
    }

    /**
     * Sets kind 5 on every element; an empty or null-checked list does nothing. Callers run it
     * before appending the footer item, so the footer is never restamped.
     */
    private void applyKindFive(List<MyFollowListItemEntity> list) {
        if (EmptyUtils.isListEmpty(list)) {
            return;
        }
        for (MyFollowListItemEntity entity : list) {
            entity.setKind(5);
        }
    }

    /**
     * Sets kind 2 on every row of an account list, before any footer item is added.
     */
    private void applyKindTwo(List<MyFollowListItemEntity> list) {
        if (EmptyUtils.isListEmpty(list)) {
            return;
        }
        for (MyFollowListItemEntity entity : list) {
            entity.setKind(2);
        }
    }

    /**
     * Sets kind 7 on every row of a reporter list, before any footer item is added.
     */
    private void applyKindSeven(List<MyFollowListItemEntity> list) {
        if (EmptyUtils.isListEmpty(list)) {
            return;
        }
        for (MyFollowListItemEntity entity : list) {
            entity.setKind(7);
        }
    }

    /**
     * Load-more entry point. If the adapter already has a footer item, the end was reached, so
     * only the indicator is stopped. Otherwise it dispatches by fanType: 1 and 7 to
     * loadMoreFollowList, 2 and 3 to loadMoreFans, 4 to loadMoreRecommend, 5 and 6 to
     * loadMoreAccounts with type 1 or 2, 8 to subscriptions and 9 to reporters.
     */
    @Override
    protected void loadData() {
        if (adapter.hasFooterItem()) {
            if (superRecyclerView != null) {
                superRecyclerView.finishLoadMore();
            }
            return;
        }
        superRecyclerView.showLoadMore();
        switch (fanType) {
            case 1:
            case 7:
                loadMoreFollowList(fanType);
                break;
            case 2:
            case 3:
                loadMoreFans();
                break;
            case 4:
                loadMoreRecommend();
                break;
            case 5:
                loadMoreAccounts(1);
                break;
            case 6:
                loadMoreAccounts(2);
                break;
            case 8:
                loadSubscribeList(false);
                break;
            case 9:
                loadReporterList(false);
                break;
        }
    }

    /**
     * Refresh entry point. It clears any empty view and then dispatches by fanType with the same
     * mapping as loadData, using the first-page loaders. fanType 5 and 6 switch the adapter into
     * brief mode before loading.
     */
    @Override
    protected void refreshData() {
        superRecyclerView.hideEmpty();
        switch (fanType) {
            case 1:
            case 7:
                loadFollowList(fanType);
                break;
            case 2:
            case 3:
                loadFans();
                break;
            case 4:
                loadRecommend();
                break;
            case 5:
                adapter.setBriefMode(true);
                loadAccounts(1);
                break;
            case 6:
                adapter.setBriefMode(true);
                loadAccounts(2);
                break;
            case 8:
                loadSubscribeList(true);
                break;
            case 9:
                loadReporterList(true);
                break;
        }
    }

    /**
     * For fanType 1, 7 and 8, when isLoggedInAndFollowing() is true, the add-more layout is shown
     * with an image for that list. For fanType 9 only the image is set. Every other case hides the
     * layout.
     */
    @Override
    protected void setupAddMoreTips() {
        if (fanType == 1 && isLoggedInAndFollowing()) {
            mAddMoreLayout.setVisibility(View.VISIBLE);
            mAddMoreTips.setImageResource(R.mipmap.ic_my_follow_more_user);
        } else if (fanType == 7 && isLoggedInAndFollowing()) {
            mAddMoreLayout.setVisibility(View.VISIBLE);
            mAddMoreTips.setImageResource(R.mipmap.ic_my_follow_more_haoti);
        } else if (fanType == 8 && isLoggedInAndFollowing()) {
            mAddMoreLayout.setVisibility(View.VISIBLE);
            mAddMoreTips.setImageResource(R.mipmap.ic_my_follow_more_column);
        } else if (fanType == 9 && isLoggedInAndFollowing()) {
            mAddMoreTips.setImageResource(R.mipmap.my_follow_more_reporter);
        } else {
            mAddMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears paused, so EventBus handlers may reload the whole list again.
     */
    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Sets paused, so EventBus handlers only patch rows in place while the fragment is not
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Opens the screen for adding more entries. fanType 1 starts MyFansActivity with fans_type 5
     * and fanType 8 with fans_type 4. fanType 9 launches the reporter center, and fanType 7 starts
     * CoverSetActivity through the fragment's own startActivity. Other types do nothing.
     */
    @OnClick(R.id.button_in_tips)
    public void onAddMoreClick() {
        if (fanType == 1) {
            Intent intent = new Intent(getContext(), MyFansActivity.class);
            intent.putExtra("fans_type", 5);
            getContext().startActivity(intent);
        } else if (fanType == 8) {
            Intent intent = new Intent(getContext(), MyFansActivity.class);
            intent.putExtra("fans_type", 4);
            getContext().startActivity(intent);
        } else if (fanType == 9) {
            ReporterCenterActivity.launch(getContext());
        } else if (fanType == 7) {
            startActivity(new Intent(getContext(), CoverSetActivity.class));
        }
    }

    /**
     * A resumed subscription list (fanType 8) reloads fully when event type 1002 arrives. In every
     * other case the first row with the same subject id gets the event's subscribe flag, and only
     * that row is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicEvent event) {
        NewsListItemEntity entity = event.getData();
        // The local copy shadows the field, so the check below reads the value once.
        boolean paused = this.paused;
        int eventType = event.getEvent_type();
        if ((!paused && eventType == 1002 && fanType == 8)) {
            loadSubscribeList(true);
            return;
        }
        Iterator<MyFollowListItemEntity> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            MyFollowListItemEntity listItemEntity = iterator.next();
            if (listItemEntity == null) {
                continue;
            }
            if (listItemEntity.getSubject_id() != entity.getSubject_id()) {
                continue;
            }
            // The iterator gives no index, so indexOf finds the position needed for
            // notifyItemChanged.
            int position = adapter.getItems().indexOf(listItemEntity);
            listItemEntity.setIs_subscribe(entity.isSubscribed());
            adapter.notifyItemChanged(position);
            break;
        }
    }

    /**
     * Reloads through onLoadData only when event_code is 0. A null event or any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        if (event != null && event.event_code == 0) {
            onLoadData();
        }
    }

    /**
     * Only the reporter list (fanType 9) reacts. While resumed, is_followed values 1 or 3 trigger
     * a full reload. Otherwise the first row with the event's reporter id takes the new
     * is_followed value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReporterEvent event) {
        if (fanType != 9) {
            return;
        }
        if (!paused && (event.is_followed == 1 || event.is_followed == 3)) {
            loadReporterList(true);
            return;
        }
        if (EmptyUtils.isListEmpty(adapter.getFollowItems())) {
            return;
        }
        // The scan stops at the first null row or after the first matching row.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MyFollowListItemEntity itemEntity = (MyFollowListItemEntity) adapter.getItems().get(i);
            if (itemEntity == null) {
                break;
            }
            if (itemEntity.getReporter_id() != event.id) {
                continue;
            }
            itemEntity.setIs_followed(event.is_followed);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        refreshData();
    }

    /**
     * For the follow lists (fanType 1 or 7) while resumed, statuses 1 or 3 schedule a reload of
     * that list 2000 ms later through the view's postDelayed. Otherwise the first row with the
     * event's user id is updated in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (!paused && (event.followStatus == 1 || event.followStatus == 3)
                && (fanType == 1 || fanType == 7)) {
            superRecyclerView.postDelayed(() -> loadFollowList(fanType), 2000L);
            return;
        }
        if (EmptyUtils.isListEmpty(adapter.getFollowItems())) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            MyFollowListItemEntity itemEntity = (MyFollowListItemEntity) adapter.getItems().get(i);
            if (itemEntity == null) {
                break;
            }
            if (itemEntity.getUserId() != event.fansUserId) {
                continue;
            }
            // Statuses 1 and 3 raise the fan count by one, and 0 and 2 lower it but never below
            // zero: a count of 0 with status 2 stays 0. Any other status changes only the follow
            // status.
            switch (event.followStatus) {
                case 1:
                    itemEntity.setFanCount(itemEntity.getFanCount() + 1);
                    break;
                case 3:
                    itemEntity.setFanCount(itemEntity.getFanCount() + 1);
                    break;
                case 0:
                case 2:
                    if (itemEntity.getFanCount() > 0) {
                        itemEntity.setFanCount(itemEntity.getFanCount() - 1);
                    }
                    break;
            }
            // The follow status is stored for every status value, then only that row is redrawn.
            itemEntity.setFollowStatus(event.followStatus);
            adapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * Returns early without a context or view. It shows the message only when the recycler's
     * adapter holds no rows and otherwise hides the empty view, so calling it over existing data
     * never covers those rows.
     */
    protected void showEmptyMessage(int messageId) {
        if (getContext() == null || superRecyclerView == null) {
            return;
        }
        if (EmptyUtils.isListEmpty(superRecyclerView.<MyFollowRecyclerAdapter>getAdapter().getItems())) {
            superRecyclerView.showEmpty(getContext().getString(messageId), R.mipmap.rmt_ic_empty_content);
        } else {
            superRecyclerView.hideEmpty();
        }
    }

    /**
     * Chooses the empty message by fanType. Type 2 shows it only when isLoggedInAndFollowing() is
     * true, type 3 always does, and 4 to 6 share one generic message. Other types leave the view
     * unchanged.
     */
    private void showEmptyView() {
        switch (fanType) {
            case 2:
                if (!isLoggedInAndFollowing()) {
                    return;
                }
                superRecyclerView.showEmpty(getString(R.string.empty_my_fans), R.mipmap.rmt_ic_empty_content);
                break;
            case 3:
                superRecyclerView.showEmpty(getString(R.string.empty_user_fans), R.mipmap.rmt_ic_empty_content);
                break;
            case 4:
            case 5:
            case 6:
                superRecyclerView.showEmpty(getString(R.string.empty_follow_content), R.mipmap.rmt_ic_empty_content);
                break;
        }
    }

}
