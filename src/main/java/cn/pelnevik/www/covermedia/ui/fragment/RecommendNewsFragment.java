/*
 * Runs the recommend channel's news list. initViews sets up the grid span rules, the adapter and
 * the refresh and load-more callbacks, then shows the local cache. requestList (refresh, page 1)
 * and loadMore (next page) both post "getList" with page_size 16. They share the cursor fields
 * lastNewsId, lastAdId and lastUpdateTime, which each successful response overwrites so the next
 * request continues from there. Results are recorded through RecordManager, handed to the adapter
 * and saved by DbManager on a ThreadPoolManager thread. EventBus events reset the auto-load
 * counter or trigger a scroll-to-top refresh.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.ChannelResetEvent;
import cn.pelnevik.www.covermedia.event.ClickNewsListItemEvent;
import cn.pelnevik.www.covermedia.event.ClickToRefreshInRecommendChannelEvent;
import cn.pelnevik.www.covermedia.event.GetHotWordsEvent;
import cn.pelnevik.www.covermedia.event.GuessFavouriteChangeEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsRecommendAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendNewsFragment extends NewsListFragment {

    /**
     * Counts successful loadMore pages from 0 up to 4, and at 4 it is set to -1. At -1 it stays
     * fixed, because both the increment in loadMore and the reset on ClickNewsListItemEvent only
     * act while it is >= 0.
     */
    private int autoLoadCount = 0;
    /**
     * Counts refresh retries made from requestList's onFailure. The retry branch runs only while
     * the old value is below 5, so at most five retries happen (values 0 to 4). Being private, it
     * is changed only by this class, and nothing here sets it back to 0.
     */
    private int refreshRetryCount = 0;

    /**
     * Returns a new list without items whose label is 12 or whose kind is -10028; null entries are
     * kept. A list that EmptyUtils reports as empty is returned as the same object. Example: items
     * of kind 39, -10028 and 40 (no label 12) become [39, 40].
     */
    private List<NewsListItemEntity> filterHiddenItems(List<NewsListItemEntity> newsList) {
        if (EmptyUtils.isListEmpty(newsList)) {
            return newsList;
        }
        // Removing from a copy leaves the response's own list intact, so the size and emptiness
        // checks in loadMore still see the server's full page.
        List<NewsListItemEntity> mlist = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(newsList)) {
            mlist.addAll(newsList);
        }
        Iterator<NewsListItemEntity> iterator = mlist.iterator();
        while (iterator.hasNext()) {
            NewsListItemEntity item = iterator.next();
            if (item != null && (item.getLabel() == 12 || item.getKind() == -10028)) {
                iterator.remove();
            }
        }
        return mlist;
    }

    /**
     * Puts the channel and the from value into the arguments Bundle under EXTRA_CHANNEL_DATA and
     * EXTRA_FROM, so they are kept with the fragment's arguments when it is recreated.
     */
    public static RecommendNewsFragment newInstance(ChannelEntity channel, int from) {
        RecommendNewsFragment fragment = new RecommendNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_CHANNEL_DATA", channel);
        bundle.putInt("EXTRA_FROM", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 上报新闻列表记录
     *
     * @param newsList  新闻列表
     * @param banners   轮播列表
     * @param operation 操作类型，0：刷新，1：加载更多
     */
    private void reportNewsRecord(List<NewsListItemEntity> newsList, List<NewsListItemEntity> banners,
                                  int operation) {
        //合并轮播和新闻数据
        List<NewsListItemEntity> dataList = new ArrayList<>();
        // Banners come first, so ids are reported in banner-then-news order; for example, 2
        // banners and 16 news give 18 ids.
        if (!EmptyUtils.isListEmpty(banners)) {
            dataList.addAll(banners);
        }
        if (!EmptyUtils.isListEmpty(newsList)) {
            dataList.addAll(newsList);
        }
        // Nothing is recorded when both lists are null or empty.
        if (EmptyUtils.isListEmpty(dataList)) {
            return;
        }
        // The two lists stay index-aligned: newsIds.get(i) and extraDatas.get(i) come from the
        // same item.
        List<Long> newsIds = new ArrayList<>();
        List<String> extraDatas = new ArrayList<>();
        for (NewsListItemEntity news : dataList) {
            newsIds.add(news.getNews_id());
            extraDatas.add(news.getExtra_data());
        }
        // type carries the caller's operation (requestList passes 0, loadMore passes 1), from is
        // fixed at 3, and channelId comes from this fragment's channel.
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", operation);
        params.put("from", 3);
        params.put("channelId", getChannel().getChannel_id());
        params.put("newsList", newsIds);
        params.put("extraData", extraDatas);
        RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, params);
    }

    private void reportRecommendSession(Context context, String sessionID, String impressionID, String channel,
                                        int operationType, List<String> feedIDs, List<String> recTags) {
    }


    @Override
    public void initViews(View root) {

        // The span lookup is installed only for list style 0; with other styles
        // SuperRecyclerView's layout is left as it is.
        if (getChannel().getList_style() == 0){
            superRecyclerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of kind 39 or 40 take one span, so several share a row. Every other
                    // kind, and a null entry, takes the full span count. For example, with a span
                    // count of 2, two consecutive kind-39 items sit side by side.
                    GridLayoutManager layoutManager = (GridLayoutManager) superRecyclerView.getRecyclerView().getLayoutManager();
                    // adapter is assigned further down in initViews; GridLayoutManager calls this
                    // lookup only while laying out items, which needs an adapter to be set.
                    NewsListItemEntity entity = adapter.getDataList().get(position);
                    if (entity != null) {
                        int kind = entity.getKind();
                        switch (kind) {
                            case 39:
                            case 40: {
                                return 1;
                            }
                            default:
                                return layoutManager.getSpanCount();
                        }
                    }
                    return layoutManager.getSpanCount();
                }
            });
        }

        // The object returned by getActivity() must implement ShareCallback, or this cast throws
        // ClassCastException.
        adapter = new NewsRecommendAdapter(superRecyclerView, (ShareCallback) getActivity());
        // The adapter is bound to the channel and configured before it is set on the list, so the
        // first bind already sees these settings.
        adapter.bindChannel(getChannel());
        adapter.setShowNewsInfo(true);
        adapter.setDetailFromType(getFromSource());
        adapter.setUseLoadUrl(true);
        adapter.setFragment(this);
        superRecyclerView.setAdapter(adapter);
        // Pull-to-refresh reloads page 1 through refreshData and also posts GetHotWordsEvent;
        // reaching the end of the list calls loadMore.
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refreshData();
                org.greenrobot.eventbus.EventBus.getDefault().post(new GetHotWordsEvent());
            }
        });
        superRecyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View v, int position) {
            }
        });
        // Any exception while adding the scroll listener is swallowed, so initViews still goes on
        // to loadInitialData.
        try {
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

        } catch (Exception ignored) {
        }
        // Loading starts only after the adapter and listeners exist, because the request callbacks
        // use adapter and superRecyclerView.
        loadInitialData();
    }

    @Override
    protected void loadInitialData() {
        // The cached list is shown first. A server refresh follows only when the channel's
        // isRefreshFromServer flag is false. requestList's success sets that flag to true, so
        // coming back to the channel later does not refetch automatically.
        loadLocalCache();
        //如果从服务器获取过新闻列表
        if (getChannel().isRefreshFromServer()) {
            //不要自动刷新
        } else {
            // 频道数据没有从服务器获取过，现在获取
            refreshData();
        }
    }

    @Override
    protected void loadMore() {
        // Asks for the 16 items after the lastNewsId and lastUpdateTime cursor, with
        // operation_type 1. Unlike requestList, it sends no page or ad_id.
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        params.put("page_size", 16);
        params.put("news_id", lastNewsId);
        params.put("operation_type", 1);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            // Shows the load-more footer. Each callback path below that passes the destroyed check
            // calls finishLoad when superRecyclerView is non-null.
            superRecyclerView.showLoadMore();
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class,
                new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        // The response can arrive after the fragment's view is gone; returning
                        // early keeps the callback from touching released views.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (superRecyclerView != null) {
                            superRecyclerView.finishLoad();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> data) {
                        super.onSuccess(data);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // A missing body, object or list ends the load without moving the cursor,
                        // so the next loadMore asks for the same position again.
                        if (data == null || data.getObject() == null || data.getObject().getList() == null) {
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoad();
                            }
                            return;
                        }
                        final NewsListEntity newsListEntity = data.getObject();
                        // The cursor is advanced before anything is shown, so the next loadMore
                        // continues after this page even when superRecyclerView is null.
                        lastNewsId = newsListEntity.getLast_news_id();
                        lastAdId = newsListEntity.getLast_ad_id();
                        lastUpdateTime = newsListEntity.getLastUpdateTime();
                        reportRecommendSession(getContext(), newsListEntity.getSessionID(), newsListEntity.getImpressionID(), getChannel().getChannel(), 42, newsListEntity.getFeedIDs(), newsListEntity.getRecTags());
                        if (superRecyclerView != null) {
                            superRecyclerView.finishLoad();
                            // The unfiltered response list is recorded, so hidden items are still
                            // reported.
                            reportNewsRecord(newsListEntity.getList(), newsListEntity.getBanner(), 1);
                            NewsListUtils.setAllChannelEntity(newsListEntity.getList(), getChannel());
                            NewsListUtils.setAllSourceType(newsListEntity.getList(), 1);
                            boolean isEnd = false;
                            // The raw size is compared before filtering: 15 or fewer items marks
                            // the end, while 16 items with 3 of them hidden still count as a full
                            // page.
                            if (newsListEntity.getList().size() < 16) {
                                isEnd = true;
                            }
                            final List<NewsListItemEntity> filteredNewsList = filterHiddenItems(newsListEntity.getList());
                            if (isEnd) {
                                onPartialPage(filteredNewsList);
                            }
                            //Insert ads
                            insertAdItems(advertList, filteredNewsList, loadedCount);
                            loadedCount += filteredNewsList.size();
                            superRecyclerView.<NewsRecommendAdapter>getAdapter().appendItems(filteredNewsList);
                            // The save runs on a pool thread so the database write does not hold
                            // up the main thread.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbManager.getInstance().saveNewsToChannel(filteredNewsList, getChannel());
                                }
                            });
                        }
                        // Trace: successive successful pages take the counter 0, 1, 2, 3, 4. The
                        // fourth page makes it 4 and the next check turns it into -1, after which
                        // it no longer changes.
                        if (autoLoadCount < 4 && autoLoadCount >= 0) {
                            autoLoadCount++;
                        }
                        if (autoLoadCount == 4) {
                            autoLoadCount = -1;
                        }
                        // Uses the unfiltered list, so a page whose items were all hidden shows no
                        // no_more toast.
                        if (EmptyUtils.isListEmpty(newsListEntity.getList())) {
                            ToastUtils.showToast(getContext(), R.string.no_more, true);
                        }
                    }
                });

    }

    /**
     * 刷新
     */
    @Override
    protected void refreshData() {
        requestList(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base class value is overridden for this fragment.
        hideDeleteButton = false;
    }

    /**
     * Opening a list item sets the load-more counter back to 0, unless it has already reached -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(ClickNewsListItemEvent e) {
        if (autoLoadCount >= 0) {
            autoLoadCount = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(ClickToRefreshInRecommendChannelEvent e) {
        // Ignored while superRecyclerView reports isLoading(), so a tap during a load does not
        // start a second request.
        if (superRecyclerView == null) {
            return;
        }
        if (superRecyclerView.isLoading()) {
            return;
        }
        // Scrolls to the top first, so the refreshed first items are in view.
        superRecyclerView.scrollToPosition(0);
        requestList(true);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicEvent e) {
        onTopicChanged(e, adapter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(GuessFavouriteChangeEvent event) {

    }


    /**
     * Loads page 1 of the channel and replaces the shown list with it. refreshData passes false;
     * the refresh-click event and failure retries pass true.
     */
    protected void requestList(final boolean isAutoLoadAfterRefresh) {
        // isRefreshing is set here, but it is cleared only on a non-empty successful response.
        // onFinish hides the loading view.
        showLoadingView();
        isRefreshing = true;
        superRecyclerView.resetLoadMore();
        // 频道标识无效时重置频道
        if (getChannel().getChannel_id() == -1 && getChannel().getType() == -1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChannelResetEvent());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        params.put("page", 1);
        params.put("page_size", 16);
        // After the first server refresh, the current cursor is sent. The first refresh sends
        // news_id and ad_id 0, and its success clears the first-refresh flag.
        if (!getChannel().isFirstRefreshFromServer()) {
            //不是首次刷新
            params.put("news_id", lastNewsId);
            params.put("ad_id", lastAdId);
        } else {
            params.put("news_id", 0);
            params.put("ad_id", 0);
        }
        // operation_type 0 marks a refresh; loadMore sends 1.
        params.put("operation_type", 0);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            superRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class,
                new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        super.onFailure(code, errorMsg);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // When this condition holds, requestList is re-entered up to five times.
                        // Otherwise, and in the else branch, refreshing stops and the empty state
                        // is shown.
                        if (adapter.getItemCount() < 0) {
                            if (refreshRetryCount++ < 5) {
                                requestList(true);
                            } else {
                                if (superRecyclerView != null) {
                                    superRecyclerView.setRefreshing(false);
                                }
                                showEmptyState();
                            }
                        } else {
                            if (superRecyclerView != null) {
                                superRecyclerView.setRefreshing(false);
                            }
                            showEmptyState();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoadingView();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> data) {
                        super.onSuccess(data);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // A missing body or object shows the empty state; the block at the end of
                        // onSuccess still stops refreshing.
                        if (data == null || data.getObject() == null) {
                            showEmptyState();
                        } else {
                            clearColumnsIfEmpty(data.getObject().getColumns());
                            // The response counts as empty only when list, banner, columns and
                            // fullcolumns are all empty; any one non-empty part is shown.
                            if (EmptyUtils.isListEmpty(data.getObject().getList()) && EmptyUtils.isListEmpty(data.getObject().getBanner()) &&
                                    EmptyUtils.isListEmpty(data.getObject().getColumns()) &&
                                    EmptyUtils.isListEmpty(data.getObject().getFullcolumns())) {
                                showEmptyState();
                            } else {
                                final NewsListEntity newsListEntity = data.getObject();
                                // The cursor and advertList are replaced from this response;
                                // loadMore later uses advertList in insertAdItems.
                                lastNewsId = newsListEntity.getLast_news_id();
                                lastAdId = newsListEntity.getLast_ad_id();
                                lastUpdateTime = newsListEntity.getLastUpdateTime();
                                advertList = newsListEntity.getAdvert();

                                reportRecommendSession(getContext(), newsListEntity.getSessionID(), newsListEntity.getImpressionID(), getChannel().getChannel(), 41, newsListEntity.getFeedIDs(), newsListEntity.getRecTags());
                                if (superRecyclerView != null && adapter != null) {
                                    superRecyclerView.setRefreshing(false);
                                    getChannel().setRefreshFromServer(true);
                                    isRefreshing = false;
                                    // Called before the adapter's data is replaced, so the count
                                    // compares the new list against the old one.
                                    superRecyclerView.showUpdateCount(newsListEntity.getList(), adapter.getDataList());
                                    reportNewsRecord(newsListEntity.getList(), newsListEntity.getBanner(), 0);

                                    NewsListUtils.setAllChannelEntity(newsListEntity.getList(), getChannel());
                                    NewsListUtils.setAllSourceType(newsListEntity.getList(), 1);
                                    // Ads get the same source type as the news items.
                                    NewsListUtils.setAllSourceType(advertList, 1);

                                    // 列表样式非0时仅首条、样式为0时最多两条带GIF的新闻使用GIF图
                                    if (getChannel().getList_style() != 0) {
                                        // An item qualifies only with flag 4 or has_video and a
                                        // non-empty gif_url. Example: with style 1 and qualifying
                                        // items at positions 2 and 5, only position 2 gets its
                                        // load_url set to the gif.
                                        for (int i = 0; i < newsListEntity.getList().size(); i++) {
                                            final NewsListItemEntity item = newsListEntity.getList().get(i);
                                            if (item.getFlag() == 4 || item.isHas_video()) {
                                                // getGif_url() may be null, so it is checked
                                                // before isEmpty() is called.
                                                if (item.getGif_url() != null && !item.getGif_url().isEmpty()&&!item.getGif_url().equals("")){
                                                    item.setLoad_url(item.getGif_url());
                                                    break;
                                                }
                                            }
                                        }
                                    }else {
                                        // Example: with style 0 and qualifying items at positions
                                        // 1, 3 and 6, positions 1 and 3 switch to the gif and the
                                        // loop stops at the second one.
                                        int count = 0;
                                        for (int i = 0; i < newsListEntity.getList().size(); i++) {
                                            final NewsListItemEntity item = newsListEntity.getList().get(i);
                                            if (item.getFlag() == 4 || item.isHas_video()) {
                                                if (item.getGif_url() != null && !item.getGif_url().isEmpty()&&!item.getGif_url().equals("")){
                                                    item.setLoad_url(item.getGif_url());
                                                    count++;
                                                    if (count>=2){
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                        // The shown list is built from this response together with
                                        // the adapter's current data. Columns and hot news are set
                                        // on the adapter before setNewsLists.
                                        final List<NewsListItemEntity> list = buildItemList(newsListEntity.getList(),
                                                newsListEntity.getBanner(), newsListEntity.getHot_spot(),
                                                newsListEntity.getColumns(), adapter.getDataList(), newsListEntity.getFullcolumns(), newsListEntity.getTopHotLocation(), newsListEntity.getTopHotList());
                                        adapter.setColumnList(newsListEntity.getColumns());
                                        adapter.setHotNewsList(newsListEntity.getHot_spot());
                                        adapter.setNewsLists(list, newsListEntity.getBanner());
                                        superRecyclerView.setAdapter(adapter);
                                        // Clearing the first-refresh flag makes later refreshes
                                        // send the lastNewsId and lastAdId cursor instead of 0.
                                        getChannel().setFirstRefreshFromServer(false);
                                        showEmptyState();
                                        // The four DbManager writes run in this order on a pool
                                        // thread. The first one stores the merged list, not the
                                        // raw response list.
                                        ThreadPoolManager.getInstance().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                DbManager.getInstance().replaceNewsFrom0(list, getChannel());
                                                DbManager.getInstance().replaceNewsFrom5(newsListEntity.getBanner(), getChannel());
                                                DbManager.getInstance().replaceNewsFrom9(newsListEntity.getColumns(), getChannel());
                                                DbManager.getInstance().saveNewsFrom12(newsListEntity.getHot_spot());
                                            }
                                        });

                                    }
                                }
                            }
                            // Runs on every success path that passes the destroyed check, empty or
                            // not, so the refresh indicator and the load footer are stopped.
                            if (superRecyclerView != null) {
                                superRecyclerView.setRefreshing(false);
                                superRecyclerView.finishLoad();
                            }
                        }
                });
    }
}
