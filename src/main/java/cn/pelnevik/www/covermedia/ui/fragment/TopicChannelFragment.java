/*
 * Shows a scrolling feed of dynamic items from "/topic/getpagedata", with a pinned area for items
 * the user has just published. When the view is created, the cached list stored under key 0 is
 * read from the local database on a worker thread and shown, and a refresh is then requested. A
 * refresh rebuilds the whole list with buildDynamicList, adding header cards for favored items,
 * hot topics and vlogers, and replaces the cache with it. Scrolling to the end asks for the next
 * page using the lastDataId cursor, appends it and adds it to the cache. EventBus subscribers,
 * registered in onCreate and removed in onDestroy, change comment, like, follow and delete state
 * in the adapter data in place.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.business.common.mediapick.data.MediaInfoEntity;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.mediapick.model.MediaItem;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PaikerEntity;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicChannelEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.DynamicDeleteEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.module.dynamic.publish.PublishDynamicActivity;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.AddVideoTopicActivity;
import cn.pelnevik.www.covermedia.ui.activity.MineActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.adapter.TopicChannelRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.DynamicItemRefresher;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.decoration.TopicChannelItemDecoration;

import com.aheading.news.langzhong.R;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 动态
 */
@Deprecated
public class TopicChannelFragment extends ChannelBaseFragment {
    /**
     * Views are injected by ButterKnife from the layout returned by getLayoutId; callbacks below
     * check mRecyclerView for null before using it because they can run after the view is gone.
     */
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.iv_user_info)
    ImageView userInfoIv;
    @BindView(R.id.iv_publish)
    ImageView mPublishIv;
    @BindView(R.id.iv_help)
    ImageView helpIv;


    private TopicChannelRecyclerAdapter recyclerAdapter;
    /**
     * Paging cursor taken from the server's last_data_id after each successful refresh or
     * non-empty load-more page, and sent as last_data_id by loadMore; it is 0 until the first such
     * response.
     */
    private int lastDataId;

    /**
     * Tracks items added locally through TopicAddEvent so they stay visible until a server page
     * contains the same dynamic_id.
     */
    private PinnedDynamics pinnedDynamics = new PinnedDynamics();

    /**
     * 初始化加载数据
     */
    private void loadInitialData() {
        // The cache is read first so something shows at once; refreshData then asks the server and
        // replaces the adapter data when the response arrives.
        loadCachedData();
        refreshData();
    }

    /**
     * 加载用户头像
     */
    private void loadUserAvatar() {
        if (LoginManager.getInstance().isLoggedIn()) {
            // The avatar is loaded blurred with a radius of 42dp converted to pixels; the same
            // default avatar resource is passed for both image fallbacks, and logged-out users get
            // it directly.
            ImageLoader.getInstance().loadBlurredWithRadius(getContext(), LoginManager.getInstance().getLoginResult().getAvatar(), userInfoIv, R.mipmap.rmt_ic_avatar_default_in_profile, R.mipmap.rmt_ic_avatar_default_in_profile, (int) DisplayUtils.dpToPxByApp(42.0F));
        } else {
            userInfoIv.setImageResource(R.mipmap.rmt_ic_avatar_default_in_profile);
        }
    }

    /**
     * Chooses between three states: the list when the adapter has items, otherwise a no-network
     * view when the network is down, otherwise an empty view with the no-data text.
     */
    private void updateEmptyView() {
        if (mRecyclerView == null) {
            return;
        }
        if (recyclerAdapter.getData().size() > 0) {
            mRecyclerView.hideEmptyView();
        } else {
            if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
                mRecyclerView.showNoNetworkView();
            } else {
                mRecyclerView.showEmptyView(getContext().getString(R.string.topic_channel_no_data));
            }
        }

    }

    /**
     * Load data cached last time.
     */
    private void loadCachedData() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Key 0 is the same key that loadMore inserts under and refreshData replaces, so
                // this reads what the last successful requests stored.
                final List<DynamicItemEntity> cachedList = DbManager.getInstance().getDynamicList(0);

                ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread after the database read; an empty or missing
                        // cache leaves the adapter data as it is but still updates the empty view.
                        if (recyclerAdapter != null) {
                            if (!EmptyUtils.isListEmpty(cachedList)) {
                                recyclerAdapter.setData(cachedList, true);
                            }
                            updateEmptyView();
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onViewCreated(View view) {
        loadUserAvatar();
        recyclerAdapter = new TopicChannelRecyclerAdapter(mRecyclerView, this);
        mRecyclerView.setItemDecoration(new TopicChannelItemDecoration(getContext()));
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                // While the channel is still flagged as needing its first server refresh,
                // lastDataId has not been set by a refresh, so the load-more spinner is just
                // stopped; the flag is cleared only in a successful refreshData response.
                if (getChannel().isFirstRefreshFromServer()) {
                    if (mRecyclerView != null) {
                        mRecyclerView.finishLoadMore();
                    }
                } else {
                    loadMore();
                }
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mPublishIv.setVisibility(View.VISIBLE);
        loadInitialData();
    }


    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (mRecyclerView == null) {
            return;
        }
        // Re-applies the g5 theme background and the day or night swipe-refresh colors, and
        // rebinds every row so items pick up the current theme.
        mRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
        if(NightModeUtils.isNightMode(getContext())){
            mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        }else{
            mRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
    }

    @Override
    public void onLoadData() {
        // Skipped while a refresh is running; otherwise the list jumps to the top before the new
        // request so fresh data is seen from its start.
        if (mRecyclerView != null && !mRecyclerView.isRefreshing()) {
            mRecyclerView.scrollToPosition(0);
            refreshData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_channel;
    }


    @Override
    public String getChannelName() {
        return getChannel().getChannel();
    }


    /**
     * 加载更多
     */
    public void loadMore() {
        // Records a refresh action with type 1 for load-more (refreshData sends type 0); any
        // exception from recording is ignored so tracking cannot stop the request.
        try {
            HashMap<String, Object> hashMap4 = new HashMap<>();
            hashMap4.put("type", 1);
            hashMap4.put("from", RecordManager.getSourceCode());
            hashMap4.put("channelId", getChannel().getChannel_id());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, hashMap4);
        } catch (Exception e) {
            // ignore
        }
        // view_type 1 with the last_data_id cursor asks for the next page of 10 items; refreshData
        // uses view_type 0 and asks for the header lists as well.
        HashMap<String, Object> textMap = new HashMap<>();
        textMap.put("page_size", 10);
        textMap.put("view_type", 1);
        textMap.put("operate_type", 0);
        textMap.put("last_data_id", lastDataId);
        textMap.put("req_type", 0);

        if (mRecyclerView != null) {
            mRecyclerView.startLoadMore();
        }
        HttpUtil.getInstance().postData("/topic/getpagedata", textMap, TopicChannelEntity.class, new HttpResultObserver<HttpResultEntity<TopicChannelEntity>>() {
            @Override
            protected void onFailure(int errorcode, String msg) {
                super.onFailure(errorcode, msg);
                // The page may have been destroyed while the request was in flight; nothing is
                // touched then.
                if (isPageDestroyed()) {
                    return;
                }
                if (mRecyclerView != null) {
                    mRecyclerView.finishLoadMore();
                }

            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicChannelEntity> response) {
                super.onSuccess(response);
                if (isPageDestroyed()) {
                    return;
                }

                // Only a non-empty dynamic list moves the cursor and appends; a null body or empty
                // list just stops the spinner and keeps lastDataId, so the next load-more repeats
                // the same request.
                if (response != null && response.getObject() != null) {
                    if (!EmptyUtils.isListEmpty(response.getObject().getDynamic())) {
                        final TopicChannelEntity channelEntity = response.getObject();
                        lastDataId = channelEntity.getLast_data_id();
                        if (mRecyclerView != null) {
                            mRecyclerView.finishLoadMore();
                            if (pinnedDynamics != null) {
                                // Pinned items whose dynamic_id appears in this page are removed
                                // first, so a just-published item is not shown twice once the
                                // server returns it.
                                pinnedDynamics.removeDuplicates(channelEntity.getDynamic());
                            }
                            recyclerAdapter.addData(channelEntity.getDynamic());
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The page is written to the cache off the main thread,
                                    // appended under key 0 to what the last refresh stored.
                                    DbManager.getInstance().insertDynamics(channelEntity.getDynamic(), 0);
                                }
                            });
                        }
                    } else {
                        if (mRecyclerView == null) {
                            return;
                        }
                        mRecyclerView.finishLoadMore();
                    }
                } else {
                    if (mRecyclerView == null) {
                        return;
                    }
                    mRecyclerView.finishLoadMore();
                }

            }

        });
    }

    /**
     * 刷新
     */
    public void refreshData() {
        endRefreshing();
        try {
            HashMap<String, Object> hashMap4 = new HashMap<>();
            hashMap4.put("type", 0);
            hashMap4.put("channelId", getChannel().getChannel_id());
            hashMap4.put("from", RecordManager.getSourceCode());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, hashMap4);
        } catch (Exception e) {
            // ignore
        }

        HashMap<String, Object> textMap = new HashMap<>();
        // Asks for 10 vlogers, 3 hot topics, 10 favored items and 10 feed items in one call;
        // operate_type is 1 only while the channel is flagged for its first server refresh, for
        // example right after a ProfileUpdateEvent sets the flag.
        textMap.put("vloger_size", 10);
        textMap.put("hottopic_size", 3);
        textMap.put("favored_size", 10);
        textMap.put("page_size", 10);
        textMap.put("operate_type", getChannel().isFirstRefreshFromServer() ? 1 : 0);
        textMap.put("view_type", 0);
        textMap.put("req_type", 0);

        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        }

        HttpUtil.getInstance().postData("/topic/getpagedata", textMap, TopicChannelEntity.class, new HttpResultObserver<HttpResultEntity<TopicChannelEntity>>() {

            @Override
            protected void onFailure(int errorcode, String msg) {
                super.onFailure(errorcode, msg);

                if (isPageDestroyed()) {
                    return;
                }
                // On failure the current list stays; the empty or no-network view appears only if
                // the adapter holds no items.
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                    updateEmptyView();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                // onFinish hides the loading indicator whether the request succeeded or failed.
                hideLoading();
            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicChannelEntity> response) {
                super.onSuccess(response);
                if (isPageDestroyed()) {
                    return;
                }
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(false);
                }
                // Status 0 with a body is the only success case; any other response clears the
                // list to empty and falls through to updateEmptyView.
                if (response != null && response.getObject() != null && response.getStatus() == 0) {
                    TopicChannelEntity data = response.getObject();

                    lastDataId = data.getLast_data_id();
                    if (mRecyclerView != null && recyclerAdapter != null) {
                        // Runs against the current adapter data before setData replaces it with
                        // the rebuilt list.
                        mRecyclerView.mergeLocalItems(data.getDynamic(), recyclerAdapter.getData());

                        final List<DynamicItemEntity> dynamicList = buildDynamicList(data);

                        recyclerAdapter.setData(dynamicList, true);

                        // Clearing the flag here, after data is shown, is what lets onLoadMore
                        // start calling loadMore.
                        getChannel().setFirstRefreshFromServer(false);
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The cache is replaced with the composite list, header cards
                                // included, so the next loadCachedData shows the same layout.
                                DbManager.getInstance().replaceDynamics(dynamicList, 0);
                            }
                        });

                    }

                } else {
                    recyclerAdapter.setData(new ArrayList<DynamicItemEntity>(), true);
                }
                updateEmptyView();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK carries picked media under "media_item"; items whose
        // file no longer exists trigger a toast and are skipped, and the first remaining one opens
        // AddVideoTopicActivity.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            try {
                List<MediaItem> mediaList = data.getParcelableArrayListExtra("media_item");
                List<MediaInfoEntity> entities = new ArrayList<>();
                for (MediaItem item : mediaList) {
                    File file = new File(item.getPath());
                    if (!file.exists()) {
                        ToastUtils.showToast(getContext(), getString(R.string.toast_file_not_exist, item.getPath()));
                        continue;
                    }
                    MediaInfoEntity entity = MediaInfoEntity.mediaEntityToMediaInfoEntity(item, null);
                    entities.add(entity);
                }

                MediaInfoEntity mediaInfoEntity = entities.get(0);
                AddVideoTopicActivity.start(getActivity(), mediaInfoEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds the displayed list in order: favored card, hot-topic card, the feed items, then a
     * vloger card inserted among them. Example with 3 favored items, 3 topics, 10 own_type 3 items
     * and 5 vlogers: favored card at 0, topic card at 1, items at 2 to 11; the sixth own_type 3
     * item sits at 7, so the vloger card is inserted at 7 and follows five items.
     */
    public List<DynamicItemEntity> buildDynamicList(TopicChannelEntity data) {
        List<DynamicItemEntity> paikerList = data.getDynamic();
        List<PaikerEntity> verifyPaikerList = data.getVlogerlist();
        List<Topic> hotTopicList = data.getTopiclist();
        List<DynamicItemEntity> selectedList = data.getFavoredlist();
        List<DynamicItemEntity> topList = new ArrayList<>();
        List<DynamicItemEntity> dynamicItemEntities = new ArrayList<>();
        //精选
        if (!EmptyUtils.isListEmpty(selectedList) && selectedList.size() >= 3) {
            DynamicItemEntity dynamicItemEntity = new DynamicItemEntity();
            dynamicItemEntity.setOwn_type(7);
            dynamicItemEntity.setGoodSelections(selectedList);
            dynamicItemEntities.add(dynamicItemEntity);
        }
        //添加热门话题
        if (!EmptyUtils.isListEmpty(hotTopicList) && hotTopicList.size() == 3) {
            DynamicItemEntity dynamicItemEntity = new DynamicItemEntity();
            dynamicItemEntity.setOwn_type(6);
            hotTopicList.add(new Topic());
            dynamicItemEntity.setHotTopics(hotTopicList);
            dynamicItemEntities.add(dynamicItemEntity);
        }
        //添加动态列表
        dynamicItemEntities.addAll(paikerList);
        if (!getChannel().isFirstRefreshFromServer() && !EmptyUtils.isListEmpty(topList)) {
            if (!EmptyUtils.isListEmpty(paikerList)) {
                DynamicItemEntity owner = new DynamicItemEntity();
                owner.setOwn_type(2);
                dynamicItemEntities.add(owner);
            }
            if (pinnedDynamics != null) {
                pinnedDynamics.removeDuplicates(paikerList);
            }

            for (DynamicItemEntity dynamicItemEntity : topList) {
                if (dynamicItemEntity != null && dynamicItemEntity.getOwn_type() == 3) {
                    dynamicItemEntities.add(dynamicItemEntity);
                }
            }

        }

        int index = -1;
        // No vloger card (own_type 5) when the feed is empty or fewer than 4 vlogers came back.
        if (EmptyUtils.isListEmpty(paikerList) || EmptyUtils.isListEmpty(verifyPaikerList) || verifyPaikerList.size() < 4) {
            return dynamicItemEntities;
        } else {
            int count = 0;
            // Counts own_type 3 entries and stops at the sixth; header cards and other types are
            // passed over but still move the index.
            for (int i = 0; i < dynamicItemEntities.size(); i++) {
                if (dynamicItemEntities.get(i) != null && dynamicItemEntities.get(i).getOwn_type() == 3) {
                    count++;
                }

                if (count == 6) {
                    index = i;
                    break;
                }
            }
            DynamicItemEntity dynamicImage = new DynamicItemEntity();
            dynamicImage.setOwn_type(5);
            dynamicImage.setPaikers(verifyPaikerList);
            // With fewer than six own_type 3 entries index stays -1 and the vloger card goes at
            // the end of the list.
            if (index > 0) {
                dynamicItemEntities.add(index, dynamicImage);
                return dynamicItemEntities;
            }
            dynamicItemEntities.add(dynamicImage);
            return dynamicItemEntities;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not only while the view exists; onDestroy
        // unregisters so events stop reaching this instance.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /***
     * 本地新增的动态，服务端列表中出现后移除
     */
    class PinnedDynamics {

        private List<DynamicItemEntity> dynamics = new ArrayList<>();

        void add(DynamicItemEntity dynamic) {
            // A null event payload is ignored; otherwise the item is shown at once and the empty
            // view is hidden.
            if (dynamic != null) {
                recyclerAdapter.addPinnedItem(dynamic);
                dynamics.add(dynamic);
                updateEmptyView();
            }
        }

        void removeDuplicates(List<DynamicItemEntity> findList) {
            // Nothing to do if no items are pinned or the incoming page is empty.
            if (EmptyUtils.isListEmpty(dynamics) || EmptyUtils.isListEmpty(findList)) {
                return;
            }

            for (DynamicItemEntity inputDynamic : findList) {
                for (DynamicItemEntity dynamic : dynamics) {
                    // Items are matched by dynamic_id; each incoming item removes at most one
                    // pinned item.
                    if (inputDynamic.getDynamic_id() == dynamic.getDynamic_id()) {
                        recyclerAdapter.removePinnedItem(dynamic);
                        dynamics.remove(dynamic);
                        // Breaking right after remove ends iteration over dynamics before the
                        // for-each iterator could see the changed list.
                        break;
                    }
                }
                // Once nothing is pinned the rest of the incoming page need not be scanned.
                if (EmptyUtils.isListEmpty(dynamics)) {
                    break;
                }
            }
            updateEmptyView();
        }
    }


    @OnClick({R.id.iv_publish})
    void onClick() {
        // checkLogin runs the task, which opens the publish screen, only when the user is logged
        // in; cancel does nothing.
        LoginManager.getInstance().checkLogin(getContext(), new CancelableTask() {
            @Override
            public void cancel() {
            }

            @Override
            public void run() {
                PublishDynamicActivity.start(getContext(), null);
            }
        });
    }


    @OnClick({R.id.iv_help})
    void onClickHelp() {
        Intent intent = new Intent(getContext(), NewActiveContainerActivity.class);
        // Opens the web container activity with the help address passed under the "URL" extra.
        intent.putExtra("URL", "http://www.baidu.com");
        getContext().startActivity(intent);
    }


    @OnClick({R.id.iv_user_info})
    public void onClickUserInfo() {
        Intent userInfoIntent = new Intent(getContext(), MineActivity.class);
        startActivity(userInfoIntent);
    }

    /***
     * 评论后更新条评论数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent commentModifyEvent) {

        // Only type 1 events apply; event_code 1 adds one comment and any other code takes one
        // away, for example 5 becomes 6 or 4, and only the first item with that dynamic_id
        // changes.
        if (commentModifyEvent.getType() == 1) {
            if (EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
                return;
            }

            for (DynamicItemEntity dynamicItemEntity : recyclerAdapter.getData()) {
                if (dynamicItemEntity != null && commentModifyEvent.getId() == dynamicItemEntity.getDynamic_id()) {
                    dynamicItemEntity.setComment_num(commentModifyEvent.event_code == 1 ? dynamicItemEntity.getComment_num() + 1 : dynamicItemEntity.getComment_num() - 1);
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                }
            }

        }
    }

    /***
     * 删除后更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicDeleteEvent dynamicDeleteEvent) {
        // The iterator lets the matching item be removed during the loop; only the first match is
        // removed.
        if (EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
            return;
        }
        Iterator<DynamicItemEntity> iterator = recyclerAdapter.getData().iterator();

        while (iterator.hasNext()) {
            DynamicItemEntity dynamicItemEntity = iterator.next();
            if (dynamicItemEntity != null && dynamicDeleteEvent.dynamicId == dynamicItemEntity.getDynamic_id()) {
                iterator.remove();
                break;
            }
        }

        recyclerAdapter.notifyDataSetChanged();
        // 列表为空时更新界面
        if (EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
            updateEmptyView();
        }
    }

    /***
     * 评论后更新条评论数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent dynamicNewCommentEvent) {
        // Unlike CommentModifyEvent this sets the absolute count from the event rather than adding
        // or subtracting one.
        if (EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
            return;
        }
        for (DynamicItemEntity dynamicItemEntity : recyclerAdapter.getData()) {
            if (dynamicItemEntity != null && dynamicNewCommentEvent.dynamicId == dynamicItemEntity.getDynamic_id()) {
                dynamicItemEntity.setComment_num(dynamicNewCommentEvent.commentNumber);
                break;
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    /***
     * 更新关注状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent fansFollowEvent) {
        if (!EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
            // No break here: every item by that user gets the new follow status, and each is
            // refreshed on its own.
            for (DynamicItemEntity dynamicItemEntity : recyclerAdapter.getData()) {
                if (dynamicItemEntity != null && fansFollowEvent.fansUserId == dynamicItemEntity.getUser_id()) {
                    dynamicItemEntity.setFollow_status((byte) fansFollowEvent.followStatus);
                    DynamicItemRefresher.refreshDynamicItem(dynamicItemEntity, recyclerAdapter);
                }
            }
        }

        // The vloger follow state is updated wherever the vloger entry sits in the adapter data.
        List<DynamicItemEntity> items = recyclerAdapter.getData();
        // Only the first own_type 5 entry, the vloger card, is examined; the outer loop breaks
        // after it whether or not a vloger matched by account_id.
        for (int pos = 0; !EmptyUtils.isListEmpty(items) && pos < items.size(); pos++) {
            if (items.get(pos) == null || items.get(pos).getOwn_type() != 5) {
                continue;
            }
            List<PaikerEntity> paikerList = items.get(pos).getPaikers();
            for (PaikerEntity paikerEntity : paikerList) {
                if (paikerEntity != null && fansFollowEvent.fansUserId == paikerEntity.getAccount_id()) {
                    paikerEntity.setFollow_status((byte) fansFollowEvent.followStatus);
                    recyclerAdapter.notifyDataSetChanged();
                    break;
                }
            }
            break;
        }
    }

    /***
     * 点赞删除后更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent praiseStateChangeEvent) {
        // Only type 1 events apply; both branches set the like count from the event and differ
        // only in the liked flag, 1 or 0.
        if (praiseStateChangeEvent.getType() == 1) {
            if (EmptyUtils.isListEmpty(recyclerAdapter.getData())) {
                return;
            }

            for (DynamicItemEntity dynamicItemEntity : recyclerAdapter.getData()) {
                if (dynamicItemEntity != null && praiseStateChangeEvent.getId() == dynamicItemEntity.getDynamic_id()) {
                    if (praiseStateChangeEvent.isStatus()) {
                        dynamicItemEntity.setLike_num((int) praiseStateChangeEvent.getCount());
                        dynamicItemEntity.setIs_like_oped((byte) 1);
                    } else {
                        dynamicItemEntity.setLike_num((int) praiseStateChangeEvent.getCount());
                        dynamicItemEntity.setIs_like_oped((byte) 0);
                    }
                    DynamicItemRefresher.refreshDynamicItemState(dynamicItemEntity, recyclerAdapter);
                    break;
                }
            }

        }
    }

    /***
     * 资料更新后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent profileUpdateEvent) {

        // Posted again to the main thread so it runs after this event dispatch; setting the flag
        // makes the refresh send operate_type 1 and blocks load-more until it succeeds.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                getChannel().setFirstRefreshFromServer(true);
                refreshData();
            }
        });
    }

    /***
     * 将新增的动态加入列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicAddEvent topicAddEvent) {
        // Only event_code 2 adds a pinned item, and its payload is cast to DynamicItemEntity.
        if (pinnedDynamics != null && topicAddEvent.event_code == 2) {
            pinnedDynamics.add((DynamicItemEntity) topicAddEvent.getData());
        }
    }

    /***
     * 更新关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent topicFollowEvent) {
        // Only the topic items the adapter returns are checked; every one with a matching topic_id
        // gets follow status 1 or 0, then the adapter is told once.
        List<DynamicItemEntity> dynamicItemEntities = recyclerAdapter.getTopicItems();
        if (EmptyUtils.isListEmpty(dynamicItemEntities)) {
            return;
        }
        for (DynamicItemEntity dynamicItemEntity : dynamicItemEntities) {
            if (dynamicItemEntity != null && dynamicItemEntity.getTopic_id() == topicFollowEvent.topicId) {
                dynamicItemEntity.setFollow_status((byte) (topicFollowEvent.isFollow ? 1 : 0));
            }
        }
        recyclerAdapter.notifyTopicItemsChanged();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        Logger.logInfo("zhubo", "TopicChannelFragment onResume");
        super.onResume();
    }

}
