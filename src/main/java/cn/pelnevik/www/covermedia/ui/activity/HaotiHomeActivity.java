/*
 * Shows one account's home page as a header row for the account followed by a paged news list,
 * with a toolbar that fades in as the list scrolls. initViews() wires the adapter, scroll listener
 * and toolbar buttons, then refreshData() loads page 1 and rebuilds the whole list. loadNextPage()
 * appends later pages while the adapter allows auto-loading. Both loaders share currentPage and
 * previousPage so that a failed request can roll the page number back. Request subscriptions are
 * collected in one CompositeDisposable that onDestroy() clears, and the account entity kept by the
 * adapter feeds the share dialog.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.haoti.HaotiAccountEntity;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.ui.adapter.HaotiHomeAdapter;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ThemeUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.base.util.theme.NightModeUtils;
import app.common.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HaotiHomeActivity extends BaseActivity {

    @BindView(R.id.tl_haoti_toolbar)
    CoverToolBarLayout toolbar;
    @BindView(R.id.srv_haoti_list)
    SuperRecyclerView superRecyclerView;

    /**
     * Read from the "arg_account_id" extra in initParams(), defaulting to 0, and sent as
     * account_id in every request.
     */
    private long accountId; // 号主ID
    /**
     * Number of the most recently requested page; refreshData() resets it to 1 and loadNextPage()
     * increments it before posting.
     */
    private int currentPage = 1;
    /**
     * Page number before the latest request, restored on failure. Example: on page 3,
     * loadNextPage() sets previousPage to 3 and currentPage to 4; a failure puts currentPage back
     * to 3, so the next load-more asks for page 4 again.
     */
    private int previousPage = currentPage;
    /**
     * Created lazily by getDisposables().
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private HaotiHomeAdapter adapter;

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Running sum of vertical scroll deltas since the listener was attached, used as the
        // scroll offset; nothing in this class resets it.
        private float totalDy;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops with the first item fully visible, the toolbar is put back into
            // its transparent state with night icons, whatever totalDy says.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires the list to use LinearLayoutManagerWithSmoothScroller; any
                // other manager throws ClassCastException here.
                LinearLayoutManagerWithSmoothScroller layoutManager = (LinearLayoutManagerWithSmoothScroller) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisiblePosition == 0) {
                    toolbar.setNavigationIcon(R.mipmap.ic_back_night);
                    toolbar.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_night);
                    toolbar.setTitleBarBackgroundAlpha(0);
                    toolbar.setTitleAlpha(0);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int deltaX, int deltaY) {
            super.onScrolled(recyclerView, deltaX, deltaY);
            totalDy += deltaY;
            try {
                // Alpha is the scrolled distance divided by the height of the current first child,
                // so it passes 1 once the scroll goes beyond that height. Example: 300 px over a
                // 600 px child gives 0.5, which still keeps the white title and night icons
                // because the switch needs more than 0.5. An empty list makes getChildAt(0) return
                // null, and the catch below handles that case.
                float height = recyclerView.getChildAt( 0 ).getHeight();
                float alpha = totalDy / height;
                toolbar.setTitleBarBackgroundAlpha(alpha);
                if (alpha > 0.5f) {
                    toolbar.setTitleColor(Color.BLACK);
                    toolbar.setNavigationIcon( R.mipmap.ic_back_day );
                    toolbar.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_day);
                } else {
                    //这里修改为白色
                    toolbar.setTitleColor( Color.WHITE );
                    toolbar.setNavigationIcon( R.mipmap.ic_back_night  );
                    toolbar.setMenuItemRightImage(R.mipmap.ic_haoti_home_more_night);
                }
                // The title fades in between 0.65 and 0.75: at an alpha of 0.7 the title alpha is
                // (0.7 - 0.65) * 10 = 0.5, and from 0.75 upward it is 1 or more.
                if (alpha >= 0.65f) {
                    toolbar.setTitleAlpha((alpha - 0.65f) * 10.0f);
                }else{
                    toolbar.setTitleAlpha(0);
                }
                // The status bar alpha follows the same ratio. Above zero it asks for light
                // status-bar mode, and at zero it asks for non-light mode. When either request
                // fails, a solid white theme color is applied instead.
                if (StatusBarUtils.isSupported()) {
                    if (alpha > 0) {
                        StatusBarUtils.setStatusBarAlpha(HaotiHomeActivity.this, totalDy / height);
                        if (StatusBarUtils.setLightStatusBar(HaotiHomeActivity.this, true)) {
                        } else {
                            StatusBarUtils.setStatusBarColor(HaotiHomeActivity.this, ThemeUtils.getWhiteColor(HaotiHomeActivity.this));
                        }
                    } else {
                        StatusBarUtils.clearStatusBarAlpha(HaotiHomeActivity.this);
                        if (StatusBarUtils.setLightStatusBar(HaotiHomeActivity.this, false)) {
                        } else {
                            StatusBarUtils.setStatusBarColor(HaotiHomeActivity.this, ThemeUtils.getWhiteColor(HaotiHomeActivity.this));
                        }
                    }

                }
            }catch (Exception e){
                // Any failure while measuring or styling is only logged, so scrolling continues
                // unaffected.
                Logger.logError(e);
            }
        }
    };

    /**
     * Saves the current page before incrementing so both failure paths below can restore it; it is
     * reached only from onLoadMore() while auto-load is enabled.
     */
    private void loadNextPage() {
        previousPage = currentPage;
        currentPage += 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_type", "10");
        // The page size is fixed at 16, and every value is sent as a string.
        params.put("page_size", String.valueOf(16));
        params.put("page", String.valueOf(currentPage));
        params.put("account_id", String.valueOf(accountId));
        // This request is not bound to the lifecycle; each subscription is added to disposables
        // instead and cleared in onDestroy().
        HttpUtil.getInstance().postData("getSubject", params, HaotiAccountEntity.class,
                new HttpResultObserver<HttpResultEntity<HaotiAccountEntity>>() {

                    @Override
                    protected void onFailure(int errCode, String errString) {
                        super.onFailure(errCode, errString);
                        hideLoading();
                        currentPage = previousPage;
                        // Falls back to the R.string.stay text when the server sends no message.
                        errString = TextUtils.isEmpty(errString) ? getString(R.string.stay) : errString;
                        ToastUtils.showToast(HaotiHomeActivity.this, errString);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        getDisposables().add(d);
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<HaotiAccountEntity> response) {
                        super.onSuccess(response);
                        hideLoading();
                        // hideLoading() runs before this check, so the spinners stop even when the
                        // result is dropped.
                        if (isFinishing() || superRecyclerView == null || adapter == null) return;
                        if (response == null || response.getObject() == null) {
                            String errString = getString(R.string.stay);
                            ToastUtils.showToast(HaotiHomeActivity.this, errString);
                            currentPage = previousPage;
                            return;
                        }
                        List<NewsListItemEntity> newsList = response.getObject().getList();

                        // 没有数据了，去掉加载提示显示无数据提示
                        if(EmptyUtils.isListEmpty(newsList)){
                            // Turns auto-load off so no further pages are requested, and removes a
                            // trailing null entry from the adapter's list, if there is one, with a
                            // matching remove notification.
                            adapter.setAutoLoadEnabled(false);
                            List<?> items = adapter.getDataList();
                            int size = items == null ? 0 : items.size();
                            if(size > 0 && items.get(size - 1) == null){
                                items.remove(size - 1);
                                adapter.notifyItemRemoved(size - 1);
                            }
                            ToastUtils.showToast(HaotiHomeActivity.this, R.string.no_more);
                        }

                        // Also reached after the empty branch, so appendData() receives the empty
                        // result too.
                        adapter.appendData(newsList);

                    }
                });
    }

    /**
     * Reloads page 1. It shows the progress overlay and the refresh spinner, then rebuilds the
     * adapter list from scratch, while previousPage keeps the old page for a rollback on failure.
     */
    private void refreshData() {
        AuxViewManager.getInstance().showProgress(this);
        previousPage = currentPage;
        currentPage = 1;
        if (superRecyclerView != null) {
            superRecyclerView.setRefreshing(true);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_type", "10");
        params.put("page_size", String.valueOf(16));
        params.put("page", String.valueOf(currentPage));
        params.put("account_id", String.valueOf(accountId));
        HttpUtil.getInstance().postData("getSubject", params, HaotiAccountEntity.class,
                new HttpResultObserver<HttpResultEntity<HaotiAccountEntity>>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        getDisposables().add(d);
                    }

                    @Override
                    protected void onFailure(int errCode, String errString) {
                        super.onFailure(errCode, errString);
                        hideLoading();
                        // showError() runs while currentPage is still 1, so it takes its page-one
                        // branch; the rollback comes after it.
                        showError(errString);
                        currentPage = previousPage;
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<HaotiAccountEntity> response) {
                        super.onSuccess(response);
                        hideLoading();
                        if (isFinishing() || superRecyclerView == null || adapter == null) return;
                        if (response == null || response.getObject() == null) {
                            showError(null);
                            currentPage = previousPage;
                            return;
                        }
                        HaotiAccountEntity entity = response.getObject();
                        List<NewsListItemEntity> list = new ArrayList<>();
                        // The account is stored in the adapter first; getShareEntity() reads it
                        // back from there.
                        adapter.setAccount(entity);
                        // 顶部个人信息
                        NewsListItemEntity accountTopItem = new NewsListItemEntity();
                        // A fresh entity with only own type 100 set; the account data itself comes
                        // from setAccount() above.
                        accountTopItem.setOwnType(100);
                        list.add(accountTopItem);
                        List<NewsListItemEntity> newsList = entity.getList();
                        // 新闻列表
                        if(EmptyUtils.isListEmpty(newsList)){
                            // With no news, auto-load is turned off and a row with own type 103
                            // follows the header, so the rebuilt list always holds at least two
                            // rows. Example: an empty page gives [header, empty row], and 16 news
                            // items give 17 rows.
                            adapter.setAutoLoadEnabled(false);
                            List<?> items = adapter.getDataList();
                            int size = items == null ? 0 : items.size();
                            if(size > 0 && items.get(size - 1) == null){
                                items.remove(size - 1);
                                adapter.notifyItemRemoved(size - 1);
                            }
                            // 无数据提示
                            NewsListItemEntity emptyItem = new NewsListItemEntity();
                            emptyItem.setOwnType(103);
                            list.add(emptyItem);
                        }else{
                            list.addAll(newsList);
                            // Turns auto-load back on after an earlier empty page may have turned
                            // it off.
                            adapter.setAutoLoadEnabled(true);
                        }
                        // Replaces every row instead of appending.
                        adapter.setDataList(list);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened at the start of
                        // refreshData.
                        AuxViewManager.getInstance().removeProgressView(HaotiHomeActivity.this);
                    }
                });
    }

    /**
     * Created on the first subscribe; onDestroy() clears it only if it was ever created.
     */
    private io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public static void start(Context context, long accountId) {
        Intent intent = new Intent(context, HaotiHomeActivity.class);
        intent.putExtra("arg_account_id", accountId);
        context.startActivity(intent);
    }

    /**
     * Stops the refresh and load-more indicators and hides the list's empty view; the progress
     * overlay is removed even when the list view is null.
     */
    private void hideLoading() {
        if(superRecyclerView != null) {
            superRecyclerView.setRefreshing(false);
            superRecyclerView.finishLoadMore();
            superRecyclerView.hideEmptyView();
        }
        AuxViewManager.getInstance().removeProgressView(this);
    }

    /**
     * Acts only on page-one errors. With rows already shown it displays the message, or the
     * R.string.stay text, as a toast. With no rows it shows a full empty view whose click reloads
     * once the network is available. Errors on other pages produce nothing here.
     */
    private void showError(String errString) {
        if (isFinishing()) {
            return;
        }
        if (currentPage == 1) { // 获取首页数据错误
            if (adapter == null || superRecyclerView == null)
                return;
            if (adapter.getDataList().size() > 0) {
                errString = TextUtils.isEmpty(errString) ? getString(R.string.stay) : errString;
                ToastUtils.showToast(this, errString);
            } else {
                // 显示无数据提示
                AuxViewManager.getInstance().showEmptyView(this, (v -> {
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        refreshData();
                        AuxViewManager.getInstance().removeEmptyView(this);
                    }
                }));
            }
        }
    }

    /**
     * Needs the account from a successful refresh; before one arrives, getShareEntity() returns
     * null and the button does nothing.
     */
    private void share() {
        SocialShareEntity shareEntity = getShareEntity();
        if (shareEntity == null) return;
        ShareMenuDialog dialog = new ShareMenuDialog(this);
        dialog.setShareListener(new ShareHelper(this, shareEntity));
        dialog.setPostShareEnabled(false);
        dialog.show();
    }

    /**
     * Builds the share entity from the loaded account's share URL, share image, share title and
     * subject description.
     */
    protected SocialShareEntity getShareEntity() {
        if (adapter == null || adapter.getAccount() == null) return null;
        HaotiAccountEntity accountEntity = adapter.getAccount();
        SocialShareEntity shareEntity = new SocialShareEntity(
                accountEntity.getShare_url(),
                accountEntity.getShare_img(),
                accountEntity.getShare_title(),
                accountEntity.getSubject_desc());
        return shareEntity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_haoti_home;
    }

    @Override
    protected void onDestroy() {
        // Clearing disposables disposes pending request subscriptions so their callbacks stop. The
        // adapter is then emptied and the scroll listener detached.
        super.onDestroy();
        try {
            if (disposables != null) {
                disposables.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapter.setDataList(null);
        }
        if (superRecyclerView != null && superRecyclerView.getRecyclerView() != null) {
            superRecyclerView.getRecyclerView().removeOnScrollListener(scrollListener);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        if (adapter != null) {
            // Updates rows using event.isSubscribe() as the new state for that fans user id.
            adapter.updateSubscribeStatus(event.fansUserId, event.isSubscribe());
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread( LoginStateChangeEvent event ) {
        // Only code 0 reloads page 1; other codes are ignored.
        if(event.event_code == 0){
            refreshData();
        }
    }

    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        accountId = intent.getLongExtra("arg_account_id", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new HaotiHomeAdapter(superRecyclerView, this);
        superRecyclerView.setAdapter(adapter);
        superRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerInterface() {
            @Override
            public void onLoadMore() {
                // Load-more runs only while auto-load is on; any empty page turns it off and a
                // non-empty refresh turns it back on.
                if (adapter == null || !adapter.isAutoLoadEnabled()) return;
                loadNextPage();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        // When offline at startup, an empty view is shown that retries on click once the network
        // returns; refreshData() below still runs once regardless.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AuxViewManager.getInstance().showEmptyView(this, (v -> {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    refreshData();
                    AuxViewManager.getInstance().removeEmptyView(this);
                }
            }));
        }
        superRecyclerView.getRecyclerView().addOnScrollListener(scrollListener);
        superRecyclerView.setAnimation(null);
        // Turns off the over-scroll effect at the list edges.
        superRecyclerView.getRecyclerView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        toolbar.setMenuItemLeftClickListener((v) -> onBackPressed());
        toolbar.setMenuItemRightClickListener((v -> {
            share();
        }));
        refreshData();
    }

    @Override
    protected void setStatusBarColor(int color) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        // Starts like the scroll listener's zero-alpha state: cleared alpha and non-light mode,
        // with the given color applied only when that switch fails.
        StatusBarUtils.setTransparentStatusBar(this, false);
        StatusBarUtils.clearStatusBarAlpha(this);
        if (!StatusBarUtils.setLightStatusBar(this, false)) {
            StatusBarUtils.setStatusBarColor(this, color);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        if (superRecyclerView != null) {
            if (NightModeUtils.isNightMode(this)) {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_night);
            } else {
                superRecyclerView.getSwipeRefreshLayout().setProgressBackgroundColorSchemeResource(R.color.swipe_day);
            }
            superRecyclerView.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this,R.attr.g3));
            if(superRecyclerView.getAdapter() != null){
                superRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

}
