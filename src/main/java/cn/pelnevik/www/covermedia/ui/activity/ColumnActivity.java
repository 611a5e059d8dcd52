/*
 * Shows the paginated news list of one column, whose entity arrives in the intent extra
 * "bundle_news_item". initViews builds the adapter and wires pull-to-refresh and load-more to
 * loadNews, which posts to "getColumnsNews" with 15 items per page. The shared isRefreshing flag
 * is set before each call and decides both the request parameters and which loading indicator the
 * callback stops. lastNewsId carries the paging cursor from one call to the next.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 栏目新闻列表页面
 */
public class ColumnActivity extends BaseActivity {
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView mRecyclerView;
    @BindView(R.id.title_bar)
    CoverToolBarLayout mToolBarLayout;
    /**
     * Set in initParams and read by initViews, so initParams must run first or the column id and
     * title lookups hit null.
     */
    private NewsListItemEntity newsItem;
    private NewsListRecyclerAdapter adapter;
    /**
     * 最后一条新闻ID
     */
    protected long lastNewsId;
    /**
     * 是否为刷新状态
     */
    private boolean isRefreshing = true;
    /**
     * Stays true until the first refresh result is handled; that first load skips onRefreshResult
     * because no earlier list exists to compare with.
     */
    private boolean isFirstPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_column;
    }

    @Override
    protected void initParams() {
        super.initParams();
        newsItem = (NewsListItemEntity) getIntent().getSerializableExtra("bundle_news_item");
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new NewsListRecyclerAdapter(mRecyclerView, null);
        // The detail origin pairs the fixed code 53 with this column's id for items opened from
        // this list.
        adapter.setDetailFrom(new DetailFromWhereEntity(53, newsItem.getColumn_id()));
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                isRefreshing = false;
                loadNews();
            }

            @Override
            public void onRefresh() {
                isRefreshing = true;
                loadNews();
            }
        });
        mToolBarLayout.setMyTitle(newsItem.getName());
        // The first load counts as a refresh, so the refresh spinner shows immediately.
        mRecyclerView.setRefreshing(true);
        isRefreshing = true;
        loadNews();
    }

    /**
     * 获取数据
     */
    private void loadNews() {
        HashMap<String ,Object> params = new HashMap<>();
        params.put("page_size"  , 15);
        // A refresh asks from the start (news_id 0, operation_type 0), while a load-more continues
        // from lastNewsId with operation_type 1. After a reply with last_news_id 8812, the next
        // load-more sends news_id 8812 and operation_type 1.
        params.put("news_id"    , isRefreshing ? 0 : lastNewsId);
        params.put("column_id"  , newsItem.getColumn_id());
        params.put("operation_type",    isRefreshing ? 0 : 1);
        if(!isRefreshing){
            mRecyclerView.showLoadingMore();
        }else{
            mRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("getColumnsNews", params,
                NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>(){
            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                super.onSuccess(result);
                if (isFinishing()) {
                    return;
                }
                // The indicator for the current mode is stopped before the payload is checked, so
                // it clears even when the reply is empty.
                if (isRefreshing) {
                    mRecyclerView.setRefreshing(false);
                } else {
                    mRecyclerView.stopLoadingMore();
                }
                try {
                    if (result == null || result.getObject() == null) {
                        // An empty reply shows the empty view only when nothing is listed yet; a
                        // list already on screen stays.
                        if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                            mRecyclerView.showEmptyView(FMApplication.getInstance().getString(R.string.no_article_yet));
                        }
                        return;
                    }
                    NewsListEntity entity = result.getObject();
                    // The cursor moves only on a positive last_news_id, so a reply of 0 keeps the
                    // previous value for the next load-more.
                    if (entity.getLast_news_id() > 0) {
                        lastNewsId = entity.getLast_news_id();
                    }
                    // 刷新数据
                    if (isRefreshing) {
                        if(!isFirstPage){
                            // Refreshes after the first one compare the new list with the one
                            // already shown.
                            mRecyclerView.onRefreshResult(entity.getList(),adapter.getDataList());
                        }
                        isFirstPage=false;
                        List<NewsListItemEntity> list = entity.getList();
                        adapter.setColumnList(entity.getColumns());
                        // A refresh replaces the list, the columns and the banner together, and
                        // the empty view then follows the new data.
                        adapter.setNewsListsAndNotify(list,entity.getBanner(),true);
                        if (EmptyUtils.isListEmpty(adapter.getDataList())) {
                            mRecyclerView.showEmptyView(FMApplication.getInstance().getString(R.string.no_article_yet));
                        } else {
                            mRecyclerView.hideEmptyView();
                        }
                    }else{
                        // On load-more, an empty page only shows a "no more" toast; otherwise its
                        // items are appended.
                        if(EmptyUtils.isListEmpty(entity.getList())){
                            ToastUtils.showToast(ColumnActivity.this,R.string.no_more,true);
                        }else{
                            adapter.appendData(entity.getList());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while applying the reply are printed instead of
                    // propagated.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                if (isFinishing()) {
                    return;
                }
                // A failure stops the matching indicator but leaves the list and the empty view
                // unchanged.
                if(mRecyclerView!=null) {
                    if (isRefreshing) {
                        mRecyclerView.setRefreshing(false);
                    } else {
                        mRecyclerView.stopLoadingMore();
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }
}
