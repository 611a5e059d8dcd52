/*
 * Shows a channel's live news list in a pull-to-refresh recycler. It first fills the list from the
 * local database, then replaces it with the first page from the getLiveList endpoint, and appends
 * further pages on load-more. The refresh and load-more paths share the lastNewsId cursor: refresh
 * resets it to 0, and both set it from the server's last_news_id. The cacheLoadPending flag lets
 * cached rows appear only until a network reply with data has arrived. Every network result is
 * also written back to the database on a worker thread, under the channel built by
 * getChannelEntity.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.LiveListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.adapter.NewsLiveListAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.decoration.LiveListDecoration;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListFragment extends ChannelBaseFragment{
    /**
     * Paging cursor sent as news_id. A value of 0 asks for the first page, and each successful
     * reply sets it to last_news_id so that the next loadMore continues from there.
     */
    long lastNewsId = 0L;
    @BindView(R.id.live_list)
    SuperRecyclerView mLiveList;
    NewsLiveListAdapter adapter;

    /**
     * Records a refresh event with type 1, then requests up to 15 items after lastNewsId and
     * appends them. The reply is parsed as NewsListEntity, so load-more pages carry no banner and
     * no live total. The loading footer is hidden on success and on failure.
     */
    private void loadMore() {
        // Any exception thrown while recording is caught and dropped, so the page request below
        // still runs.
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("type", 1);
            if (getChannelEntity() != null)
                properties.put("channelId", getChannelEntity().channel_id);
            properties.put("from", 2);
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, properties);
        } catch (Exception e) {

        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", lastNewsId);
        params.put("page_size", 15);
        // The request sends the raw channel id as kind, while the recorded channelId uses the
        // derived id from getChannelEntity.
        if (getChannel() != null) {
            params.put("kind", getChannel().getChannel_id());
        }
        if (mLiveList != null)
            mLiveList.showLoading();
        HttpUtil.getInstance().postData("getLiveList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Once the page is destroyed, the reply leaves the views alone.
                if (isPageDestroyed())
                    return;
                if (mLiveList != null)
                    mLiveList.hideLoading();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);
                if (isPageDestroyed())
                    return;
                if (mLiveList != null)
                    mLiveList.hideLoading();
                // A null entity or object leaves both the list and the cursor unchanged.
                if (entity != null && entity.getObject() != null) {
                    final NewsListEntity data = entity.getObject();
                    adapter.appendItems(data.getList());
                    lastNewsId = data.getLast_news_id();
                    // The database write runs off the main thread and appends the page under the
                    // derived channel.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            DbManager.getInstance().saveNewsToChannel(data.getList(), getChannelEntity());
                        }
                    });
                }
            }
        });
    }

    /**
     * Records a refresh event with type 0, resets the cursor and requests the first 15 items as a
     * LiveListEntity, which carries a banner, the list and a live total. The refresh spinner is
     * cleared in onFinish; onFailure does nothing beyond the base class.
     */
    private void reloadList() {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("type", 0);
            if (getChannelEntity() != null)
                properties.put("channelId", getChannelEntity().channel_id);
            properties.put("from", 2);
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.REFRESH_NEWS, properties);
        } catch (Exception e) {

        }

        // Reset before building params so that news_id is 0 and the server returns the first page.
        lastNewsId = 0L;
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", lastNewsId);
        params.put("page_size", 15);
        if (getChannel() != null)
            params.put("kind", getChannel().getChannel_id());
        if(mLiveList!=null)
            mLiveList.setRefreshing(true);
        HttpUtil.getInstance().postData("getLiveList", params, LiveListEntity.class, new HttpResultObserver<HttpResultEntity<LiveListEntity>>() {
            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isPageDestroyed())
                    return;
                if(mLiveList!=null)
                mLiveList.setRefreshing(false);
            }

            @Override
            protected void onSuccess(HttpResultEntity<LiveListEntity> entity) {
                super.onSuccess(entity);
                if (isPageDestroyed())
                    return;
                if (entity != null && entity.getObject() != null) {
                    // Clearing the flag here stops a slower cache read, posted later, from
                    // overwriting the fresh network rows.
                    cacheLoadPending = false;
                    final LiveListEntity data = entity.getObject();
                    // buildItems puts the header placeholder rows in front of the list, and the
                    // live total is passed on for the count row.
                    adapter.setBannerAndItems(data.getBanner(), buildItems(data.getBanner(), data.getList(),data.getLive_total()), data.getLive_total());
                    updateEmptyState();
                    lastNewsId = data.getLast_news_id();
                    // The list is stored with replaceNewsFrom0 and the banner with
                    // replaceNewsFrom7; loadCache reads them back with getNewsByChannel and
                    // getNewsFrom7.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            DbManager.getInstance().replaceNewsFrom0(data.getList(), getChannelEntity());
                            DbManager.getInstance().replaceNewsFrom7(data.getBanner());
                        }
                    });
                }
                // Runs even when the reply had no data, so an empty adapter then shows the empty
                // or no-network view.
                updateEmptyState();
            }
        });
    }

    // Header placeholder rows: 101 for the banner, 100 for the live count.
    private List<NewsListItemEntity> buildItems(List<NewsListItemEntity> banner, List<NewsListItemEntity> list,int live_total) {
        List<NewsListItemEntity> items = new ArrayList<>();
        if (!EmptyUtils.isListEmpty(banner)) {
            NewsListItemEntity item = new NewsListItemEntity();
            item.setOwnType(101);
            items.add(item);
        }

        if (live_total > 0) {
            NewsListItemEntity countItem = new NewsListItemEntity();
            countItem.setOwnType(100);
            items.add(countItem);
        }

        items.addAll(list);
        return items;
    }

    // Derived channel used for caching and recording this list.
    private ChannelEntity getChannelEntity() {
        // A new object is built on each call. Its channel_id is -10033 minus the source channel
        // id, so channel id 5 gives -10038. Without a channel, only the type is set.
        ChannelEntity self = new ChannelEntity();
        self.setType(-10008);
        if (getChannel() != null) {
            self.setChannel(getChannel().getChannel());
            self.setChannel_id(-10033L - getChannel().getChannel_id() );
        }
        return self;
    }

    /**
     * loadCache runs first so that cacheLoadPending is already true before reloadList's reply can
     * clear it.
     */
    private void loadInitialData() {
        loadCache();
        reloadList();
    }

    /**
     * Stores the channel in the arguments under EXTRA_CHANNEL_DATA, which Android keeps when the
     * fragment is recreated.
     */
    public static LiveListFragment newInstance(ChannelEntity channelEntity) {
        LiveListFragment fragment = new LiveListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True from loadCache until a successful reply with data arrives. Cached rows are applied only
     * while it is still true.
     */
    private boolean cacheLoadPending;

    private void loadCache() {
        cacheLoadPending = true;
        // The handler is bound to the main looper, so the adapter update posted from the worker
        // thread runs on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<NewsListItemEntity> list = DbManager.getInstance().getNewsByChannel(getChannelEntity());
                final List<NewsListItemEntity> banner = DbManager.getInstance().getNewsFrom7();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view is not set up yet if adapter is null, and a null list means
                        // nothing was read. In either case nothing is shown.
                        if (adapter == null || list == null)
                            return;
                        if (cacheLoadPending) {
                            // Cached data is built with a live total of 0, so no count row is
                            // added.
                            adapter.setBannerAndItems(banner, buildItems(banner, list,0), 0);
                            updateEmptyState();
                        }
                    }
                });
            }
        });

    }

    /**
     * With no rows, shows the no-network view when offline and the empty view otherwise; with any
     * row it hides the overlay. Placeholder rows count as rows, so a banner placeholder alone
     * hides the empty view.
     */
    private void updateEmptyState() {
        if (mLiveList != null) {
            if (EmptyUtils.isListEmpty(adapter.getItems())) {
                if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
                    mLiveList.showNoNetwork();
                } else {
                    mLiveList.showEmpty();

                }
            } else {

                mLiveList.hideEmpty();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cover_live_fragment;
    }


    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter must exist before loadInitialData, because both the cache and the network
        // callbacks write to it.
        adapter = new NewsLiveListAdapter(mLiveList);
        mLiveList.setAdapter(adapter);
        LiveListDecoration decoration = new LiveListDecoration(getContext(), 6);
        mLiveList.setItemDecoration(decoration);
        // Pull-to-refresh reloads page one, and reaching the end calls loadMore to append the next
        // page.
        mLiveList.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                reloadList();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        try {
            mLiveList.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        } catch (Exception e) {
        }

        loadInitialData();
        mLiveList.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        if (null != mLiveList) {
            mLiveList.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(getContext(), R.attr.g5));

            if (null != mLiveList.getAdapter()) {
                mLiveList.getAdapter().notifyDataSetChanged();
            }
            mLiveList.reset();

        }

    }

    @Override
    public void onLoadData() {
        if (null != mLiveList) {
            if (!mLiveList.isLoading()) {
                mLiveList.scrollToPosition(0);
                reloadList();
            }
        }
    }
}
