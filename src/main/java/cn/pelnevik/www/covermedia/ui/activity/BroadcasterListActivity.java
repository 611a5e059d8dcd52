/*
 * Lists accounts of a kind passed in the launch intent, paging through the server with a cursor
 * and keeping follow state in step with follow events. refresh and loadMore both go through
 * loadBroadcasters, which resets or reuses lastDataId, posts the kind, the cursor and a page size
 * of 15, then replaces or appends the returned items. lastDataId is the shared cursor: each
 * successful reply stores the server's last_data_id, and a negative value stops further paging.
 * onEventMainThread is an EventBus handler that updates the fan count and follow status of the
 * matching row.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.HaotiListEntity;
import cn.pelnevik.www.covermedia.data.entity.MyFollowListItemEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.ui.adapter.MyFollowRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BroadcasterListActivity extends BaseActivity {

    @BindView(R.id.list)
    SuperRecyclerView list;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolbar;

    /**
     * Read from the "kind" intent extra in initParams, default 0, and sent with every request.
     */
    private int kind=0;
    /**
     * Paging cursor: 0 asks for the first page, and a negative value means no pages remain.
     */
    protected long lastDataId=0;
    protected MyFollowRecyclerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_broadcaster_list;
    }

    protected void refresh(){
        loadBroadcasters(true);
    }

    protected void loadMore(){
        loadBroadcasters(false);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // With no follow items there is nothing to update.
        if (EmptyUtils.isListEmpty(adapter.getFollowItems())) {
            return;
        }
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            MyFollowListItemEntity entity = adapter.getItems().get(i);
            // A null row ends the scan, so rows after it are not checked.
            if (entity == null) {
                return;
            }
            if (entity.getUserId() == event.fansUserId) {
                // Status 0 and 2 lower the fan count, floored at 0; status 1 and 3 raise it by
                // one, so a count of 5 with status 3 becomes 6. Any other status changes only the
                // stored status.
                switch (event.followStatus) {
                    case 0:
                    case 2:
                        if (entity.getFanCount()>0){
                            entity.setFanCount(entity.getFanCount() - 1);
                        }
                        break;
                    case 1:
                    case 3:
                        entity.setFanCount(entity.getFanCount() + 1);
                        break;
                }
                entity.setFollowStatus(event.followStatus);
                adapter.notifyItemChanged(i);
                // Only the first row with the matching user id is updated.
                break;
            }
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        kind = getIntent().getIntExtra("kind",0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new MyFollowRecyclerAdapter(list);
        list.setAdapter(adapter);
        list.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });
        loadBroadcasters(true);
    }

    private void loadBroadcasters(final boolean refresh) {
        if (refresh) {
            // A refresh restarts from the first page wherever paging had stopped.
            lastDataId = 0;
        }else {
            // A negative cursor from the previous reply marks the end, so load-more is closed
            // without a request.
            if (lastDataId<0){
                list.finishLoadMore();
                return;
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("kind", kind);
        params.put("last_data_id", lastDataId);
        params.put("page_size", 15);
        HttpUtil.getInstance().postData("/rmh/pgcaccountList", params, HaotiListEntity.class, new HttpResultObserver<HttpResultEntity<HaotiListEntity>>() {


            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Stops whichever indicator this request started: the refresh spinner or the
                // load-more footer.
                if (refresh) {
                    list.setRefreshing(false);
                } else {
                    list.finishLoadMore();
                }
                // The error view appears only over an empty list; rows already shown stay after a
                // failed load.
                if (adapter.getItemCount()<=0){
                    list.showErrorView();
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<HaotiListEntity> entity) {
                super.onSuccess(entity);
                if (refresh) {
                    list.setRefreshing(false);
                } else {
                    list.finishLoadMore();
                }
                if(entity!=null&&entity.getData()!=null){
                    if (refresh) {
                        adapter.setData(markKind(entity.getData().getList()));
                    } else {
                        adapter.addAll(markKind(entity.getData().getList()));
                    }
                    // The cursor moves only on a reply with data, so after a failure the next load
                    // asks for the same page.
                    lastDataId = entity.getData().getLast_data_id();
                }
                if (adapter.getItemCount()<=0){
                    list.showEmptyView("暂无相关数据");
                }
            }

        });
    }

    /**
     * Tags every item with kind 2, whatever the activity's kind field holds, changing the list in
     * place and returning it.
     */
    private List<MyFollowListItemEntity> markKind(List<MyFollowListItemEntity> list) {
        for (MyFollowListItemEntity entity : list) {
            entity.setKind(2);
        }
        return list;
    }
}
