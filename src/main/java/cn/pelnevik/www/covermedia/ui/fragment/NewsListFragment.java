/*
 * Shows one channel's news as a pull-to-refresh, load-more list backed by a
 * NewsListRecyclerAdapter. On setup it fills the list from the local database on a worker thread,
 * then asks the server for the first page unless the channel is already flagged as refreshed from
 * it. Later pages are fetched with the news id and update time from the previous response. A
 * refresh rebuilds the rows from synthetic header rows, the new page and server adverts placed by
 * their one-based ad_index, and, unless the channel reports its first server refresh, the earlier
 * rows with headers and duplicates stripped. Results are saved to the database off the main
 * thread, and EventBus events delivered on the main thread patch praise, follow, reply,
 * subscription and guess-list state in the rows already shown.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.common.base.util.theme.NightModeUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.event.ChannelResetEvent;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.GetHotWordsEvent;
import cn.pelnevik.www.covermedia.event.GuessFavouriteChangeEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.NewsReplyEvent;
import cn.pelnevik.www.covermedia.event.TopicEvent;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NewsListUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's SharpToggleListener so the adapter can switch fansUpdateEnabled, which
 * gates the FansFollowEvent handler.
 */
public class NewsListFragment extends ChannelBaseFragment implements NewsListRecyclerAdapter
        .SharpToggleListener {

    /**
     * Read from EXTRA_HIDE_DELETE_BUTTON in onCreate, defaulting to true; initAdapter tells the
     * adapter to show news info only when this is false.
     */
    protected boolean hideDeleteButton = true;
    /**
     * Read from EXTRA_FROM in onCreate, defaulting to 0, and handed to the adapter as its
     * detail-from type.
     */
    private int fromSource = 0;
    /**
     * Cursor sent with every list request and replaced from each successful refresh or load-more
     * response.
     */
    protected String lastUpdateTime = "";
    /**
     * Rows already laid out in the list body, inserted adverts included. It is the offset that
     * turns an advert's one-based ad_index into a position inside the next page.
     */
    protected int loadedCount=0;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    /**
     * Adverts from the last refresh response, possibly with the top-hot row added by
     * insertTopHotAd. insertAdItems treats the last entry's ad_index as the furthest slot still to
     * fill.
     */
    protected List<NewsListItemEntity> advertList;
    /**
     * Set by onToggle; while false, the next FansFollowEvent is skipped and the flag turns back
     * on.
     */
    private boolean fansUpdateEnabled = true;
    /**
     * Together with userVisible, decides whether refreshData and loadMore record a REFRESH_NEWS
     * action.
     */
    private boolean viewCreated = false;
    private boolean userVisible = false;
    /**
     * Synthetic row built from the top-hot list on each refresh; null when no entry carries data.
     */
    protected NewsListItemEntity topHotAd = null;

    /**
     * Keeps only entries that report news/advise data or dynamic data and wraps them in one row of
     * own type 10 carrying ad_index, so it can be placed like an advert. Returns null for a null
     * or empty list or when every entry is filtered out; e.g. three entries of which one has data
     * give a row holding that one entry.
     */
    private NewsListItemEntity buildTopHotItem(List<TopHotItemEntity> datas, int ad_index) {
        if (datas != null && datas.size() > 0) {
            List<TopHotItemEntity> list = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                TopHotItemEntity entity = datas.get(i);
                if (entity.hasNewsOrAdviseData() || entity.hasDynamicData()) {
                    list.add(entity);
                }
            }
            if (list.size() > 0) {
                NewsListItemEntity topHotItemEntity = new NewsListItemEntity();
                topHotItemEntity.setOwnType(10);
                topHotItemEntity.topHotList.addAll(list);
                topHotItemEntity.setEffectiveTopHotData(true);
                topHotItemEntity.setAd_index(ad_index);
                return topHotItemEntity;
            }
        }
        return null;
    }


    /**
     * Same as newInstanceWithHideDelete with hideDelete true, so the adapter hides news info.
     */
    public static NewsListFragment newInstance(ChannelEntity channel) {
        return newInstanceWithHideDelete(channel, true);
    }

    /**
     * Stores the source under EXTRA_FROM; the hide-delete flag is not put in the arguments, so
     * onCreate falls back to true.
     */
    public static NewsListFragment newInstanceWithFrom(ChannelEntity channel, int from) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channel);
        args.putInt("EXTRA_FROM", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the channel and the hide-delete flag; EXTRA_FROM is absent, so fromSource stays 0 in
     * onCreate.
     */
    public static NewsListFragment newInstanceWithHideDelete(ChannelEntity channel, boolean
            hideDelete) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channel);
        args.putBoolean("EXTRA_HIDE_DELETE_BUTTON", hideDelete);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wires the list once the view is bound: grid spans for list style 0, the adapter, refresh and
     * load-more callbacks, then the cache-first initial load. initAdapter has to run before
     * setAdapter because it is what assigns the adapter field.
     */
    @Override
    public void initViews(View view) {
        // Only list style 0 gets a span lookup; for other styles the refresh path later casts the
        // layout manager to LinearLayoutManager.
        if (getChannel().getList_style() == 0) {
            // Rows of kind 39 and 40 take a single span. Every other row, including null entries
            // such as the footer, takes the value returned by getSpanCount().
            superRecyclerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The layout manager is fetched on each call, so the span count in effect at
                    // layout time is returned.
                    GridLayoutManager layoutManager = (GridLayoutManager) superRecyclerView.getRecyclerView
                            ().getLayoutManager();
                    NewsListItemEntity newsListItemEntity = adapter.getDataList().get(position);
                    if (newsListItemEntity != null) {
                        if (newsListItemEntity.getKind() != 39 &&
                                newsListItemEntity.getKind() != 40) {
                            return layoutManager.getSpanCount();
                        }
                        return 1;
                    }

                    return layoutManager.getSpanCount();
                }
            });
        }

        initAdapter();
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView
                .OnSuperRecyclerListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                // A pull-to-refresh also broadcasts GetHotWordsEvent; onLoadData, which starts a
                // refresh from code, does not.
                refreshData();
                EventBus.getDefault().post(new GetHotWordsEvent());
            }
        });
        superRecyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView
                .OnItemClickInterface() {
            @Override
            public void onItemClick(View childView, int position) {

            }
        });

        try {
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView
                    .OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    Logger.logInfo("zhubo", "dy:" + dy);

                }
            });
        } catch (Exception e) {

        }
        // Runs last so the loading placeholder and cached rows go into the adapter that was just
        // attached.
        loadInitialData();
    }

    /**
     * Reapplies theme colours: the background from the g5 attribute, a full rebind so rows redraw,
     * and the refresh spinner background for night or day mode. Does nothing before the view is
     * bound.
     */
    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (superRecyclerView == null)
            return;
        superRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (superRecyclerView.getAdapter() != null) {
            superRecyclerView.getAdapter().notifyDataSetChanged();
        }
        superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(NightModeUtils
                .isNightMode(getContext()) ? R.color.swipe_night : R.color.swipe_day);
    }

    /**
     * Scrolls to the top and refreshes, but skips the call while a refresh is already running, so
     * a second trigger, such as a login event, does not start another request.
     */
    @Override
    public void onLoadData() {
        if (superRecyclerView != null && !superRecyclerView.isRefreshing()) {
            superRecyclerView.scrollToPosition(0);
            refreshData();
        }
    }

    /**
     * Hook for subclasses, called when a page came back with fewer than 16 news rows; the list it
     * receives already has adverts inserted. Does nothing here.
     */
    protected void onPartialPage(List<NewsListItemEntity> items) {

    }

    /**
     * Cached rows are shown first; the server is asked only when the channel is not flagged as
     * refreshed from it, a flag refreshData sets after a successful response.
     */
    protected void loadInitialData() {
        loadLocalCache();
        if (!getChannel().isRefreshFromServer()) {
            refreshData();
        }
    }

    /**
     * Requests the 16 rows after lastNewsId with operation_type 1 and appends them. The cursors
     * lastNewsId, lastAdId and lastUpdateTime move only on a response that has a list, so after a
     * failure the next call asks for the same page again.
     */
    protected void loadMore() {
        if (userVisible && viewCreated) {
            HashMap<String, Object> opt = new HashMap<>();
            opt.put("type", 1);
            opt.put("from", RecordManager.getSourceCode());
            opt.put("channelId", getChannel().getChannel_id());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, opt);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        params.put("news_id", lastNewsId);
        params.put("page_size", 16);
        params.put("operation_type", 1);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            superRecyclerView.showLoadMore();
        }
        // Channel type 11 uses the getCoverList endpoint and every other type getList; refreshData
        // makes the same choice.
        HttpUtil.getInstance().postData(getChannel().getType() == 11 ?
                        "getCoverList" : "getList",
                params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (superRecyclerView != null) {
                            superRecyclerView.completeLoadMore();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> user) {
                        super.onSuccess(user);
                        // The response can arrive after the view has been torn down; leaving here
                        // keeps the callback from touching views or the adapter.
                        if (isViewDestroyed()) {
                            return;
                        }
                        if (user != null && user.getObject() != null && user.getObject
                                ().getList() != null) {
                            final NewsListEntity result = user.getObject();
                            lastNewsId = result.getLast_news_id();
                            lastAdId = result.getLast_ad_id();
                            lastUpdateTime = result.getLastUpdateTime();
                            if (superRecyclerView != null) {
                                superRecyclerView.completeLoadMore();
                            }
                            // Rows of channel types 31 and 999 are tagged with source type 1
                            // before they are shown and cached.
                            if (getChannel().getType() == 31 || getChannel()
                                    .getType() == 999) {
                                NewsListUtils.setAllSourceType(result.getList(), 1);
                            }
                            List<NewsListItemEntity> data;
                            boolean isEmpty;
                            if (!EmptyUtils.isListEmpty(result.getList())) {
                                data = new ArrayList<>(result.getList());
                                isEmpty = false;
                            } else {
                                data = new ArrayList<>(0);
                                isEmpty = true;
                            }

                            // The short-page test uses the size before adverts are inserted and
                            // compares with the page_size sent; e.g. 10 rows back means
                            // onPartialPage receives those 10 rows plus any adverts placed among
                            // them.
                            if (data.size() < 16)
                                isEmpty = true;
                            // Adverts are placed using loadedCount as the offset before it grows;
                            // e.g. loadedCount 20 and an advert with ad_index 25 gives 25 - 1 - 20
                            // = 4, so it lands at index 4 of this page.
                            insertAdItems(advertList, data, loadedCount);
                            if (isEmpty)
                                onPartialPage(data);
                            // Adds the adverts just inserted too, matching how buildItemList sets
                            // loadedCount.
                            loadedCount+=data.size();
                            if (superRecyclerView != null) {
                                superRecyclerView.<NewsListRecyclerAdapter>getAdapter().appendData(data);
                            }
                            final List<NewsListItemEntity> items = data;
                            // The database append runs on a pool thread with the same list object
                            // that was just passed to appendData.
                            ThreadPoolManager
                                    .getInstance()
                                    .execute(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    DbManager.getInstance().appendNews(items, getChannel());
                                                }
                                            });
                            // The toast looks at the raw server list, so a short but non-empty
                            // page calls onPartialPage without showing it.
                            if (EmptyUtils.isListEmpty(result.getList())) {
                                ToastUtils.showToast(getContext(), R.string.no_more, true);
                            }
                        } else {

                            if (superRecyclerView != null)
                                superRecyclerView.completeLoadMore();
                        }
                    }
                });
    }

    protected void showLoadingView() {
        if (superRecyclerView != null) superRecyclerView.showLoading();
    }

    protected void hideLoadingView() {
        if (superRecyclerView != null) superRecyclerView.hideLoading();
    }

    /**
     * Fetches the first page with operation_type 0 and no news_id, then rebuilds the whole list
     * through buildItemList. The refresh spinner and loading view are cleared in onFinish rather
     * than in the success or failure branches.
     */
    protected void refreshData() {
        postSuspensionEvent();
        showLoadingView();
        superRecyclerView.hideEmptyView();
        if (userVisible && viewCreated) {
            HashMap<String, Object> opt = new HashMap<>();
            opt.put("type", 0);
            opt.put("channelId", getChannel().getChannel_id());
            opt.put("from", RecordManager.getSourceCode());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS,
                    opt);
        }
        // A channel with id -1 and type -1 posts ChannelResetEvent; the request below still goes
        // out.
        if (getChannel().getChannel_id()==-1&&getChannel().getType()==-1){
            EventBus.getDefault().post(new ChannelResetEvent());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        params.put("page_size", 16);
        params.put("operation_type", 0);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                superRecyclerView.hideEmptyView();
            }
            superRecyclerView.setRefreshing(true);
            superRecyclerView.completeLoadMore();
        }
        HttpUtil.getInstance().postData(getChannel().getType() == 11 ?
                        "getCoverList" : "getList",
                params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

                    @Override
                    protected void onFailure(int errorType, String message) {
                        super.onFailure(errorType, message);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // showEmptyState shows the error or empty view only when no real rows
                        // remain, so rows from the cache stay on screen after a failed refresh.
                        showEmptyState();

                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);
                        }
                        hideLoadingView();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> user) {
                        super.onSuccess(user);
                        if (isViewDestroyed()) {
                            return;
                        }
                        // Column rows are dropped as soon as a response arrives without columns,
                        // even when that response has no list.
                        if (user!=null&&user.getObject()!=null){
                            clearColumnsIfEmpty(user.getObject().getColumns());
                        }
                        if (user != null && user.getObject() != null && user.getObject
                                ().getList() != null) {
                            final NewsListEntity newsEntity = user.getObject();
                            onNewsListLoaded(newsEntity);
                            // Cursors and adverts are replaced before buildItemList runs because
                            // it reads advertList when placing adverts.
                            lastNewsId = newsEntity.getLast_news_id();
                            lastAdId = newsEntity.getLast_ad_id();
                            lastUpdateTime = newsEntity.getLastUpdateTime();
                            advertList = newsEntity.getAdvert();
                            if (superRecyclerView != null) {
                                // Marks the channel as server-refreshed, so a later
                                // loadInitialData skips the network and loadLocalCache's empty
                                // branch shows the empty state.
                                getChannel().setRefreshFromServer(true);
                                isRefreshing = false;
                                // data is the adapter's current list; it is read as the old rows
                                // for merging before setItems replaces the content.
                                List<NewsListItemEntity> data = adapter.getDataList();
                                superRecyclerView.notifyRefreshResult(newsEntity.getList(), data);
                                if (getChannel().getType
                                        () == 31 || getChannel().getType() == 999) {
                                    NewsListUtils.setAllSourceType(newsEntity.getList(), 1);
                                    NewsListUtils.setAllSourceType(newsEntity.getAdvert(), 1);
                                }
                                // recommends has to be set before buildItemList, which adds a kind
                                // 30 row from it.
                                recommends = newsEntity.getRecommends();
                                List<NewsListItemEntity> items = buildItemList(newsEntity.getList
                                        (), newsEntity.getBanner(), newsEntity.getHot_spot(),
                                        newsEntity.getColumns(), data, newsEntity.getFullcolumns(),
                                        newsEntity.getTopHotLocation(),newsEntity.getTopHotList());
                                adapter.setColumnList(newsEntity.getColumns());
                                adapter.setHotNewsList(newsEntity.getHot_spot());
                                adapter.setBannerList(newsEntity.getBanner());
                                // Marks gif rows to load their gif instead of the still image: the
                                // first such row for non-zero list styles, the first two for style
                                // 0. A row counts when its flag is 4 or has_video is set and its
                                // gif_url is not empty.
                                if (getChannel().getList_style() != 0) {
                                    for (int i = 0; i < items.size(); i++) {
                                        NewsListItemEntity entity = items.get(i);
                                        if (entity.getFlag() == 4
                                                || entity.isHas_video()) {
                                            String gif_url = entity.getGif_url();
                                            if (!gif_url.isEmpty() && !gif_url.equals("")) {
                                                entity.setLoad_url(gif_url);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    int gifCount = 0;
                                    for (int i = 0; i < items.size(); i++) {
                                        NewsListItemEntity entity = items.get(i);
                                        if (entity.getFlag() == 4
                                                || entity.isHas_video()) {
                                            String gif_url = entity.getGif_url();
                                            if (!gif_url.isEmpty() && !gif_url.equals("")) {
                                                entity.setLoad_url(gif_url);
                                                gifCount++;
                                                if (gifCount >= 2) {
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                adapter.setItems(items);
                                // Called after setItems, so it acts only if the rebuilt list has
                                // no real rows.
                                showEmptyState();
                                // The save runs on a pool thread with the rebuilt list, so the
                                // database receives header rows and adverts along with the news.
                                ThreadPoolManager
                                        .getInstance()
                                        .execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                DbManager.getInstance().saveNews(items, getChannel());
                                                DbManager.getInstance().saveBanners(newsEntity.getBanner(), getChannel());
                                                DbManager.getInstance().saveColumns(newsEntity.getColumns(), getChannel());
                                                DbManager.getInstance().saveHotSpots(newsEntity.getHot_spot());
                                            }
                                        });
                                // For non-zero list styles, picks which visible rows play a gif.
                                // If the layout manager is missing, the list is empty or any
                                // visible position is out of range, the method returns and the
                                // choice made above stands.
                                if (getChannel().getList_style() != 0) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) superRecyclerView.getRecyclerView().getLayoutManager();
                                    if (layoutManager == null) {
                                        return;
                                    }
                                    if (adapter.getDataList().size() <= 0) {
                                        return;
                                    }
                                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                                    if (firstVisibleItem < 0 || firstVisibleItem >= adapter.getDataList().size() || lastVisibleItem < 0 || lastVisibleItem >= adapter.getDataList().size()) {
                                        return;
                                    }
                                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                                    if (firstCompletelyVisibleItemPosition < 0 || firstCompletelyVisibleItemPosition >= adapter.getDataList().size() || lastCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition >= adapter.getDataList().size()) {
                                        return;
                                    }

                                    boolean firstAuto = false;
                                    // A qualifying row, fully visible, with flag 4 or video and a
                                    // gif, gets its gif unless the row just before it did; every
                                    // other row in the range goes back to img_url. E.g. visible
                                    // and fully visible 3..6 with gif rows 4, 5 and 6: row 3 img,
                                    // row 4 gif, row 5 img, row 6 gif.
                                    for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                                        NewsListItemEntity newsListItemEntity = adapter.getDataList().get(i);
                                        if ((newsListItemEntity.getFlag() == 4 || newsListItemEntity.isHas_video())
                                                && !TextUtils.isEmpty(newsListItemEntity.getGif_url()) && !firstAuto && i >= firstCompletelyVisibleItemPosition && i <= lastCompletelyVisibleItemPosition) {
                                            firstAuto = true;
                                            newsListItemEntity.setLoad_url(newsListItemEntity.getGif_url());
                                        } else {
                                            newsListItemEntity.setLoad_url(newsListItemEntity.getImg_url());
                                            firstAuto = false;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            showEmptyState();
                        }
                        // The early returns in the gif block skip this step; onFinish also clears
                        // the refreshing state.
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);
                            superRecyclerView.completeLoadMore();
                        }
                    }
                });
    }


    public int getFromSource() {
        return fromSource;
    }

    /**
     * Builds the refreshed rows in this order: banner row, columns row, full columns, hot-spot
     * row, recommends row, then a leading kind 27 entry, the new page with adverts and, when
     * merging, the old rows; a type 999 header is put at index 0. It also sets topHotAd and
     * loadedCount and may add the top-hot row to advertList.
     */
    protected List<NewsListItemEntity> buildItemList(List<NewsListItemEntity> list,
                                                     List<NewsListItemEntity> banners,
                                                     List<NewsListItemEntity> hotSpots,
                                                     List<NewsListItemEntity> columns,
                                                     List<NewsListItemEntity> oldList,
                                                     List<NewsListItemEntity> fullcolumns,
                                                     int topHotLocation,List<TopHotItemEntity> topHotList) {
        List<NewsListItemEntity> items = new ArrayList<>();
        List<NewsListItemEntity> advertise;
        // Works on a copy of the new page, so inserting adverts leaves the response list
        // unchanged.
        if (!EmptyUtils.isListEmpty(list)) {
            advertise = new ArrayList<>(list);
        } else {
            advertise = new ArrayList<>();
        }
        boolean hasBanner = !EmptyUtils.isListEmpty(banners);
        List<NewsListItemEntity> oldItems;
        if (!EmptyUtils.isListEmpty(oldList)) {
            oldItems = new ArrayList<>(oldList);
        } else {
            oldItems = new ArrayList<>();
        }
        // The banner and column rows carry no content of their own; refreshData passes those lists
        // to the adapter separately.
        if (hasBanner) {
            NewsListItemEntity item = new NewsListItemEntity();
            item.setNews_id(-100001L);
            item.setOwnType(1);
            items.add(item);
        }
        if (!EmptyUtils.isListEmpty(columns)) {
            NewsListItemEntity entity = columns.get(0);
            NewsListItemEntity item = new NewsListItemEntity();
            item.setNews_id(-100002L);
            // Only the first column's style picks the row type: style 2 gives own type 8, anything
            // else 6.
            if (entity.getStyle() == 2) {
                item.setOwnType(8);
            } else {
                item.setOwnType(6);
            }
            items.add(item);
        }
        if (!EmptyUtils.isListEmpty(fullcolumns)) {
            for (NewsListItemEntity entity : fullcolumns) {
                if (entity == null)
                    continue;
                // Full columns go into the list as they are, tagged with kind -11002 so the merge
                // below drops them from the old rows on the next refresh.
                entity.setKind(-11002);
            }
            items.addAll(fullcolumns);
        }
        if (!EmptyUtils.isListEmpty(hotSpots)) {
            NewsListItemEntity item = new NewsListItemEntity();
            item.setNews_id(-100005L);
            item.setOwnType(9);
            item.setFlag(-1001);
            item.setHotSpotList(hotSpots);
            items.add(item);
        }
        if (!EmptyUtils.isListEmpty(recommends)) {
            NewsListItemEntity item = new NewsListItemEntity();
            item.setKind(30);
            item.setRecommends(recommends);
            items.add(item);
        }
        // For channel type 999 a header row goes to position 0, ahead of the banner.
        if (getChannel().getType() == 999) {
            NewsListItemEntity item = new NewsListItemEntity();
            item.setNews_id(-100003L);
            item.setOwnType(7);
            item.setChannel_id(getChannel().getChannel_id());
            items.add(0, item);
        }

        // A kind 27 entry at the head of the new page is moved up with the headers, so it is not
        // counted in the page size or in advert offsets.
        if (!EmptyUtils.isListEmpty(advertise) && advertise.get(0).getKind() == 27) {
            items.add(advertise.remove(0));
        }
        // The top-hot row joins advertList before adverts are placed, so it follows the same
        // ad_index rule.
        topHotAd = buildTopHotItem(topHotList, topHotLocation);
        insertTopHotAd();
        boolean isEmpty = false;
        if (advertise.size() < 16) {
            isEmpty = true;
        }
        insertAdItems(advertList, advertise, 0);
        if (isEmpty) {
            onPartialPage(advertise);
        }
        if (!EmptyUtils.isListEmpty(advertise))
            items.addAll(advertise);

        // Offset for the next load-more: new page rows plus the adverts placed among them;
        // overwritten below when old rows are merged.
        loadedCount=advertise.size();
        //refresh comparison
        if (!getChannel().isFirstRefreshFromServer() && !EmptyUtils.isListEmpty(oldItems)) {
            // Label 9 rows in the new page are collected so that old rows equal to them, by
            // equals, are dropped instead of shown twice.
            List<NewsListItemEntity> keepAdItems = new ArrayList<>();
            for (NewsListItemEntity item : advertise) {
                if (item.getLabel() == 9) {
                    keepAdItems.add(item);
                }
            }
            NewsListItemEntity bannerEntity = null;
            //去除旧列表中的头部、栏目及与新数据重复的条目
            Iterator<NewsListItemEntity> iterator = oldItems.iterator();
            while (iterator.hasNext()) {
                NewsListItemEntity entity = iterator.next();
                if (entity == null)
                    continue;
                // Loading placeholders, full-column rows and label 18 rows are not carried over
                // from the old list.
                if (entity.getLabel() == 18 || entity.getKind() == -10028
                        || entity.getKind() == -11002) {
                    iterator.remove();
                    continue;
                }
                switch (entity.getOwnType()) {
                    case 1:
                        iterator.remove();
                        // When the new response has no banner, the first banner the adapter
                        // already holds is put back at the top of the old rows; an exception from
                        // an empty or missing banner list is printed and ignored.
                        if (!hasBanner) {
                            try {
                                bannerEntity = adapter.getBannerList().get(0);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;
                    // The header own types rebuilt above are dropped from the old rows; own type
                    // 10 is the top-hot row.
                    case 9:
                    case 6:
                    case 8:
                    case 7:
                    case 10:
                    case 3:
                        iterator.remove();
                        break;
                    default:
                        // Label 12 and label 10 rows are not carried over.
                        if (entity.getLabel() == 12 || entity.getLabel() == 10) {
                            iterator.remove();
                            break;
                        }
                        if (!EmptyUtils.isListEmpty(keepAdItems)) {
                            boolean flag = false;
                            for (NewsListItemEntity keepAd : keepAdItems) {
                                if (entity.equals(keepAd)) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (flag) {
                                iterator.remove();
                            }
                        }
                        break;
                }
            }
            if (bannerEntity != null) {
                oldItems.add(0, bannerEntity);
            }
            //去除footer
            List<NewsListItemEntity> tmpList;
            // The adapter's footer is a trailing null; it is cut from a copy so adverts are not
            // placed around it, and re-added at the end.
            if (adapter.hasFooter() && !oldItems.isEmpty() && oldItems.get(oldItems
                    .size() - 1) == null) {
                tmpList = new ArrayList<>(oldItems);
                tmpList.remove(tmpList.size() - 1);
            } else {
                tmpList = oldItems;
            }
            //插入广告
            List<NewsListItemEntity> prefixList = new ArrayList<>();
            List<NewsListItemEntity> suffixList = new ArrayList<>();
            // brk is the first kind 13 row, if any; the old rows are split around it and it goes
            // back between the two parts with no adverts counted for it.
            int brk = -1;
            for (int i = 0; i < tmpList.size(); i++) {
                if (tmpList.get(i) != null && tmpList.get(i).getKind() == 13) {
                    brk = i;
                    break;
                }
            }
            if (brk == -1) {
                // Advert positions continue after the new page; e.g. a new page of 18 rows with
                // adverts and an advert at ad_index 20 gives 20 - 1 - 18 = 1, index 1 of the old
                // rows.
                insertAdItems(advertList, tmpList, advertise.size());
                items.addAll(tmpList);
                loadedCount=tmpList.size()+advertise.size();
            } else {
                for (int i = 0; i < tmpList.size(); i++) {
                    if (i < brk) {
                        prefixList.add(tmpList.get(i));
                    } else if (i > brk) {
                        suffixList.add(tmpList.get(i));
                    }
                }
                // The suffix offset is the new page size plus the prefix size, so the kind 13 row
                // is not counted, and loadedCount likewise leaves it out.
                if (!prefixList.isEmpty()) {
                    insertAdItems(advertList, prefixList, advertise.size());
                    items.addAll(prefixList);
                    loadedCount=prefixList.size()+advertise.size();
                }
                items.add(tmpList.get(brk));
                if (!suffixList.isEmpty()) {
                    insertAdItems(advertList, suffixList, advertise.size() + prefixList.size());
                    items.addAll(suffixList);
                    loadedCount=advertise.size() + prefixList.size()+suffixList.size();
                }
            }
            // oldItems still ends with the footer null here, because only the copy had it removed;
            // the null is appended only if it was there.
            if (adapter.hasFooter()) {
                if (oldItems.get(oldItems.size() - 1) == null) {
                    items.add(null);
                }
            }
        }
        return items;
    }


    /**
     * Finds every row equal to the event's data and copies in its guess cover list for kind 20 or
     * guess topic list for kind 21, then redraws and saves each match on a pool thread.
     */
    protected void onGuessFavouriteChanged(GuessFavouriteChangeEvent event,
                                           final NewsListRecyclerAdapter adapter) {
        if (event == null || event.getData() == null || adapter == null)
            return;
        List<NewsListItemEntity> entities = adapter.getDataList();
        for (NewsListItemEntity item : entities) {
            if (item != null && item.equals(event.getData())) {
                switch (item.getKind()) {
                    case 20:
                        item.setGuess_cover_list(event.getData().getGuess_cover_list());
                        break;
                    case 21:
                        item.setGuess_topic_list(event.getData().getGuess_topic_list());
                        break;
                }
                adapter.notifyDataSetChanged();
                ThreadPoolManager
                        .getInstance()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                DbManager.getInstance().updateNewsItem(item);
                            }
                        });

            }
        }
    }

    /**
     * Sets the subscribed flag, true for event type 1002 and false for any other type, on rows
     * with the event's subject id and on matching entries inside each row's guess cover and topic
     * sub-lists. Changes are saved on a pool thread; a row's guess lists are saved whenever they
     * are non-empty, whether or not an entry matched.
     */
    protected void onTopicChanged(TopicEvent event, NewsListRecyclerAdapter adapter) {
        if (event == null || event.getData() == null || adapter == null)
            return;
        List<NewsListItemEntity> entities = adapter.getDataList();
        for (NewsListItemEntity item : entities) {
            if (item != null && item.getSubject_id() == event.getData().getSubject_id()) {
                if (event.getEvent_type() == 1002) {
                    item.setSubscribed(true);
                } else {
                    item.setSubscribed(false);
                }
                adapter.notifyDataSetChanged();
                ThreadPoolManager
                        .getInstance()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                if (event.getEvent_type() == 1002) {
                                    DbManager.getInstance().updateSubscribed(item.getSubject_id(), true);
                                } else {
                                    DbManager.getInstance().updateSubscribed(item.getSubject_id(), false);

                                }
                            }
                        });

            }
            if (item != null && item.getGuess_cover_list() != null && !EmptyUtils
                    .isListEmpty(item.getGuess_cover_list().getSub_list())) {
                List<NewsListItemEntity> list = item.getGuess_cover_list().getSub_list();
                for (NewsListItemEntity newsListItemEntity : list) {
                    if (newsListItemEntity.getSubject_id() == event.getData().getSubject_id()) {
                        if (event.getEvent_type() == 1002) {
                            newsListItemEntity.setSubscribed(true);
                        } else {
                            newsListItemEntity.setSubscribed(false);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }
                ThreadPoolManager
                        .getInstance()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                DbManager.getInstance().updateNewsItem(item);
                            }
                        });

            }
            if (item != null && item.getGuess_topic_list() != null && !EmptyUtils
                    .isListEmpty(item.getGuess_topic_list().getSub_list())) {
                List<NewsListItemEntity> list = item.getGuess_topic_list().getSub_list();
                for (NewsListItemEntity newsListItemEntity : list) {
                    if (newsListItemEntity.getSubject_id() == event.getData().getSubject_id()) {
                        if (event.getEvent_type() == 1002) {
                            newsListItemEntity.setSubscribed(true);
                        } else {
                            newsListItemEntity.setSubscribed(false);
                        }
                        adapter.notifyDataSetChanged();

                    }
                }
                ThreadPoolManager
                        .getInstance()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                DbManager.getInstance().updateNewsItem(item);
                            }
                        });

            }
        }

    }

    /**
     * Creates the adapter; the hosting activity has to implement ShareCallback or the cast throws
     * ClassCastException. showNewsInfo is the inverse of hideDeleteButton, which onCreate has read
     * by then.
     */
    protected void initAdapter() {
        NewsListRecyclerAdapter adapter = new NewsListRecyclerAdapter(superRecyclerView,
                (ShareCallback) getActivity());
        adapter.setShowNewsInfo(!hideDeleteButton);
        adapter.bindChannel(channel);
        adapter.setDetailFromType(getFromSource());
        adapter.setUseLoadUrl(true);
        adapter.setFragment(this);

        this.adapter = adapter;
        adapter.setSharpToggleListener(this);
    }

    /**
     * Arguments are read here because the fragment lifecycle runs onCreate before the view exists,
     * and the view setup reads hideDeleteButton and fromSource.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            fromSource = args.getInt("EXTRA_FROM", 0);
            hideDeleteButton = args.getBoolean("EXTRA_HIDE_DELETE_BUTTON", true);
        }

        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public String getPageTitle() {
        return getChannel().getChannel();
    }

    /**
     * Places adverts into dataList in place. ad_index is one-based over the whole feed and loaded
     * counts the rows before dataList, so an advert goes to ad_index - 1 - loaded. E.g. loaded 16,
     * adverts at 5, 20 and 40, dataList of 16: 5 gives -12 and is skipped, 20 goes to index 3, 40
     * gives 23, above the new size 17, and ends the loop. An ad_index below 1 is skipped.
     */
    public void insertAdItems(List<NewsListItemEntity> advertList,
                              List<NewsListItemEntity> dataList,
                              int loaded) {

        if (advertList == null||advertList.isEmpty()||dataList == null||dataList.isEmpty()){
            return;
        }
        //已加载数量超过最后一个广告位置，则忽略
        if (loaded>advertList.get(advertList.size()-1).getAd_index()){
            return;
        }

        for (NewsListItemEntity entity : advertList) {
            if (entity.getAd_index() < 1)
                continue;
            //广告在当前数据中的位置
            int index=entity.getAd_index()-1-loaded;
            if (index<0)
                continue;
            if (index>dataList.size()){
                return;
            }
            // Earlier inserts stay in the list, so ad_index is a position in the final list:
            // adverts at 3 and 5 with loaded 0 end up at indices 2 and 4.
            dataList.add(index, entity);
        }
    }

    /**
     * Adds topHotAd to advertList by ad_index. A null advertList becomes a one-entry list.
     * Otherwise the row goes before the first advert with a larger index, and each equal index met
     * first pushes it up by one. E.g. adverts at 3, 4 and 8 with top-hot at 3: 3 matches, giving
     * 4; 4 matches, giving 5; 8 is larger, so it is inserted at position 2 with ad_index 5.
     */
    protected void insertTopHotAd(){
        if (topHotAd==null){
            return;
        }
        //广告集合为空 做占位 否则按位置插入
        if (advertList==null){
            advertList=new ArrayList<>();
            advertList.add(topHotAd);
            return;
        }
        int ad_index=topHotAd.getAd_index();
        int position=-1;
        int p=0;
        for (int i = 0; i < advertList.size(); i++) {
            p=advertList.get(i).getAd_index();
            if (ad_index<p){
                position=i;
                break;
            }else if (ad_index==p){
                ad_index++;
            }
        }
        topHotAd.setAd_index(ad_index);
        if (position<0){
            advertList.add(topHotAd);
        }else {
            advertList.add(position,topHotAd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Hook called with each successful refresh response before cursors and adverts are updated;
     * empty here.
     */
    protected void onNewsListLoaded(NewsListEntity newsListItemEntity) {

    }

    /**
     * Nulls are removed from the adapter's list in place. With any real row there is nothing to
     * do. A lone loading placeholder is removed. With no row left, the network-error or empty
     * view is shown.
     */
    public void showEmptyState() {
        if (superRecyclerView == null)
            return;
        List<NewsListItemEntity> list = adapter.getDataList();
        list.removeAll(Collections.singleton(null));
        // E.g. a list holding only the placeholder falls through and has it removed; placeholder
        // plus one news row returns here with both kept.
        if (list.size() > 1 || list.size() == 1 && list.get(0).getKind() != -10028) {
            return;
        }
        if (list.size() == 1 && list.get(0).getKind() == -10028) {
            list.remove(0);
        }
        // setItems is handed the adapter's own list, now empty, so the list redraws with no rows.
        adapter.setItems(list);
        if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
            superRecyclerView.showNetworkError();
        } else {
            superRecyclerView.showEmpty(getContext().getString(R.string.no_article_yet));
        }
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DISCOVER;
    }

    /**
     * Puts a loading placeholder up at once, reads the channel's cached news and three related
     * cached lists on a pool thread, then applies them on the main thread, where views may be
     * touched.
     */
    protected void loadLocalCache() {
        insertLoadingPlaceholder();
        ThreadPoolManager.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                final List<NewsListItemEntity> cachedNews = DbManager.getInstance()
                        .getNewsByChannel(getChannel());
                final List<NewsListItemEntity> cachedNewsFrom5 = DbManager.getInstance()
                        .getNewsFrom5(getChannel());
                final List<NewsListItemEntity> cachedNewsFrom9 = DbManager.getInstance()
                        .getNewsFrom9(getChannel());
                final List<NewsListItemEntity> cachedNewsFrom12 = DbManager.getInstance()
                        .getNewsFrom12();

                ThreadPoolManager
                        .getInstance()
                        .postToMainThread(new Runnable() {

                            @Override
                            public void run() {
                                // the page's view may be gone by the time the cache is read
                                if (adapter != null && superRecyclerView != null) {
                                    if (!EmptyUtils.isListEmpty(cachedNews)) {
                                        superRecyclerView.hideEmptyView();
                                        // lastNewsId comes from the last cached row, so a
                                        // load-more before any server response continues after the
                                        // cache.
                                        lastNewsId = cachedNews.get(cachedNews.size() - 1).getNews_id();
                                        adapter.setColumnList(cachedNewsFrom9);
                                        adapter.setHotNewsList(cachedNewsFrom12);
                                        adapter.setNewsListsAndNotify(cachedNews, cachedNewsFrom5, true);

                                        hideLoadingView();
                                    } else {
                                        // With no cache, the empty view appears only if the
                                        // channel was already refreshed from the server; otherwise
                                        // the refresh started by loadInitialData decides.
                                        lastNewsId = 0;
                                        if (getChannel().isRefreshFromServer())
                                            showEmptyState();
                                    }
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onToggle(boolean isOpen) {
        fansUpdateEnabled = isOpen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing in this class resets viewCreated; with userVisible it decides whether refreshes
        // are recorded.
        viewCreated = true;
    }

    /**
     * Syncs praise on flag 4 rows with the event's news id: code 8 sets praise and adds one to the
     * count, code 9 clears it and subtracts one. A row already in the target state ends the
     * handler, so the same event applied twice does not change the count twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrentVideoEvent event) {
        if (event == null) return;
        if (adapter == null) return;
        for (NewsListItemEntity newsListItemEntity : adapter.getDataList()) {
            if (newsListItemEntity != null && newsListItemEntity.getFlag() == 4) {
                if (newsListItemEntity.getNews_id() == event.getNewsId()) {
                    switch (event.event_code) {
                        case 8:
                            if (newsListItemEntity.is_praise()) {
                                return;
                            }
                            newsListItemEntity.setIs_praise(true);
                            newsListItemEntity.setPraise_count(newsListItemEntity.getPraise_count() + 1);
                            break;
                        case 9:
                            if (!newsListItemEntity.is_praise()) {
                                return;
                            }
                            newsListItemEntity.setIs_praise(false);
                            newsListItemEntity.setPraise_count(newsListItemEntity.getPraise_count() - 1);
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * Updates the follow status inside the first kind 30 recommends row holding the event's user
     * id and redraws that row. After onToggle has switched updates off, one event is swallowed and
     * updates switch back on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {

        if (!fansUpdateEnabled) {
            fansUpdateEnabled = true;
            return;
        }
        if (event != null) {
            for (int i = 0; i < adapter.getDataList().size(); i++) {
                NewsListItemEntity entity = adapter.getDataList().get(i);
                if (entity == null) {
                    continue;
                }
                if (entity.getKind() == 30) {
                    List<NewsListItemEntity> entities = entity.getRecommends();
                    for (NewsListItemEntity itemEntity : entities) {
                        if (itemEntity.getAccount_id() == event.fansUserId) {
                            itemEntity.setFollow_status(event.followStatus);
                            adapter.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Event code 0 calls onLoadData, a scroll-to-top refresh that is skipped while one is already
     * running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        if (event == null) {
            return;
        }
        if (event.event_code == 0) {
            onLoadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(GuessFavouriteChangeEvent event) {
        onGuessFavouriteChanged(event, adapter);

    }

    /**
     * Sets the reply count text on the first row with the event's news id and redraws that row;
     * any exception, such as from a view that is gone, is printed and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(NewsReplyEvent event) {
        try {
            List<NewsListItemEntity> data = superRecyclerView.<NewsListRecyclerAdapter>getAdapter().getDataList();
            if (EmptyUtils.isListEmpty(data)) {
                return;
            }
            int size = data.size();
            for (int i = 0; i < size; i++) {
                NewsListItemEntity entity = data.get(i);
                if (entity == null) {
                    continue;
                }
                if (entity.getNews_id() == event.newsId) {
                    entity.setReply_count(String.valueOf(event.replyCount));
                    superRecyclerView.getAdapter().notifyItemChanged(i);
                    return;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicEvent event) {
        onTopicChanged(event, adapter);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Tracks visibility for the REFRESH_NEWS recording in refreshData and loadMore.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    /**
     * Sent as news_id on load-more; set from the cache, then from each list response.
     */
    protected long lastNewsId;

    /**
     * Stored from each list response.
     */
    protected long lastAdId;

    protected boolean isRefreshing;
    /**
     * Created by initAdapter; the same object is set on superRecyclerView.
     */
    protected NewsListRecyclerAdapter adapter;

    /**
     * Adds a single kind -10028 row only when the list has no content yet, so existing rows are
     * not replaced. showEmptyState and the merge in buildItemList both recognise and remove this
     * kind.
     */
    public void insertLoadingPlaceholder() {

        if (!superRecyclerView.hasContent()) {
            List<NewsListItemEntity> items = new ArrayList<>();

            NewsListItemEntity item = new NewsListItemEntity();
            item.setKind(-10028);
            item.setNews_id(-100004L);
            items.add(item);

            adapter.refreshItems(items, true);
        }
    }

    /**
     * Replaced on each successful refresh and read by buildItemList to add the kind 30 row.
     */
    private List<NewsListItemEntity> recommends;


    /**
     * When the response has no columns, nulls, the footer included, are stripped from the
     * adapter's list and the first own type 8 or 6 row is removed along with the adapter's column
     * list. The loop breaks right after the removal, so iteration does not continue over the
     * changed list; the redraw happens even when nothing was removed.
     */
    protected void clearColumnsIfEmpty(List<NewsListItemEntity> columns) {
        if (EmptyUtils.isListEmpty(columns)) {
            List<NewsListItemEntity> entities = adapter.getDataList();
            if (entities == null) {
                return;
            }
            entities.removeAll(Collections.singleton(null));
            for (NewsListItemEntity entity : entities) {
                if (entity.getOwnType() == 8 || entity.getOwnType() == 6) {
                    entities.remove(entity);
                    adapter.setColumnList(new ArrayList<NewsListItemEntity>());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
