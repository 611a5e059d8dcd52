/*
 * Lists TV or radio live channels or replay columns, chosen by two intent extras: platform (1 for
 * TV, anything else for radio) and mode (2 loads columns, any other value loads the live list).
 * initParams reads both values, and initViews then sets the title and a single adapter and calls
 * loadData; pull-to-refresh calls loadData again. Both requests send the platform as channelType
 * and end with finishLoading, then either fill the adapter or fall back to showEmptyOrError. The
 * adapter reports taps and share requests back through the OnItemActionListener methods, which
 * open a detail screen or a share dialog depending on the same two values.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.adapter.LiveTvRadioAdapter;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveTvRadioListActivity extends BaseActivity implements LiveTvRadioAdapter.OnItemActionListener {

    // 1: live (sync), 2: review (column list)
    private int mode;
    // 1: TV, otherwise radio
    private int platform;

    @BindView(R.id.ll_live_toolbar)
    CoverToolBarLayout toolBar;

    @BindView(R.id.srv_live_list)
    SuperRecyclerView superRecyclerView;

    /**
     * Created on the first share and reused afterwards; each share resets its options and its
     * listener.
     */
    private ShareMenuDialog shareDialog;

    /**
     * Created in initViews and null before that, which the success callbacks check for.
     */
    private LiveTvRadioAdapter adapter;

    /**
     * getDisposables creates this on first use; onDestroy disposes it if it exists.
     */
    private CompositeDisposable disposables;

    /**
     * Removes the full-screen progress view and the refresh spinner, then hides any state view. It
     * runs on every response, success or failure.
     */
    private void finishLoading() {
        AuxViewManager.getInstance().removeProgressView(this);
        if (superRecyclerView == null) {
            return;
        }
        superRecyclerView.setRefreshing(false);
        superRecyclerView.hideStateView();
    }

    /**
     * Lazily creates the container on the first subscription.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * Picks one of four titles from platform and mode. For example, platform 2 with mode 2 gives
     * the radio review title. Because mode is tested only for 1, any mode other than 1 gets a
     * review title.
     */
    private String getTitleText() {
        int resId;
        if (platform == 1) {
            resId = (mode == 1) ? R.string.live_title_tv_list_sync : R.string.live_title_tv_list_review;
        } else {
            resId = (mode == 1) ? R.string.live_title_radio_list_sync : R.string.live_title_radio_list_review;
        }
        return getString(resId);
    }

    /**
     * The first load and each refresh call this. It uses superRecyclerView without a null check,
     * so it must run while the views are bound.
     */
    private void loadData() {
        superRecyclerView.hideStateView();
        if (mode == 2) {
            loadColumnList();
        } else {
            loadTvRadioList();
        }
    }

    /**
     * Posts channelType as the platform number in decimal (platform 1 sends "1") and shows the
     * response's LiveList.
     */
    private void loadTvRadioList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelType", String.valueOf(platform));
        HttpUtil.getInstance().postData("live/getTVLiveList", params, TvRadioEntity.class,
                new HttpResultObserver<HttpResultEntity<TvRadioEntity>>() {

                    @Override
                    protected void onFailure(int errorType, String errorMsg) {
                        super.onFailure(errorType, errorMsg);
                        finishLoading();
                        showEmptyOrError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Registers the subscription so that onDestroy can dispose it.
                        getDisposables().add(d);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TvRadioEntity> entity) {
                        super.onSuccess(entity);
                        finishLoading();
                        if (superRecyclerView == null) {
                            return;
                        }
                        if (adapter == null) {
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
                        // finishLoading has already hidden the state view, so a non-empty list
                        // goes straight into the adapter.
                        List<TvRadioItemEntity> data = entity.getObject().getLiveList();
                        if (EmptyUtils.isListEmpty(data)) {
                            showEmptyOrError();
                        } else {
                            adapter.setDataList(data);
                        }
                    }
                });
    }


    /**
     * Same request shape as loadTvRadioList but against the column endpoint; it reads ColumnList
     * from the same entity type.
     */
    private void loadColumnList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("channelType", String.valueOf(platform));
        HttpUtil.getInstance().postData("live/getColumnList", params, TvRadioEntity.class,
                new HttpResultObserver<HttpResultEntity<TvRadioEntity>>() {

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
                    protected void onSuccess(HttpResultEntity<TvRadioEntity> entity) {
                        super.onSuccess(entity);
                        finishLoading();
                        if (superRecyclerView == null) {
                            return;
                        }
                        if (adapter == null) {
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
                        List<TvRadioItemEntity> data = entity.getObject().getColumnList();
                        if (EmptyUtils.isListEmpty(data)) {
                            showEmptyOrError();
                        } else {
                            superRecyclerView.hideStateView();
                            adapter.setDataList(data);
                        }
                    }
                });
    }

    /**
     * Does nothing while finishing or after unbinding. If rows are already shown, for example when
     * a refresh fails after a good load, they stay and only a toast appears. Otherwise the
     * network-error view shows when offline and the no-content view when online.
     */
    private void showEmptyOrError() {
        if (isFinishing()) {
            return;
        }
        if (superRecyclerView == null) {
            return;
        }
        if (adapter != null && adapter.getDataList().size() > 0) {
            ToastUtils.showToast(this, R.string.stay);
            return;
        }
        if (!NetworkUtils.isNetworkConnected(FMApplication.getInstance())) {
            superRecyclerView.showNetworkErrorView();
        } else {
            superRecyclerView.showEmptyView(getString(R.string.no_content));
        }
    }

    /**
     * Reuses one dialog, turning post sharing on and screenshot sharing off each time. The share
     * entity takes the item's share URL, image, title and brief, while the poster fields take its
     * main image and title.
     */
    @Override
    public void onShare(TvRadioItemEntity entity) {
        if (shareDialog == null) {
            shareDialog = new ShareMenuDialog(this);
        }
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity socialShareEntity = new SocialShareEntity(
                entity.getShareUrl(), entity.getShareImg(),
                entity.getShareTitle(), entity.getShareBrief());
        socialShareEntity.mPicUrlPoster = entity.getImgUrl();
        socialShareEntity.mTitlePoster = entity.getTitle();

        // A new ShareHelper for each share ties the dialog to this item's data.
        shareDialog.setShareListener(new ShareHelper(this, socialShareEntity));
        shareDialog.show();
    }

    /**
     * Routes by platform, then by mode. TV opens the video screen, passing 1 when mode is 1 and 2
     * otherwise; radio opens the live audio screen for mode 1 and the listen-back screen for any
     * other mode.
     */
    @Override
    public void onItemClick(TvRadioItemEntity entity) {
        if (platform == 1) {
            if (mode == 1) {
                NewVideoActivity.startWithEntity(
                        this, 1, entity);
            } else {
                NewVideoActivity.startWithEntity(
                        this, 2, entity);
            }
        } else {
            if (mode == 1) {
                AudioLiveDetailActivity.startWithEntity(this, entity);
            } else {
                AudioListenerBackDetailActivity.startWithEntity(this, entity);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_live_list;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Defaults to 1, TV, when the extra is absent.
        platform = getIntent().getIntExtra("arg_platform",
                1);
        // Reads the same "arg_type" key as the live list screen, but defaults to 1, the live list.
        mode = getIntent().getIntExtra("arg_type",
                1);
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions before the base teardown; an exception here is only printed,
        // so teardown continues.
        try {
            if (disposables != null) {
                disposables.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Removes the progress view even if no response ever reached finishLoading.
        AuxViewManager.getInstance().removeProgressView(this);
    }

    @Override
    protected void initViews() {
        // Needs initParams to have run, because the title reads platform and mode.
        super.initViews();
        toolBar.setMyTitle(getTitleText());
        toolBar.setMenuItemLeftClickListener(v -> onBackPressed());
        superRecyclerView.setRefreshLayoutEnable(true);
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setOnSuperRecyclerInterface(
                new SuperRecyclerView.OnSuperRecyclerListener() {
                    @Override
                    public void onLoadMore() {

                    }

                    @Override
                    public void onRefresh() {
                        if (superRecyclerView != null) {
                            superRecyclerView.setRefreshing(true);
                        }
                        loadData();
                    }
                });
        // One adapter serves every mode, and this activity receives its click and share events.
        adapter = new LiveTvRadioAdapter(superRecyclerView);
        adapter.setListener(this);
        superRecyclerView.setAdapter(adapter);
        // Full-screen progress for the first load, cleared by finishLoading.
        AuxViewManager.getInstance().showProgress(this);
        loadData();
    }
}
