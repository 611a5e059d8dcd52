/*
 * Lists TV or radio programs for one platform, either as a live list or as a list of columns, in a
 * pull-to-refresh recycler with no paging. platform and listType come from the arguments and are
 * saved in instance state; together they pick the title, the endpoint and the detail screen an
 * item click opens. The first load shows a global progress overlay, which stopRefreshing removes.
 * Failures and empty replies go through showEmptyState. The adapter reports item clicks and share
 * requests back through OnItemActionListener.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.activity.AudioListenerBackDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioLiveDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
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

public class LiveTvRadioListFragment
        extends ChannelBaseFragment implements LiveTvRadioAdapter.OnItemActionListener {
    @BindView(R.id.ll_live_toolbar)
    CoverToolBarLayout toolBar;
    @BindView(R.id.srv_live_list)
    SuperRecyclerView superRecyclerView;
    private LiveTvRadioAdapter adapter;
    /**
     * Sent as the channelType string. A value of 1 selects the tv title strings and
     * NewVideoActivity; any other value selects the radio strings and the audio screens.
     */
    private int platform;
    /**
     * A value of 2 loads the column list and anything else loads the live list. A value of 1
     * selects the sync title and the live-mode screens.
     */
    private int listType;
    /**
     * Collects each live-list subscription so that onDestroy can clear them together. It is created
     * lazily through getDisposables.
     */
    private CompositeDisposable disposables;
    private ShareMenuDialog shareDialog;

    @Override
    public void onCreated(Bundle savedInstanceState) {
        // Values from saved state replace the current ones; a missing key falls back to 1.
        if (null != savedInstanceState) {
            platform = savedInstanceState.getInt("arg_platform", 1);
            listType = savedInstanceState.getInt("arg_type", 1);
        }
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        // The fallback of 1 applies only when an argument is absent; newInstanceWithType always
        // sets both.
        if (getArguments() != null) {
            platform = getArguments().getInt("arg_platform", 1);
            listType = getArguments().getInt("arg_type", 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_live_list;
    }

    /**
     * Type 0 loads the live list, because only 2 loads columns, but it takes the review title and
     * the non-live click targets.
     */
    public static LiveTvRadioListFragment newInstance(int platform) {
        return newInstanceWithType(platform, 0);
    }

    public static LiveTvRadioListFragment newInstanceWithType(int platform, int type) {
        Bundle args = new Bundle();
        LiveTvRadioListFragment fragment = new LiveTvRadioListFragment();
        args.putInt("arg_platform", platform);
        args.putInt("arg_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // The title and back action are set up, but the toolbar is then hidden.
        toolBar.setMyTitle(getTitleText());
        toolBar.setMenuItemLeftClickListener(view1 -> getActivity().finish());
        toolBar.setVisibility(View.GONE);
        superRecyclerView.setRefreshLayoutEnable(true);
        // Paging is off, so onLoadMore below is never needed; refresh is the only reload path.
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned on by hand here and cleared in stopRefreshing.
                if (superRecyclerView != null) superRecyclerView.setRefreshing(true);
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter = new LiveTvRadioAdapter(superRecyclerView);
        adapter.setListener(this);
        superRecyclerView.setAdapter(adapter);
        // The progress overlay for the first load is removed by stopRefreshing or onDestroy.
        AuxViewManager.getInstance().showProgress(requireContext());
        loadData();
    }

    @Override
    public void onShare(TvRadioItemEntity itemEntity) {

        if (shareDialog == null)
            shareDialog = new ShareMenuDialog(requireContext());
        shareDialog.setPostShareEnabled(true);
        shareDialog.setScreenShotEnabled(false);
        SocialShareEntity data = new SocialShareEntity(itemEntity.getShareUrl(), itemEntity.getShareImg(), itemEntity.getShareTitle(),itemEntity.getShareBrief());
        data.mPicUrlPoster = itemEntity.getImgUrl();
        data.mTitlePoster = itemEntity.getTitle();
        shareDialog.setShareListener(new ShareHelper(requireActivity(), data));
        shareDialog.show();
    }

    @Override
    public void onItemClick(TvRadioItemEntity itemEntity) {
        if (platform == 1) {
            // Both branches pass requireContext(). Mode 1 is used for listType 1 and mode 2 for anything else.
            NewVideoActivity.startWithEntity(listType == 1 ? requireContext() :
                    requireContext(), listType == 1 ? 1 : 2, itemEntity);
        } else {
            // On the radio side, listType 1 opens the live audio screen and any other value opens
            // the listen-back screen.
            if (listType == 1) {
                AudioLiveDetailActivity.startWithEntity(requireContext(), itemEntity);
            } else {
                AudioListenerBackDetailActivity.startWithEntity(requireContext(), itemEntity);
            }
        }
    }

    /**
     * A failure inside disposables.clear() is caught and printed, so removing the progress view still runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // CompositeDisposable.clear disposes every registered subscription, so no live-list
            // callback runs after destruction.
            if (null != disposables)
                disposables.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        // Removes the overlay in case no reply arrived before destruction.
        AuxViewManager.getInstance().removeProgressView(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments so that onCreated can restore both values.
        outState.putInt("arg_platform", platform);
        outState.putInt("arg_type", listType);
    }

    private void stopRefreshing() {
        // The overlay is removed before the null check, so it goes even after the views are
        // unbound. Callers that show the empty state must do so after this call, because it hides
        // the empty view.
        AuxViewManager.getInstance().removeProgressView(getContext());
        if (null == superRecyclerView)
            return;
        superRecyclerView.setRefreshing(false);
        superRecyclerView.hideEmpty();

    }

    private CompositeDisposable getDisposables() {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    private String getTitleText() {
        // Picks one of four strings: tv or radio by platform, and sync or review by whether
        // listType is 1.
        return getString(platform == 1 ?
                (listType == 1 ? R.string.live_title_tv_list_sync : R.string.live_title_tv_list_review) :
                (listType == 1 ? R.string.live_title_radio_list_sync : R.string.live_title_radio_list_review)
        );
    }

    private void loadData() {
        // Hides any previous empty or no-network overlay before the request starts.
        superRecyclerView.hideEmpty();

        if (listType == 2) {
            loadColumnList();
        } else {
            loadLiveList();
        }
    }

    /**
     * Loads the live list. stopRefreshing is called from both onSuccess and onFailure, and each
     * subscription is added to disposables.
     */
    private void loadLiveList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelType", String.valueOf(platform));
        HttpUtil.getInstance().postData("live/getTVLiveList", params, TvRadioEntity.class,
                new HttpResultObserver<HttpResultEntity<TvRadioEntity>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // stopRefreshing runs before showEmptyState, because calling them the
                        // other way round would hide the empty view that was just shown.
                        stopRefreshing();
                        showEmptyState();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Registers every subscription so that onDestroy can release it.
                        getDisposables().add(disposable);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TvRadioEntity> entity) {
                        super.onSuccess(entity);
                        stopRefreshing();
                        // The reply may arrive after the views are unbound.
                        if (null == superRecyclerView || null == adapter)
                            return;

                        if (null != entity && null != entity.getObject()) {
                            List<TvRadioItemEntity> items = entity.getObject().getLiveList();
                            // A null or empty list shows the empty state; rows from an earlier
                            // load stay in the adapter.
                            if (EmptyUtils.isListEmpty(items)) {
                                showEmptyState();
                            } else {
                                adapter.setItems(items);
                            }
                        } else {
                            showEmptyState();
                        }
                    }
                });
    }

    /**
     * Loads the column list from getColumnList and reads the columnList field of the reply. The
     * spinner and overlay are cleared in onFinish. Its subscription is not added to disposables.
     */
    private void loadColumnList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelType", String.valueOf(platform));
        HttpUtil.getInstance().postData("live/getColumnList", params, TvRadioEntity.class,
                new HttpResultObserver<HttpResultEntity<TvRadioEntity>>() {

                    @Override
                    protected void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        showEmptyState();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        stopRefreshing();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<TvRadioEntity> entity) {
                        super.onSuccess(entity);
                        if (null == superRecyclerView || null == adapter)
                            return;

                        if (null != entity && null != entity.getObject()) {
                            List<TvRadioItemEntity> items = entity.getObject().getColumnList();
                            if (EmptyUtils.isListEmpty(items)) {
                                showEmptyState();
                            } else {
                                // The empty overlay is hidden again before the items are set.
                                superRecyclerView.hideEmpty();
                                adapter.setItems(items);
                            }
                        } else {
                            showEmptyState();
                        }
                    }
                });
    }

    /**
     * Example: with 5 rows already showing, a failed refresh only shows a toast and keeps the
     * rows. With no rows, it shows the no-network view when offline, or the empty view with the
     * no_content text when online.
     */
    private void showEmptyState() {
        if (isPageDestroyed())
            return;

        if (null == superRecyclerView)
            return;
        if (null != adapter && adapter.getItems().size() > 0) {
            ToastUtils.showToast(getContext(), R.string.stay);
        } else {
            if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
                superRecyclerView.showNoNetwork();
            } else {
                superRecyclerView.showEmpty(getString(R.string.no_content));
            }
        }
    }
}
