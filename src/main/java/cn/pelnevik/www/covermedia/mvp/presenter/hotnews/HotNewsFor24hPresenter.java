/*
 * Drives a paged hot-news list. Pages of 15 items come from HotNewsRemoteApi, get date-header rows
 * inserted, and fill a HotNewsFor24hAdapter set on the view's RecyclerView. refresh resets the
 * cursor and replaces the rows, while loadMore appends the page after lastNewsId. Loaded pages are
 * saved to the database and the cursor to preferences, so an offline refresh can rebuild the list.
 * lastDate and lastNewsId carry state between calls, so pages must be requested in order.
 * onDestroy undoes the constructor's EventBus registration.
 */
package cn.pelnevik.www.covermedia.mvp.presenter.hotnews;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.http.client.HttpResultObserver;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.HotNewsFor24hEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.mvp.model.hotnews.HotNewsRemote;
import cn.pelnevik.www.covermedia.mvp.model.hotnews.HotNewsRemoteApi;
import cn.pelnevik.www.covermedia.mvp.view.list.NewsListView;
import cn.pelnevik.www.covermedia.ui.adapter.HotNewsFor24hAdapter;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DateUtils2;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotNewsFor24hPresenter implements HotNewsPresenter {

    private String todayDate;
    /**
     * Day of the last item grouped. It is kept across pages, so a page continuing the same day
     * adds no second header, and it is cleared before a network refresh.
     */
    private String lastDate="";
    /**
     * Paging cursor sent as last_news_id: 0 on refresh, and advanced only when a full page of 15
     * arrives.
     */
    private long lastNewsId;
    /**
     * News id to scroll to after a refresh; a value of 0 or less disables scrolling.
     */
    private long targetNewsId;
    private HotNewsRemoteApi remote = new HotNewsRemote();
    private HotNewsFor24hAdapter adapter;
    private NewsListView view;

    /**
     * The view's activity must implement ShareCallback; the EventBus registration made here stays
     * until onDestroy.
     */
    public HotNewsFor24hPresenter(NewsListView view) {
        this.view = view;
        this.todayDate = DateUtils2.formatChineseDate(System.currentTimeMillis());
        this.adapter = new HotNewsFor24hAdapter(view.getRecyclerView(),(ShareCallback) view.getActivity());
        DetailFromWhereEntity detailFromWhereEntity = new DetailFromWhereEntity(60);
        adapter.setDetailFrom(detailFromWhereEntity);
        view.getRecyclerView().setAdapter(adapter);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns a new list with a -10029 header row before the first item of each day that differs
     * from lastDate and is not todayDate; -10031 and -10029 rows pass through without grouping.
     * Example: with today T and items dated T, T, D, D, E, the rows become T, T, header D, D, D,
     * header E, E, and lastDate ends at E.
     */
    private List<NewsListItemEntity> insertDateHeaders(List<NewsListItemEntity> list, boolean addTop) {
        List<NewsListItemEntity> result = new ArrayList<>();

        if (!EmptyUtils.isListEmpty(list)) {
            if (addTop) {
                NewsListItemEntity topEntity = new NewsListItemEntity();
                topEntity.setKind(-10032);
                result.add(topEntity);
            }
        }
        for (NewsListItemEntity entity : list) {
            entity.setSourceType(1);
            String date = DateUtils2.formatChineseDate(entity.getHappen_time());
            if (entity.getKind()==-10031||entity.getKind()==-10029) {
                result.add(entity);
                continue;
            }
            if (!TextUtils.equals(lastDate,date)){
                lastDate=date;
                if (!TextUtils.equals(lastDate, todayDate)) {
                    NewsListItemEntity dateHeader = new NewsListItemEntity();
                    dateHeader.setKind(-10029);
                    // The header takes the item's news id, so scrollToTarget, which stops at the
                    // first match, lands on this header.
                    dateHeader.setNews_id(entity.getNews_id());
                    result.add(dateHeader);
                    result.add(entity);

                    Calendar calendar = Calendar.getInstance();
                    int thisYear = calendar.get(Calendar.YEAR);
                    calendar.setTimeInMillis(entity.getHappen_time());
                    int year = calendar.get(Calendar.YEAR);

                    // An item from the current calendar year shows month and day; one from another
                    // year shows the full date held in lastDate.
                    if(thisYear == year) {
                        dateHeader.setTime(DateUtils2.formatMonthDayChinese(entity.getHappen_time()));
                    } else {
                        dateHeader.setTime(lastDate);
                    }
                    continue;
                }
            }
            result.add(entity);
        }
        return result;
    }

    /**
     * Appends a page below the current rows, without the top row, and also receives null for an
     * empty or failed loadMore. A page of 15 or more moves the cursor, while 12 items or null add
     * the end marker instead. The rows are cached either way.
     */
    private void onFirstPage(HotNewsFor24hEntity data) {
        try {
            view.scrollToPosition(0);
            if (data != null) {
                adapter.addData(insertDateHeaders(data.getList(), false));
            }
            if (data != null && data.getList().size() >= 15) {
                lastNewsId = data.getLast_news_id();
            } else {
                showEndOfList();
            }
            cacheNews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the spinner and appends one -10031 row. Checking the last row keeps repeated calls
     * from adding a second one, and an empty adapter gets none.
     */
    private void showEndOfList() {
        view.scrollToPosition(0);
        view.setRefreshing(false);
        if (!EmptyUtils.isListEmpty(adapter.getData()) &&
                ((NewsListItemEntity) adapter.getData().get(adapter.getData().size() - 1)).getKind() != -10031) {
            List<NewsListItemEntity> list = new ArrayList<>();
            NewsListItemEntity item = new NewsListItemEntity();
            item.setKind(-10031);
            list.add(item);
            adapter.addData(list);
        }
    }

    /**
     * Replaces all rows. With isRefresh true, as loadFromCache passes, the rows are set as given,
     * and lastDate and lastNewsId are restored unless the last row is the end marker. With
     * isRefresh false, headers and the top row are inserted, the 15-item rule of onFirstPage
     * applies, and the rows are cached.
     */
    private void onPageLoaded(boolean isRefresh,boolean canLoadTarget, HotNewsFor24hEntity data) {
        try {
            view.refreshList();
            view.scrollToPosition(0);
            if (isRefresh) {
                adapter.setData(data.getList());
                if (!EmptyUtils.isListEmpty(adapter.getData()) && ((NewsListItemEntity) adapter.getData().get(adapter.getData().size() - 1)).getKind() == -10031) { //已到底部
                    view.scrollToPosition(0);
                    view.setRefreshing(false);
                } else {
                    lastDate = DateUtils2.formatChineseDate(((NewsListItemEntity) adapter.getData().get(adapter.getData().size() - 1)).getHappen_time());
                    lastNewsId = data.getLast_news_id();
                }

            } else {
                adapter.setData(insertDateHeaders(data.getList(),true));
                if (data.getList().size() < 15) {
                    showEndOfList();
                } else {
                    lastNewsId = data.getLast_news_id();
                }
                cacheNews();
            }

            if (canLoadTarget && targetNewsId > 0) {
                scrollToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToTarget() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsListItemEntity item = (NewsListItemEntity) adapter.getData().get(i);
            if (item != null&&item.getNews_id()==targetNewsId) {
                view.getRecyclerView().scrollToPosition(i);
                return;
            }
        }
    }

    /**
     * Reads cached rows on the pool thread, then continues on the UI thread. If nothing is cached
     * it falls back to view.loadMore. Otherwise it shows the rows and the cursor saved by
     * cacheNews through onPageLoaded with target scrolling allowed, followed by a no-connection
     * toast.
     */
    private void loadFromCache() {
        // The local keeps the activity reachable if onDestroy nulls view in the meantime; the
        // posted code still checks view before using the list.
        final NewsListView v = view;
        ThreadPoolManager.getInstance().execute(() -> {
            List<NewsListItemEntity> newsList = DbManager.getInstance().getNewsFrom12();
            if(EmptyUtils.isListEmpty(newsList)) {
                v.getActivity().runOnUiThread(()->{
                    if (view != null) {
                        view.loadMore();
                    }
                });
            } else {
                HotNewsFor24hEntity cache = new HotNewsFor24hEntity();
                cache.setList(newsList);
                cache.setLast_news_id(PreferenceUtils.getLongPref(v.getActivity().getApplicationContext(), "__hto_news_24h_data"));
                v.getActivity().runOnUiThread(() -> {
                    if (view == null) {
                        return;
                    }
                    onPageLoaded(true,true, cache);
                    view.setPageNumber(0);
                    ToastUtils.showToast(view.getActivity(), view.getActivity().getString(R.string.http_no_connect), true);
                });
            }
        });
    }

    /**
     * Fetches 15 items after lastNewsId and handles the result on the main thread until the view's
     * ON_DESTROY, so view must be a LifecycleOwner. isRefresh true clears lastDate and replaces
     * the rows through onPageLoaded(false, ...), while false appends through onFirstPage.
     */
    private void requestNews(boolean isRefresh,boolean canLoadTarget) {
        ((ObservableSubscribeProxy) remote.fetchHotNews(15,lastNewsId,false)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) view, Lifecycle.Event.ON_DESTROY))))
                .subscribe(new HttpResultObserver<HttpResultEntity<HotNewsFor24hEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<HotNewsFor24hEntity> hotNewsFor24hEntityHttpResultEntity) {
                        if (hotNewsFor24hEntityHttpResultEntity != null && hotNewsFor24hEntityHttpResultEntity.getData() != null &&
                                !EmptyUtils.isListEmpty(hotNewsFor24hEntityHttpResultEntity.getData().getList())) {
                            if (isRefresh) {
                                lastDate="";
                                onPageLoaded(false,canLoadTarget, hotNewsFor24hEntityHttpResultEntity.getData());
                            } else {
                                onFirstPage(hotNewsFor24hEntityHttpResultEntity.getData());
                            }
                        } else {
                            // An empty or failed refresh keeps the current rows and only hides
                            // loading; an empty or failed loadMore closes the list with the end
                            // marker.
                            if (isRefresh) {
                                view.hideLoading();
                            } else {
                                onFirstPage(null);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        if (isRefresh) {
                            view.hideLoading();
                        } else {
                            onFirstPage(null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isRefresh) {
                            view.setPageNumber(0);
                        } else {
                            view.scrollToPosition(0);
                        }
                    }
                });

    }

    /**
     * Writes the adapter's rows, headers and markers included, to the database on the pool.
     * lastNewsId is written on the calling thread under the preference key that loadFromCache
     * reads.
     */
    private void cacheNews() {
        final HotNewsFor24hEntity cache = new HotNewsFor24hEntity();
        cache.setLast_news_id(lastNewsId);
        cache.setList(adapter.getData());
        ThreadPoolManager.getInstance().execute(new SaveNewsTask(cache));
        PreferenceUtils.putLongPref(view.getActivity().getApplicationContext(), "__hto_news_24h_data", lastNewsId);
    }

    @Override
    public void loadMore() {
        if (!NetworkUtils.isConnected(view.getActivity())) {
            ToastUtils.showToast(view.getActivity(), view.getActivity().getString(R.string.http_no_connect), true);
            view.scrollToPosition(500);
            return;
        }

        requestNews(false,false);
    }

    /**
     * Offline, canLoadTarget picks between rebuilding the list from cache and only warning.
     * Online, resetting lastNewsId to 0 fetches the first page, and newsId is kept for scrolling
     * once the rows arrive.
     */
    @Override
    public void refresh(boolean canLoadTarget,long newsId) {
        if (!NetworkUtils.isConnected(view.getActivity())) {
            if(canLoadTarget) {
                loadFromCache();
            } else {
                ToastUtils.showToast(view.getActivity(), view.getActivity().getString(R.string.http_no_connect), true);
                view.setPageNumber(500);
            }
            return;
        }
        view.setRefreshing(true);
        lastNewsId=0;
        targetNewsId=newsId;
        requestNews(true,canLoadTarget);
    }

    /**
     * Call once: unregistering pairs with the constructor's register, and later calls that reach
     * view or remote find them null.
     */
    @Override
    public void onDestroy() {
        remote = null;
        view = null;
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs the database write for cacheNews off the calling thread; only the list is stored here,
     * since the cursor goes to preferences.
     */
    class SaveNewsTask implements Runnable {
        private HotNewsFor24hEntity entity;

        SaveNewsTask(HotNewsFor24hEntity entity) {
            this.entity = entity;
        }

        @Override
        public void run() {
            DbManager.getInstance().saveNewsFrom12(entity.getList());
        }
    }

    /**
     * Any TopicEvent redraws every row on the main thread; the event itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicEvent event) {
        adapter.notifyDataSetChanged();
    }
}
