/*
 * Shows a paged list of the topics an account follows and keeps it in step with follow events.
 * refreshData resets to page 1, fills in the account id from the login when it is zero, replaces
 * the adapter data and posts a FollowTopicFansCountEvent carrying the total. loadData then appends
 * one page per call, incrementing page after each non-empty result, until a footer item marks the
 * end. TopicFollowEvent either patches one row in place or, when the fragment is not resumed and
 * the event is a follow, triggers a full refreshData.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.www.covermedia.ui.adapter.MyFollowRecyclerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.pelnevik.www.covermedia.data.entity.FollowTopicEntity;
import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.event.FollowTopicFansCountEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.ui.activity.TopicSetActivity;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of the topics an account follows. The resumed flag is set by onResume and cleared
 * by onStop, and it decides how follow events are handled.
 */
public class MyTopicFollowFragment extends MyFollowFragment {
    /**
     * Defaults to false, so a follow event that arrives before the first onResume also leads to a
     * full refresh.
     */
    private boolean resumed;

    /**
     * Null entries are dropped, so the result can be shorter than the input: three entities with
     * one null give two items.
     */
    private List<MyFollowListItemEntity> toFollowItems(List<FollowTopicEntity> list) {
        List<MyFollowListItemEntity> items = new ArrayList<>();
        for (FollowTopicEntity r : list) {
            if (r == null) {
                continue;
            }
            items.add(new MyFollowListItemEntity(r));
        }
        return items;
    }

    /**
     * The two ids go into the arguments under EXTRA_ACCOUNT_ID and EXTRA_USER_ID; accountId may be
     * 0, in which case refreshData tries to take it from the login.
     */
    public static MyTopicFollowFragment newInstance(long accountId, long userId) {
        MyTopicFollowFragment fragment = new MyTopicFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_ACCOUNT_ID", accountId);
        bundle.putLong("EXTRA_USER_ID", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // A footer item means the last page is already shown, so only the load-more indicator is
        // stopped and no request is made.
        if (adapter.hasFooterItem()) {
            if (superRecyclerView != null) {
                superRecyclerView.finishLoadMore();
            }
            return;
        }
        superRecyclerView.startLoadMore();
        FollowActions.loadAccountTopics(getContext(), page, accountId, new FollowActions.TopicListCallback() {
            @Override
            public void onSuccess(FollowTopicEntity object) {
                if (superRecyclerView != null) superRecyclerView.finishLoadMore();
                // An empty page leaves the existing rows untouched; showEmptyState shows the
                // message only if the adapter holds no data at all.
                if (getContext() == null || object == null || EmptyUtils.isListEmpty(object.getList())) {
                    showEmptyState(R.string.empty_follow_topic);
                    return;
                }
                List<MyFollowListItemEntity> items = toFollowItems(object.getList());
                // Example: 20 items held, this page brings 5 and total_count is 25, so 25 >= 25
                // appends the footer and later loadData calls return early.
                if (adapter.getFollowItems().size() + object.getList().size() >= object.getTotal_count()) {
                    items.add(adapter.createFooterItem());
                }
                adapter.addData(items);
                // The page advances only after a non-empty page is added, so a failure or empty
                // result retries the same page next time.
                page++;
            }

            @Override
            public void onFailure(int code, String msg) {
                if (superRecyclerView != null) superRecyclerView.finishLoadMore();
                // The page number is not changed here, and the message appears only when the list
                // is empty.
                showEmptyState(R.string.empty_follow_topic);
            }
        });
    }

    @Override
    protected void refreshData() {
        // Resets to the first page; the success handler moves it to 2.
        page = 1;
        superRecyclerView.setRefreshing(false);
        superRecyclerView.hideEmptyView();
        superRecyclerView.setLoadMore(true);
        // When no account id was given and the user id is the logged-in user's, the login's
        // account id is used; it is stored in the field, so later loadData calls use it too.
        if (accountId == 0 && LoginManager.getInstance().getLoginResult() != null && userId == LoginManager.getInstance().getLoginResult().getUser_id()) {
            accountId = LoginManager.getInstance().getLoginResult().getAccount_id();
        }
        FollowActions.loadAccountTopics(getContext(), page, accountId, new FollowActions.TopicListCallback() {
            @Override
            public void onSuccess(FollowTopicEntity object) {
                if (getContext() == null || object == null || EmptyUtils.isListEmpty(object.getList())) {
                    // Clearing the data list makes showEmptyState see an empty adapter and show
                    // the message; the event below reports a count of 0 with the same type 4 as
                    // the success path.
                    adapter.getDataList().clear();
                    showEmptyState(R.string.empty_follow_topic);
                    FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                    event.type = 4;
                    event.count = 0;
                    EventBus.getDefault().post(event);

                    return;
                }

                List<MyFollowListItemEntity> items = toFollowItems(object.getList());
                // With total_count 0 but rows returned, load-more is turned off instead of adding
                // a footer; otherwise a first page that already covers the total, such as 8 rows
                // of 8, gets the footer.
                if (object.getTotal_count() == 0) {
                    superRecyclerView.setLoadMore(false);
                } else {
                    if (object.getList().size() >= object.getTotal_count()) {
                        items.add(adapter.createFooterItem());
                    }
                }
                // setData replaces the rows rather than appending, unlike loadData's addData.
                adapter.setFollowCount(object.getTotal_count());
                adapter.setData(items);
                page++;

                // The total is posted on every successful non-empty refresh, not only when it
                // changes.
                FollowTopicFansCountEvent event = new FollowTopicFansCountEvent();
                event.type = 4;
                event.count = object.getTotal_count();
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Existing rows stay as they are; the message is shown only if the adapter is
                // empty.
                showEmptyState(R.string.empty_follow_topic);
            }
        });
    }

    @Override
    protected void setupAddMoreTips() {
        // The add-more entry with the topic image is shown only when isLoggedInAndFollowing
        // returns true, and hidden otherwise.
        if (isLoggedInAndFollowing()) {
            mAddMoreLayout.setVisibility(View.VISIBLE);
            mAddMoreTips.setImageResource(R.mipmap.ic_my_follow_more_topic);
        } else {
            mAddMoreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while getContext() or the recycler is null. It shows the message only when the
     * recycler's adapter holds no data and hides the empty view otherwise.
     */
    protected void showEmptyState(int messageId) {
        if (getContext() != null) {
            if (superRecyclerView != null) {
                // The recycler's adapter is read back as a MyFollowRecyclerAdapter to check its
                // data list.
                if (EmptyUtils.isListEmpty(superRecyclerView.<MyFollowRecyclerAdapter>getAdapter().getDataList())) {
                    superRecyclerView.showEmptyView(getContext().getString(messageId), R.mipmap.rmt_ic_topic_empty);
                } else {
                    superRecyclerView.hideEmptyView();
                }

            }
        }
    }


    @OnClick(R.id.layout_more_topic)
    public void onAddMoreClick() {
        // Opens TopicSetActivity.
        startActivity(new Intent(getContext(), TopicSetActivity.class));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {
        // An unfollow, or any event while resumed, only updates the first matching item in place.
        // If nothing matches, nothing changes.
        if (!resumed && event.isFollow) {
            // A topic was followed while this page is not resumed: reload the whole list
            refreshData();
            return;
        }
        for (MyFollowListItemEntity topic : adapter.getDataList()) {
            if (topic.getTopicId() == event.topicId) {
                // indexOf finds the first equal element, whose position notifyItemChanged is given.
                int pos = adapter.getDataList().indexOf(topic);
                // Follow status is stored as 1 for followed and 0 for not followed.
                topic.setFollowStatus(event.isFollow ? 1 : 0);
                // Only the changed row is redrawn, not the whole list.
                adapter.notifyItemChanged(pos);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // From here until the next onResume, a follow event reloads the list instead of patching a
        // row.
        resumed = false;
    }
}
