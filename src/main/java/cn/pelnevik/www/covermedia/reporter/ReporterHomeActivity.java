/*
 * Shows one reporter's page as a list under a toolbar that fades in as the list scrolls: a header
 * item holding the reporter, pages of news and an end footer. initParams injects reporterId and
 * builds the header and footer, and initViews wires the toolbar and list and starts refreshData.
 * refreshData fetches the first page (type 1) from reporter/reporterData and replaces all items,
 * while loadMore fetches the page after lastDataId (type 0) and appends it. A lastDataId of -1
 * marks the end: the footer is added and loadMore stops sending requests.
 */
package cn.pelnevik.www.covermedia.reporter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.lib.common.utils.ListUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.reporter.adapter.ReporterListAdapter;
import cn.pelnevik.www.covermedia.reporter.model.ReporterPageData;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.util.LinearLayoutManagerWithSmoothScroller;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NewsListUtils;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/reporter_home")
public class ReporterHomeActivity extends BaseActivity {
    @BindView(R.id.super_recycle_view)
    SuperRecyclerView mySuperRecyclerView;
    @BindView(R.id.cover_tool_bar)
    CoverToolBarLayout coverToolBarLayout;
    /**
     * Single header instance reused across refreshes; refreshData puts the reporter into it and
     * places it at index 0, where onEventMainThread and buildShareEntity look for the reporter.
     */
    private NewsListItemEntity headerItem;
    /**
     * Shared end-of-list item, appended whenever the server reports that no further page exists.
     */
    private NewsListItemEntity footerItem;
    private ReporterListAdapter reporterAdapter;
    @Autowired(name = "EXTRA_REPORTER_ID")
    public long reporterId = 0;
    /**
     * Paging cursor from the last response; -1, which is also the start value, means nothing more
     * to load, so loadMore returns at once until a refresh supplies a real id.
     */
    private long lastDataId = -1; //上次刷新的主键id
    /**
     * Starts true and flips with onPause and onResume; onEventMainThread applies follow changes
     * only while this is true.
     */
    private boolean paused = true;
    /**
     * Builds the share payload from the reporter stored in headerItem, reusing the share title and
     * image for the poster fields; returns null before a refresh has stored a reporter, and share
     * then does nothing.
     */
    private SocialShareEntity buildShareEntity() {
        ReporterEntity item = headerItem.getReporterEntity();
        if (item == null) {
            return null;
        }

        SocialShareEntity entity = new SocialShareEntity(item.getShare_url(), item.getShare_img(), item.getShare_title(), item.getShare_brief());
        entity.mTitlePoster = item.getShare_title();
        entity.mPicUrlPoster = item.getShare_img();

        return entity;
    }

    /**
     * Sets up the list, routes pull-to-refresh and load-more to refreshData and loadMore, and ties
     * the toolbar's look to the scroll position.
     */
    private void initSuperRecyclerView() {
        mySuperRecyclerView.setAnimation(null);
        mySuperRecyclerView.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        reporterAdapter = new ReporterListAdapter(mySuperRecyclerView, null);
        mySuperRecyclerView.setAdapter(reporterAdapter);
        mySuperRecyclerView.setOnSuperRecyclerInterface(new SuperRecyclerView.OnSuperRecyclerListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        mySuperRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll since the listener was added, used as the distance
            // scrolled from the top.
            private float totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When scrolling stops with the first item fully visible, the list is back at the
                // top and the toolbar returns to its transparent start state with the circle
                // icons.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }

                    LinearLayoutManagerWithSmoothScroller linearLayoutManager = (LinearLayoutManagerWithSmoothScroller) recyclerView.getLayoutManager();
                    int findFirstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    if (findFirstVisibleItemPosition == 0) {
                        coverToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
                        coverToolBarLayout.setMenuItemRightImage(R.mipmap.icon_share_circle);
                        coverToolBarLayout.setTitleBarBackgroundAlpha(0.0F);
                        coverToolBarLayout.setTitleAlpha(0.0F);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy += dy;

                try {
                    // Background alpha is scroll distance over the height of the first attached
                    // child: with a 400px child and totalDy 200, alpha is 0.5. Above 0.5 the
                    // toolbar switches to the dark back and share icons. The value is not clamped
                    // here, so it exceeds 1 once scrolled past that height.
                    float height = (float) recyclerView.getChildAt(0).getHeight();
                    float alpha = totalDy / height;
                    coverToolBarLayout.setTitleBarBackgroundAlpha(alpha);
                    if (alpha > 0.5f) {
                        coverToolBarLayout.setTitleColor(Color.BLACK);
                        coverToolBarLayout.setNavigationIcon(R.mipmap.ic_back_day);
                        coverToolBarLayout.setMenuItemRightImage(R.mipmap.ic_audio_detail_share);
                    } else {
                        coverToolBarLayout.setTitleColor(Color.BLACK);
                        coverToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
                        coverToolBarLayout.setMenuItemRightImage(R.mipmap.icon_share_circle);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        });
    }

    public static void launch(Context context, long reporterId) {
        Intent intent = new Intent(context, ReporterHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_REPORTER_ID", reporterId);
        context.startActivity(intent);
    }

    /**
     * Opens the share menu for the current reporter, with ShareHelper handling the chosen target
     * and poster sharing switched off; does nothing until a reporter has loaded.
     */
    private void share() {
        SocialShareEntity entity = buildShareEntity();
        if (entity == null) {
            return;
        }

        ShareMenuDialog dialog = new ShareMenuDialog(this);
        ShareHelper shareClickListener = new ShareHelper(this, entity);
        dialog.setShareListener(shareClickListener);
        dialog.setPostShareEnabled(false);
        dialog.show();
    }

    /**
     * Requests the ten items after lastDataId and appends them; the more-progress indicator is
     * shown before the call and hidden again in onFinish.
     */
    protected void loadMore() {
        // There is no cursor yet, or the end has been reached.
        if (lastDataId == -1) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("reporter_id", reporterId);
        map.put("page_size", 10);
        map.put("type", 0);   //1刷新,0增量
        map.put("last_data_id", lastDataId);   //最后的对象
        if (null != mySuperRecyclerView) {
            mySuperRecyclerView.showMoreProgress();
        }
        HttpUtil.getInstance().postDataWithLifecycle(this, "reporter/reporterData", map, ReporterPageData.class, new HttpResultObserver<HttpResultEntity<ReporterPageData>>() {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (null != mySuperRecyclerView) {
                    mySuperRecyclerView.hideMoreProgress();
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<ReporterPageData> result) {
                // Drops results that arrive after the activity has started finishing.
                if (isFinishing()) {
                    return;
                }
                if (null != result && null != result.getObject()) {
                    List<NewsListItemEntity> listItem = result.getObject().getNewsList();
                    // The cursor advances before the items are appended, so a -1 here ends paging
                    // for later calls.
                    lastDataId = result.getObject().getId();
                    reporterAdapter.removeNoMoreItem();
                    if (!ListUtils.isEmpty(listItem)) {
                        // A -1 cursor marks this as the last page, so the footer goes after its
                        // items.
                        if (lastDataId == -1) {
                            listItem.add(footerItem);
                        }
                        NewsListUtils.setAllSourceType(listItem, 1);
                        reporterAdapter.appendItems(listItem);
                    } else {
                        // An empty page appends only the footer.
                        List<NewsListItemEntity> footerItems = new ArrayList<>();
                        footerItems.add(footerItem);
                        reporterAdapter.appendItems(footerItems);
                    }
                }
            }
        });
    }


    /**
     * Reloads from the start (type 1, no cursor) and replaces every item, showing the refresh
     * indicator until onFinish.
     */
    protected void refreshData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("reporter_id", reporterId);
        map.put("page_size", 10);
        map.put("type", 1);   //1刷新,0增量
        if (null != mySuperRecyclerView) {
            mySuperRecyclerView.setRefreshing(true);
        }
        HttpUtil.getInstance().postDataWithLifecycle(this, "reporter/reporterData", map, ReporterPageData.class, new HttpResultObserver<HttpResultEntity<ReporterPageData>>() {
            @Override
            protected void onFailure(int httpCode, String errorMsg) {
                super.onFailure(httpCode, errorMsg);
                // The error view replaces only an empty list; after a failed pull-to-refresh,
                // items already shown stay visible.
                if (reporterAdapter.getItems().size() == 0) {
                    showNetworkError("服务器开小差啦！稍后再试试。");
                }
            }

            @Override
            public void onFinish() {
                // Skips the UI reset when the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                if (null != mySuperRecyclerView) {
                    mySuperRecyclerView.setRefreshing(false);
                    mySuperRecyclerView.setLoadMore(false);
                    mySuperRecyclerView.hideMoreProgress();
                }
            }

            @Override
            protected void onSuccess(HttpResultEntity<ReporterPageData> result) {
                // Also returns early if the view binding has been cleared.
                if (isFinishing() || null == mySuperRecyclerView) {
                    return;
                }
                if (null != result && null != result.getObject()) {

                    // A 429 status on a response with a body shows the reporter-not-found view and
                    // leaves the list untouched.
                    if (result.getStatus() == 429) {//不存在
                        showReporterNotExist();
                        return;
                    }
                    mySuperRecyclerView.showRecycler();
                    coverToolBarLayout.setRightVisible(true);
                    coverToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
                    // The header gets the reporter on each refresh, so the share action and follow
                    // updates see the latest data.
                    headerItem.setReporterEntity(result.getObject().getReporter());
                    coverToolBarLayout.setTitleAlpha(0f);
                    // Resets the cursor for the loadMore calls that follow.
                    lastDataId = result.getObject().getId();
                    List<NewsListItemEntity> listItem = result.getObject().getNewsList();
                    if (!ListUtils.isEmpty(listItem)) {
                        // The header goes first because the follow-event handler reads index 0 for
                        // the reporter.
                        listItem.add(0, headerItem);
                        if (lastDataId == -1) {
                            listItem.add(footerItem);
                        }
                        NewsListUtils.setAllSourceType(listItem, 1);
                        reporterAdapter.setItems(listItem, true);
                    } else {
                        // With no news the list is the header plus a placeholder item and no
                        // footer; a null list from the server is handled the same as an empty one.
                        if (listItem == null) listItem = new ArrayList<>();
                        NewsListItemEntity emptyNoItem = new NewsListItemEntity();
                        // empty-list placeholder item
                        emptyNoItem.setKind(10101);
                        listItem.add(headerItem);
                        listItem.add(emptyNoItem);
                        NewsListUtils.setAllSourceType(listItem, 1);
                        reporterAdapter.setItems(listItem, true);
                    }
                } else {
                    // A missing body shows the not-found view only when nothing is on screen yet.
                    if (reporterAdapter.getItems().size() == 0) {
                        showReporterNotExist();   //无数据
                    }

                }
            }
        });


    }

    /**
     * Removes the overlay added by showLoading; refreshData's onFinish calls it after each
     * refresh.
     */
    protected void dismissLoading() {
        AuxViewManager.getInstance().removeProgressView(this);
    }


    /**
     * Shows the not-found message in the empty view and hides the right toolbar item, so the share
     * button is unavailable.
     */
    protected void showReporterNotExist() {
        mySuperRecyclerView.showEmptyView("记者不存在");
        coverToolBarLayout.setRightVisible(false);
    }


    /**
     * Turns the empty view into a retry screen: retry shows the loading overlay and runs
     * refreshData again, and the right toolbar item is hidden.
     */
    protected void showNetworkError(String error) {
        mySuperRecyclerView.setEmptyViewHasRetryBtn(true);
        mySuperRecyclerView.setEmptyImageIcon(R.mipmap.ic_refresh_large);
        mySuperRecyclerView.setRetryButtonListener(view -> {
            showLoading();
            refreshData();
        });
        mySuperRecyclerView.showEmptyView(getString(R.string.http_server_fail));
        coverToolBarLayout.setNavigationIcon(R.mipmap.ic_back_day);
        coverToolBarLayout.setRightVisible(false);
    }


    /**
     * Shown by initViews and by the retry button before refreshData, and removed in refreshData's
     * onFinish.
     */
    protected void showLoading() {
        AuxViewManager.getInstance().showCustomProgress(this, R.layout.progress_news_detail_layout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reporter_home_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Applies a follow-state change to the header's reporter when the event id matches, redrawing
     * only position 0; ignored while resumed, when the list is empty, or when the first item has
     * no reporter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReporterEvent followEvent) {
        if (!paused) {
            return;
        }
        if (null != reporterAdapter && !ListUtils.isEmpty(reporterAdapter.getItems())) {
            ReporterEntity reporterEntity = reporterAdapter.getItems().get(0).getReporterEntity();
            if (null == reporterEntity) {
                return;
            }
            if (reporterEntity.getReporter_id() == followEvent.id) {
                reporterEntity.setIs_followed(followEvent.is_followed);
                reporterAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Injects reporterId from the launching Intent and creates the header and footer items, both
     * of which must exist before refreshData or loadMore handles a response.
     */
    @Override
    protected void initParams() {
        super.initParams();
        ARouter.getInstance().inject(this);
        headerItem = new NewsListItemEntity();
        // reporter header item
        headerItem.setKind(10100);
        footerItem = new NewsListItemEntity();
        // reporter footer item
        footerItem.setKind(10102);
    }

    /**
     * Sets the toolbar's start look and click actions, prepares the list, then shows the loading
     * overlay and starts the first refresh.
     */
    @Override
    protected void initViews() {
        super.initViews();
        coverToolBarLayout.setTitleColor(Color.BLACK);
        coverToolBarLayout.setNavigationIcon(R.mipmap.icon_back_circle);
        coverToolBarLayout.setMenuItemRightImage(R.mipmap.icon_share_circle);
        coverToolBarLayout.setMenuItemLeftClickListener(view -> onBackPressed());
        coverToolBarLayout.setMenuItemRightClickListener(view -> share());
        initSuperRecyclerView();
        showLoading();
        refreshData();
    }
}
