/*
 * Shows a paged list of posts for one topic and keeps it in step with app-wide events.
 * onViewCreated reads the view type and topic id from the arguments, builds the adapter, wires
 * load-more and scroll callbacks, then calls refresh. refresh fetches the first page and replaces
 * the list. loadMore sends the lastDataId cursor and appends the next page. Both set lastDataId
 * from the response. EventBus handlers, registered in onCreate and unregistered in onDestroy,
 * patch items in place or refetch. Visibility and lifecycle calls drive exposureHelper.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.common.location.adapter.DividerItemDecoration;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.helper.VideoAutoPlayController;
import cn.pelnevik.www.covermedia.listener.ListController;
import cn.pelnevik.www.covermedia.listener.ScrollListener;
import cn.pelnevik.www.covermedia.listener.TopicHomeListener;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.DynamicItemAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.headviewpager.ScrollableHelper;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.DynamicItemRefresher;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import lib.net.http.client.HttpCallback;
import app.http.client.HttpUtil;

import app.cache.PlayerCacheManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题详情-主页视图
 */
@Deprecated
public class TopicHomePageFragment extends TimedBaseFragment implements ScrollableHelper.ScrollableContainer {
    /**
     * Set by the view binding class and set to null on unbind, which is why callbacks check it for
     * null before use.
     */
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    private DynamicItemAdapter dynamicAdapter;
    /**
     * Paging cursor copied from the server's last_data_id by both refresh and loadMore; it starts
     * at 0, and a negative value stops loadMore from sending requests.
     */
    private long lastDataId;
    /**
     * Comes from the "type" argument and is sent as view_type; 0 and 1 choose the record action
     * and the first-show behaviour.
     */
    private int viewType;
    private long topicId;
    private TopicHomeListener pageCallback;
    /**
     * Declared as a ListController but built as a VideoAutoPlayController; scroll idle, visibility
     * changes and pause/resume all call into this one instance.
     */
    private ListController exposureHelper = new VideoAutoPlayController();
    /**
     * Mirrors the last setUserVisibleHint value so that onResume only resumes exposureHelper on
     * the page the user can see.
     */
    private boolean userVisible = false;
    /**
     * Stays true until the first time the page becomes visible.
     */
    private boolean firstShow = true;
    private ScrollListener scrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_list;
    }

    /**
     * Loads nothing: when the adapter list is empty it only asks the adapter to add its
     * placeholder.
     */
    private void loadIfEmpty() {
        if (dynamicAdapter.getList().size() > 0) {
            return;
        }
        dynamicAdapter.addPlaceholderIfEmpty();
    }


    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // Without arguments, viewType and topicId keep their default of 0.
        if (getArguments() != null) {
            viewType = getArguments().getInt("type");
            topicId = getArguments().getLong("topic_id");
        }
        // The adapter is built after viewType is read because it takes viewType.
        dynamicAdapter = new DynamicItemAdapter(mRecyclerView,viewType,this);
        mRecyclerView.setAdapter(dynamicAdapter);
        // Pull-to-refresh is turned off and onRefresh is empty, so a refresh only starts from code
        // here or from events.
        mRecyclerView.setRefreshLayoutEnable(false);
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {

            }
        });


        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL,(int) DisplayUtils.dpToPxByApp(2.0F), Color.parseColor("#F6F8FD"));

        mRecyclerView.setItemDecoration(itemDecoration);

        // On scroll idle the inner RecyclerView is handed to exposureHelper again so it can look
        // at the items now on screen; scroll deltas go to the outside listener if one is set.
        mRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    exposureHelper.setRecyclerView(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        // First page request.
        refresh();
        HashMap<String,Object> params = new HashMap<>();
        params.put("topicId",topicId);
        // The page comes from the current tab (0 gives PAGE_HOME, anything else PAGE_MINE_SETTING)
        // and the action from viewType (0 gives recommend, else newest); for example, tab 2 with
        // viewType 1 records PAGE_MINE_SETTING with the newest-tab action.
        RecordManager.record(ChannelSession.getInstance().getCurrentTab()==0?
                RecordManager.Where.PAGE_HOME:RecordManager.Where.PAGE_MINE_SETTING, viewType == 0?
                RecordManager.Action.RECOMMEND_TAB_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST:
                RecordManager.Action.NEWEST_TAB_CLICK_IN_TOPIC_DETAIL_IN_DYNAMIC_LIST,params);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false so the back press is not consumed; all cached players are released first.
        exposureHelper.hideEmpty();
        PlayerCacheManager.getInstance().releaseAll();
        return false;
    }
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Replaces the fixed 2dp divider with a 7dp divider in the theme's g5 colour, matching the
        // background, then redraws every row so the new style applies.
        mRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g5));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL,(int) DisplayUtils.dpToPxByApp(7.0F), ThemeAttrUtils.resolveThemeColor(getContext(),R.attr.g5));
        mRecyclerView.setItemDecoration(itemDecoration);
        if(mRecyclerView.getAdapter()!=null){
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
    @Override
    public View getScrollableView() {
        // Gives ScrollableHelper the inner RecyclerView, not the SuperRecyclerView wrapper.
        return mRecyclerView.getRecyclerView();
    }


    /**
     * 加载更多
     */
    public void loadMore() {
        // A negative cursor from the server ends paging: no request is made and no loading
        // indicator is shown.
        if (lastDataId < 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("topic_id", topicId);

        params.put("last_data_id", lastDataId);

        // Same endpoint and page size as refresh. Only last_data_id and operate_type (0 here, 1 in
        // refresh) differ.
        params.put("page_size", 15);
        params.put("view_type", viewType);
        params.put("operate_type", 0);
        if (mRecyclerView != null) {
            mRecyclerView.showLoadingMore();
        }
        HttpUtil.getInstance().postData("/topic/topicInfoV5", params, TopicHomePageEntity.class, new HttpCallback<HttpResultEntity<TopicHomePageEntity>>() {
            @Override
            protected void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                // The response can arrive after the view is gone, so nothing touches the UI then.
                if(isViewDestroyed())return;
                if (mRecyclerView != null) {
                    mRecyclerView.finishLoad();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicHomePageEntity> response) {
                super.onSuccess(response);
                if(isViewDestroyed())return;
                if (response != null && response.getObject() != null) {
                    TopicHomePageEntity entity = response.getObject();
                    // The cursor moves before the list is checked, so an empty page still updates
                    // lastDataId and shows the no-more toast.
                    lastDataId = response.getObject().getLast_data_id();
                    if (mRecyclerView != null) {
                        mRecyclerView.finishLoad();
                        if (!EmptyUtils.isListEmpty(entity.getDynamic())) {
                            dynamicAdapter.appendList(entity.getDynamic());
                        } else {
                            ToastUtils.showToast(getContext(), R.string.no_more, true);
                        }
                    }

                } else {
                    // With no response object the cursor is left as it was, so the next load-more
                    // asks for the same page again.
                    if (mRecyclerView != null) {
                        mRecyclerView.finishLoad();
                    }
                }
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // No last_data_id is sent, so the request asks for the first page.
        HashMap<String, Object> params = new HashMap<>();

        params.put("topic_id", topicId);
        params.put("page_size", 15);
        params.put("view_type", viewType);
        params.put("operate_type", 1);
        HttpUtil.getInstance().postData("/topic/topicInfoV5", params, TopicHomePageEntity.class, new HttpCallback<HttpResultEntity<TopicHomePageEntity>>() {
            @Override
            protected void onFailure(int statusCode, String error_msg) {
                super.onFailure(statusCode, error_msg);
                if(isViewDestroyed())return;
                if (mRecyclerView != null) {
                    // Failure ends loading the same way success does and gives the listener null,
                    // so it must accept a null entity.
                    mRecyclerView.setLoadMore(false);
                    mRecyclerView.finishLoad();
                }
                if (pageCallback != null) {
                    pageCallback.onTopicHomeLoaded(null);
                }
                loadIfEmpty();

            }

            @Override
            protected void onFinish() {
                super.onFinish();

            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicHomePageEntity> response) {
                super.onSuccess(response);
                if(isViewDestroyed())return;
                // Unlike loadMore, refresh also requires status 0 before using the data.
                if (response != null
                        && response.getObject() != null && response.getStatus() == 0) {
                    lastDataId = response.getObject().getLast_data_id();
                    if (pageCallback != null) {
                        // The listener gets the data before the view check, so it still hears
                        // about the load when the list widgets are gone.
                        pageCallback.onTopicHomeLoaded(response.getObject());
                    }
                    if (mRecyclerView == null || dynamicAdapter == null) {
                        return;
                    }
                    // An empty dynamic list leaves the earlier items in place; the placeholder
                    // only appears if the adapter was already empty.
                    if (!EmptyUtils.isListEmpty(response.getObject().getDynamic())) {
                        dynamicAdapter.setList(response.getObject().getDynamic(), true);
                        switch (viewType) {
                            case 0:
                                break;
                            case 1:
                                break;
                        }

                    }
                } else {
                    if (pageCallback != null) {
                        pageCallback.onTopicHomeLoaded(null);
                    }

                }

                if (mRecyclerView != null) {
                    mRecyclerView.setLoadMore(false);
                    mRecyclerView.finishLoad();
                }

                // Runs after both outcomes, so an empty result shows the adapter's placeholder.
                loadIfEmpty();
            }
        });

    }

    public SuperRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public ListController getExposureHelper() {
        return exposureHelper;
    }

    /**
     * Re-checks exposure after delay milliseconds on the main thread; the null check covers the
     * view being unbound in the meantime.
     */
    public void checkExposureDelayed(long delay) {
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerView == null) return;
                exposureHelper.setRecyclerView(mRecyclerView.getRecyclerView());
            }
        }, delay);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setPageCallback(TopicHomeListener pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy. Registering the same subscriber twice makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        // The helper gets a context here, before any view exists, so its later calls have one.
        exposureHelper.initContext(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        exposureHelper.showEmpty();
    }

    /**
     * First time visible: only a newest-type page (viewType 1) asks the listener to refresh the
     * topic home, but firstShow is cleared either way. Later shows call exposureHelper.loadMore
     * after 500 ms; hiding calls exposureHelper.refresh at once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            if (firstShow) {
                if (viewType == 1 && pageCallback != null) {
                    pageCallback.onTopicHomeRefresh();
                }
                firstShow = false;
            } else {
                ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exposureHelper.loadMore();
                    }
                }, 500);
            }
        } else {
            exposureHelper.refresh();
        }
    }

    /**
     * 动态点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent praiseStateChangeEvent) {
        // Only type 1 events apply. The like count is replaced with the event's count cast to int,
        // and the liked flag is set to 1 or 0 from the status. Only the first matching item is
        // changed.
        if (praiseStateChangeEvent.getType() == 1) {
            List<DynamicItemEntity> list = dynamicAdapter.getList();

            if (EmptyUtils.isListEmpty(list)) return;
            for (DynamicItemEntity entity : list) {
                if (null != entity && praiseStateChangeEvent.getId() == entity.getDynamic_id()) {
                    if (praiseStateChangeEvent.isStatus()) {
                        entity.setLike_num((int) praiseStateChangeEvent.getCount());
                        entity.setIs_like_oped((byte) 1);
                    } else {
                        entity.setLike_num((int) praiseStateChangeEvent.getCount());
                        entity.setIs_like_oped((byte) 0);
                    }
                    DynamicItemRefresher.refreshDynamicItemState(entity,dynamicAdapter);
                    break;
                }
            }


        }
    }


    /**
     * 动态评论事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent commentModifyEvent) {
        // Only type 1 events apply. event_code 1 adds one comment and any other code takes one
        // away, so 3 comments with code 2 become 2; there is no floor at zero.
        if (commentModifyEvent.getType() == 1) {
            List<DynamicItemEntity> list = dynamicAdapter.getList();

            if (EmptyUtils.isListEmpty(list)) return;

            for (DynamicItemEntity entity : list) {
                //如果修改的是对象的评论数
                if (null != entity && commentModifyEvent.getId() == entity.getDynamic_id()) {
                    if (commentModifyEvent.event_code == 1) {
                        entity.setComment_num(entity.getComment_num() + 1);
                    } else {
                        entity.setComment_num(entity.getComment_num() - 1);
                    }
                    dynamicAdapter.notifyDataSetChanged();
                    break;

                }
            }
        }
    }

    /**
     * 用户信息更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent profileUpdateEvent) {
        // The handler already runs on the main thread, so posting puts refresh on the main-thread
        // queue instead of running it inside the event dispatch.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    /**
     * 话题添加完毕
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicAddEvent topicAddEvent) {
        // Only event_code 2 starts a refresh; other codes are ignored.
        if (topicAddEvent.event_code == 2) {
            refresh();
        }
    }

    /**
     * 动态评论修改事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent dynamicNewCommentEvent) {
        // Sets the comment count to the event's absolute number instead of adding to it, and
        // redraws the whole list even when no item matches.
        List<DynamicItemEntity> list = dynamicAdapter.getList();

        if (EmptyUtils.isListEmpty(list)) return;

        for (DynamicItemEntity entity : list) {
            //如果修改的是对象的评论数
            if (null != entity && dynamicNewCommentEvent.dynamicId == entity.getDynamic_id()) {
                entity.setComment_num(dynamicNewCommentEvent.commentNumber);
                break;

            }
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    /**
     * 动态删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent dynamicDeleteEvent) {

        List<DynamicItemEntity> list = dynamicAdapter.getList();

        if (EmptyUtils.isListEmpty(list)) return;

        // Removing through the iterator deletes from the list the adapter returns without breaking
        // the loop; only the first match goes.
        for (Iterator<DynamicItemEntity> iterator = list.iterator(); iterator.hasNext(); ) {
            DynamicItemEntity entity = iterator.next();
            if (null != entity && dynamicDeleteEvent.dynamicId == entity.getDynamic_id()) {
                iterator.remove();
                break;
            }
        }
        dynamicAdapter.notifyDataSetChanged();

        // If the deleted post was the last one, the placeholder takes its place.
        dynamicAdapter.addPlaceholderIfEmpty();
    }

    /**
     * 关注状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent fansFollowEvent) {
        List<DynamicItemEntity> list = dynamicAdapter.getList();
        if (EmptyUtils.isListEmpty(list)) return;
        // There is no break, so every item by the followed user is updated, since one user can own
        // several posts.
        for (DynamicItemEntity entity : list) {
            if (null != entity && fansFollowEvent.fansUserId == entity.getUser_id()) {
                entity.setFollow_status((byte) fansFollowEvent.followStatus);
                DynamicItemRefresher.refreshDynamicItem(entity,dynamicAdapter);

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always calls exposureHelper.refresh, whatever the visibility, while onResume
        // checks userVisible.
        exposureHelper.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // exposureHelper.loadMore is called only while the page is marked visible by setUserVisibleHint.
        if (userVisible) {
            exposureHelper.loadMore();
        }

    }
}
