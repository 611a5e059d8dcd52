/*
 * Shows a channel's small videos in a grid that refreshes and pages through the "getList"
 * endpoint. onViewCreated builds the adapter, wires pull-to-refresh to refresh and load-more to
 * loadMore, shows one placeholder item, then starts a refresh. Both requests share a paging cursor
 * made of the last news id, last ad id and last update time. refresh sends zero ids and replaces
 * the list, while loadMore sends the stored ids and appends, and each successful response with a
 * list updates the cursor. When refresh fails or returns no items, showEmptyState drops the
 * placeholder and shows a network error or an empty message.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.decoration.GridSpacingDecoration;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VideoSmallVideoFragment extends BaseFragment {
    @BindView(R.id.recycle_view_small_video)
    SuperRecyclerView superRecyclerView;
    private NewsListRecyclerAdapter adapter;
    /**
     * Paging cursor from the last response that carried a list; loadMore sends it, while refresh
     * sends zero ids but still sends lastUpdateTime.
     */
    private long lastNewsId;
    private long lastAdId;
    private String lastUpdateTime = "";
    private ChannelEntity channel;
    /**
     * Null until the first request subscribes, and null again after onDestroyView, so the next
     * request starts a fresh set.
     */
    private CompositeDisposable disposable;
    public VideoSmallVideoFragment() {
    }
    /**
     * The channel is also kept in the arguments, so a fragment the system rebuilds reads it back.
     */
    public VideoSmallVideoFragment(ChannelEntity channel) {
        super();
        this.channel = channel;
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channel);
        setArguments(args);
    }
    @Override
    public void readArguments(Bundle arguments) {
        if (arguments != null) {
            channel = (ChannelEntity) arguments.getSerializable("EXTRA_CHANNEL_DATA");
        }
    }
    /**
     * Runs only while the grid has no content, and inserts a single item whose kind -10028 is the
     * marker showEmptyState looks for when it removes the placeholder.
     */
    private void showPlaceholder() {
        if (!superRecyclerView.hasContent()) {
            List<NewsListItemEntity> placeholders = new ArrayList<>();
            NewsListItemEntity entity = new NewsListItemEntity();
            entity.setKind(-10028);
            entity.setNews_id(-100004);
            placeholders.add(entity);
            adapter.refreshItems(placeholders, true);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_small;
    }
    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter is bound to the channel before any data arrives; channel comes from the
        // constructor or from readArguments.
        adapter = new NewsListRecyclerAdapter(superRecyclerView, null);
        adapter.bindChannel(channel);
        adapter.setDetailFrom(new DetailFromWhereEntity(55));
        adapter.setUseLoadUrl(true);
        adapter.setShowNewsInfo(false);
        superRecyclerView.setItemDecoration(new GridSpacingDecoration());
        superRecyclerView.setGridLayoutManager(null);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refresh();
            }
        });

        // The placeholder is shown first so the grid is not blank while the first refresh is in
        // flight.
        showPlaceholder();
        refresh();
    }


    /**
     * Appends the next page: operation_type 1 plus the stored cursor, with a page size of 20.
     */
    protected void loadMore() {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("operation_type", 1);
        params.put("channel_id", channel.getChannel_id());
        params.put("channel_type", channel.getType());
        params.put("page_size", 20);
        params.put("news_id", lastNewsId);
        params.put("ad_id", lastAdId);
        params.put("lastUpdateTime", lastUpdateTime);
        if (superRecyclerView != null) {
            // startLoadMore is paired with finishLoadMore on failure, on an empty response and on
            // success.
            superRecyclerView.startLoadMore();
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Each request's disposable is collected here, creating the set on first use, so
                // onDestroyView can dispose every pending request at once.
                if (disposable == null) {
                    disposable = new CompositeDisposable(d);
                } else {
                    disposable.add(d);
                }
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);
                // After the view is gone the response is dropped, so no view or adapter is
                // touched.
                if (isViewDestroyed()) {
                    return;
                }
                if (entity == null || entity.getObject() == null || entity.getObject().getList() == null) {
                    if (superRecyclerView != null) {
                        superRecyclerView.finishLoadMore();
                    }
                    return;
                }
                NewsListEntity object = entity.getObject();
                // The cursor advances as soon as a list is present, even an empty one, so the next
                // loadMore continues from these values.
                lastNewsId = object.getLast_news_id();
                lastAdId = object.getLast_ad_id();
                lastUpdateTime = object.getLastUpdateTime();
                if (superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
                if (superRecyclerView != null) {
                    List<NewsListItemEntity> lists = object.getList();
                    for (NewsListItemEntity item : lists) {
                        // Every server item is forced to kind -1022, the same value refresh sets,
                        // so appended and refreshed items share one kind.
                        item.setKind(-1022);
                    }
                    // A full page of 20 means more may follow; for example 20 items keeps
                    // load-more on, while 7 turns it off.
                    if (lists.size() >= 20) {
                        superRecyclerView.setLoadMore(true);
                    } else {
                        superRecyclerView.setLoadMore(false);
                    }

                    adapter.addData(lists);
                }
                // An empty page only shows the "no more" toast; the grid keeps what it already
                // has.
                if (EmptyUtils.isListEmpty(object.getList())) {
                    ToastUtils.show(getContext(), R.string.no_more, true);
                }

            }
        });
    }

    /**
     * Reloads the first page with operation_type 0, ids of 0 and list_style "0", and replaces the
     * grid's contents on success.
     */
    public void refresh() {
        superRecyclerView.hideEmptyView();

        final HashMap<String, Object> params = new HashMap<>();
        params.put("operation_type", 0);
        params.put("channel_id", channel.getChannel_id());
        params.put("channel_type", channel.getType());
        params.put("page_size", 20);
        params.put("news_id", 0);
        params.put("ad_id", 0);
        params.put("lastUpdateTime", lastUpdateTime);
        params.put("list_style", "0");
        if (superRecyclerView != null) {
            if (NetworkUtils.isNetworkConnected(getContext())) {
                superRecyclerView.hideEmptyView();
            }
            // Refreshing is switched on here and off in onFinish, and load-more is turned on again
            // until the response decides.
            superRecyclerView.setRefreshing(true);
            superRecyclerView.setLoadMore(true);
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            protected void onFailure(int errorCode, String message) {
                super.onFailure(errorCode, message);
                if (isViewDestroyed()) {
                    return;
                }
                showEmptyState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (superRecyclerView != null) {
                    superRecyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (disposable == null) {
                    disposable = new CompositeDisposable(d);
                } else {
                    disposable.add(d);
                }
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> entity) {
                super.onSuccess(entity);
                if (isViewDestroyed()) {
                    return;
                }
                // A status of 0 clears the adapter, placeholder included, before the list is
                // checked, so a successful but empty reply leaves an empty grid for
                // showEmptyState.
                if (entity != null && entity.getStatus() == 0) {
                    adapter.setData(new ArrayList<NewsListItemEntity>());
                    adapter.notifyDataSetChanged();
                }
                if (entity != null && entity.getObject() != null && entity.getObject().getList() != null
                        && entity.getObject().getList().size() > 0) {
                    List<NewsListItemEntity> lists = entity.getObject().getList();
                    for (NewsListItemEntity item : lists) {
                        item.setKind(-1022);
                    }
                    lastNewsId = entity.getObject().getLast_news_id();
                    lastAdId = entity.getObject().getLast_ad_id();
                    lastUpdateTime = entity.getObject().getLastUpdateTime();
                    // Same page-size rule as loadMore: 20 or more items keeps load-more on, fewer
                    // turns it off.
                    if (lists.size() >= 20) {
                        superRecyclerView.setLoadMore(true);
                    } else {
                        superRecyclerView.setLoadMore(false);
                    }
                    adapter.setData(entity.getObject().getList());

                } else {
                    // Reached when the entity, its object or its list is null, or the list has no
                    // items.
                    showEmptyState();
                }
            }
        });
    }

    /**
     * Null entries are removed first. With two or more items the list is kept and no empty view is
     * shown. With exactly one item it is removed only if it is the placeholder. For example,
     * [placeholder] becomes [] and the message is shown, while [video] stays and the message is
     * still shown.
     */
    public void showEmptyState() {
        if (superRecyclerView != null && getContext() != null) {
            List<NewsListItemEntity> data = adapter.getData();
            data.removeAll(Collections.singleton(null));
            if (data.size() > 1) {
                return;
            }
            if (data.size() == 1) {
                if (data.get(0).getKind() == -10028) {
                    data.remove(0);
                }
            }
            adapter.setData(data);
            // The application context is used here, so the network check does not depend on the
            // fragment's context.
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(FMApplication.getInstance());
            if (!isNetworkConnected) {
                superRecyclerView.showNetworkError();
            } else {
                superRecyclerView.showEmptyView(getContext().getString(R.string.no_small_video_yet));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // An exception from dispose is printed and swallowed, so super.onDestroyView() always runs.
        try {
            if (disposable != null) {
                disposable.dispose();
                // Clearing the field lets onSubscribe create a new set if the view is created
                // again.
                disposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
