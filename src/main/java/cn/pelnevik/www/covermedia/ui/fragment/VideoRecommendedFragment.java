/*
 * Shows a paged, pull-to-refresh list of recommended videos for one channel. initViews sets up the
 * adapter, shows a placeholder item and starts a refresh; refresh fetches the first page and
 * passes it to the adapter, while loadMore appends the next page using the cursors the previous
 * response returned. Both requests share one disposable container cleared in onDestroyView.
 * EventBus events, received from onCreate to onDestroy, update reply counts and praise state of
 * matching items or send a praise request that is rolled back on failure.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.PraiseEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.decoration.SpacingDecoration;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoRecommendedFragment extends BaseFragment {
    @BindView(R.id.recycle_view_recommended)
    SuperRecyclerView superRecyclerView;
    private NewsListRecyclerAdapter adapter;
    private ShareMenuDialog shareDialog;
    /**
     * Paging cursors, copied from each successful response and sent by loadMore; refresh sends
     * zero for both ids but still passes lastUpdateTime.
     */
    private long lastNewsId;
    private long lastAdId;
    private CompositeDisposable disposable;
    private String lastUpdateTime = "";
    private ChannelEntity channel;

    /**
     * Without an argument, the first video channel whose list_style is 1 is used; if none exists,
     * channel stays null and refresh only shows the empty state.
     */
    public VideoRecommendedFragment() {
        List<ChannelEntity> channels = DbManager.getInstance().getVideoChannels();
        for (ChannelEntity channel : channels) {
            if (channel.getList_style() == 1) {
                this.channel = channel;
                break;
            }
        }
    }

    public VideoRecommendedFragment(ChannelEntity channel) {
        this.channel = channel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_recommended;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Sharing from a list item opens the share menu for that item; the other callback
        // arguments are not used.
        adapter = new NewsListRecyclerAdapter(superRecyclerView, (entity, newsItem, type) -> {
            showShareMenu(newsItem);
        });
        adapter.bindChannel(channel);
        adapter.setDetailFrom(new DetailFromWhereEntity(54));
        adapter.setUseLoadUrl(true);
        adapter.setShowNewsInfo(false);
        SpacingDecoration decoration = new SpacingDecoration();
        superRecyclerView.setItemDecoration(decoration);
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
        // The placeholder goes in before the first refresh so showEmptyState can recognise and
        // remove it when nothing comes back.
        showLoadingItem();
        refresh();
    }

    /**
     * Posts to /praise with undo set to the opposite of status, so true praises and false
     * withdraws. position is the index the item had when the PraiseEvent arrived, and a failure is
     * applied to that index.
     */
    private void sendPraise(boolean status, long newsId, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_id", newsId);
        params.put("undo", !status);
        params.put("type", 0);
        HttpUtil.getInstance().postData("/praise", params, PraiseEntity.class, new HttpResultObserver<HttpResultEntity<PraiseEntity>>() {
            @Override
            protected void onSuccess(HttpResultEntity<PraiseEntity> result) {
                super.onSuccess(result);
            }

            @Override
            protected void onFailure(int status, String message) {
                super.onFailure(status, message);
                // roll back the optimistic praise state
                if (adapter != null) {
                    NewsListItemEntity itemEntity = adapter.getData().get(position);
                    VideoEntity videoEntity = itemEntity.getVideo_detail();
                    if (videoEntity == null) {
                        return;
                    }
                    // Flag and count move together: praised with 6 becomes not praised with 5, and
                    // not praised with 5 becomes praised with 6.
                    videoEntity.setIs_praise(!videoEntity.isIs_praise());
                    long count = videoEntity.getPraise_count();
                    videoEntity.setPraise_count(videoEntity.isIs_praise() ? ++count : --count);
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Does nothing when getActivity() is null. The dialog is created once and reused, and its share content
     * is replaced on every call. The poster uses the item image and share title.
     */
    private void showShareMenu(NewsListItemEntity newsItem) {
        if (getActivity() == null) {
            return;
        }
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(getActivity());
        }
        shareDialog.setPosterEnabled(true);
        shareDialog.setReportEnabled(false);
        SocialShareEntity shareEntity = new SocialShareEntity(newsItem.getShare_url(),
                newsItem.getShare_img(),
                newsItem.getShare_title(),
                newsItem.getShare_brief());
        shareEntity.mPicUrlPoster = newsItem.getImg_url();
        shareEntity.mTitlePoster = newsItem.getShare_title();
        shareDialog.setShareHandler(new ShareHelper(getActivity(), shareEntity));
        shareDialog.show();
    }

    /**
     * Skipped while a pull-to-refresh is running; otherwise the adapter gets a one-item list whose
     * item has kind -10028, the kind showEmptyState later removes.
     */
    private void showLoadingItem() {
        if (!superRecyclerView.isRefreshing()) {
            List<NewsListItemEntity> data = new ArrayList<>();
            NewsListItemEntity entity = new NewsListItemEntity();
            entity.setKind(-10028);
            entity.setNews_id(-100004L);
            data.add(entity);
            adapter.refreshItems(data, true);
        }
    }

    /**
     * Requests the next page of 20 with operation_type 1 and the stored cursors.
     */
    protected void loadMore() {
        HashMap<String, Object> params = new HashMap<>();
        final int operationType = 1;
        params.put("operation_type", operationType);
        params.put("channel_id", channel.getChannel_id());
        params.put("channel_type", channel.getType());
        params.put("page_size", 20);
        params.put("news_id", lastNewsId);
        params.put("ad_id", lastAdId);
        params.put("lastUpdateTime", lastUpdateTime);
        if (superRecyclerView != null) {
            superRecyclerView.startLoadMore();
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Subscriptions from every request go into one shared container so that onDestroyView can
                // dispose them together.
                if (disposable == null) {
                    disposable = new CompositeDisposable(d);
                } else {
                    disposable.add(d);
                }
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                super.onSuccess(result);
                if (isViewDestroyed()) {
                    return;
                }
                // With no usable list the load-more spinner stops but the cursors stay, so the
                // next load more repeats the same page request.
                if (result == null || result.getObject() == null || result.getObject().getList() == null) {
                    if (superRecyclerView != null) {
                        superRecyclerView.finishLoadMore();
                    }
                    return;
                }
                NewsListEntity newsListEntity = result.getObject();
                lastNewsId = newsListEntity.getLast_news_id();
                lastAdId = newsListEntity.getLast_ad_id();
                lastUpdateTime = newsListEntity.getLastUpdateTime();
                if (superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
                if (superRecyclerView != null) {
                    List<NewsListItemEntity> data = newsListEntity.getList();
                    for (NewsListItemEntity entity : data) {
                        // Every item gets kind -1011 before display, here and in refresh.
                        entity.setKind(-1011);
                    }
                    // A full page of 20 or more keeps load more on; a short page, e.g. 13 items,
                    // or an empty one turns it off.
                    if (data.size() >= 20) {
                        superRecyclerView.setLoadMore(true);
                    } else {
                        superRecyclerView.setLoadMore(false);
                    }
                    adapter.addData(data);
                }
                // An empty page appends nothing and only shows the no_more toast.
                if (EmptyUtils.isEmpty(newsListEntity.getList())) {
                    ToastUtils.show(getContext(), R.string.no_more, true);
                }
            }

            @Override
            protected void onFailure(int status, String message) {
                super.onFailure(status, message);
                // A failure leaves the cursors untouched, so a retry sends the same request.
                if (VideoRecommendedFragment.this.superRecyclerView != null) {
                    superRecyclerView.finishLoadMore();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the first page with operation_type 0. The refresh and load-more flags are set before
     * the request; onFinish hides the loading indicator and ends refreshing.
     */
    public void refresh() {
        if (channel == null) {
            showEmptyState();
            return;
        }
        showLoading();
        superRecyclerView.hideStatusView();
        HashMap<String, Object> params = new HashMap<>();
        final int operationType = 0;
        params.put("operation_type", operationType);
        params.put("channel_id", channel.getChannel_id());
        params.put("channel_type", channel.getType());
        params.put("page_size", 20);
        // Zero ids ask for the start of the list, unlike the stored cursors loadMore sends.
        params.put("news_id", 0);
        params.put("ad_id", 0);
        params.put("lastUpdateTime", lastUpdateTime);
        if (superRecyclerView != null) {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                superRecyclerView.hideStatusView();
            }
            superRecyclerView.setRefreshing(true);
            superRecyclerView.setLoadMore(true);
        }
        HttpUtil.getInstance().postData("getList", params, NewsListEntity.class, new HttpResultObserver<HttpResultEntity<NewsListEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Uses the same container as loadMore, so clearing it covers pending requests of
                // either kind.
                if (disposable == null) {
                    disposable = new CompositeDisposable(d);
                } else {
                    disposable.add(d);
                }
                super.onSubscribe(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<NewsListEntity> result) {
                super.onSuccess(result);
                if (isViewDestroyed()) {
                    return;
                }
                // A status of 0 empties the adapter, placeholder included, before the list is
                // checked; with any other status the old items stay unless a non-empty list is set
                // below.
                if (result != null && result.getStatus() == 0) {
                    adapter.setData(new ArrayList<NewsListItemEntity>());
                    adapter.notifyDataSetChanged();
                }

                // A missing or empty list goes to showEmptyState and leaves the cursors unchanged.
                if (result == null || result.getObject() == null || result.getObject().getList() == null
                        || result.getObject().getList().size() <= 0) {
                    showEmptyState();
                    return;
                }
                List<NewsListItemEntity> data = result.getObject().getList();
                lastNewsId = result.getObject().getLast_news_id();
                lastAdId = result.getObject().getLast_ad_id();
                lastUpdateTime = result.getObject().getLastUpdateTime();
                for (NewsListItemEntity entity : data) {
                    entity.setKind(-1011);
                }
                // Same full-page rule as loadMore: fewer than 20 items stops further page
                // requests.
                superRecyclerView.setLoadMore(data.size() >= 20);
                adapter.setData(data);
            }

            @Override
            protected void onFailure(int status, String message) {
                super.onFailure(status, message);
                if (isViewDestroyed()) {
                    return;
                }
                showEmptyState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                VideoRecommendedFragment.this.hideLoading();
                if (superRecyclerView != null) {
                    superRecyclerView.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Takes the adapter's data and drops null entries; with more than one item left, the content
     * stays and no status view is shown. Otherwise a lone kind -10028 placeholder is removed, the
     * data is set back, and a network error is shown when offline, else the
     * no_recommended_video_yet message.
     */
    public void showEmptyState() {
        if (superRecyclerView == null || getContext() == null) {
            return;
        }
        List<NewsListItemEntity> data = adapter.getData();
        data.removeAll(Collections.singleton(null));
        if (data.size() > 1) {
            return;
        }
        // drop the lone loading placeholder before showing the empty view
        if (data.size() == 1 && data.get(0).getKind() == -10028) {
            data.remove(0);
        }
        adapter.setData(data);
        if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
            superRecyclerView.showNetworkError();
        } else {
            superRecyclerView.showEmpty(getContext().getString(R.string.no_recommended_video_yet));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, so events can arrive before initViews creates
        // the adapter; every handler returns early while adapter is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pending list requests are disposed before super.onDestroyView(). Exceptions while disposing are only
     * printed.
     */
    @Override
    public void onDestroyView() {

        try {
            if (disposable != null) {
                // clear() disposes every pending request but keeps the container usable, so
                // requests made for a recreated view are added to the same container.
                disposable.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent e) {
        if (e == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Only type 0 events are handled, and only the first item with a matching news id, a video
        // detail and non-null event data changes; event_code 1 adds a reply and any other code
        // removes one, e.g. 3 becomes 4 or 2.
        if (e.getType() == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsListItemEntity itemEntity = adapter.getData().get(i);
                if (itemEntity == null) {
                    continue;
                }
                if (e.getId() == itemEntity.getNews_id()) {
                    if (itemEntity.getVideo_detail() == null) {
                        continue;
                    }
                    if (e.getData() == null) {
                        continue;
                    }
                    VideoEntity videoEntity = itemEntity.getVideo_detail();
                    long count = videoEntity.getReply_count();
                    videoEntity.setReply_count(e.event_code == 1 ? ++count : --count);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseEvent event) {
        if (event == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // The praise request is sent for the first item with the event's news id; with no match
        // nothing is sent.
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsListItemEntity itemEntity = adapter.getData().get(i);
            if (itemEntity == null) {
                continue;
            }
            if (event.getNewsId() == itemEntity.getNews_id()) {
                sendPraise(event.isPrised(), event.getNewsId(), i);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent e) {
        if (e == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (e.getType() == 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                NewsListItemEntity itemEntity = adapter.getData().get(i);
                if (itemEntity == null) {
                    continue;
                }
                if (e.getId() == itemEntity.getNews_id()) {
                    if (itemEntity.getVideo_detail() == null) {
                        continue;
                    }
                    VideoEntity videoEntity = itemEntity.getVideo_detail();
                    videoEntity.setIs_praise(e.isStatus());
                    // The count from the event is cast to int before it is stored; only the first
                    // matching item with a video detail changes.
                    videoEntity.setPraise_count((int) e.getCount());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }
}
