/*
 * Handles phone registration. getCode validates the number and asks AccountApi for an SMS code,
 * passing countDown to SmsCodeCallback. register checks all inputs locally, then calls
 * registerPhone under a progress overlay, and on status 0 moves on to loginAfterRegister. That
 * step logs in through LoginManager with the same phone and password, then either fetches user
 * info and posts LoginStateChangeEvent or logs out. Either way, it closes this screen. Each user
 * action is also recorded through RecordManager under REGISTER.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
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
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.PhoneNumberValidator;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.social.callback.LoginStateListener;
import app.social.core.LoginManager;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号注册：手机号、验证码、密码，须勾选用户协议。注册成功后用同一手机号和密码登录。
 * The get-code and register buttons share one click handler, getCode, told apart by the view id.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tel)
    EditText mTel;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.auth_code)
    EditText mAuthCode;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.pass)
    EditText mPass;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.register)
    TextView mRegister;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.user_iterms)
    TextView mUserIterms;
    @BindView(R.id.hidePwd)
    TextView mHidePwd;
    @BindView(R.id.toolbar)
    CoverToolBarLayout mToolBarLayout;
    /**
     * Created in initViews on the get-code button and handed to every SmsCodeCallback, so it must
     * exist before the first get-code click.
     */
    CountdownHelper countDown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.REGISTER;
    }

    @Override
    protected void initViews() {
        mToolBarLayout.setMyTitle(getString(R.string.phone_register));
        mToolBarLayout.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        countDown = new CountdownHelper(mGetCode, 60, 1);
        RecordManager.record(getWhere(), RecordManager.Action.SHOW_REGISTER_PAGE);
    }

    @OnClick({R.id.getCode, R.id.register})
    void getCode(View view) {
        // The register button goes off first, so it skips the get-code record and request below.
        if (view.getId() == R.id.register) {
            register();
            return;
        }
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_GET_CODE_IN_REGISTER_PAGE);
        // The number is checked before any request, so an invalid number only shows a toast and no
        // code is asked for.
        if (!PhoneNumberValidator.isValidPhoneNumber(mTel.getText().toString())) {
            ToastUtils.showToast(this, R.string.phone_not_valid);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mTel.getText().toString());
        // The result body is read as a plain Object, since nothing from it is used here.
        AccountApi.sendVerifyCode(params, Object.class, new SmsCodeCallback(this, countDown, R.string.register_send_failed));
    }

    private void register() {
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_REGISTER_IN_REGISTER_PAGE);
        // tel and pass are captured once, so the login after registration uses exactly what was
        // sent, even if the fields change while the request is pending.
        final String tel = mTel.getText().toString();
        final String pass = mPass.getText().toString();
        if (!PhoneNumberValidator.isValidPhoneNumber(tel)) {
            ToastUtils.showToast(this, R.string.phone_not_valid);
            return;
        }
        // The checks run in order: valid phone, code present, password of at least 6 characters,
        // terms accepted. The first failure shows its message and stops. For example, a valid
        // phone with an empty code shows only vcode_input_please. The password check uses showTip,
        // the others showToast.
        if (mAuthCode.length() == 0) {
            ToastUtils.showToast(this, R.string.vcode_input_please);
            return;
        }
        if (pass.length() < 6) {
            ToastUtils.showTip(this, R.string.password_less_6);
            return;
        }
        if (!mCheckbox.isChecked()) {
            ToastUtils.showToast(this, R.string.rmt_please_agree_iterms);
            return;
        }
        // The overlay appears only once validation passes, and onFinish removes it again.
        AuxViewManager.getInstance().showProgress(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", tel);
        params.put("vcode", mAuthCode.getText().toString());
        params.put("password", pass);
        AccountApi.registerPhone(params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                super.onSuccess(result);
                // A response arriving while the activity closes is dropped, so no toast appears
                // and no login starts.
                if (isFinishing()) {
                    return;
                }
                // Status 0 means success. Any other status shows the server's message, and a null
                // result shows the generic register_failed text.
                if (result != null && result.getStatus() == 0) {
                    RecordManager.record(getWhere(), RecordManager.Action.REGISTER_SUCCESS);
                    ToastUtils.showToast(RegisterActivity.this, R.string.register_success);
                    loginAfterRegister(tel, pass);
                } else if (result != null) {
                    ToastUtils.showToast(RegisterActivity.this, result.getMessage());
                } else {
                    ToastUtils.showToast(RegisterActivity.this, R.string.register_failed);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.showToast(RegisterActivity.this, R.string.register_failed);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(RegisterActivity.this);
            }
        });
    }

    /**
     * Signs in with the new account through the server platform; the login page listens for the
     * success event and closes with it.
     */
    private void loginAfterRegister(String tel, String pass) {
        LoginManager.getInstance().initPlatform(this, 0);
        LoginManager.getInstance().login(this, new LoginStateListener() {
            @Override
            public void notifyResult(int status, Object info) {
                // The login counts only if status is exactly 273 and LoginManager also reports a
                // logged-in user; anything else logs out to clear partial state.
                if (status == 273 && LoginManager.getInstance().isLoggedIn()) {
                    UserInfoSync.fetchUserInfo();
                    EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.LOGIN_SUCCESS));
                } else {
                    LoginManager.getInstance().logout();
                }
                // finish runs in both branches, so the registration screen closes whether or not
                // the login succeeded.
                finish();
            }
        }, tel, pass);
    }

    @OnClick(R.id.user_iterms)
    void readTerms() {
        RecordManager.record(getWhere(), RecordManager.Action.CLICK_COVER_AGREEMENT_IN_REGISTER_PAGE);
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", 10000);
        startActivity(intent);
    }

    @OnClick(R.id.hidePwd)
    void checkPwd() {
        RecordManager.record(getWhere(), RecordManager.Action.SHOW_PASSWORD_IN_REGISTER_PAGE);
        // The selected state of mHidePwd tracks visibility: selected means the password is shown
        // in clear. So a selected button masks the text again, and the state is flipped
        // afterwards.
        mPass.setTransformationMethod(mHidePwd.isSelected() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        mHidePwd.setSelected(!mHidePwd.isSelected());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        mPass.setSelection(mPass.getText().toString().length());
    }
}
