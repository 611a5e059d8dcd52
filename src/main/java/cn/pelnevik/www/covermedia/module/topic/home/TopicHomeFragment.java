/*
 * Shows a topic's dynamic feed in a paged list and hands the topic's page data to the host
 * activity. fetchData requests the first page from /topic/topicInfoV5 with operate_type 1 and
 * replaces the adapter contents. loadData requests later pages with operate_type 0 and the stored
 * lastDataId as cursor, and appends what comes back. Both use topicId, viewType and lastDataId,
 * which restoreState fills from saved state or the arguments and onSaveInstanceState writes back.
 * The host hears onHomePageLoaded only from fetchData, with null on failure or a non-zero status,
 * and only between onAttach and onDetach.
 */
package cn.pelnevik.www.covermedia.module.topic.home;

import android.content.Context;
import android.os.Bundle;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicHomePageEntity;
import cn.pelnevik.www.covermedia.event.TopicAddEvent;
import cn.pelnevik.www.covermedia.module.dynamic.BaseDynamicListFragment;
import cn.pelnevik.www.covermedia.module.dynamic.appbar.AppBarController;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicHomeFragment extends BaseDynamicListFragment {

    private long topicId;
    /**
     * Paging cursor taken from each successful response; a negative value makes loadData stop
     * without a request, and it stays 0 until fetchData succeeds.
     */
    private long lastDataId;
    /**
     * Read from the args_category key, so it holds the category given to newInstance; it is sent
     * as view_type and decides both pending-item support and how a TopicAddEvent is handled.
     */
    private int viewType = 0;
    private TopicHomeCallback callback;

    /**
     * Stores topic id and category under the same keys that restoreState and onSaveInstanceState
     * use, and putListArgs adds the list type and pending flag.
     */
    public static TopicHomeFragment newInstance(long topicId, int category, int listType, boolean isPendingEnabled) {

        TopicHomeFragment fragment = new TopicHomeFragment();
        Bundle args = new Bundle();
        args.putLong("args_topic_id", topicId);
        args.putInt("args_category", category);
        putListArgs(args, listType, isPendingEnabled);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData() {
        // A negative cursor means there are no further pages, so the load is ended with
        // finishLoading(false) and no request is sent.
        if (lastDataId<0){
            finishLoading(false);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("last_data_id", lastDataId);
        params.put("page_size", 20);
        params.put("view_type", viewType);
        // operate_type 0 marks a next-page request, against 1 in fetchData.
        params.put("operate_type", 0);
        HttpUtil.getInstance().postData("/topic/topicInfoV5", params, TopicHomePageEntity.class, new HttpResultObserver<HttpResultEntity<TopicHomePageEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                finishLoading(false);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicHomePageEntity> entity) {
                super.onSuccess(entity);
                // finishLoading runs before the destroyed-view check, so it is called even when
                // the page is then thrown away.
                finishLoading(true);
                if (isViewDestroyed() || superRecyclerView == null || adapter == null){
                    return;
                }

                if (entity != null && entity.getObject() != null) {
                    TopicHomePageEntity pageEntity = entity.getObject();
                    // The cursor advances even when the page is empty, so the next loadData uses
                    // whatever the server sent, including a negative value that ends paging.
                    lastDataId=entity.getObject().getLast_data_id();

                    if (!EmptyUtils.isListEmpty(pageEntity.getDynamic())) {
                        removePendingItems(pageEntity.getDynamic());
                        adapter.appendData(pageEntity.getDynamic());
                    } else {
                        // An empty page only shows the no-more toast; lastDataId has still been
                        // updated above.
                        ToastUtils.showToast(getContext(), R.string.no_more, true);
                    }
                }
            }
        });
    }


    @Override
    protected void fetchData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("topic_id", topicId);
        params.put("page_size", 20);
        params.put("view_type", viewType);
        // No last_data_id is sent, since operate_type 1 asks for the first page.
        params.put("operate_type", 1);
        HttpUtil.getInstance().postData("/topic/topicInfoV5", params, TopicHomePageEntity.class, new HttpResultObserver<HttpResultEntity<TopicHomePageEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                finishLoading(false);
                if (callback!=null){
                    // The host still gets onHomePageLoaded on failure, with null.
                    callback.onHomePageLoaded(null);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();

            }

            @Override
            protected void onSuccess(HttpResultEntity<TopicHomePageEntity> entity) {
                super.onSuccess(entity);
                finishLoading(true);
                if (isViewDestroyed() || superRecyclerView == null || adapter == null)
                    return;
                // Pending items are cleared on each successful response before the status check,
                // so they are gone even when the response is then rejected.
                clearPendingItems();
                // Unlike loadData, a refresh also needs status 0; any other status or a missing
                // object reports null to the host and leaves the adapter untouched.
                if (entity != null && entity.getObject() != null && entity.getStatus()==0) {
                    lastDataId = entity.getObject().getLast_data_id();
                    if (callback!=null) {
                        callback.onHomePageLoaded(entity.getObject());
                    }
                    if (!EmptyUtils.isListEmpty(entity.getObject().getDynamic())){
                        // setData replaces the list, where loadData uses appendData.
                        adapter.setData(entity.getObject().getDynamic(), true);
                    }else {
                        // An empty first page shows the empty view instead of calling setData.
                        updateEmptyView(true);
                    }
                }else {
                    if (callback != null) {
                        callback.onHomePageLoaded(null);
                    }
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Adjusts the adapter after the base setup: user mode and list type 0, follow buttons on,
        // topic labels off.
        adapter.setUserMode(0);
        adapter.setListType(0);
        adapter.setFollowEnabled(true);
        adapter.setShowTopic(false);
    }

    @Override
    protected boolean isPendingEnabled() {
        // Pending items are supported only for view types 0 and 1; any other category turns them
        // off.
        return viewType==1 || viewType==0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the callback only when it implements TopicHomeCallback; otherwise page
        // results are not passed on.
        if (context instanceof TopicHomeCallback){
            this.callback = (TopicHomeCallback) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so the null checks in the network callbacks skip a detached
        // host.
        this.callback = null;
        super.onDetach();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TopicAddEvent event) {
        // Only event code 2 is handled: view type 0 reloads the whole feed, other types leave the
        // event to the base class.
        if (event.event_code!=2){
            return;
        }
        if (viewType==0){
            refreshData();
        }else {
            super.onEventMainThread(event);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // viewType is saved under args_category, the key restoreState reads it from, so the
        // category survives recreation.
        outState.putLong("args_topic_id", topicId);
        outState.putInt("args_category", viewType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        Bundle args;
        // Saved state wins over the arguments; with neither, topicId and viewType keep their
        // current values.
        if (savedInstanceState != null) {
            topicId=savedInstanceState.getLong("args_topic_id", 0);
            args = savedInstanceState;
        } else {
            if (getArguments()==null){
                return;
            }
            topicId=getArguments().getLong("args_topic_id", 0);
            args=getArguments();
        }
        viewType = args.getInt("args_category", 0);
    }

    /**
     * Implemented by the host activity; besides AppBarController it receives the first-page
     * entity, or null when a refresh fails.
     */
    public interface TopicHomeCallback extends AppBarController {
        void onHomePageLoaded(TopicHomePageEntity pageEntity);
    }
}
