/*
 * Displays the user's reading history as a paged list, filled first from the local database and
 * then from the server's "getHistoryList" call. onViewCreated builds the adapter, wires
 * pull-to-refresh to refreshList and load-more to loadNextPage, then calls loadInitialData, which
 * starts the database read and the first server request together. The page counter and the
 * cacheLoadPending flag are shared by these paths: refreshList resets both, loadNextPage advances
 * page, and a successful refresh clears the flag so that a late database result cannot overwrite
 * server rows. Each server page is also written back to the database on a pool thread.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsHistoryFragment extends TimedBaseFragment {

    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;
    /**
     * Created on the main thread in onViewCreated; loadCachedHistory posts its result through it,
     * so it must exist before loadInitialData runs.
     */
    private Handler handler;
    private NewsListRecyclerAdapter adapter;
    /**
     * True while rows read from the database may still be shown. refreshList sets it, and a
     * successful server response clears it just before replacing the adapter data.
     */
    private boolean cacheLoadPending = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_history;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        handler = new Handler();
        adapter = new NewsListRecyclerAdapter(superRecyclerView, null);
        adapter.setShowNewsInfo(false);
        adapter.setMarkReadOnClick(false);
        adapter.setRoute(RecordManager.NewsDetailRoute.NEWS_HISTORY);
        adapter.setDetailFrom(new DetailFromWhereEntity(2));
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onRefresh() {
                refreshList();
            }
        });
        // Runs only after the adapter is attached, because the cache callback and the server
        // callbacks both write into it.
        loadInitialData();
    }

    /**
     * The next page number that loadNextPage will request. refreshList fetches page 1 and, if that
     * page has rows, leaves page at 2. Each non-empty load-more raises it by one, so after pages 1
     * and 2 it is 3. An empty page leaves it unchanged, so the next load-more asks for the same
     * page again.
     */
    private int page = 1;

    private void loadInitialData() {
        // The database read runs on a pool thread and the server request is asynchronous, so
        // either can finish first; cacheLoadPending decides which result the list keeps.
        loadCachedHistory();
        refreshList();
    }

    private void loadNextPage() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        Logger.logVerbose("page: ", page + "");
        if (superRecyclerView != null) {
            // Shows the loading footer. The failure path and both success branches call
            // finishLoadMore to end it, except when the fragment is already destroyed.
            superRecyclerView.showLoadingMore();
        }
        HttpUtil.getInstance().postData("getHistoryList", params,
                NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (superRecyclerView != null) {
                            superRecyclerView.finishLoadMore();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> o) {
                        super.onSuccess(o);
                        // The response can arrive after the fragment is gone; returning here keeps
                        // it from touching the adapter, the views or the database.
                        if (isFragmentDestroyed()) return;
                        if (o != null && o.getObject() != null
                                && o.getObject().getList() != null) {
                            final List<NewsListItemEntity> items = o.getObject().getList();
                            NewsListUtils.setAllSourceType(items, 1);
                            // An empty page shows the "no more" toast and keeps page where it is.
                            // The empty list is still passed to addData and saveNewsFrom2 below.
                            if (!EmptyUtils.isListEmpty(items)) {
                                page++;
                            } else {
                                ToastUtils.showToast(getContext(), R.string.no_more, true);
                            }
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoadMore();
                            }
                            if (adapter != null) {
                                // Appends to the rows already shown, whereas refreshList replaces
                                // them with setData.
                                adapter.addData(items);
                            }
                            //插入本地数据库历史记录
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbManager.getInstance().saveNewsFrom2(items);
                                }
                            });
                        } else {
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void refreshList() {
        // Restarts paging. The request always asks for page 1, and page is reset so that later
        // load-mores count on from here.
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("page_size", 20);
        Logger.logVerbose(NewsHistoryFragment.class.getSimpleName(), page + "");
        // Re-armed on every refresh. A database result that lands before a successful response is
        // shown; one that lands after it is dropped.
        cacheLoadPending = true;
        if (!superRecyclerView.isRefreshing()) {
            superRecyclerView.setRefreshing(true);// 显示下拉刷新
        }
        superRecyclerView.hideEmptyView();
        HttpUtil.getInstance().postData("getHistoryList", params,
                NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (superRecyclerView != null) {
                            // On failure the error view is shown. cacheLoadPending stays set, so a
                            // database read that is still pending can fill the list.
                            superRecyclerView.showErrorView();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);// 隐藏下拉刷新动画
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> o) {
                        super.onSuccess(o);
                        if (isFragmentDestroyed()) return;
                        if (o != null && o.getObject() != null
                                && o.getObject().getList() != null) {
                            final List<NewsListItemEntity> items = o.getObject().getList();
                            NewsListUtils.setAllSourceType(items, 1);
                            // With rows, page becomes 2, so the first load-more requests the
                            // second page.
                            if (!EmptyUtils.isListEmpty(items)) {
                                page++;
                            }
                            if (adapter != null) {
                                // Cleared before setData, so a database callback still queued on
                                // the handler sees false and leaves these rows in place.
                                cacheLoadPending = false;
                                adapter.setData(items);
                            }
                            if (superRecyclerView != null) {
                                // Follows the server list size: zero rows shows the empty view.
                                if (items.size() <= 0) {
                                    superRecyclerView.showEmptyView();
                                } else {
                                    superRecyclerView.hideEmptyView();
                                }
                            }
                            //插入本地数据库历史记录
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbManager.getInstance().replaceNewsFrom2(items);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Reads the stored history with getNewsFrom2 on a pool thread and posts the list to the main
     * thread through handler, where it is applied only if cacheLoadPending is still true.
     */
    private void loadCachedHistory() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<NewsListItemEntity> items = DbManager.getInstance().getNewsFrom2();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped once server data has arrived. The empty view below is only
                        // updated while cached rows may still be shown.
                        if (adapter != null && cacheLoadPending) {
                            adapter.setData(items);
                        }
                        if (superRecyclerView != null && cacheLoadPending) {
                            if (EmptyUtils.isListEmpty(items)) {
                                superRecyclerView.showEmptyView();
                            } else {
                                superRecyclerView.hideEmptyView();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Re-applies theme-dependent colors. Rows are rebound with notifyDataSetChanged, the refresh
     * spinner background follows the current night-mode setting, and the root background comes
     * from the g5 theme attribute.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (null != superRecyclerView) {
            if (NightModeUtils.isNightMode(getContext())) {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if (null != mLayoutBg) {
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        }
    }

    /**
     * Public entry point that reloads from page 1, the same as a pull-to-refresh.
     */
    public void refresh() {
        refreshList();
    }

    @Override
    public RecordManager.Where getWhere() {

        return RecordManager.Where.NEWS_HISTORY;
    }
}
