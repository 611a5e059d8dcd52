/*
 * Shows a paged news feed from the "getCoverList" endpoint in a SuperRecyclerView through a
 * HaotiChannelAdapter. refreshData fetches 16 items starting from news_id 0, puts synthetic header
 * rows in front and stores the returned last_news_id in lastNewsId. loadMore sends that id to get
 * the next 16 items and appends them. Both requests first clear pending ones and add their
 * Disposable to one shared CompositeDisposable, which onDestroyView also clears. EventBus handlers
 * apply follow and praise changes to the adapter, and some login-state events trigger a refresh.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import cn.pelnevik.lib.views.view.AuxViewManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.PraiseEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiChannelEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.PraiseFinishEvent;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiChannelAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.NewsListRecyclerAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaotiChannelListFragment extends NewsListFragment {
    /**
     * Built in initAdapter, which initViews calls first. Every network and event callback checks
     * it for null, because those callbacks can arrive before the views exist or after they are
     * gone.
     */
    private HaotiChannelAdapter haotiAdapter;
    /**
     * Created lazily by getRequestSubscription. It holds the Disposable of each in-flight page
     * request so that cancelRequests can drop them together.
     */
    private CompositeDisposable requestSubscription;
    private void cancelRequests() {
        // Runs before every page request and in onDestroyView. Any exception is only logged.
        try {
            if (requestSubscription != null){
                // clear() disposes the held requests but leaves the container usable, unlike
                // dispose(). Later requests can still be added to the same instance.
                requestSubscription.clear();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private CompositeDisposable getRequestSubscription() {
        if (requestSubscription == null){
            requestSubscription = new CompositeDisposable();
        }
        return requestSubscription;
    }

    private void setAdapterToList() {
        superRecyclerView.setAdapter(haotiAdapter);
    }

    /**
     * The channel is stored in the arguments under "EXTRA_CHANNEL_DATA", so it survives the
     * fragment being recreated from its arguments.
     */
    public static HaotiChannelListFragment newInstance(ChannelEntity channelEntity) {

        HaotiChannelListFragment fragment = new HaotiChannelListFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_CHANNEL_DATA", channelEntity);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Sends a praise with undo=false. On failure the adapter's praise state for this id goes back
     * to false. On success a PraiseFinishEvent(newsId, true) is posted, and the PraiseFinishEvent
     * handler at the end of this class applies such events to the adapter.
     */
    private void praiseNews(final long newsId) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("news_id",newsId);
        params.put("undo",false);
        HttpUtil.getInstance().postData("praise", params, PraiseEntity.class, new HttpResultObserver<HttpResultEntity<PraiseEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                if (haotiAdapter!=null){
                    haotiAdapter.updatePraise(newsId,false);
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<PraiseEntity> object) {
                super.onSuccess(object);
                EventBus.getDefault().post(new PraiseFinishEvent(newsId, true));
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void initViews(View rootView) {
        // The adapter must exist before it is attached and before loading, because every callback
        // reads haotiAdapter.
        initAdapter();
        setAdapterToList();
        loadInitialData();

        superRecyclerView.setRefreshLayoutEnable(true);
        superRecyclerView.setLoadMore(true);
        // Pull-to-refresh always reloads. Load-more runs only while the adapter allows it, so
        // after an empty page has turned paging off, reaching the end does nothing until a refresh
        // turns it back on.
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                if (haotiAdapter!=null&&haotiAdapter.isLoadMoreEnabled())
                    loadMore();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    @Override
    public void onLoadData() {
        // Does nothing while a refresh is already running. Otherwise it scrolls to the top before
        // reloading, so the new first page is what the user sees.
        if (superRecyclerView!=null&&!superRecyclerView.isRefreshing()){
            superRecyclerView.scrollToPosition(0);
            refreshData();
        }
    }

    @Override
    protected void loadInitialData() {
        refreshData();
    }

    @Override
    protected void loadMore() {
        // Skipped while a refresh is running, so paging and refreshing never both complete.
        if (superRecyclerView != null && superRecyclerView.isRefreshing()) {
            superRecyclerView.stopLoadMore();
            return;
        }
        // A refresh cannot be running at this point, so this only cancels an earlier load-more
        // that has not finished.
        cancelRequests();
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("page_size", 16);
        // This is the cursor from the last non-empty response. Example: if the previous page
        // returned last_news_id 880, this request asks for the 16 items after 880.
        parameters.put("news_id", lastNewsId);
        parameters.put("kind", 0);
        HttpUtil.getInstance().postData("getCoverList", parameters, HaotiChannelEntity.class, new HttpResultObserver<HttpResultEntity<HaotiChannelEntity>>() {
            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
                // Callbacks can arrive after the view is destroyed. The guard stops UI work and
                // toasts on a dead fragment.
                if (isViewDestroyed() || getContext() == null) {
                    return;
                }
                if (superRecyclerView != null) {
                    superRecyclerView.stopLoadMore();
                    ToastUtils.showToast(getContext(), message);
                }
            }

            @Override
            public void onSubscribe(Disposable b) {
                super.onSubscribe(b);
                // Registering the request here lets the next refresh, load-more or onDestroyView
                // cancel it.
                getRequestSubscription().add(b);
            }


            @Override
            protected void onSuccess(HttpResultEntity<HaotiChannelEntity> entity) {
                super.onSuccess(entity);
                if (isViewDestroyed() || getContext() == null || haotiAdapter == null) {
                    return;
                }
                if (superRecyclerView != null) {
                    superRecyclerView.stopLoadMore();
                    // A response without a payload shows the server message, or R.string.stay when
                    // that message is null or empty. The list is left unchanged.
                    if (entity == null || entity.getObject() == null) {
                        String statusMessage = entity == null ? null : entity.getMessage();
                        statusMessage = TextUtils.isEmpty(statusMessage) ? getContext().getString(R.string.stay) : statusMessage;
                        ToastUtils.showToast(getContext(), statusMessage);
                    } else {
                        // An empty page turns load-more off and appends one marker row with
                        // ownType 1130. lastNewsId keeps its old value.
                        if(EmptyUtils.isListEmpty(entity.getObject().getList())) {
                            ToastUtils.showToastRes(getContext(),R.string.no_more);
                            haotiAdapter.setLoadMoreEnabled(false);
                            List<NewsListItemEntity> adds = new ArrayList<>();
                            NewsListItemEntity tailItem = new NewsListItemEntity();
                            tailItem.setOwnType(1130);
                            adds.add(tailItem);
                            haotiAdapter.addData(adds);
                            return;
                        }
                        HaotiChannelEntity haotiChannelEntity = entity.getObject();
                        // The cursor only moves forward when a page actually contains items.
                        lastNewsId = haotiChannelEntity.getLast_news_id();
                        List<NewsListItemEntity> list = haotiChannelEntity.getList();
                        haotiAdapter.addData(list);
                    }
                }
            }
        });
    }

    @Override
    protected void refreshData() {
        // The progress view shown here is removed in onFinish, and also in onDestroyView in case
        // the fragment goes away first.
        AuxViewManager.getInstance().showProgress(getContext());
        // Cancelling first means a stale load-more cannot append its items onto the list that this
        // refresh is about to replace.
        cancelRequests();
        if (superRecyclerView != null) {
            superRecyclerView.hideEmptyView();
            superRecyclerView.stopLoadMore();
            superRecyclerView.setRefreshing(true);
        }
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("page_size", 16);
        // A refresh always starts from news_id 0 and ignores lastNewsId. The response then resets
        // the cursor.
        parameters.put("news_id", 0);
        parameters.put("kind", 0);
        HttpUtil.getInstance().postData("getCoverList", parameters, HaotiChannelEntity.class, new HttpResultObserver<HttpResultEntity<HaotiChannelEntity>>() {
            @Override
            protected void onFailure(int code, String message) {

                super.onFailure(code, message);
                if (isViewDestroyed() || haotiAdapter == null || getContext() == null) {
                    return;
                }
                if (superRecyclerView != null) {
                    superRecyclerView.setRefreshing(false);
                    // When items are already shown they stay, and the error only appears as a
                    // toast. The full error view is used only when the list is empty.
                    if (haotiAdapter.getData().size() > 0) {
                        ToastUtils.showToast(getContext(), message);
                    } else {
                        superRecyclerView.showErrorView();
                    }
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(getContext());
            }

            @Override
            public void onSubscribe(Disposable b) {
                super.onSubscribe(b);
                getRequestSubscription().add(b);
            }

            private void showNoContent() {
                if (superRecyclerView != null) {
                    superRecyclerView.showEmptyText(getString(R.string.no_content));
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<HaotiChannelEntity> entity) {
                super.onSuccess(entity);
                if (isViewDestroyed() || haotiAdapter == null || superRecyclerView == null || getContext() == null) {
                    return;
                }
                superRecyclerView.setRefreshing(false);
                // Only a non-empty list counts as content. A missing payload or an empty list
                // clears the adapter and shows the no-content text.
                if (entity != null && entity.getObject() != null && !EmptyUtils.isListEmpty(entity.getObject().getList())) {
                    HaotiChannelEntity haotiChannelEntity = entity.getObject();
                    lastNewsId = haotiChannelEntity.getLast_news_id();
                    List<HaotiAccountItemEntity> accountItemEntities = haotiChannelEntity.getRecommends();
                    List<NewsListItemEntity> list = haotiChannelEntity.getList();
                    NewsListItemEntity headerItem = new NewsListItemEntity();
                    headerItem.setOwnType(1100);
                    // Header rows are inserted into the server list itself. Example: 16 news items
                    // with recommendations become 18 rows, with ownType 1100 at 0, ownType 1120 at
                    // 1, and the news from index 2. Without recommendations there are 17 rows.
                    list.add(0, headerItem);
                    if (accountItemEntities.size() > 0) {
                        NewsListItemEntity recommendHeader = new NewsListItemEntity();
                        recommendHeader.setOwnType(1120);
                        list.add(1, recommendHeader);
                        haotiAdapter.setRecommendAccounts(accountItemEntities);
                    }
                    // Load-more is turned back on here, since an earlier empty page may have
                    // turned it off.
                    haotiAdapter.setLoadMoreEnabled(true);
                    haotiAdapter.setData(list);
                } else {
                    haotiAdapter.setData(null);
                    showNoContent();
                }
            }
        });
    }

    @Override
    protected void initAdapter() {
        // The result of getActivity() must implement ShareCallback, or this throws ClassCastException.
        NewsListRecyclerAdapter adapter = new HaotiChannelAdapter(superRecyclerView, (ShareCallback) getActivity());
        // The adapter is set up with the channel, the detail source type and URL loading before it
        // is cast to its concrete type.
        adapter.bindChannel(getChannel());
        adapter.setDetailFromType(getFromSource());
        adapter.setUseLoadUrl(true);
        haotiAdapter = (HaotiChannelAdapter) adapter;
        // Like taps are sent to praiseNews with the news id of the row.
        haotiAdapter.setLikeListener(newsId -> praiseNews(newsId));
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before super.onDestroyView, so no callback of this fragment runs
        // after its views are released.
        cancelRequests();
        AuxViewManager.getInstance().removeProgressView(getContext());
        super.onDestroyView();
    }



    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // Updates the follow state for the affected user id in the rows that are already shown.
        if (haotiAdapter!=null){
            haotiAdapter.updateSubscribeStatus(event.fansUserId, event.followStatus);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // Only event_code 0 reloads the feed. Every other code is ignored.
        if (event.event_code == 0){
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseFinishEvent event) {
        // Applies both successful and reverted praise results to the matching row.
        if (haotiAdapter!=null){
            haotiAdapter.updatePraise(event.getNewsId(),event.isPrised());
        }
    }
}
