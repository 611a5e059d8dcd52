/*
 * A screen for sending one question to one reporter. The static start method wraps the launch in a
 * task passed to the login check. initParams reads the reporter from the intent extras, and
 * initViews wires up the view model, the input box and the send button. Reporter data comes either
 * from the parcelable extra or from loadReporterData. The loaded data arrives on the same observed
 * result stream as question submissions, told apart by code. bindReporter either starts that load
 * or fills the header views, so the view model must exist before it first runs.
 */
package cn.pelnevik.business.reporter.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import app.res.ids.CacheItem;
import app.res.ids.CacheSettings;
import app.core.business.reporter.LayoutIds;
import app.res.ids.ViewIds;
import reporter.question.state.ResultStatus;
import reporter.question.viewmodel.ReporterDataViewModel;
import reporter.question.viewmodel.ViewModelFactory;
import app.common.base.BaseActivity;
import app.pipe.PipeRegistry;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.business.reporter.entity.ReporterEntity;
import cn.pelnevik.business.reporter.entity.ReporterEntityHolder;
import cn.pelnevik.lib.common.dialog.DialogUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.views.view.CoverToolBarLayout;

public class UserQuestionActivity extends BaseActivity {
    @BindView(ViewIds.cover_tool_bar)
    CoverToolBarLayout coverToolBarLayout;
    @BindView(ViewIds.img_header)
    AppCompatImageView imgHeader;
    @BindView(ViewIds.img_self_question)
    AppCompatImageView imgSelfQuestion;
    @BindView(ViewIds.tv_reporter_name)
    TextView tvReporterName;
    @BindView(ViewIds.tv_reporter_job)
    TextView tvReporterJob;
    @BindView(ViewIds.tv_word_num_count)
    TextView tvWordNumCount;
    @BindView(ViewIds.et_content)
    EditText etContent;
    @BindView(ViewIds.tv_send)
    TextView tvSend;
    /**
     * Created in initViews. Both the submit path and the load path report back through its single
     * result stream.
     */
    private ReporterDataViewModel questionViewModel;
    /**
     * A null value means the header still has to be loaded; bindReporter checks this to choose
     * between loading and filling the views.
     */
    private ReporterEntity reporter;
    /**
     * The id sent with a question. bindReporter overwrites it from the entity whenever one is
     * available.
     */
    private long reporterId;
    /**
     * The intent is built and started only inside the task's run. The reporter travels as a
     * parcelable under EXTRA_REPORTER, and FLAG_ACTIVITY_NEW_TASK lets a non-activity context
     * start it.
     */
    public static void start(final Context context, final ReporterEntity reporter) {
        CancelableTask cancel = new CancelableTask() {
            @Override
            public void run() {
                Intent intent = new Intent(context, UserQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXTRA_REPORTER", reporter);
                context.startActivity(intent);
            }

            // Cancelling the login check does nothing, so no screen is opened.
            @Override
            public void cancel() {
            }
        };

        LoginManager.getInstance().verifyLogin(context, cancel);

    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.reporter_user_question_activity;
    }

    @Override
    protected void initParams() {
        super.initParams();
        reporter = getIntent().getParcelableExtra("EXTRA_REPORTER");
        // This is 0 when the intent carries no EXTRA_REPORTER_ID.
        reporterId = getIntent().getLongExtra("EXTRA_REPORTER_ID", 0L);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Created before the observer and before bindReporter at the end of this method, because
        // bindReporter's null branch calls loadReporterData on it.
        questionViewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(ReporterDataViewModel.class);
        questionViewModel.getResult().observe(this, state -> {
            // 0: question submitted, 1: reporter data loaded
            if (state.code == 0) {
                // On success the toast is shown and the screen closes via onBackPressed. On
                // failure the screen and the typed text stay, so the user can press send again.
                if (state.status == ResultStatus.STATUS_SUCCESS) {
                    DialogUtils.showToastText(UserQuestionActivity.this, "提问成功");
                    onBackPressed();
                } else {
                    DialogUtils.showToastText(UserQuestionActivity.this, "提问失败");
                }
            } else if (state.code == 1) {
                ReporterEntity data = state.data.getEntity();
                // reporter is replaced even by null. bindReporter is skipped in that case because
                // its null branch would start another load.
                reporter = data;
                if (data != null) {
                    bindReporter();

                }
            }
        });

        coverToolBarLayout.setMenuItemLeftClickListener(v -> onBackPressed());
        imgSelfQuestion.setOnClickListener(v -> {
            PersonQuestionActivity.startIfLoggedIn(this);
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length against 200; for example, 12 typed
                // characters give "12/200".
                tvWordNumCount.setText(s.length() + "/200");
                // Send is disabled while the box is empty and enabled from the first character.
                tvSend.setEnabled(s.length() != 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        tvSend.setOnClickListener(v -> {
            // Uses whatever reporterId holds at tap time: the entity's id once bindReporter has
            // filled the views, otherwise the value read from the intent.
            questionViewModel.addQuestion(reporterId, etContent.getText().toString());
        });

        // Either fills the header from the extra now or starts a load whose result returns through
        // code 1 in the observer above.
        bindReporter();
    }

    private void bindReporter() {
        if (reporter == null) {
            questionViewModel.loadReporterData(reporterId);
        } else {
            // Keeps reporterId in step with the shown reporter, so a question goes to the reporter
            // on screen.
            reporterId = reporter.getReporter_id();
            tvReporterName.setText(reporter.getReporter_name());
            tvReporterJob.setText(reporter.getTag());
            // The same avatar placeholder is passed for both the loading image and the error
            // image.
            CacheSettings settings = PipeRegistry.getPipe(CacheItem.class).getSettings();
            ImageLoader.getInstance().loadNoTransition(imgHeader.getContext(), reporter.getAvatar(), imgHeader,
                    settings.avatarPlaceholder, settings.avatarPlaceholder);
        }

    }
}
