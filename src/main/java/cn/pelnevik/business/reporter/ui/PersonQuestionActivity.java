/*
 * Lists the signed-in user's questions with pull-to-refresh and paging. It recalls a question
 * after confirmation while its status is 0. initViews wires the view model observers and the swipe
 * listener, then builds the adapter, then loads the first page with loadQuestions(true). Later
 * pages load with false. handleResult maps each paged status onto the adapter, the empty view and
 * the refresh spinner. A recall, whether made here or reported by CancelQuestionEvent from the
 * detail screen, changes matching rows to status 3 in place.
 */
package cn.pelnevik.business.reporter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.pelnevik.business.reporter.dialog.CancelDialog;
import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.business.reporter.event.CancelQuestionEvent;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import app.res.ids.CacheItem;
import app.main.business.reporter.ColorIds;
import app.res.ids.DrawableIds;
import app.main.business.reporter.LayoutIds;
import app.res.ids.StringIds;
import app.res.ids.ViewIds;
import reporter.question.adapter.PersonQuestionAdapter;
import reporter.question.state.PagedResult;
import reporter.question.viewmodel.PersonQuestionListViewModel;
import reporter.question.viewmodel.ViewModelFactory;
import app.common.base.BaseActivity;
import app.pipe.PipeRegistry;
import app.social.core.LoginManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonQuestionActivity extends BaseActivity {
    @BindView(ViewIds.cover_tool_bar)
    CoverToolBarLayout coverToolBarLayout;
    @BindView(ViewIds.recycler_view)
    RecyclerView recyclerView;
    @BindView(ViewIds.empty_view)
    EmptyMessageView emptyMessageView;
    @BindView(ViewIds.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private PersonQuestionListViewModel viewModel;
    private PersonQuestionAdapter adapter;
    private CancelDialog cancelDialog;

    /**
     * Returns without starting anything when the login check fails.
     */
    public static void startIfLoggedIn(Context context) {
        if (!LoginManager.getInstance().checkLoginResult(context)) return;
        Intent intent = new Intent(context, PersonQuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Refresh statuses replace or clear the list and stop the spinner; load-more statuses append
     * to the list or end paging. Only STATUS_MORE_SUCCESS_NULL and STATUS_MORE_FAIL return early;
     * every other status falls through to loadMoreComplete. For example, a refresh with 20 items
     * replaces the rows and then marks that load complete.
     */
    private void handleResult(PagedResult<List<PersonQuestionEntity>> result) {
        hideLoading();
        switch (result.status) {
            case STATUS_REFRESH_SUCCESS_NOT_NULL:
                emptyMessageView.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(result.data);
                break;
            case STATUS_REFRESH_SUCCESS_NULL:
                showEmptyState();
                swipeRefreshLayout.setRefreshing(false);
                break;
            case STATUS_REFRESH_FAIL:
                showErrorState();
                swipeRefreshLayout.setRefreshing(false);
                break;
            case STATUS_MORE_SUCCESS_NOT_NULL:
                adapter.addData(result.data);
                break;
            case STATUS_MORE_SUCCESS_NULL:
                // Returning here skips loadMoreComplete, so the load-more module stays in its end
                // state.
                adapter.getLoadMoreModule().loadMoreEnd(false);
                return;
            case STATUS_MORE_FAIL:
                // Leaves the module in its failed state instead of marking the load complete.
                adapter.getLoadMoreModule().loadMoreFail();
                return;
        }
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    private void initRecyclerView() {
        adapter = new PersonQuestionAdapter();
        adapter.addChildClickViewIds(ViewIds.tv_status, ViewIds.tv_content);
        // false asks the view model for the next page, as opposed to true, which reloads from the
        // start.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            viewModel.loadQuestions(false);
        });
        // A tap anywhere on a row opens the detail screen for that question's id, the same as a
        // tap on tv_content.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            PersonDetailQuestionActivity.launch(this, ((PersonQuestionEntity) adapter1.getData().get(position)).id);
        }));
        // The entity is read before the id check, so both child views act on the tapped row.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            PersonQuestionEntity entity = (PersonQuestionEntity) adapter1.getData().get(position);
            if (view.getId() == ViewIds.tv_status) {
                // A recall is offered only for status 0, and the isShowing check keeps an already
                // open dialog from being rebound.
                if (entity.status == 0) {
                    if (cancelDialog == null) cancelDialog = new CancelDialog(this);
                    if (!cancelDialog.isShowing()) {
                        cancelDialog.setOnConfirmListener(view1 -> {
                            viewModel.recallQuestion(entity.id);
                        });
                        cancelDialog.show();
                    }
                }
            }
            if (view.getId() == ViewIds.tv_content) {
                PersonDetailQuestionActivity.launch(this, entity.id);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    protected void showEmptyState() {
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyViewHasRetryBtn(false);
        emptyMessageView.setEmptyHint("暂无提问数据");
        emptyMessageView.setEmptyImageIcon(PipeRegistry.getPipe(CacheItem.class).getSettings().emptyIcon);
    }

    protected void showErrorState() {
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setEmptyViewHasRetryBtn(true);
        // Unlike the empty state, the error state has a retry button, and retrying restarts from
        // the first page.
        emptyMessageView.setEmptyHint(getString(StringIds.http_server_fail));
        emptyMessageView.setEmptyImageIcon(DrawableIds.ic_refresh_large);
        emptyMessageView.setRetryButtonListener(view -> {
            showLoadingDialog();
            viewModel.loadQuestions(true);
        });
    }

    protected void showLoadingDialog() {
        AuxViewManager.getInstance().showCustomProgress(this, PipeRegistry.getPipe(CacheItem.class).getSettings().loadingLayout);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.reporter_person_question_activity;
    }

    /**
     * Runs on the main thread when the detail screen recalls a question. The loop has no break, so
     * every row with that id becomes status 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelQuestionEvent event) {
        List<PersonQuestionEntity> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == event.id) {
                list.get(i).status = 3;
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(PersonQuestionListViewModel.class);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, ColorIds.colorSwipe));
        swipeRefreshLayout.setOnRefreshListener(() -> {
            viewModel.loadQuestions(true);
        });
        coverToolBarLayout.setMenuItemLeftClickListener(view -> onBackPressed());
        viewModel.getResult().observe(this, this::handleResult);
        // pair.first is the recalled id and pair.second is the success flag. A failure only shows
        // the toast and leaves the rows unchanged.
        viewModel.getRecallResult().observe(this, pair -> {
            DialogUtils.showToastText(this, pair.second ? "撤回成功" : "撤回失败");
            if (!pair.second) return;
            List<PersonQuestionEntity> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == pair.first) {
                    list.get(i).status = 3;
                    adapter.notifyItemChanged(i);
                }
            }
        });
        // The adapter is created before the first load so that handleResult has an adapter to
        // fill.
        initRecyclerView();
        showLoadingDialog();
        viewModel.loadQuestions(true);
    }

    protected void hideLoading() {
        AuxViewManager.getInstance().removeProgressView(this);
    }
}
