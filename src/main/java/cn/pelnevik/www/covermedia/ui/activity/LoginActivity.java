/*
 * Signs a user in through LoginManager by phone with a password, phone with an SMS code, or one of
 * three third-party platforms, and finishes once the login is confirmed. Each attempt stores its
 * platform in loginPlatform. notifyResult then receives the outcome and records it; it either
 * finishes and runs the waiting tasks, or logs out and shows the error. loginSucceeded is shared
 * by the result handler, the event handler and onDestroy: whichever confirms the login first sets
 * it, and onDestroy cancels the waiting tasks only while it is still false.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.account.AccountApi;
import cn.pelnevik.www.covermedia.account.SmsCodeCallback;
import cn.pelnevik.www.covermedia.account.UserInfoSync;
import cn.pelnevik.www.covermedia.countdown.CountdownHelper;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.PhoneNumberValidator;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.social.callback.CancelableTask;
import app.social.callback.LoginStateListener;
import app.social.core.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页：手机号+密码登录，或手机号+验证码登录；底部是第三方登录（微信、QQ、微博）。
 * Opened by LoginNavigator when a logged-out user needs to sign in. The tasks waiting in
 * LoginManager.callbacks run after a successful login and are cancelled when the page is left.
 */
public class LoginActivity extends BaseActivity implements TextWatcher, LoginStateListener {
    /** Platform type codes of BasePlatform.getPlatform. */
    private static final int PLATFORM_SERVER = 0;
    private static final int PLATFORM_QQ = 1;
    private static final int PLATFORM_WEIBO = 2;
    private static final int PLATFORM_WX = 3;
    private static final int PLATFORM_ACCOUNT = 6;

    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBar;
    @BindView(R.id.tel)
    EditText mTel;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.pass)
    EditText mPass;
    @BindView(R.id.hidePwd)
    TextView mHidePwd;
    @BindView(R.id.auth_code)
    EditText mAuthCode;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.login_mode)
    TextView mLoginMode;
    @BindView(R.id.login_layout)
    View mPasswordLayout;
    @BindView(R.id.input_code_container)
    View mCodeLayout;
    @BindView(R.id.thrid_login_dsc)
    TextView mThirdLoginDsc;
    /**
     * Drives the countdown shown on the get-code button, and is handed to the SMS callback on each
     * request.
     */
    CountdownHelper countDown;
    /** True while signing in with an SMS code, false with a password. */
    boolean byCode;
    /** The platform of the running login, so success can be recorded as phone or third party. */
    int loginPlatform;
    /**
     * Set once a login is confirmed, here or by event. It keeps the waiting tasks from running
     * twice and stops onDestroy from cancelling them.
     */
    boolean loginSucceeded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        mToolBar.setMyTitle(getString(R.string.login));
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        countDown = new CountdownHelper(mGetCode, 60, 1);
        mTel.addTextChangedListener(this);
        mPass.addTextChangedListener(this);
        mAuthCode.addTextChangedListener(this);
        // Starts in password mode; showMode also sets the login button's state for the empty
        // fields.
        showMode(false);
        RecordManager.record(getWhere(), RecordManager.Action.SHOW_LOGIN_PAGE);
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.LOGIN;
    }

    /** Shows the password row or the code row; the login button follows the shown fields. */
    private void showMode(boolean code) {
        byCode = code;
        mPasswordLayout.setVisibility(code ? View.GONE : View.VISIBLE);
        mCodeLayout.setVisibility(code ? View.VISIBLE : View.GONE);
        mLoginMode.setText(code ? R.string.text_login_by_password : R.string.text_login_by_code);
        // The button must be rechecked after a switch because the rule depends on which field is
        // shown. The Editable is not read, so null is fine.
        afterTextChanged(null);
    }

    @OnClick(R.id.login_mode)
    void switchMode() {
        showMode(!byCode);
    }

    @OnClick(R.id.getCode)
    void getCode(View view) {
        // The phone is checked before any request; an invalid number only shows a toast.
        if (!PhoneNumberValidator.isValidPhoneNumber(mTel.getText().toString())) {
            ToastUtils.showToast(this, R.string.phone_not_valid);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mTel.getText().toString());
        AccountApi.sendVerifyCode(params, Object.class, new SmsCodeCallback(this, countDown, R.string.sms_send_fail));
    }

    @OnClick(R.id.hidePwd)
    void checkPwd() {
        // Selected means the password is shown. A shown password is masked again and a masked one
        // revealed, then the selected state flips.
        mPass.setTransformationMethod(mHidePwd.isSelected() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        mHidePwd.setSelected(!mHidePwd.isSelected());
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // the text.
        mPass.setSelection(mPass.getText().toString().length());
    }

    @OnClick(R.id.login)
    void login() {
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_LOGIN_IN_LOGIN_PAGE);
        String tel = mTel.getText().toString();
        if (!PhoneNumberValidator.isValidPhoneNumber(tel)) {
            ToastUtils.showToast(this, R.string.phone_not_valid);
            return;
        }
        // The progress view stays until notifyResult gets a final status; an invalid phone returns
        // before it is shown.
        AuxViewManager.getInstance().showProgress(this);
        if (byCode) {
            // Code login goes through PLATFORM_ACCOUNT with the code, password login through
            // PLATFORM_SERVER with the password; both pass the phone first.
            startLogin(PLATFORM_ACCOUNT, tel, mAuthCode.getText().toString());
        } else {
            startLogin(PLATFORM_SERVER, tel, mPass.getText().toString());
        }
    }

    @OnClick(R.id.register)
    void register() {
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_REGISTER_IN_LOGIN_PAGE);
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.forgetPassword)
    void forgetPassword() {
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_FORGET_PASSWORD_IN_LOGIN_PAGE);
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    @OnClick({R.id.wechat, R.id.qq, R.id.weibo})
    void thirdLogin(View view) {
        RecordManager.record(getWhere(), RecordManager.Action.THIRD_PART_LOGIN);
        // Any id other than wechat or qq maps to Weibo, which covers the three ids bound here.
        int platform = view.getId() == R.id.wechat ? PLATFORM_WX : view.getId() == R.id.qq ? PLATFORM_QQ : PLATFORM_WEIBO;
        startLogin(platform);
    }

    private void startLogin(int platform, String... extras) {
        // Stored before login starts, so notifyResult can tell a phone login from a third-party
        // one.
        loginPlatform = platform;
        // The platform must be set up before login is called. This page is both the activity and
        // the listener that receives notifyResult.
        LoginManager.getInstance().initPlatform(this, platform);
        LoginManager.getInstance().login(this, this, extras);
    }

    /**
     * 273 is a successful login with the result; anything else is a failure whose info is the
     * message to show.
     */
    @Override
    public void notifyResult(int status, Object info) {
        // A third-party platform reports its steps before the server's answer: 0 signed in with
        // the platform, 5 the platform's user profile, 277 WeChat's code received.
        if (status == 0 || status == 5 || status == 277) {
            return;
        }
        // Progress is removed before the isFinishing check, so a result arriving while the page is
        // closing still clears it.
        AuxViewManager.getInstance().removeProgressView(this);
        if (isFinishing()) {
            return;
        }
        // Success needs both the 273 status and a logged-in LoginManager; a 273 without a session
        // takes the failure branch.
        if (status == 273 && LoginManager.getInstance().isLoggedIn()) {
            // Set before finish so onDestroy leaves the tasks alone. It also makes
            // onEventMainThread ignore the LOGIN_SUCCESS this page posts, should it receive it.
            loginSucceeded = true;
            RecordManager.record(getWhere(), loginPlatform == PLATFORM_SERVER || loginPlatform == PLATFORM_ACCOUNT
                    ? RecordManager.Action.PHONE_LOGIN_SUCCES : RecordManager.Action.THIRD_PART_LOGIN_SUCCES);
            ToastUtils.showToast(this, R.string.login_success);
            UserInfoSync.fetchUserInfo();
            EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.LOGIN_SUCCESS));
            finish();
            // finish only schedules the close, so the tasks run right here. onDestroy comes later
            // and skips cancelling them anyway.
            runPendingTasks();
        } else {
            // A failed attempt leaves no half-set platform behind.
            LoginManager.getInstance().logout();
            // The message shown is info when it is a non-empty string, otherwise the unknown-error
            // text.
            ToastUtils.showToast(this, info instanceof String && !TextUtils.isEmpty((String) info)
                    ? (String) info : getString(R.string.unknown_error));
        }
    }

    /**
     * A sign-in finished elsewhere (RegisterActivity signs in after registering) closes this page
     * as its own success would.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        // All three checks matter: an event after this page's own success, a cancel event, or a
        // success event without a session all do nothing.
        if (event.event_code == LoginStateChangeEvent.LOGIN_SUCCESS && !loginSucceeded
                && LoginManager.getInstance().isLoggedIn()) {
            loginSucceeded = true;
            finish();
            runPendingTasks();
        }
    }

    @Override
    public void onBackPressed() {
        RecordManager.record(getWhere(), RecordManager.Action.LOGIN_PAGE_BACK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Leaving without a login cancels the waiting tasks; they never run.
        if (!loginSucceeded) {
            cancelPendingTasks();
            // Posted only when no login was confirmed, so listeners see either success or cancel
            // from this page.
            EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.LOGIN_CANCEL));
        }
        super.onDestroy();
    }

    private void cancelPendingTasks() {
        List<CancelableTask> tasks = LoginManager.callbacks;
        if (tasks != null) {
            for (CancelableTask task : tasks) {
                // Null entries are skipped, and the list is cleared so cancelled tasks cannot run
                // later.
                if (task != null) task.cancel();
            }
            tasks.clear();
        }
    }

    private void runPendingTasks() {
        List<CancelableTask> tasks = LoginManager.callbacks;
        if (tasks != null) {
            // A task may start another login check, which clears the shared list: run a copy.
            for (CancelableTask task : new ArrayList<>(tasks)) {
                if (task != null) task.run();
            }
            // The shared list is cleared after the copy has run, so a later call does not run
            // these tasks again.
            tasks.clear();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: an 11-character phone with a 5-character password leaves the button disabled,
        // and a sixth character enables it. Length counts characters, not digits.
        boolean enable = mTel.length() >= 11 && (byCode ? mAuthCode.length() >= 6 : mPass.length() >= 6);
        mLogin.setEnabled(enable);
        mLogin.setTextColor(getResources().getColor(enable ? R.color.bind_enable_text_color : R.color.bind_disable_text_color));
    }
}
