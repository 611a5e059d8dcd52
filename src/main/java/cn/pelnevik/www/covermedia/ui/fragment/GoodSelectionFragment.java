/*
 * Shows a grid of selected topic items loaded page by page from the "/topic/favored" endpoint.
 * initViews sets up the list, its spacing and its pull-to-refresh and load-more callbacks, then
 * starts a first refresh. refreshData requests the first page and hands it to the adapter.
 * loadMore sends the last_data_id saved from the previous response so the server continues after
 * it, and appends the results. Both response handlers return early once the page is destroyed, and
 * both stop the list's loading indicator before handling any data.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DynamicItemEntity;
import cn.pelnevik.www.covermedia.data.entity.GoodSelectionEntity;
import cn.pelnevik.www.covermedia.decoration.ColumnSpacingDecoration;
import cn.pelnevik.www.covermedia.ui.adapter.GoodSelectionGridAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;

public class GoodSelectionFragment extends BaseFragment{
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView recyclerView;

    private GoodSelectionGridAdapter adapter;
    /**
     * Paging cursor, taken from each non-empty response and sent back by loadMore; it holds the
     * int default 0 until a load succeeds.
     */
    private int lastDataId;

    /**
     * Layout id
     *
     * @return layout id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_selection_list;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);

        recyclerView.setGridLayoutManager(null);
        adapter = new GoodSelectionGridAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        // 12 dp is converted to pixels and truncated to an int, then passed to the spacing
        // decoration together with a fixed colour.
        recyclerView.setItemDecoration(new ColumnSpacingDecoration(getContext(), (int) DisplayUtils.dpToPxByApp(12.0F), Color.parseColor("#F6F8FD")));
        recyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // The initial load starts here, so the list is filled as soon as the views are ready.
        refreshData();
    }

    public void loadMore(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_size", 15);
        // If no load has succeeded yet, this still sends 0.
        params.put("last_data_id", lastDataId);
        if (recyclerView != null) {
            recyclerView.showLoadingMore();
        }
        HttpUtil.getInstance().postData("/topic/favored", params, GoodSelectionEntity.class, new HttpResultObserver<HttpResultEntity<GoodSelectionEntity>>() {
            @Override
            protected void onFailure(int resultCode, String message) {
                super.onFailure(resultCode, message);
                // The response can arrive after the fragment is gone, so views are not touched in
                // that case.
                if (isPageDestroyed()) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<GoodSelectionEntity> entity) {
                super.onSuccess(entity);
                if (isPageDestroyed()) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.finishLoadMore();
                }
                // An empty or missing page leaves lastDataId and the adapter unchanged; the
                // load-more indicator is already stopped above.
                if (entity != null && entity.getObject() != null && !EmptyUtils.isListEmpty(entity.getObject().getDynamic())) {
                    GoodSelectionEntity selection = entity.getObject();
                    lastDataId = selection.getLast_data_id();
                    if(adapter!= null){
                        adapter.addData(selection.getDynamic());
                    }
                }
            }
        });
    }


    public void refreshData(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_size", 15);
        if (recyclerView != null) {
            recyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("/topic/favored", params, GoodSelectionEntity.class, new HttpResultObserver<HttpResultEntity<GoodSelectionEntity>>() {
            @Override
            protected void onFailure(int resultCode, String message) {
                super.onFailure(resultCode, message);
                if (isPageDestroyed()) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                    updateEmptyState();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<GoodSelectionEntity> entity) {
                super.onSuccess(entity);
                if (isPageDestroyed()) {
                    return;
                }
                if (recyclerView != null) {
                    recyclerView.setRefreshing(false);
                }
                // This check also requires status 0. A non-zero status or an empty list keeps the
                // old items, but the empty state is still updated below.
                if (entity != null && entity.getObject() != null && entity.getStatus() == 0 && !EmptyUtils.isListEmpty(entity.getObject().getDynamic())) {
                    GoodSelectionEntity selection = entity.getObject();
                    lastDataId = selection.getLast_data_id();
                    List<DynamicItemEntity> list = selection.getDynamic();
                    if (recyclerView != null && adapter != null) {
                        // The first page goes through setData, while later pages go through
                        // addData in loadMore.
                        adapter.setData(list, true);
                    }
                }
                // This runs even when no data arrived, so an empty result shows the empty view or
                // the no-network view.
                updateEmptyState();
            }
        });
    }

    /**
     * Chooses the placeholder from the adapter's current items. Any items hide it. With no items,
     * a missing network shows the no-network view; otherwise the empty-selection text is shown.
     * Returns early once the list view has been unbound.
     */
    private void updateEmptyState() {
        if (recyclerView == null) {
            return;
        }
        if (adapter.getData().size() > 0) {
            recyclerView.hideEmptyView();
        } else {
            if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
                recyclerView.showNoNetworkView();
            } else {
                recyclerView.showEmptyView(getContext().getString(R.string.topic_channel_good_selection_empty));
            }
        }
    }
}
