/*
 * Shows a paged list of topic collections in a SuperRecyclerView, fetched by POSTing to
 * /topic/topicCollection. refresh asks for the first page and replaces the adapter data with a
 * list that can start with a banner placeholder and dynamic items. loadMore sends the last_data_id
 * cursor saved from the previous response and appends plain topics. Both callbacks ignore
 * responses that arrive after the fragment is destroyed, and updateEmptyView chooses between the
 * content, no-network and empty states. EventBus events either re-run refresh after a profile
 * update or change one item's follow status in place.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.Topic;
import cn.pelnevik.www.covermedia.data.entity.TopicCollectionEntity;
import cn.pelnevik.www.covermedia.decoration.TopicCollectionItemDecoration;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.event.TopicFollowEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.adapter.TopicCollectionAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopicCollectionFragment extends BaseFragment {

    /**
     * Bound by TopicCollectionFragment_ViewBinding and set to null on unbind, which is why the
     * callbacks check it before use.
     */
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView recyclerView;

    /**
     * Paging cursor that starts at 0 and is overwritten by each non-empty refresh or loadMore
     * response. An empty page leaves it unchanged, so the next loadMore asks for the same position
     * again.
     */
    private long lastDataId;

    private TopicCollectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_selection_list;
    }

    /**
     * Any items mean content is shown. With none, connectivity decides: for example, an empty
     * adapter while offline shows the no-network view rather than the empty message.
     */
    private void updateEmptyView() {
        if (recyclerView == null) return;
        if (adapter.getDataList().size() > 0) {
            recyclerView.showContent();
        } else {
            if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
                recyclerView.showNoNetwork();
            } else {
                recyclerView.showEmpty(getContext().getString(R.string.topic_collection_no_topic));
            }
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter is created before the listener is set and the first refresh runs, since both
        // of those write into it.
        adapter = new TopicCollectionAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemDecoration(new TopicCollectionItemDecoration(getContext()));
        recyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refresh();
    }

    /**
     * operate_type 0 together with last_data_id requests the page after the cursor, 15 items at a
     * time.
     */
    public void loadMore() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("page_size", 15);
        bodyMap.put("last_data_id", lastDataId);
        bodyMap.put("operate_type", 0);
        HttpUtil.getInstance().postData("/topic/topicCollection", bodyMap, TopicCollectionEntity.class,
                new HttpResultObserver<HttpResultEntity<TopicCollectionEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<TopicCollectionEntity> t) {
                        // finishLoadMore runs before the emptiness check, so the load-more
                        // indicator stops even when nothing is appended.
                        if (isFragmentDestroyed()) return;
                        if (recyclerView != null) {
                            recyclerView.finishLoadMore();
                        }
                        if (t == null || t.getObject() == null || EmptyUtils.isListEmpty(t.getObject().getTopicList())) {
                            return;
                        }
                        // Only topicList is appended here; banner and topicdynamic from later
                        // pages are not added.
                        TopicCollectionEntity entity = t.getObject();
                        lastDataId = entity.getLast_data_id();
                        if (adapter != null) adapter.appendData(entity.getTopicList());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (isFragmentDestroyed()) return;
                        if (recyclerView != null) {
                            recyclerView.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * operate_type 1 without a cursor requests the first page, and a successful response replaces
     * everything currently shown.
     */
    public void refresh() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("page_size", 15);
        bodyMap.put("operate_type", 1);
        HttpUtil.getInstance().postData("/topic/topicCollection", bodyMap, TopicCollectionEntity.class,
                new HttpResultObserver<HttpResultEntity<TopicCollectionEntity>>() {

                    @Override
                    protected void onSuccess(HttpResultEntity<TopicCollectionEntity> t) {
                        if (isFragmentDestroyed()) return;
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                        }
                        // Data is replaced only for status 0 with a non-empty topicList. Otherwise
                        // the old items stay and updateEmptyView decides what to show.
                        if (t != null && t.getObject() != null && t.getStatus() == 0 && !EmptyUtils.isListEmpty(t.getObject().getTopicList())) {
                            TopicCollectionEntity entity = t.getObject();
                            lastDataId = entity.getLast_data_id();
                            List<Topic> list = buildTopicList(entity);
                            adapter.setTopics(entity.getBanner());
                            if (adapter !=null) adapter.setData(list, true);
                        }
                        updateEmptyView();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (isFragmentDestroyed()) return;
                        if (recyclerView != null) {
                            recyclerView.setRefreshing(false);
                            updateEmptyView();
                        }
                    }
                });
    }

    /**
     * Example: a response with two banners, three dynamic topics and fifteen list topics yields 1
     * + 3 + 15 = 19 items. The banners collapse into one ownType 1 placeholder, and their data
     * reaches the adapter separately through setTopics. Dynamic topics are tagged ownType 2 in
     * place, while list topics keep the ownType they arrived with.
     */
    public List<Topic> buildTopicList(TopicCollectionEntity entity) {
        List<Topic> list = new ArrayList<>();
        if (! EmptyUtils.isListEmpty(entity.getBanner())) {
            Topic topic = new Topic();
            topic.setOwnType(1);
            list.add(topic);
        }
        if (! EmptyUtils.isListEmpty(entity.getTopicdynamic())) {
            for (Topic topic : entity.getTopicdynamic()) {
                topic.setOwnType(2);
            }
            list.addAll(entity.getTopicdynamic());
        }
        if (! EmptyUtils.isListEmpty(entity.getTopicList())) {
            list.addAll(entity.getTopicList());
        }
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are only received between those two
        // calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent event) {
        // Although this handler already runs on the main thread, refresh is passed to
        // ThreadPoolManager's postToMainThread rather than called directly.
        ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicFollowEvent event) {
        // Only the first matching item that is not the ownType 1 banner placeholder is updated and
        // redrawn. Its follow status is set to 1 when followed and 0 otherwise.
        if (!EmptyUtils.isListEmpty(adapter.getDataList())) {
            for (Topic topic : adapter.getDataList()) {
                if (topic != null && topic.getOwnType() != 1 && topic.getTopic_id() == event.topicId) {
                    topic.setFollow_status((byte) (event.isFollow ? 1 : 0));
                    adapter.notifyItemChanged(adapter.getDataList().indexOf(topic));
                    break;
                }
            }
        }
    }
}
