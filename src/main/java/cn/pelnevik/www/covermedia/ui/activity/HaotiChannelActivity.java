/*
 * Shows a refreshable list of accounts for one channel and category, with the channel name as the
 * toolbar title. start() puts the ids and name into intent extras, and initViews() reads them
 * back, builds the adapter and sends the first request through loadData(). Later requests come
 * from pull-to-refresh or from a login-state event with code 0. Each response either replaces the
 * adapter's list or shows the list's empty view. Follow events only update the subscribe state of
 * rows already shown.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountItemEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiCategoryAccountAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaotiChannelActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CoverToolBarLayout toolBarLayout;
    @BindView(R.id.superRecyclerView)
    SuperRecyclerView superRecyclerView;

    /**
     * Filled from intent extras in initViews(); the int ids fall back to 0 when an extra is
     * absent.
     */
    private int channelId = 0;
    private String channelName = "";
    private int categoryId = 0;

    private HaotiCategoryAccountAdapter adapter;

    /**
     * Parameters are read from the fields at call time, so this must run after initViews() has
     * copied the extras; any earlier empty view is hidden before the request goes out.
     */
    private void loadData() {
        superRecyclerView.hideEmptyView();
        HashMap<String, Object> params = new HashMap<>();
        params.put("catetoryId", categoryId);
        params.put("pgcKind", channelId);
        // The request is bound to this activity's lifecycle, and the body is parsed as
        // HaotiAccountItemEntity.
        HttpUtil.getInstance().postDataWithLifecycle(this, "/rmh/categoryPgcaccountList",
                params, HaotiAccountItemEntity.class, new HttpResultObserver<HttpResultEntity<HaotiAccountItemEntity>>() {
                    @Override
                    protected void onFailure(int errCode, String errString) {
                        super.onFailure(errCode, errString);
                        hideLoading();
                        showEmptyState(true, R.string.http_connect_fail);

                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<HaotiAccountItemEntity> response) {
                        super.onSuccess(response);
                        // The callback can arrive while the activity is finishing or before the
                        // adapter and list exist, so it stops here without touching them.
                        if (isFinishing() || adapter == null || superRecyclerView == null) return;
                        hideLoading();
                        // A null body and an empty list both end in the empty view; only a
                        // non-empty list reaches the adapter, and it replaces the current rows
                        // instead of appending.
                        if (response == null || response.getObject() == null) {
                            showEmptyState(false, R.string.stay);
                            return;
                        }
                        if (EmptyUtils.isListEmpty(response.getObject().getList())) {
                            superRecyclerView.showEmptyView();
                            return;
                        }else {
                            adapter.setDataList(response.getObject().getList());
                        }
                    }

                    private void showEmptyState(boolean hasHttpFail , int errorTipRes) {
                        superRecyclerView.showEmptyView();
                    }
                });
    }

    private void initRecyclerView() {
        adapter = new HaotiCategoryAccountAdapter(superRecyclerView);
        superRecyclerView.setAdapter(adapter);
        // Refresh is on and load-more is off, so onLoadMore() below stays empty and each refresh
        // fetches the whole list again.
        superRecyclerView.setRefreshLayoutEnable(true);
        superRecyclerView.setLoadMore(false);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerInterface() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    /**
     * These extra keys must match the ones read in initViews(); a null channel_name is passed on
     * as the toolbar title.
     */
    public static void start(Context context, int channel_id, String channel_name, int cate_id){
        Intent intent = new Intent(context, HaotiChannelActivity.class);
        intent.putExtra("param_channel_id", channel_id);
        intent.putExtra("param_channel_name", channel_name);
        intent.putExtra("param_category_id", cate_id);
        context.startActivity(intent);
    }

    /**
     * 隐藏加载样式
     */
    private void hideLoading() {
        // Once finishing, nothing is touched.
        if (isFinishing()) {
            return;
        }
        if (superRecyclerView != null) {
            // Stops the refresh spinner and any load-more footer, then removes the progress
            // overlay managed by AuxViewManager.
            superRecyclerView.setRefreshing(false);
            superRecyclerView.finishLoadMore();
            AuxViewManager.getInstance().removeProgressView(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_haoti_channel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event){
        if(adapter != null){
            adapter.updateSubscribeStatus(event.fansUserId, event.followStatus);
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread( LoginStateChangeEvent event ) {
        // Only code 0 reloads the list; other codes are ignored.
        if(event.event_code == 0){
            loadData();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        channelId = getIntent().getIntExtra("param_channel_id", 0);
        channelName = getIntent().getStringExtra("param_channel_name");
        categoryId = getIntent().getIntExtra("param_category_id", 0);
        toolBarLayout.setMyTitle(channelName);
        toolBarLayout.setTitleColor(Color.parseColor("#FFFFFF"));
        toolBarLayout.setNavigationIcon(R.mipmap.ic_back_night);
        initRecyclerView();
        loadData();
    }

    @Override
    protected void setStatusBarColor(int color) {
        // Without StatusBarUtils support the status bar is left unchanged; otherwise it is made
        // opaque and its alpha cleared, and the given color is applied only when switching to
        // non-light content fails.
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setTransparentStatusBar(this, false);
        StatusBarUtils.clearStatusBarAlpha(this);
        if (!StatusBarUtils.setLightStatusBar(this, false)) {
            StatusBarUtils.setStatusBarColor(this, color);
        }
    }
}
