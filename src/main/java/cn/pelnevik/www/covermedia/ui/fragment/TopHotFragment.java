/*
 * Shows a paged list of hot items for one channel, fetched with a POST to "/topHot/list" using 16
 * items a page and a `last_data_id` cursor. `page` and `lastDataId` are shared state: `reload`
 * resets both for a fresh first page, and load-more raises `page` and sends the cursor from the
 * last response. A first-page result replaces the adapter's data and puts a header item at the
 * front, while later pages are appended. `FansFollowEvent`s from EventBus update follow status in
 * the listed dynamic items in place.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.TopHotItemEntity;
import cn.pelnevik.www.covermedia.data.entity.TopHotRespEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.ui.adapter.TopHotAdapter;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.decoration.SpacingDecoration;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 热门列表
 */

public class TopHotFragment extends BaseFragment {

    @BindView(R.id.list_view)
    SuperRecyclerView mListView;
    private TopHotAdapter adapter;

    /**
     * Only used to tell the first page from later ones; the server is paged by the `lastDataId`
     * cursor.
     */
    private int page = 1;

    /**
     * Set from each response that has a list, and sent only for pages after the first.
     */
    private int lastDataId = 0;

    /**
     * Set by `newInstance`, then overwritten with the bundle value in `readArguments`.
     */
    private String channelId = "";

    private void reload() {
        page = 1;
        lastDataId = 0;
        loadList();
    }

    private void loadList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page_size", String.valueOf(16));
        params.put("channel_id", channelId);
        // After `reload`, `page` is 1, so only `page_size` and `channel_id` are sent. After one
        // load-more, `page` is 2, so `last_data_id` is added and the loading footer is shown.
        if (!isFirstPage()) {
            params.put("last_data_id", String.valueOf(lastDataId));
            mListView.showLoading();
        }
        HttpUtil.getInstance().postData("/topHot/list", params, TopHotRespEntity.class,
                new HttpResultObserver<HttpResultEntity<TopHotRespEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<TopHotRespEntity> response) {
                        super.onSuccess(response);
                        // Late responses are dropped once the fragment is destroyed, so views are
                        // not touched.
                        if (isFragmentDestroyed()) {
                            return;
                        }
                        List<TopHotItemEntity> dataList = new ArrayList<>();
                        int topHotSize = 0;
                        if (response != null && response.getData() != null && response.getData().topHotList != null) {
                            lastDataId = response.getData().last_data_id;
                            for (TopHotItemEntity result : response.getData().topHotList) {
                                // Items with neither dynamic nor news/advise data are dropped, but
                                // `topHotSize` counts the raw list. For example, 5 items with 2
                                // kept gives 2 rows, while the page still counts as non-empty.
                                if (result.hasDynamicData() || result.hasNewsOrAdviseData()) {
                                    dataList.add(result);
                                }
                            }
                            topHotSize = response.getData().topHotList.size();
                        }

                        Logger.logError("SangW mLastDataId = " + lastDataId);

                        if (isFirstPage()) {
                            if (topHotSize > 0) {
                                // Header item at the top of the first page
                                TopHotItemEntity titleHeadEntity = new TopHotItemEntity();
                                // Type 0 marks the header row; follow updates look only at type 1
                                // items.
                                titleHeadEntity.type = 0;
                                dataList.add(0, titleHeadEntity);
                                mListView.showContent();
                                adapter.setData(dataList);
                            } else {
                                // An empty first page clears any old rows before the empty view is
                                // shown.
                                adapter.clear();
                                showEmptyView();
                            }
                        } else {
                            mListView.finishLoadMore();
                            if (topHotSize > 0) {
                                adapter.appendData(dataList);
                            } else {
                                ToastUtils.show(getContext(), R.string.no_more, true);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(int error, String message) {
                        super.onFailure(error, message);
                        if (isFragmentDestroyed()) {
                            return;
                        }
                        if (!isFirstPage()) {
                            mListView.finishLoadMore();
                        }
                        // A failure shows the empty view only when nothing is listed, so a failed
                        // refresh keeps the old rows.
                        if (adapter.getItemCount() <= 0) {
                            showEmptyView();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Only first-page requests end the pull-to-refresh state and remove the
                        // progress view; load-more is closed with `finishLoadMore`.
                        if (isFirstPage()) {
                            mListView.setRefreshing(false);
                            AuxViewManager.getInstance().removeProgressView(getContext());
                        }
                    }
                });
    }

    private void setupViews(View view) {
        // This progress view is removed in `onFinish` of the first request started by `reload`
        // below.
        AuxViewManager.getInstance().showProgress(getContext());
        adapter = new TopHotAdapter(mListView);
        mListView.setAdapter(adapter);
        mListView.setItemDecoration(new SpacingDecoration(15, true));
        mListView.showLoading();
        reload();
        initListeners();
    }

    private void initListeners() {
        mListView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadList();
            }

            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    private boolean isFirstPage() {
        return page == 1;
    }

    /**
     * The channel id is also stored in the arguments under "EXTRA_CHANNEL_ID", so `readArguments`
     * can restore it when the fragment is recreated.
     */
    public static TopHotFragment newInstance(String channelId) {
        TopHotFragment fragment = new TopHotFragment();
        fragment.setChannelId(channelId);
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_CHANNEL_ID", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_hot;
    }

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle bundle = getArguments();
        if (null != bundle) {
            channelId = bundle.getString("EXTRA_CHANNEL_ID");
        }
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
    }

    private void showEmptyView() {
        if (mListView == null) {
            return;
        }
        // A missing network shows the network error; otherwise the empty-content tip is shown.
        if (!NetworkUtils.isNetworkAvailable(FMApplication.getInstance())) {
            mListView.showNetworkError();
        } else {
            mListView.showEmptyTips(getString(R.string.top_hot_empty_content_tips));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in `onCreate` and unregistered in `onDestroy`, so follow events can arrive
        // while no view exists; the handler checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(FansFollowEvent subscribe) {
        if (isFragmentDestroyed() || adapter == null || subscribe == null) {
            return;
        }
        if (adapter.getData().size() <= 0) {
            return;
        }
        for (TopHotItemEntity topHotItemEntity : adapter.getData()) {
            if (null == topHotItemEntity || topHotItemEntity.type != 1) continue;
            if (null == topHotItemEntity.getDynamicEntity()) continue;
            // Matches on the dynamic's account id and changes the item in place; every row is then
            // redrawn with `notifyDataSetChanged`.
            if (subscribe.fansUserId == topHotItemEntity.getDynamicEntity().getAccount_id()) {
                topHotItemEntity.getDynamicEntity().setFollow_status((byte) subscribe.followStatus);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
