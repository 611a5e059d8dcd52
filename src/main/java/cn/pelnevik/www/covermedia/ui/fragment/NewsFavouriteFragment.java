/*
 * Shows the user's saved news list. It first shows what DbManager has cached, then fetches page 1
 * from "getMyCollection" with 20 items per page, and appends later pages on load-more. The
 * replaceData flag stops a late cache read from overwriting the network result. Both paths write
 * to the cache on a pool thread: page 1 replaces the cached list, and later pages are added to it.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯收藏列表
 */
public class NewsFavouriteFragment extends TimedBaseFragment {

    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;

    @BindView(R.id.layout_bg)
    RelativeLayout mLayoutBg;

    private NewsListRecyclerAdapter adapter;
    /**
     * The next page to request; loadFirstPage resets it to 1 and each non-empty response adds 1.
     */
    private int page = 1;
    /**
     * Created in onViewCreated, so posted runnables run on the thread that created it, where the
     * adapter and views are touched.
     */
    private Handler handler;

    /**
     * Stays true until a first-page response has been put into the adapter; cached results are
     * applied only while it is true.
     */
    private boolean replaceData = true;

    /**
     * The cache read starts first but runs on a pool thread, so the network result may arrive
     * before or after it; replaceData resolves which one wins.
     */
    private void loadInitialData() {
        loadCachedNews();
        loadFirstPage();
    }

    private void loadNextPage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        Logger.logVerbose("NewsFavouriteFragment", "page = " + page);
        if (superRecyclerView != null) {
            superRecyclerView.startLoadMore();
        }
        HttpUtil.getInstance().postData("getMyCollection",
                params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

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
                    protected void onSuccess(HttpResultEntity<NewsListEntity> object) {
                        super.onSuccess(object);
                        // After the page is destroyed the response is ignored, so views and
                        // adapter are not touched.
                        if (isPageDestroyed()) {
                            return;
                        }
                        if (object != null && object.getObject() != null && object.getObject().getList() != null) {
                            final List list = object.getObject().getList();
                            // Every item is stamped with source type 1 before it is shown and
                            // stored.
                            NewsListUtils.setAllSourceType(list, 1);
                            // An empty page shows a "no more" toast and leaves page unchanged, so
                            // the next load-more asks for the same page again.
                            if (!EmptyUtils.isListEmpty(list)) {
                                page++;
                            } else {
                                ToastUtils.show(getContext(), R.string.no_more, true);
                            }
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoadMore();
                            }
                            if (adapter != null) {
                                adapter.addData(list);
                            }
                            // Appended pages are added to the cache off the main thread;
                            // loadFirstPage uses the replacing call instead.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbManager.getInstance().saveNewsFrom3(list);
                                }
                            });
                        } else {
                            // A response without a list only stops the load-more indicator; data
                            // and page stay as they were.
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void loadFirstPage() {
        // Back to page 1, and replaceData is set true again until this response lands in the
        // adapter.
        page = 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", 20);
        replaceData = true;
        if (!superRecyclerView.isRefreshing()) {
            superRecyclerView.setRefreshing(true);
        }
        superRecyclerView.hideEmptyView();
        HttpUtil.getInstance().postData("getMyCollection",
                params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

                    @Override
                    protected void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (superRecyclerView != null) {
                            // A failure shows the error view; the refreshing indicator is cleared
                            // in onFinish.
                            superRecyclerView.showErrorView();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        // The refreshing spinner is turned off here rather than in onSuccess or
                        // onFailure.
                        super.onFinish();
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> object) {
                        super.onSuccess(object);
                        if (isPageDestroyed()) {
                            return;
                        }
                        // If the body or its list is null, nothing is updated and replaceData
                        // stays true, so a pending cache read can still fill the list.
                        if (object != null && object.getObject() != null && object.getObject().getList() != null) {
                            final List list = object.getObject().getList();
                            NewsListUtils.setAllSourceType(list, 1);
                            if (!EmptyUtils.isListEmpty(list)) {
                                // After a first page with rows, page becomes 2 for the next
                                // load-more.
                                page++;
                            }
                            if (adapter != null) {
                                // Cleared before setData so that a cache result posted later is
                                // dropped instead of replacing fresher data.
                                replaceData = false;
                                adapter.setData(list);
                            }
                            if (superRecyclerView != null) {
                                // A zero-length first page shows the default empty view.
                                if (list.size() <= 0) {
                                    superRecyclerView.showDefaultEmptyView();
                                } else {
                                    superRecyclerView.hideEmptyView();
                                }
                            }
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The cache is replaced with this first page, and later pages
                                    // are added to it by loadNextPage.
                                    DbManager.getInstance().replaceNewsFrom3(list);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Reads the cache on a pool thread and posts the result through handler. The empty view is
     * updated only while replaceData lets the cache set the list.
     */
    private void loadCachedNews() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The database read runs on the pool thread; only the result is posted back to the
                // handler for the UI work.
                final List list = DbManager.getInstance().getNewsFrom3();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the network first page was already applied, replaceData is false and
                        // the cached list is discarded.
                        if (adapter != null && replaceData) {
                            adapter.setData(list);
                        }
                        if (superRecyclerView != null && replaceData) {
                            if (EmptyUtils.isListEmpty(list)) {
                                superRecyclerView.showDefaultEmptyView();
                            } else {
                                superRecyclerView.hideEmptyView();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_favourite;
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        // The handler must exist before loadInitialData runs, because loadCachedNews posts to it.
        handler = new Handler();
        adapter = new NewsListRecyclerAdapter(superRecyclerView, null);
        // Rows are not marked read on click and no news info is shown; opened items carry the
        // favourites route and a detail source of 3.
        adapter.setMarkReadOnClick(false);
        adapter.setShowNewsInfo(false);
        adapter.setRoute(RecordManager.NewsDetailRoute.NEWS_FAVOURITE);
        adapter.setDetailFrom(new DetailFromWhereEntity(3));
        superRecyclerView.setAdapter(adapter);
        // Load-more fetches the next page and pull-to-refresh fetches page 1 again, without
        // reading the cache.
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        // Starts both the cache read and the first network request.
        loadInitialData();
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_FAVOURITE;
    }

    @Override
    public void onPageHidden() {
        // Rebinds all rows and reapplies the day or night colours for the swipe progress
        // background and the layout background, taken from theme attribute g5.
        super.onPageHidden();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (superRecyclerView != null) {
            if (NightModeUtils.isNightMode(getContext())) {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
        }
        if (mLayoutBg != null) {
            mLayoutBg.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        }
    }

    /**
     * Refetches page 1 from the network only; the cache is not read again.
     */
    public void reload() {
        loadFirstPage();
    }
}
