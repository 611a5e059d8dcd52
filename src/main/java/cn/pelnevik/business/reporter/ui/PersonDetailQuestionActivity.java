/*
 * Shows one person's question with its replies and lets the user recall it while its status is 0.
 * initViews builds the view model, registers two observers, creates the adapter and then calls
 * loadQuestion with the id read in initParams. handleResult turns a successful load into adapter
 * rows through expandReplies, or shows a retry view on failure. A confirmed recall goes to
 * recallQuestion. On success, the recall observer marks row 0 as status 3 and posts a
 * CancelQuestionEvent so other screens can update the same question.
 */
package cn.pelnevik.business.reporter.ui;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.pelnevik.business.reporter.dialog.CancelDialog;
import cn.pelnevik.business.reporter.entity.MultiPersonQuestionEntity;
import cn.pelnevik.business.reporter.entity.PersonQuestionEntity;
import cn.pelnevik.business.reporter.event.CancelQuestionEvent;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;

import app.res.ids.CacheItem;
import app.main.business.reporter.LayoutIds;
import app.res.ids.ViewIds;
import reporter.question.adapter.MultiPersonQuestionAdapter;
import reporter.question.state.DataResult;
import reporter.question.viewmodel.PersonQuestionViewModel;
import reporter.question.viewmodel.ViewModelFactory;
import app.common.base.BaseActivity;
import app.pipe.PipeRegistry;

import org.greenrobot.eventbus.EventBus;

public class PersonDetailQuestionActivity extends BaseActivity {
    @BindView(ViewIds.cover_tool_bar)
    CoverToolBarLayout coverToolBarLayout;
    @BindView(ViewIds.recycler_view)
    RecyclerView recyclerView;
    /**
     * Set from the "EXTRA_ID" extra in initParams and reused by the first load and by every retry.
     */
    private long personId;
    private PersonQuestionViewModel viewModel;
    private MultiPersonQuestionAdapter questionAdapter;
    /**
     * Created on the first status click and then kept for the life of the activity, so each later
     * click reuses the same dialog.
     */
    private CancelDialog cancelDialog;

    private void initAdapter() {
        questionAdapter = new MultiPersonQuestionAdapter();
        questionAdapter.addChildClickViewIds(ViewIds.tv_status);
        // Only taps on tv_status matter, and only for a row whose question has status 0; every
        // other status ignores the tap.
        questionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == ViewIds.tv_status) {
                PersonQuestionEntity entity = ((MultiPersonQuestionEntity) adapter.getData().get(position)).personQuestionEntity;
                if (entity.status == 0) {
                    if (cancelDialog == null) cancelDialog = new CancelDialog(this);
                    // The isShowing check stops a second tap from rebinding the confirm listener
                    // while the dialog is already up.
                    if (!cancelDialog.isShowing()) {
                        cancelDialog.setOnConfirmListener(view1 -> {
                            // The result is not handled here; it arrives through the
                            // getRecallResult observer registered in initViews.
                            viewModel.recallQuestion(entity.id);
                        });
                        cancelDialog.show();
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * Activity; param becomes the "EXTRA_ID" extra.
     */
    public static void launch(Context context, long param) {
        Intent intent = new Intent(context, PersonDetailQuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("EXTRA_ID", param);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.reporter_person_detail_question_activity;
    }

    @Override
    protected void initParams() {
        super.initParams();
        // A missing extra yields 0, which is then passed unchanged to loadQuestion.
        personId = getIntent().getLongExtra("EXTRA_ID", 0);
    }

    /**
     * Progress is hidden for every status. Any status other than STATUS_SUCCESS and STATUS_FAIL
     * leaves the list untouched.
     */
    private void handleResult(DataResult<PersonQuestionEntity> result) {
        hideLoading();
        switch (result.status) {
            case STATUS_SUCCESS:
                questionAdapter.setNewData(viewModel.expandReplies(result.data));
                break;
            case STATUS_FAIL:
                showErrorWithRetry(result.message);
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Uses the shared ViewModelFactory, and the provider is scoped to this activity, so the
        // view model's lifetime follows the activity.
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(PersonQuestionViewModel.class);
        coverToolBarLayout.setMenuItemLeftClickListener(view -> onBackPressed());
        viewModel.getResult().observe(this, this::handleResult);
        viewModel.getRecallResult().observe(this, pair -> {
            DialogUtils.showToastText(this, pair.second ? "撤回成功" : "撤回失败");
            // Row 0 is taken as the question row; pair.first is not consulted here.
            MultiPersonQuestionEntity multiPersonQuestionEntity = questionAdapter.getData().get(0);
            if (pair.second) {
                // On success, status 3 is set on the existing entity and only row 0 is redrawn.
                // The event then carries that entity's id to any subscriber, such as the question
                // list screen.
                multiPersonQuestionEntity.personQuestionEntity.status = 3;
                questionAdapter.notifyItemChanged(0);
                CancelQuestionEvent event = new CancelQuestionEvent();
                event.id = multiPersonQuestionEntity.personQuestionEntity.id;
                EventBus.getDefault().post(event);
            }
        });
        // The adapter must exist before loadQuestion, because handleResult writes straight into
        // questionAdapter.
        initAdapter();
        showLoadingDialog();
        viewModel.loadQuestion(personId);
    }

    /**
     * Called only from the retry path, where it runs alongside the custom progress from
     * showLoadingDialog.
     */
    protected void showLoading() {
        AuxViewManager.getInstance().showProgress(this);
    }

    protected void hideLoading() {
        AuxViewManager.getInstance().removeProgressView(this);
    }

    protected void showErrorWithRetry(String errorText) {
        // The retry callback reloads with the same personId; handleResult later removes the
        // progress through hideLoading.
        AuxViewManager.getInstance().showHintEmptyView(this, errorText, view -> {
            showLoading();
            showLoadingDialog();
            viewModel.loadQuestion(personId);
        });
    }

    protected void showLoadingDialog() {
        // The loading layout comes from the cached settings, so the progress view matches the
        // app's configured style.
        AuxViewManager.getInstance().showCustomProgress(this, PipeRegistry.getPipe(CacheItem.class).getSettings().loadingLayout);
    }
}
