/*
 * Shows one channel's news in a grid-capable list: cached rows appear first, then a server refresh
 * replaces them, and load-more appends further pages. refreshList requests the top page and builds
 * the displayed rows with composeList, which places header rows, new items, adverts and the old
 * rows that are still valid; the result is then stored. loadMore sends lastNewsId and
 * lastUpdateTime and appends the next page, placing the adverts kept from the last refresh.
 * lastNewsId, lastUpdateTime, advertList and adOffset carry paging and advert positions between
 * requests, so each request reads what the previous one left. EventBus handlers registered in
 * onCreate patch praise, reply, guess and subscription state in the adapter's rows and write those
 * changes to the database on the thread pool.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.GetHotWordsEvent;
import cn.pelnevik.www.covermedia.event.GuessFavouriteChangeEvent;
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

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;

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
 * The rows themselves live in the adapter; the fields below hold request cursors and advert
 * placement between calls.
 */
public class NewsGridFragment extends ChannelBaseFragment {
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;
    /**
     * Overwritten from EXTRA_HIDE_DELETE_BUTTON in onCreate; createAdapter passes its negation to
     * setShowNewsInfo, so the default true means news info is not shown.
     */
    protected boolean hideDeleteButton = true;
    /**
     * Read from the argument bundle in onCreate and passed to the adapter as the detail-from type.
     */
    private int from = 0;
    /**
     * Sent with both refresh and load-more requests and replaced by the value each successful
     * response returns.
     */
    protected String lastUpdateTime = "";
    /**
     * Number of rows, adverts included, that advert positions have been counted over so far;
     * composeList resets it on refresh and loadMore adds each page's size, so insertAdvert can
     * skip adverts that belong to earlier rows.
     */
    protected int adOffset = 0;

    /**
     * Load-more cursor: set from the last cached row in loadCachedList, reset to 0 when the cache
     * is empty, and replaced by last_news_id after each successful request.
     */
    protected long lastNewsId;
    protected boolean isLoading;
    protected long lastAdId;
    /**
     * Advert rows from the latest refresh response; loadMore reuses them together with adOffset to
     * place adverts into later pages.
     */
    protected List<NewsListItemEntity> advertList;
    /**
     * Built by createAdapter in initViews; the event handlers check it for null because they are
     * registered earlier, in onCreate.
     */
    protected NewsListRecyclerAdapter adapter;


    /**
     * Inserts adverts into targetList; an advert's ad_index is its 1-based position in the whole list,
     * offset is the number of items already shown before targetList.
     */
    public static void insertAdvert(List<NewsListItemEntity> advert, List<NewsListItemEntity> targetList, int offset) {
        // With nothing to place, or nowhere to place it, the target list is left untouched.
        if (advert == null || advert.isEmpty()) {
            return;
        }
        if (targetList == null || targetList.isEmpty()) {
            return;
        }
        // This early exit and the break below rely on advert being ordered by ascending ad_index:
        // if offset is past the last advert's position, every advert belongs to rows before this
        // list.
        if (offset > advert.get(advert.size() - 1).getAd_index()) {
            return;
        }
        for (NewsListItemEntity adItem : advert) {
            if (adItem.getAd_index() < 1) {
                continue;
            }
            // Maps the global 1-based position to an index in targetList. With offset 4 and
            // ad_index 6 the index is 1, so the advert becomes the second row; ad_index 3 gives -2
            // and is skipped. Each insertion shifts later rows, so ad_index counts earlier adverts
            // as rows too.
            int index = adItem.getAd_index() - 1 - offset;
            if (index < 0) {
                continue;
            }
            // An index equal to the size appends; a larger one means this advert and, given the
            // ordering, every later one falls beyond the list.
            if (index > targetList.size()) {
                break;
            }
            targetList.add(index, adItem);
        }
    }

    @Override
    public void initViews(View view) {
        // The span lookup reads adapter.getList() by adapter position, so it depends on the
        // adapter created below before any layout pass asks for a size.
        superRecyclerView.setGridLayoutManager(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                GridLayoutManager layoutManager = (GridLayoutManager) superRecyclerView.getRecyclerView().getLayoutManager();
                NewsListItemEntity newsListItemEntity = adapter.getList().get(i);
                if (newsListItemEntity != null) {
                    // Kinds 39 and 40 take one span each (39 falls through to 40). All other
                    // kinds, and null rows, take getSpanCount() from the layout manager.
                    switch (newsListItemEntity.getKind()) {
                        case 39: {
                        }
                        case 40: {
                            return 1;
                        }
                        default: {
                            return layoutManager.getSpanCount();
                        }
                    }
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });
        // createAdapter must run before setAdapter and before the span lookup is first used, since
        // both read the adapter field.
        createAdapter();
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the server and also posts GetHotWordsEvent for
                // other subscribers.
                refreshList();
                EventBus.getDefault().post(new GetHotWordsEvent());
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        superRecyclerView.setOnSuperRecyclerItemClickInterface(new SuperRecyclerView.OnItemClickInterface() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });
        try {
            // The scroll listener only logs the vertical delta; any exception while registering it
            // is swallowed.
            superRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        // Runs once the adapter is attached: cached rows are shown first, and a server refresh
        // follows only if this channel has not yet refreshed from the server.
        loadInitialData();
    }


    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (superRecyclerView == null) {
            return;
        }
        superRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
        if (superRecyclerView.getAdapter() != null) {
            superRecyclerView.getAdapter().notifyDataSetChanged();
        }
        if (NightModeUtils.isNightMode(getContext())) {
            superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
        } else {
            superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
        }
    }


    @Override
    public void onLoadData() {
        // Ignored while a refresh is already running, so repeated calls do not send overlapping
        // refresh requests; otherwise the list first scrolls back to the top.
        if (superRecyclerView != null && !superRecyclerView.isRefreshing()) {
            superRecyclerView.scrollToPosition(0);
            refreshList();
        }
    }

    /**
     * loadCachedList works on the thread pool, so the refresh request may leave before the cached
     * rows appear; refreshList's onSuccess composes against whatever rows the adapter holds when
     * the response arrives.
     */
    protected void loadInitialData() {
        loadCachedList();
        // A successful refresh sets isRefreshFromServer to true, so once a channel object has
        // refreshed, later calls only show the cache.
        if (!getChannel().isRefreshFromServer()) {
            refreshList();
        }
    }

    protected void loadMore() {
        // Recording the action is best-effort: any exception from building or sending the record
        // is swallowed so it cannot stop the load.
        try {
            HashMap<String, Object> ops = new HashMap<>();
            ops.put("type", 1);
            ops.put("from", 0);
            ops.put("channelId", getChannel().getChannel_id());
            ops.put("channelType", getChannel().getType());
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.REFRESH_NEWS, ops);
        } catch (Exception e) {
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        // news_id with operation_type 1 marks a next-page request; refreshList sends
        // operation_type 0 and no news_id.
        params.put("news_id", lastNewsId);
        params.put("page_size", 16);
        params.put("operation_type", 1);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            superRecyclerView.showLoadingMore();
        }

        HttpUtil.getInstance()
                .postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        super.onFailure(errorcode, msg);
                        if (superRecyclerView != null) {
                            superRecyclerView.finishLoadingMore();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> newsListEntityHttpResultEntity) {
                        super.onSuccess(newsListEntityHttpResultEntity);
                        // The fragment may already be gone when the response arrives; nothing is
                        // touched in that case.
                        if (isPageDestroyed()) {
                            return;
                        }
                        // A response without a list only ends the loading indicator; the cursors
                        // keep their old values, so the next load-more asks for the same page.
                        if (newsListEntityHttpResultEntity == null || newsListEntityHttpResultEntity.getObject() == null || newsListEntityHttpResultEntity.getObject().getList() == null) {
                            if (superRecyclerView != null) {
                                superRecyclerView.finishLoadingMore();
                            }
                            return;
                        }
                        NewsListEntity newsListEntity = newsListEntityHttpResultEntity.getObject();
                        // The cursors advance before the rows are added, so the next load-more
                        // continues after this page.
                        lastNewsId = newsListEntity.getLast_news_id();
                        lastAdId = newsListEntity.getLast_ad_id();
                        lastUpdateTime = newsListEntity.getLastUpdateTime();
                        if (superRecyclerView != null) {
                            superRecyclerView.finishLoadingMore();
                        }
                        // For channel types 31 and 999, every row gets source type 1 before it is
                        // displayed and stored.
                        if (getChannel().getType() == 31 || getChannel().getType() == 999) {
                            NewsListUtils.setAllSourceType(newsListEntity.getList(), 1);
                        }
                        List<NewsListItemEntity> insertList = new ArrayList<>();
                        if (!EmptyUtils.isListEmpty(newsListEntity.getList())) {
                            insertList.addAll(newsListEntity.getList());
                        }
                        // Adverts from the last refresh are placed relative to adOffset, which
                        // then grows by the page size including the inserted adverts. Example:
                        // with adOffset 20, a 16-row page and an advert at ad_index 25, the index
                        // is 4; the page becomes 17 rows and adOffset becomes 37.
                        insertAdvert(advertList, insertList, adOffset);
                        adOffset += insertList.size();
                        if (superRecyclerView != null) {
                            ((NewsListRecyclerAdapter) superRecyclerView.getAdapter()).addData(insertList);
                        }
                        // Persisting runs on the thread pool with the same list that was just
                        // added to the adapter.
                        ThreadPoolManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                DbManager.getInstance().saveNewsToChannel(insertList, getChannel());
                            }
                        });
                        // An empty page still goes through the steps above, then shows the no-more
                        // toast.
                        if (EmptyUtils.isListEmpty(newsListEntity.getList())) {
                            ToastUtils.show(getContext(), R.string.no_more, true);
                        }
                    }
                });
    }


    protected void refreshList() {
        postSuspensionEvent();
        superRecyclerView.hideEmptyView();
        try {
            HashMap<String, Object> ops = new HashMap<>();
            ops.put("type", 0);
            ops.put("from", 0);
            ops.put("channelId", getChannel().getChannel_id());
            ops.put("channelType", getChannel().getType());
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.REFRESH_NEWS, ops);
        } catch (Exception e) {
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", getChannel().getChannel_id());
        params.put("channel_type", getChannel().getType());
        params.put("page_size", 16);
        // No news_id is sent; operation_type 0 marks a refresh from the top.
        params.put("operation_type", 0);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", getChannel().getList_style());
        if (superRecyclerView != null) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                superRecyclerView.hideEmptyView();
            }
            superRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance()
                .postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        super.onFailure(errorcode, msg);
                        // On failure, the empty or network-error view appears only if at most one
                        // row is left; see updateEmptyView.
                        if (isPageDestroyed()) {
                            return;
                        }
                        updateEmptyView();
                    }

                    @Override
                    protected void onFinish() {
                        // Clears the refresh indicator that was turned on before the request.
                        super.onFinish();
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(false);
                        }
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<NewsListEntity> newsListEntityHttpResultEntity) {
                        super.onSuccess(newsListEntityHttpResultEntity);
                        if (isPageDestroyed()) {
                            return;
                        }
                        if (newsListEntityHttpResultEntity == null || newsListEntityHttpResultEntity.getObject() == null || newsListEntityHttpResultEntity.getObject().getList() == null) {
                            updateEmptyView();
                            return;
                        }
                        NewsListEntity newsListEntity = newsListEntityHttpResultEntity.getObject();
                        // onListLoaded is a hook for subclasses and receives the response before
                        // any field or row is changed.
                        onListLoaded(newsListEntity);
                        lastNewsId = newsListEntity.getLast_news_id();
                        lastAdId = newsListEntity.getLast_ad_id();
                        lastUpdateTime = newsListEntity.getLastUpdateTime();
                        // The advert list is replaced only here; loadMore keeps using it until the
                        // next refresh.
                        advertList = newsListEntity.getAdvert();
                        if (superRecyclerView != null) {
                            // Marks the channel as refreshed, so loadInitialData stops refreshing
                            // it again and loadCachedList shows the empty view instead of the
                            // placeholder.
                            getChannel().setRefreshFromServer(true);
                            isLoading = false;
                            // The rows shown before this refresh are captured first, because
                            // showRefreshTip and composeList both receive them.
                            List<NewsListItemEntity> oldList = adapter.getList();
                            superRecyclerView.showRefreshTip(newsListEntity.getList(), oldList);
                            if (getChannel().getType() == 31 || getChannel().getType() == 999) {
                                NewsListUtils.setAllSourceType(newsListEntity.getList(), 1);
                                NewsListUtils.setAllSourceType(newsListEntity.getAdvert(), 1);
                            }
                            // composeList also resets adOffset to the number of rows it has placed
                            // adverts over.
                            List<NewsListItemEntity> composeList = composeList(newsListEntity.getList(),
                                    newsListEntity.getBanner(), newsListEntity.getColumns(), oldList,newsListEntity.getAdvert()
                            );
                            adapter.setColumnList(newsListEntity.getColumns());
                            adapter.setBannerList(newsListEntity.getBanner());
                            // For list_style other than 0, only the first row with flag 4 or a
                            // video and a non-empty gif_url gets that gif as its load_url; for
                            // list_style 0, the first two such rows do.
                            if(getChannel().getList_style()!=0) {
                                for (int i = 0; i < composeList.size(); i++) {
                                    NewsListItemEntity item = composeList.get(i);
                                    if (item.getFlag() == 4 || item.isHas_video()) {
                                        if (item.getGif_url() != null && !item.getGif_url().isEmpty()&&!item.getGif_url().equals("")) {
                                            item.setLoad_url(item.getGif_url());
                                            break;
                                        }
                                    }
                                }
                            }else{
                                int num = 0;
                                for (int i = 0; i < composeList.size(); i++) {
                                    NewsListItemEntity item = composeList.get(i);
                                    if (item.getFlag() == 4 || item.isHas_video()) {
                                        if (item.getGif_url() != null && !item.getGif_url().isEmpty()&&!item.getGif_url().equals("")) {
                                            item.setLoad_url(item.getGif_url());
                                            num += 1;
                                            if (num >= 2){
                                                break;
                                            }

                                        }
                                    }
                                }
                            }
                            adapter.setData(composeList);
                            // For list_style other than 0, the visible range is then rewritten:
                            // each visible row gets either gif_url or img_url as its load_url,
                            // overriding the pass above for those rows.
                            if(getChannel().getList_style()!=0){
                                LinearLayoutManager manager = (LinearLayoutManager) superRecyclerView.getRecyclerView().getLayoutManager();
                                int startIndex = manager.findFirstVisibleItemPosition();
                                int endIndex = manager.findLastVisibleItemPosition();
                                int SGF = manager.findFirstCompletelyVisibleItemPosition();
                                int EGF = manager.findLastCompletelyVisibleItemPosition();
                                boolean startPlay = false;
                                // Math.max guards against NO_POSITION (-1); with no visible rows
                                // the end is -1 as well, so the loop does not run. A qualifying
                                // row gets its gif only if it is fully visible and the previous
                                // visible row did not get one; any other row gets img_url and
                                // resets startPlay. Example: visible 0 to 4, fully visible 1 to 3,
                                // rows 1 to 3 qualifying: row 1 gets its gif, row 2 img_url, row 3
                                // its gif.
                                for (int i = Math.max(startIndex, 0); i <= endIndex; i++) {
                                    NewsListItemEntity item = adapter.getList().get(i);
                                    if ((item.getFlag() == 4 || item.isHas_video())
                                            && !TextUtils.isEmpty(item.getGif_url())
                                            && !startPlay && SGF <= i && i <= EGF) {
                                        startPlay = true;
                                        item.setLoad_url(item.getGif_url());
                                    } else {
                                        item.setLoad_url(item.getImg_url());
                                        startPlay = false;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // Shows the empty view only if the composed list ended with at most
                            // one row.
                            updateEmptyView();
                            // Rows, banner and columns are stored on the thread pool;
                            // loadCachedList later reads the channel rows and the From5 and From9
                            // lists back.
                            ThreadPoolManager.getInstance().execute(new Runnable() {
                                @Override
                                public void run() {
                                    DbManager.getInstance().replaceNewsFrom0(composeList, getChannel());
                                    DbManager.getInstance().replaceNewsFrom5(newsListEntity.getBanner(), getChannel());
                                    DbManager.getInstance().replaceNewsFrom9(newsListEntity.getColumns(), getChannel());
                                }
                            });

                        }
                    }
                });
    }


    public int getFrom() {
        return from;
    }


    /**
     * Builds the rows for a refresh in this order: header rows, then new items with adverts, then,
     * unless this is the first server refresh or nothing was shown before, one ownType 3 row
     * followed by the old rows that remain, with adverts placed among them. Also sets adOffset for
     * the next loadMore.
     */
    protected List<NewsListItemEntity> composeList(List<NewsListItemEntity> list,
                                                   List<NewsListItemEntity> banner,
                                                   List<NewsListItemEntity> column,
                                                   List<NewsListItemEntity> oldList,
                                                   List<NewsListItemEntity> advert) {

        List<NewsListItemEntity> resultList = new ArrayList<>();
        List<NewsListItemEntity> newList = !EmptyUtils.isListEmpty(list) ? new ArrayList<>(list) : new ArrayList<>();
        NewsListItemEntity bannerItem;
        // originHasBanner decides both whether a banner header row is added and, further down,
        // whether the adapter's previous banner entry is carried over.
        boolean originHasBanner = !EmptyUtils.isListEmpty(banner);
        List<NewsListItemEntity> oldListCopy = !EmptyUtils.isListEmpty(oldList) ? new ArrayList<>(oldList) : new ArrayList<>();
        if (originHasBanner) {
            // Header rows are synthetic items with fixed negative news ids and an ownType that the
            // filter below removes, so the next refresh drops them from the old rows instead of
            // duplicating them.
            bannerItem = new NewsListItemEntity();
            bannerItem.setNews_id(-100001L);
            bannerItem.setOwnType(1);
            resultList.add(bannerItem);
        }
        if (!EmptyUtils.isListEmpty(column)) {
            NewsListItemEntity columnItem = new NewsListItemEntity();
            columnItem.setNews_id(-100002L);
            columnItem.setOwnType(6);
            resultList.add(columnItem);
        }
        if (getChannel().getType() == 999) {
            NewsListItemEntity columnItem = new NewsListItemEntity();
            columnItem.setNews_id(-100003L);
            columnItem.setOwnType(7);
            columnItem.setChannel_id(getChannel().getChannel_id());
            // Channel type 999 puts its header row at index 0, ahead of the banner and column
            // rows.
            resultList.add(0, columnItem);
        }

        // A leading kind 27 item is moved out before adverts are placed, so it stays directly
        // after the headers and is not counted in advert positions.
        if (!EmptyUtils.isListEmpty(newList) && newList.get(0).getKind() == 27) {
            resultList.add(newList.remove(0));
        }

        insertAdvert(advert, newList, 0);
        if (!EmptyUtils.isListEmpty(newList)) {
            resultList.addAll(newList);
        }
        // adOffset counts newList after its adverts are inserted; header rows and the moved kind
        // 27 item are not included.
        adOffset = newList.size();

        // On the first server refresh, or when nothing was shown before, the old rows are dropped
        // entirely and no ownType 3 row is added.
        if (getChannel().isFirstRefreshFromServer() || EmptyUtils.isListEmpty(oldListCopy)) {
            return resultList;
        }

        // New items with label 9 are collected so that equal rows still in the old list can be
        // removed below; equality is whatever NewsListItemEntity.equals defines.
        List<NewsListItemEntity> label9List = new ArrayList<>();
        for (NewsListItemEntity entity : newList) {
            if (entity.getLabel() == 9) {
                label9List.add(entity);
            }
        }

        // drop header items, placeholders and duplicates from the old list before appending it
        Iterator<NewsListItemEntity> iterator = oldListCopy.iterator();
        NewsListItemEntity bannerEntity = null;
        while (iterator.hasNext()) {
            // bannerItem is reused as the loop variable. Null rows are skipped and therefore kept,
            // since a trailing null is checked for later.
            bannerItem = iterator.next();
            if (bannerItem == null) {
                continue;
            }
            if (bannerItem.getKind() == -10028) {
                iterator.remove();
                continue;
            }
            switch (bannerItem.getOwnType()) {
                // The banner header is removed. If the new response has no banner, the adapter's
                // first banner entry is kept so it can be put at the top of the old rows; an empty
                // or missing banner list throws inside the try and is only printed.
                case 1: {
                    iterator.remove();
                    if (!originHasBanner) {
                        try {
                            bannerEntity = adapter.getBannerList().get(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 6: {
                }
                case 7: {
                    iterator.remove();
                    break;
                }
                default: {
                    // Other rows are removed when they have label 12 or 10, have ownType 3 (the
                    // separator row added by an earlier refresh), or equal a new label 9 item.
                    if (bannerItem.getLabel() == 12) {
                        iterator.remove();
                    } else if (bannerItem.getOwnType() == 3) {
                        iterator.remove();
                    } else if (bannerItem.getLabel() == 10) {
                        iterator.remove();
                    } else if (!EmptyUtils.isListEmpty(label9List)) {
                        for (NewsListItemEntity entity : label9List) {
                            if (bannerItem.equals(entity)) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }
            }
        }
        // One ownType 3 row separates the new rows from the old ones; earlier ones were removed
        // above, so at most one stays in the list.
        NewsListItemEntity footer = new NewsListItemEntity();
        footer.setOwnType(3);
        resultList.add(footer);
        if (bannerEntity != null) {
            oldListCopy.add(0, bannerEntity);
        }
        List<NewsListItemEntity> droppedNews;
        // When load-more is enabled and the old rows end in null, that null is set aside while
        // adverts are placed, and it is added back as the last row below.
        if (adapter.isLoadMoreEnabled() && !oldListCopy.isEmpty() && oldListCopy.get(oldListCopy.size() - 1) == null) {
            droppedNews = new ArrayList<>(oldListCopy);
            droppedNews.remove(droppedNews.size() - 1);
        } else {
            droppedNews = oldListCopy;
        }
        List<NewsListItemEntity> topList = new ArrayList<>();
        List<NewsListItemEntity> bottomList = new ArrayList<>();
        int savedPosition = -1;
        // The first kind 13 row splits the old rows; it keeps its place but is left out of advert
        // counting.
        for (int i = 0; i < droppedNews.size(); i++) {
            if (droppedNews.get(i) != null && droppedNews.get(i).getKind() == 13) {
                savedPosition = i;
                break;
            }
        }
        // Without a kind 13 row, advert positions continue after newList. Example: if newList
        // holds 5 rows and an advert has ad_index 8, it goes to index 2 of the old rows.
        if (savedPosition == -1) {
            insertAdvert(advert, droppedNews, newList.size());
            resultList.addAll(droppedNews);
            adOffset = droppedNews.size() + newList.size();
        } else {
            // Rows before and after the kind 13 row get their adverts separately; the bottom
            // part's offset adds the top part's size after that part's own adverts were inserted.
            // Example: newList 5, top part 3 rows with no adverts, an advert at ad_index 10 lands
            // at index 1 of the bottom part.
            for (int i = 0; i < droppedNews.size(); i++) {
                if (i < savedPosition) {
                    topList.add(droppedNews.get(i));
                } else if (i > savedPosition) {
                    bottomList.add(droppedNews.get(i));
                }
            }
            if (!topList.isEmpty()) {
                insertAdvert(advert, topList, newList.size());
                resultList.addAll(topList);
                adOffset = topList.size() + newList.size();
            }
            resultList.add(droppedNews.get(savedPosition));
            if (!bottomList.isEmpty()) {
                insertAdvert(advert, bottomList, newList.size() + topList.size());
                resultList.addAll(bottomList);
                adOffset = newList.size() + topList.size() + bottomList.size();
            }
        }

        // Adds back the trailing null set aside above, so it stays the last row.
        if (adapter.isLoadMoreEnabled() && !oldListCopy.isEmpty() && oldListCopy.get(oldListCopy.size() - 1) == null) {
            resultList.add(null);
        }
        return resultList;
    }


    /**
     * Hook called from refreshList for each response whose list is present, before any state is
     * updated; it does nothing here.
     */
    protected void onListLoaded(NewsListEntity newsListEntity) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CurrentVideoEvent currentVideoEvent) {
        if (currentVideoEvent == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        for (NewsListItemEntity itemEntity : adapter.getList()) {
            if (itemEntity == null || itemEntity.getFlag() != 4 || itemEntity.getNews_id() != currentVideoEvent.getNewsId()) {
                continue;
            }
            switch (currentVideoEvent.event_code) {
                case 8: {
                    if (itemEntity.is_praise()) {
                        return;
                    }
                    itemEntity.setIs_praise(true);
                    itemEntity.setPraise_count(itemEntity.getPraise_count() + 1);
                    break;
                }
                case 9: {
                    if (!itemEntity.is_praise()) {
                        return;
                    }
                    itemEntity.setIs_praise(false);
                    itemEntity.setPraise_count(itemEntity.getPraise_count() - 1);
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(GuessFavouriteChangeEvent guessFavouriteChangeEvent) {
        // updateGuessFavourite takes the adapter as a parameter, so the same update can be applied
        // to whichever adapter is passed in.
        updateGuessFavourite(guessFavouriteChangeEvent, adapter);
    }

    /**
     * Rows equal to the event data are updated: kind 20 takes the new guess cover list and kind 21
     * the guess topic list. Every matching row, whatever its kind, triggers notifyDataSetChanged
     * and a database update on the thread pool.
     */
    protected void updateGuessFavourite(GuessFavouriteChangeEvent guessFavouriteChangeEvent, NewsListRecyclerAdapter adapter) {
        if (guessFavouriteChangeEvent == null || guessFavouriteChangeEvent.getData() == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        for (NewsListItemEntity itemEntity : adapter.getList()) {
            if (itemEntity == null || !itemEntity.equals(guessFavouriteChangeEvent.getData())) {
                continue;
            }
            switch (itemEntity.getKind()) {
                case 20: {
                    itemEntity.setGuess_cover_list(guessFavouriteChangeEvent.getData().getGuess_cover_list());
                    break;
                }
                case 21: {
                    itemEntity.setGuess_topic_list(guessFavouriteChangeEvent.getData().getGuess_topic_list());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    DbManager.getInstance().updateNewsGuessList(itemEntity);
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(NewsReplyEvent newsReplyEvent) {
        try {
            List<NewsListItemEntity> list = ((NewsListRecyclerAdapter) superRecyclerView.getAdapter()).getList();
            if (EmptyUtils.isListEmpty(list)) {
                return;
            }
            for (int i = 0, originPosition = list.size(); i < originPosition; i++) {
                NewsListItemEntity itemEntity = list.get(i);
                if (itemEntity == null || itemEntity.getNews_id() != newsReplyEvent.newsId) {
                    continue;
                }
                itemEntity.setReply_count(String.valueOf(newsReplyEvent.replyCount));
                superRecyclerView.getAdapter().notifyItemChanged(i);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThreadMainThread(TopicEvent topicEvent) {
        updateTopicSubscription(topicEvent, adapter);
    }

    /**
     * Event type 1002 marks matches as subscribed, and any other type marks them unsubscribed. A
     * row matches on its own subject id, and its guess cover and guess topic sub-lists are also
     * scanned for the same subject id; each of these paths writes its change to the database on
     * the thread pool.
     */
    protected void updateTopicSubscription(TopicEvent topicEvent, NewsListRecyclerAdapter adapter) {
        if (topicEvent == null || topicEvent.getData() == null) {
            return;
        }
        if (adapter == null) {
            return;
        }

        for (NewsListItemEntity itemEntity : adapter.getList()) {
            if (itemEntity != null && itemEntity.getSubject_id() == topicEvent.getData().getSubject_id()) {
                if (topicEvent.getEvent_type() == 1002) {
                    itemEntity.setSubscribed(true);
                } else {
                    itemEntity.setSubscribed(false);
                }
                adapter.notifyDataSetChanged();
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {

                        if (topicEvent.getEvent_type() == 1002) {
                            DbManager.getInstance().updateNewsSubscribed(itemEntity.getSubject_id(), true);
                        } else {
                            DbManager.getInstance().updateNewsSubscribed(itemEntity.getSubject_id(), false);
                        }
                    }
                });
            }
            // sync the subscription state inside the guess cover list
            if (itemEntity != null && itemEntity.getGuess_cover_list() != null && !EmptyUtils.isListEmpty(itemEntity.getGuess_cover_list().getSub_list())) {
                for (NewsListItemEntity guessEntity : itemEntity.getGuess_cover_list().getSub_list()) {
                    if (guessEntity.getSubject_id() == topicEvent.getData().getSubject_id()) {
                        if (topicEvent.getEvent_type() == 1002) {
                            guessEntity.setSubscribed(true);
                        } else {
                            guessEntity.setSubscribed(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().updateNewsGuessList(itemEntity);
                    }
                });
            }
            // sync the subscription state inside the guess topic list
            if (itemEntity != null && itemEntity.getGuess_topic_list() != null && !EmptyUtils.isListEmpty(itemEntity.getGuess_topic_list().getSub_list())) {
                for (NewsListItemEntity topicEntity : itemEntity.getGuess_topic_list().getSub_list()) {
                    if (topicEntity.getSubject_id() == topicEvent.getData().getSubject_id()) {
                        if (topicEvent.getEvent_type() == 1002) {
                            topicEntity.setSubscribed(true);
                        } else {
                            topicEntity.setSubscribed(false);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        DbManager.getInstance().updateNewsGuessList(itemEntity);
                    }
                });
            }
        }


    }

    /**
     * The host activity must implement ShareCallback, or the cast throws. from and
     * hideDeleteButton are read from the arguments in onCreate, so they must be set before this
     * runs.
     */
    protected void createAdapter() {
        NewsListRecyclerAdapter adapter = new NewsListRecyclerAdapter(superRecyclerView, (ShareCallback) getActivity());
        adapter.setShowNewsInfo(!hideDeleteButton);
        adapter.bindChannel(channel);
        adapter.setDetailFromType(getFrom());
        adapter.setUseLoadUrl(true);
        this.adapter = adapter;
    }


    /**
     * Changes the adapter's own list: nulls are removed before the size check, so that happens
     * even when the method returns early. If two or more rows remain, nothing else changes; a sole
     * placeholder row (kind -10028) is removed, then the list is reset and either the network
     * error or the no-article view is shown. Example: [placeholder, null] becomes empty and the
     * empty view appears.
     */
    public void updateEmptyView() {
        if (superRecyclerView == null) {
            return;
        }
        List<NewsListItemEntity> oldList = adapter.getList();
        oldList.removeAll(Collections.singleton(null));
        if (oldList.size() > 1) {
            return;
        }
        if (oldList.size() == 1 && oldList.get(0).getKind() == -10028) {
            oldList.remove(0);
        }
        adapter.setData(oldList);
        if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
            superRecyclerView.showNetworkError();
        } else {
            superRecyclerView.showEmptyView(getContext().getString(R.string.no_article_yet));
        }
    }


    /**
     * Reads the channel's rows, banner and columns on the thread pool and applies them on the main
     * thread; the adapter check covers the case where no adapter exists when the post runs.
     */
    protected void loadCachedList() {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<NewsListItemEntity> list = DbManager.getInstance().getNewsByChannel(getChannel());
                final List<NewsListItemEntity> banner = DbManager.getInstance().getNewsFrom5(getChannel());
                final List<NewsListItemEntity> column = DbManager.getInstance().getNewsFrom9(getChannel());

                ThreadPoolManager.getInstance().postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter == null) {
                            return;
                        }
                        // With nothing cached, a channel that has already refreshed shows the
                        // empty view, and one that has not shows the loading placeholder until
                        // refreshList returns.
                        if (EmptyUtils.isListEmpty(list)) {
                            // nothing cached for this channel
                            lastNewsId = 0;
                            if (getChannel().isRefreshFromServer()) {
                                updateEmptyView();
                            } else {
                                showLoadingPlaceholder();
                            }
                        } else {
                            superRecyclerView.hideEmptyView();
                            // The last cached row's id becomes the load-more cursor.
                            lastNewsId = list.get(list.size() - 1).getNews_id();
                            adapter.setColumnList(column);
                            adapter.setNewsListsAndNotify(list, banner, true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Does nothing while the empty view is shown. The single placeholder row uses kind -10028,
     * which composeList and updateEmptyView remove.
     */
    public void showLoadingPlaceholder() {
        if (!superRecyclerView.isEmptyViewShown()) {
            List<NewsListItemEntity> placeHolderList = new ArrayList<>();
            NewsListItemEntity placeHolder = new NewsListItemEntity();
            placeHolder.setKind(-10028);
            placeHolder.setNews_id(-100004L);
            placeHolderList.add(placeHolder);
            adapter.setData(placeHolderList);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_list;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, from stays 0 and hideDeleteButton stays true.
        Bundle args = getArguments();
        if (args != null) {
            from = args.getInt("EXTRA_FROM", 0);
            hideDeleteButton = args.getBoolean("EXTRA_HIDE_DELETE_BUTTON", true);
        }
        // Registration here is paired with unregister in onDestroy. The @Subscribe handlers below only
        // receive events while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_DISCOVER;
    }


    @Override
    public String getChannelName() {
        return getChannel().getChannel();
    }
}
