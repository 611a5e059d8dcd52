/*
 * Community feed list that pages through posts from the /community/list endpoint. fetchData loads
 * the first page with type 1 and cursor 0 and replaces the adapter's items. loadData asks for the
 * next page with type 2 and the stored cursor, then appends the results. Both responses update the
 * shared lastDataId cursor. onPublishClick verifies login before opening the publish screen.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.os.Bundle;

import app.social.callback.CancelableTask;
import app.social.core.LoginManager;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopicChannelEntity;
import cn.pelnevik.www.covermedia.module.dynamic.BaseDynamicListFragment;
import cn.pelnevik.www.covermedia.module.dynamic.publish.PublishDynamicActivity;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import java.util.HashMap;
import java.util.List;

public class CommunityListFragment extends BaseDynamicListFragment {

    /**
     * Paging cursor from the server. It starts at 0, each successful response with a body
     * overwrites it, and loadData sends it as last_data_id.
     */
    private int lastDataId;

    public static CommunityListFragment newInstance(ChannelEntity channelEntity, int channelId, boolean isColumn) {
        CommunityListFragment instance = new CommunityListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        // Channel id and column flag go into the same Bundle through the base class helper.
        BaseDynamicListFragment.putListArgs(args, channelId, isColumn);
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected void parseArguments() {
        super.parseArguments();
        if (getArguments() != null) {
            ChannelEntity channelEntity = (ChannelEntity) getArguments().getSerializable("EXTRA_CHANNEL_DATA");
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Asks for 20 items after the cursor; this class sends type 2 for follow-up pages and type
        // 1 for the first page.
        params.put("page_size", 20);
        params.put("type", 2);
        params.put("last_data_id", lastDataId);
        HttpUtil.getInstance().postData("/community/list", params, TopicChannelEntity.class, new HttpResultObserver<HttpResultEntity<TopicChannelEntity>>() {

            @Override
            protected void onSuccess(HttpResultEntity<TopicChannelEntity> data) {
                super.onSuccess(data);
                // Called before the guards, so loading ends even when the response is thrown away.
                finishLoading(false);
                if (isViewDestroyed()
                        || superRecyclerView == null
                        || adapter == null
                        || data == null
                        || data.getObject() == null) {
                    return;
                }
                // The cursor advances even when the page is empty, so the next loadData asks from
                // the new id.
                lastDataId = data.getObject().getLast_data_id();
                List<DynamicItemEntity> topicsList = data.getObject().getDynamic();
                if (EmptyUtils.isListEmpty(topicsList)) {
                    return;
                }
                removePendingItems(topicsList);
                adapter.appendItems(topicsList);
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                finishLoading(false);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected void fetchData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page_size", 20);
        params.put("type", 1);
        // Cursor 0 restarts paging on every refresh, whatever lastDataId holds.
        params.put("last_data_id", 0);
        HttpUtil.getInstance().postData("/community/list", params, TopicChannelEntity.class, new HttpResultObserver<HttpResultEntity<TopicChannelEntity>>() {

            @Override
            protected void onSuccess(HttpResultEntity<TopicChannelEntity> data) {
                super.onSuccess(data);
                finishLoading(true);
                if (isViewDestroyed()
                        || superRecyclerView == null
                        || adapter == null) {
                    return;
                }
                // Pending items are cleared once the view is known to be alive and before the
                // status check, so a refresh with a nonzero status still drops them.
                clearPendingItems();
                // Only this path treats a nonzero status as failure; loadData does not check
                // status.
                if (data == null
                        || data.getObject() == null
                        || data.getStatus() != 0) {
                    updateEmptyView(true);
                    return;
                }
                lastDataId = data.getObject().getLast_data_id();
                List<DynamicItemEntity> topicsList = data.getObject().getDynamic();
                if (EmptyUtils.isListEmpty(topicsList)) {
                    updateEmptyView(true);
                } else {
                    // The first page replaces the adapter's contents, while loadData appends.
                    adapter.setItems(topicsList, true);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                finishLoading(true);
                // On failure the empty state is recomputed rather than forced on, as the success
                // path does for missing data.
                refreshEmptyState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    protected boolean isPendingEnabled() {
        // Turns on the base class's pending-item handling that clearPendingItems and
        // removePendingItems act on.
        return true;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter.setUserMode(0);
        adapter.setListType(0);
        adapter.setFollowEnabled(true);
        adapter.setShowTopic(true);
    }

    @Override
    public void onPublishClick() {
        // The publish screen opens only when login verification runs the task; cancelling does
        // nothing.
        LoginManager.getInstance().verifyLogin(getContext(), new CancelableTask() {
            @Override
            public void run() {
                PublishDynamicActivity.start(getContext(), null);
            }

            @Override
            public void cancel() {

            }
        });
    }
}
