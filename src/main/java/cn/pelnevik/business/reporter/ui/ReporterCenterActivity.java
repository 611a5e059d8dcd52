/*
 * Shows a list of reporters loaded from the "reporter/reporterAll" endpoint, with pull-to-refresh
 * and an empty or error view. initViews sets up the adapter and the refresh listener, then shows
 * the loading dialog and calls loadReporters. The result is converted with Gson into
 * ReporterEntity rows, with one extra row of kind 2 at the end. A ReporterEvent updates the follow
 * state and fan count of the matching reporter without a reload.
 */
package cn.pelnevik.business.reporter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.event.ReporterEvent;
import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import app.res.ids.CacheItem;
import app.main.business.reporter.ColorIds;
import app.res.ids.DrawableIds;
import app.main.business.reporter.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import reporter.question.adapter.ReporterListAdapter;
import app.common.base.BaseActivity;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.pipe.PipeRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReporterCenterActivity extends BaseActivity {
    @BindView(ViewIds.cover_tool_bar)
    CoverToolBarLayout coverToolBarLayout;
    @BindView(ViewIds.recycler_view)
    RecyclerView recyclerView;
    @BindView(ViewIds.empty_view)
    EmptyMessageView emptyMessageView;
    @BindView(ViewIds.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private ReporterListAdapter reporterAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReporterCenterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Updates the first row whose reporter id matches, then stops. For example, fans_num 10
     * becomes 11 when is_followed is 1, and 9 for any other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReporterEvent event) {
        List<ReporterEntity> list = reporterAdapter.getReporters();
        for (int i = 0; i < list.size(); i++) {
            if (event.id == list.get(i).getReporter_id()) {
                list.get(i).setIs_followed(event.is_followed);
                list.get(i).fans_num = (event.is_followed == 1) ? list.get(i).fans_num + 1 : list.get(i).fans_num - 1;
                reporterAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.reporter_center_activity;
    }

    @Override
    protected void initParams() {
        super.initParams();
    }

    /**
     * Always starts the refresh spinner, even for the first load. onFinish then hides both the
     * spinner and the progress view.
     */
    private void loadReporters() {
        swipeRefreshLayout.setRefreshing(true);
        HttpResultObserver<HttpResultEntity<Object>> callback = new HttpResultObserver<HttpResultEntity<Object>>() {

            @Override
            protected void onFailure(int code, String msg) {
                // When rows are already shown, a failure leaves them in place and shows no error
                // view.
                if (reporterAdapter.getReporters().isEmpty()) {
                    showErrorState();
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                hideLoading();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> entity) {
                List<ReporterEntity> list = new ArrayList<>();
                // A null entity or data also keeps any existing rows, and shows the empty state
                // only when nothing is listed yet.
                if (entity == null || entity.getData() == null) {
                    if (reporterAdapter.getReporters().isEmpty()) {
                        showEmptyState();
                    }
                    return;
                }

                // The untyped payload is serialized back to JSON and then parsed as a
                // ReporterEntity array, because the request was typed only as Object.
                ReporterEntity[] reporter_array = GsonManager.getGson().fromJson(GsonManager.getGson().toJson(entity.getObject()), ReporterEntity[].class);
                if (reporter_array != null) {
                    list.addAll(Arrays.asList(reporter_array));
                }
                // extra trailing item of kind 2 after the reporters
                ReporterEntity reporter_entity = new ReporterEntity();
                reporter_entity.kind = 2;
                list.add(reporter_entity);
                // Hides any empty or error view left over from an earlier attempt before the new
                // list is applied.
                emptyMessageView.setVisibility(View.GONE);
                reporterAdapter.setReporters(list);

            }
        };

        // The request body is an empty map; the callback above owns every UI change that follows.
        HttpUtil.getInstance().postData("reporter/reporterAll", new HashMap<>(), Object.class, callback);
    }

    protected void showEmptyState() {
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyViewHasRetryBtn(false);
        emptyMessageView.setEmptyHint("暂无记者数据");
        emptyMessageView.setEmptyImageIcon(PipeRegistry.getPipe(CacheItem.class).getSettings().emptyIcon);
    }

    protected void showErrorState() {
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyViewHasRetryBtn(true);
        emptyMessageView.setEmptyHint(getString(StringIds.http_server_fail));
        emptyMessageView.setEmptyImageIcon(DrawableIds.ic_refresh_large);
        // A retry shows the loading dialog and then repeats the same request.
        emptyMessageView.setRetryButtonListener(view -> {
            showLoadingDialog();
            loadReporters();
        });
    }

    protected void showLoadingDialog() {
        AuxViewManager.getInstance().showCustomProgress(this, PipeRegistry.getPipe(CacheItem.class).getSettings().loadingLayout);
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reporterAdapter = new ReporterListAdapter();
        recyclerView.setAdapter(reporterAdapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coverToolBarLayout.setMenuItemLeftClickListener(view -> onBackPressed());
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, ColorIds.colorSwipe));
        // A pull-to-refresh calls loadReporters directly, without the loading dialog, because the
        // spinner already shows progress.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadReporters();
        });
        showLoadingDialog();
        loadReporters();
    }

    protected void hideLoading() {
        AuxViewManager.getInstance().removeProgressView(this);
    }
}
