/*
 * Shows one column's articles in a paged, pull-to-refresh list. initParams reads the column entity
 * from the intent extra written by start, and initViews sets the title, attaches the adapter and
 * listeners, and loads the first page. loadData posts a request carrying the last item id. A
 * result for id 0 replaces the list through setListData and any other id appends through
 * appendListData. Empty or failed results end in the empty view or a terminating footer row, and
 * item clicks read itemList, which holds the first page.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.NewsListItemDecoration;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.adapter.PublicColumnListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublicColumnListActivity extends BaseActivity implements SuperRecyclerView.OnItemClickInterface, SuperRecyclerView.OnSuperRecyclerListener {

    private List<NewsListItemEntity> itemList = new ArrayList<NewsListItemEntity>();
    private PublicColumnListAdapter adapter;

    @BindView(R.id.public_column_list_view)
    SuperRecyclerView recyclerView;

    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;

    private NewsListItemEntity columnItem;                    // 要显示的栏目信息

    /**
     * The server pages by id: last_data_id 0 asks for the first page, and page_size caps each page
     * at 20 items. For column 7 and id 0 the map is {column_id=7, page_size=20, last_data_id=0}.
     */
    private HashMap buildRequestParams(long lastID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("column_id", columnItem.getColumn_id());
        params.put("page_size", 20);
        params.put("last_data_id", lastID);
        return params;
    }

    /**
     * A usable, non-empty page is added after the current rows; an unusable or empty one stops
     * further loading and adds the footer.
     */
    private void appendListData(HttpResultEntity<NewsListItemEntity> result) {
        if (!isResultUsable(result) || result.getObject().getList() == null || result.getObject().getList().size() == 0) {
            showNoMoreFooter();
            return;
        }
        recyclerView.finishLoadMore();
        adapter.addData(result.getObject().getList());
    }

    private void setListData(HttpResultEntity<NewsListItemEntity> result) {
        if (!isResultUsable(result) || result.getObject().getList() == null || result.getObject().getList().size() == 0) {
            showEmptyState();
            return;
        }
        itemList = result.getObject().getList();
        adapter.setData(itemList);
        // The footer is added straight after the first page and load-more is switched off, so one
        // page is all this screen fetches.
        showNoMoreFooter();
        finishRefresh();
    }

    private void finishRefresh() {
        recyclerView.setRefreshing(false);
        recyclerView.showContentView();
    }

    private void showNoMoreFooter() {
        recyclerView.finishLoadMore();
        recyclerView.setLoadMore(false);
        // -10031 marks the "no more" footer item
        if (adapter.getItemCount() > 0 && adapter.getData().get(adapter.getItemCount() - 1).getType() != -10031) {
            NewsListItemEntity foot = new NewsListItemEntity();
            foot.setType(-10031);
            List<NewsListItemEntity> list = new ArrayList<>();
            list.add(foot);
            adapter.addData(list);
        }
    }

    /**
     * The column travels as a Serializable extra under key_service, the key initParams reads back.
     */
    public static void start(Context mContext, NewsListItemEntity item) {
        Intent intent = new Intent(mContext, PublicColumnListActivity.class);
        intent.putExtra("key_service", item);
        mContext.startActivity(intent);
    }

    /**
     * The progress overlay shown here is removed in onFinish. Id 0 shows the refresh spinner and
     * any other id the load-more indicator.
     */
    private void loadData(final long lastDataId) {
        AuxViewManager.getInstance().showProgress(this);
        if (lastDataId == 0) {
            recyclerView.setRefreshing(true);
        } else {
            recyclerView.showLoadingMore();
        }
        HttpUtil.getInstance().postData("getColumnSubjects", buildRequestParams(lastDataId),
                NewsListItemEntity.class, new HttpResultObserver<HttpResultEntity<NewsListItemEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListItemEntity> result) {
                        super.onSuccess(result);
                        if (lastDataId == 0) {
                            setListData(result);
                        } else {
                            appendListData(result);
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        AuxViewManager.getInstance().removeProgressView(PublicColumnListActivity.this);
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        super.onFailure(errorCode, msg);
                        // A failed first page shows the empty view; a failed later page only ends
                        // paging.
                        if (lastDataId == 0) {
                            showEmptyState();
                        } else {
                            showNoMoreFooter();
                        }
                    }
                });
    }

    private void showEmptyState() {
        // showNoMoreFooter also stops the load-more indicator and turns load-more off.
        recyclerView.showEmptyView(getResources().getString(R.string.no_article_yet));
        recyclerView.setRefreshing(false);
        showNoMoreFooter();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadData(0);
    }

    @Override
    public void onItemClick(View itemView, int viewType) {
        // viewType is used as the row position. The bound skips the adapter's last row, where the
        // footer sits: with 20 items plus the footer (21 rows), positions 0 to 19 open and 20
        // returns.
        if (viewType < 0
                || viewType >= adapter.getItemCount() - 1) {
            return;
        }
        NewsListItemEntity tmpEntity = itemList.get(viewType);
        // The stored entity gets subscribe hidden and its red mark cleared, and notifyItemChanged
        // redraws that row so the mark disappears.
        tmpEntity.setHideSubscribe(true);
        NewsActionHelper.openDetail(this, itemList.get(viewType), new DetailFromWhereEntity(0));
        tmpEntity.setHas_red(false);

        adapter.notifyItemChanged(viewType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_column_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra finishes the screen.
        columnItem = (NewsListItemEntity) getIntent().getSerializableExtra("key_service");
        if (columnItem == null) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        toolBarLayout.setMyTitle(columnItem.getName());
        adapter = new PublicColumnListAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemDecoration(new NewsListItemDecoration(this));
        recyclerView.setOnSuperRecyclerInterface(this);
        recyclerView.setOnSuperRecyclerItemClickInterface(this);
        loadData(0);
    }
}
