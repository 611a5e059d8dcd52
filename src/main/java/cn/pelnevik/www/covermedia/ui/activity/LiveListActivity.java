/*
 * Shows one of two live screens in a single pull-to-refresh list, chosen once from the "arg_type"
 * intent extra: the value 1 gives live moments and any other value gives the live list. initParams
 * reads the type, and initViews then builds the matching adapter and starts the first load; each
 * refresh calls loadData again, which posts to the endpoint for that type. Every response goes
 * through finishLoading and then either fills the adapter or falls back to showEmptyOrError.
 * showEmptyOrError keeps rows that are already on screen and only shows a network-error or empty
 * view when the list has none. Subscriptions added to a lazily made CompositeDisposable are
 * disposed in onDestroy.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.live.LiveListEntity;
import cn.pelnevik.www.covermedia.data.entity.live.LiveMomentEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.www.covermedia.ui.adapter.BaseSuperRecyclerViewAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.LiveListAdapter;
import cn.pelnevik.www.covermedia.ui.adapter.LiveMomentAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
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
import java.util.HashMap;
import java.util.List;

public class LiveListActivity extends BaseActivity {

    // 0: live list, 1: live moment
    private int type;

    @BindView(R.id.ll_live_toolbar)
    CoverToolBarLayout toolbar;

    @BindView(R.id.srv_live_list)
    SuperRecyclerView superRecyclerView;

    /**
     * initViews creates only the adapter that matches type, so the other one stays null. The
     * success callbacks check for null and drop the response when their adapter is missing.
     */
    private LiveListAdapter listAdapter;
    private LiveMomentAdapter momentAdapter;

    /**
     * getDisposables creates this on first use, so it is null until a request subscribes;
     * onDestroy checks for that.
     */
    private CompositeDisposable disposables;

    /**
     * Clears both loading indicators (the full-screen progress view and the refresh spinner), then
     * hides any state view. It returns at once while the activity is finishing, so a late response
     * changes nothing. The null check covers the case where unbind has already cleared the view
     * field.
     */
    private void finishLoading() {
        if (isFinishing()) {
            return;
        }
        AuxViewManager.getInstance().removeProgressView(this);
        if (superRecyclerView == null) {
            return;
        }
        superRecyclerView.setRefreshing(false);
        superRecyclerView.hideStateView();
    }

    /**
     * Lazily creates the container, so a screen that never subscribes never allocates one.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * The left toolbar item acts like the system back; only type 1 picks the moment title.
     */
    private void setupToolbar() {
        toolbar.setMenuItemLeftClickListener(v -> onBackPressed());
        int resId = type == 1 ? R.string.live_title_moment : R.string.live_title_list;
        toolbar.setMyTitle(getString(resId));
    }

    /**
     * Both the first load in initViews and every pull-to-refresh call this. It hides the state
     * view first, so an earlier empty or error view does not cover the list while the new request
     * runs.
     */
    private void loadData() {
        if (superRecyclerView != null) {
            superRecyclerView.hideStateView();
        }
        if (type == 1) {
            loadLiveMoment();
        } else {
            loadLiveList();
        }
    }

    /**
     * Posts with an empty parameter map. The two returned lists are merged into one adapter list,
     * with in-progress lives before finished ones, and each item is tagged with its own type so
     * the adapter can tell them apart.
     */
    private void loadLiveList() {
        HttpUtil.getInstance().postData("live/getLiveList", new HashMap<>(), LiveListEntity.class, new HttpResultObserver<HttpResultEntity<LiveListEntity>>() {

            @Override
            protected void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                finishLoading();
                showEmptyOrError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registers the subscription, so disposing the container in onDestroy stops a late
                // response from reaching this activity.
                getDisposables().add(d);
            }

            @Override
            protected void onSuccess(HttpResultEntity<LiveListEntity> entity) {
                super.onSuccess(entity);
                // Loading state ends first on every success, even when the body turns out to be
                // unusable.
                finishLoading();
                // Views unbound or no list adapter for this type: there is nothing to fill.
                if (superRecyclerView == null) {
                    return;
                }
                if (listAdapter == null) {
                    return;
                }
                // A missing body or a missing payload is handled the same way as an empty result.
                if (entity == null) {
                    showEmptyOrError();
                    return;
                }
                if (entity.getObject() == null) {
                    showEmptyOrError();
                    return;
                }
                // Example: 2 in-progress items and 3 finished items give a 5-item list. Indices 0
                // to 1 are tagged 201 and indices 2 to 4 are tagged 202.
                List<NewsListItemEntity> data = new ArrayList<>();
                List<NewsListItemEntity> inLiveList = entity.getObject().getInLiveList();
                List<NewsListItemEntity> livedList = entity.getObject().getLivedList();
                if (!EmptyUtils.isListEmpty(inLiveList)) {
                    for (NewsListItemEntity itemEntity : inLiveList) {
                        // item type for lives in progress
                        itemEntity.setOwnType(201);
                        data.add(itemEntity);
                    }
                }
                if (!EmptyUtils.isListEmpty(livedList)) {
                    for (NewsListItemEntity itemEntity : livedList) {
                        // item type for finished lives
                        itemEntity.setOwnType(202);
                        data.add(itemEntity);
                    }
                }
                // When both source lists are null or empty, the merged list is empty, so the
                // empty/error path runs and the adapter is not handed an empty list.
                if(EmptyUtils.isListEmpty(data)){
                    showEmptyOrError();
                }else {
                    superRecyclerView.hideStateView();
                    listAdapter.setDataList(data);
                }
            }
        });
    }


    /**
     * Posts with no parameters. The response's LjTVList goes to the moment adapter as it is, with
     * no retagging.
     */
    private void loadLiveMoment() {
        HttpUtil.getInstance().postData("live/ljMoment", new HashMap<>(),
                LiveMomentEntity.class, new HttpResultObserver<HttpResultEntity<LiveMomentEntity>>() {

                    @Override
                    protected void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                        finishLoading();
                        showEmptyOrError();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<LiveMomentEntity> entity) {
                        super.onSuccess(entity);
                        finishLoading();
                        if (superRecyclerView == null) {
                            return;
                        }
                        if (momentAdapter == null) {
                            return;
                        }
                        if (entity == null) {
                            showEmptyOrError();
                            return;
                        }
                        if (entity.getObject() == null) {
                            showEmptyOrError();
                            return;
                        }
                        List<TvRadioItemEntity> data = entity.getObject().getLjTVList();
                        if (EmptyUtils.isListEmpty(data)) {
                            showEmptyOrError();
                        } else {
                            superRecyclerView.hideStateView();
                            momentAdapter.setDataList(data);
                        }
                    }
                });
    }

    /**
     * Decides what to show when a load yields nothing usable. If the current type's adapter
     * already holds rows, for example when a refresh fails after a good load, those rows stay and
     * only a toast appears. Otherwise the state view shows a network error when offline, or the
     * no-content message when online.
     */
    private void showEmptyOrError() {
        if (superRecyclerView == null) {
            return;
        }
        // The row check matches type exactly, so a type other than 0 or 1 goes straight to the
        // state view.
        if (type == 0 && listAdapter != null && listAdapter.getDataList().size() > 0) {
            ToastUtils.showToast(this, R.string.stay);
            return;
        }
        if (type == 1 && momentAdapter != null && momentAdapter.getDataList().size() > 0) {
            ToastUtils.showToast(this, R.string.stay);
            return;
        }
        // Connectivity is read through the application instance when this runs, which is after the
        // response or failure arrives.
        if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
            superRecyclerView.showNetworkErrorView();
        } else {
            superRecyclerView.showEmptyView(getString(R.string.no_content));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_live_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // An absent extra gives 0, the live list.
        type = getIntent().getIntExtra("arg_type", 0);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cuts off pending callbacks before the base teardown
        // runs. Any exception from dispose is only printed, so the rest of teardown still happens.
        try {
            if (disposables != null) {
                disposables.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Removes the full-screen progress view even when no response arrived to call
        // finishLoading.
        AuxViewManager.getInstance().removeProgressView(this);
    }

    @Override
    protected void initViews() {
        // Needs initParams to have set type first, because both the toolbar title and the adapter
        // choice read it. Pull-to-refresh is enabled, load-more is disabled and its callback is
        // empty.
        super.initViews();
        setupToolbar();
        superRecyclerView.setRefreshLayoutEnable(true);
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                // Shows the spinner explicitly so it stays visible until finishLoading clears it.
                if (superRecyclerView != null) {
                    superRecyclerView.setRefreshing(true);
                }
                loadData();
            }
        });
        BaseSuperRecyclerViewAdapter adapter;
        // The chained assignment stores the new adapter both in the typed field the callbacks use
        // and in the local variable passed to setAdapter.
        if (type == 1) {
            adapter = momentAdapter = new LiveMomentAdapter(superRecyclerView);
        } else {
            adapter = listAdapter = new LiveListAdapter(superRecyclerView, this);
        }
        superRecyclerView.setAdapter(adapter);
        // Full-screen progress for the first load; finishLoading removes it on success or failure.
        AuxViewManager.getInstance().showProgress(this);
        loadData();
    }
}
