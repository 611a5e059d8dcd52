/*
 * Lets the user check and activate an invite code. initViews sets the title, shows a progress
 * overlay and posts to "/invite/check"; the returned active flag is stored in activated.
 * updateViewState then switches between the activated panel and the input field with its button,
 * and focuses the field and raises the keyboard after 300 ms whenever the code is not active.
 * Clicking the button posts the entered code to "/invite/activate": status 0 marks the code
 * activated, while any other status shows the server's message. Each callback removes the progress
 * overlay.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.InviteCodeCheckInfo;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;

public class InviteNewActivity extends BaseActivity {

    @BindView(R.id.invite_toorbar)
    CoverToolBarLayout inviteToorbar;
    @BindView(R.id.invite_code_activated_ll)
    LinearLayout inviteCodeActivatedLl;
    @BindView(R.id.invite_code_input_et)
    EditText inviteCodeInputEt;
    @BindView(R.id.invite_code_active)
    TextView inviteCodeActiveTv;

    /**
     * Stays false unless the check or an activation succeeds, so a failed check leaves the input
     * field showing.
     */
    private boolean activated;

    private void loadInviteCodeStatus() {
        HttpUtil.getInstance().postData("/invite/check", new HashMap<String, Object>(), InviteCodeCheckInfo.class, new HttpResultObserver<HttpResultEntity<InviteCodeCheckInfo>>() {

            @Override
            protected void onSuccess(HttpResultEntity<InviteCodeCheckInfo> listBaseEntity) {
                super.onSuccess(listBaseEntity);
                // Only the state update is skipped here; the overlay and view state are also
                // handled in onFailure and onFinish.
                if (isFinishing()) {
                    return;
                }
                // A null response or missing object leaves activated unchanged.
                if (listBaseEntity != null && listBaseEntity.getObject() != null) {
                    activated = listBaseEntity.getObject().isActive();
                    updateViewState();
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                super.onFailure(errorCode, errorMsg);
                AuxViewManager.getInstance().removeProgressView(InviteNewActivity.this);
                // With activated still false after a failed check, this shows the input field and
                // schedules the keyboard.
                updateViewState();
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(InviteNewActivity.this);
                updateViewState();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InviteNewActivity.class);
        context.startActivity(intent);
    }

    private void updateViewState() {
        if (activated) {
            inviteCodeActivatedLl.setVisibility(View.VISIBLE);
            inviteCodeInputEt.setVisibility(View.GONE);
            inviteCodeActiveTv.setVisibility(View.GONE);
        } else {
            inviteCodeActivatedLl.setVisibility(View.GONE);
            inviteCodeInputEt.setVisibility(View.VISIBLE);
            inviteCodeActiveTv.setVisibility(View.VISIBLE);
            // showKeyboard is posted 300 ms later through the field's own queue, after the field
            // has been made visible.
            inviteCodeInputEt.postDelayed(this::showKeyboard, 300);
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Hides the keyboard attached to the input field's window; the call is skipped if the
            // service is unavailable.
            inputMethodManager.hideSoftInputFromWindow(inviteCodeInputEt.getWindowToken(), 0);
        }

    }

    public void showKeyboard() {
        // The field is given focus first because showSoftInput acts on the view that has focus.
        inviteCodeInputEt.setFocusable(true);
        inviteCodeInputEt.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inviteCodeInputEt, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_new_activity_layout;
    }

    @OnClick(R.id.invite_code_active)
    public void onViewClicked() {
        hideKeyboard();
        String code = inviteCodeInputEt.getText().toString();
        // An empty code only shows a toast and sends nothing; whitespace-only input is not empty
        // and is sent as typed.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "请输入推广码");
        } else {
            // The overlay shown here is removed in both the success and failure callbacks below.
            AuxViewManager.getInstance().showProgress(this);
            HashMap<String, Object> params = new HashMap<>();
            params.put("code", code);
            // Subscribes on a worker thread, observes on the main thread and is disposed on ON_DESTROY.
            ((ObservableSubscribeProxy) HttpUtil.getInstance().postObservable("/invite/activate", params).parseString().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))).subscribe(new HttpResultObserver<HttpResultEntity<String>>() {

                @Override
                protected void onSuccess(HttpResultEntity<String> listBaseEntity) {
                    AuxViewManager.getInstance().removeProgressView(InviteNewActivity.this);
                    // A null response is reported as a failed activation, and the view state is
                    // left as it was.
                    if (listBaseEntity == null) {
                        ToastUtils.showToastRes(InviteNewActivity.this, R.string.text_invite_failed);
                        return;
                    }
                    // Only status 0 counts as success; for example, a non-zero status shows the
                    // server's message and keeps the input visible.
                    if (listBaseEntity.getStatus() == 0) {
                        activated = true;
                        updateViewState();
                    } else {
                        ToastUtils.showToast(InviteNewActivity.this, listBaseEntity.getMessage());
                    }
                }

                @Override
                protected void onFailure(int errorCode, String errorMsg) {
                    AuxViewManager.getInstance().removeProgressView(InviteNewActivity.this);
                    // Falls back to the generic connection-failure text when the error message is
                    // empty.
                    ToastUtils.showToast(InviteNewActivity.this, TextUtils.isEmpty(errorMsg) ? getString(R.string.http_connect_fail) : errorMsg);
                }
            });
        }
    }

    @Override
    protected void initViews() {
        // The progress overlay stays visible until the status check completes, fails or finishes.
        inviteToorbar.setMyTitle(getResources().getString(R.string.text_invite_new));
        AuxViewManager.getInstance().showProgress(this);
        loadInviteCodeStatus();
    }
}
