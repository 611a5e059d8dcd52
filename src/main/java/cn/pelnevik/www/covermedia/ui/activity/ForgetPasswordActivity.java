/*
 * Runs the password reset screen: the user enters a phone number, asks the server for an SMS code
 * through AccountApi.forgetPassword, then sends the phone, code and new password through
 * AccountApi.resetPassword. The activity is the TextWatcher for all three input fields, so each
 * edit rechecks their lengths and turns the submit button on or off. The countdown is tied to the
 * get-code button and starts only after the SMS request returns status 0. Submit shows a progress
 * overlay that each exit path must remove; a successful reset records an event, shows a toast and
 * closes the screen.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.text.Editable;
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
import cn.pelnevik.www.covermedia.countdown.CountdownHelper;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.PhoneNumberValidator;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.common.base.util.theme.NightModeUtils;

import java.util.HashMap;

/**
 * 重置密码的页面
 */

public class ForgetPasswordActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.tel)
    EditText mTel;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.getCode)
    TextView mGetCode;
    @BindView(R.id.auth_code)
    EditText mAuthCode;
    @BindView(R.id.divider2)
    View mDivider2;
    @BindView(R.id.pass)
    EditText mPass;
    @BindView(R.id.divider3)
    View mDivider3;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.hidePwd)
    TextView mHidePwd;
    @BindView(R.id.myToolBar)
    CoverToolBarLayout mToolBar;
    /**
     * Created in initViews around the get-code button; getCode starts it only on a status 0 reply,
     * never after a local validation failure or a transport failure.
     */
    CountdownHelper countDown;

    @Override
    protected int getLayoutId() {
        return R.layout.act_fgtpwd;
    }

    @Override
    protected void initViews() {
        mToolBar.setMyTitle(getString(R.string.forget_pwd_title));
        countDown=new CountdownHelper(mGetCode,60,1);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One watcher serves all three fields, so afterTextChanged rechecks every field's length
        // whichever one changed.
        mTel.addTextChangedListener(this);
        mPass.addTextChangedListener(this);
        mAuthCode.addTextChangedListener(this);
        // The button starts disabled because no text change has fired yet; the text color is first
        // set by afterTextChanged.
        updateSubmitButton(false);
    }

    /**
     * Stops with a toast if PhoneNumberValidator rejects the number; otherwise sends it as
     * user_name. Status 0 shows the sent toast and starts the countdown, any other status shows
     * the server's message, a null result shows a generic error, and a transport failure shows the
     * send-failed toast.
     */
    @OnClick(R.id.getCode)
    void getCode(View view) {
        //需要调用验证码接口
        if (!PhoneNumberValidator.isValidPhoneNumber(mTel.getText().toString())) {
            ToastUtils.showToast(this, R.string.phone_not_valid);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_name", mTel.getText().toString());
        AccountApi.forgetPassword(params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                super.onSuccess(result);
                // The reply can arrive after the user has left, so a finishing activity shows no
                // toast and starts no countdown.
                if (isFinishing()) {
                    return;
                }
                if (result != null && result.getStatus() == 0) {
                    ToastUtils.showToast(ForgetPasswordActivity.this, R.string.sms_send_success);
                    countDown.startCountdown();
                }else if (result != null) {
                    ToastUtils.showToast(ForgetPasswordActivity.this, result.getMessage());
                } else {
                    ToastUtils.showToast(ForgetPasswordActivity.this, R.string.unknown_error);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                ToastUtils.showToast(ForgetPasswordActivity.this, R.string.sms_send_fail);
            }
        });
    }

    /**
     * The hide button's selected state records whether the password is shown in plain text:
     * selected switches back to masking, unselected shows the characters, and the state is then
     * flipped. From the unselected start, one tap shows the password and selects the button; a
     * second tap masks it again.
     */
    @OnClick(R.id.hidePwd)
    void checkPwd(){
        mPass.setTransformationMethod(mHidePwd.isSelected() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        mHidePwd.setSelected(!mHidePwd.isSelected());
        // Puts the cursor back at the end after the transformation change, so typing continues
        // after the last character.
        mPass.setSelection(mPass.getText().toString().length());
        mPass.postInvalidate();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Submit is enabled only when the password has at least 6 characters, the phone at least 11
     * and the code at least 6. For example, an 11-digit phone, a 6-digit code and a 5-character
     * password leave it disabled.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (mPass.length() >= 6 && mTel.length() >= 11 && mAuthCode.length() >= 6) {
            this.updateSubmitButton(true);
            this.mSubmit.setTextColor(getResources().getColor(R.color.bind_enable_text_color));
        } else {
            this.updateSubmitButton(false);
            this.mSubmit.setTextColor(getResources().getColor(R.color.bind_disable_text_color));
        }
    }
    /**
     * Sets the enabled flag and the background together; the disabled background has day and night
     * variants chosen through NightModeUtils, and the enabled one is shared by both.
     */
    private void updateSubmitButton(boolean enable) {
        this.mSubmit.setEnabled(enable);
        if (!enable) {
            if (NightModeUtils.isNightMode(this)) {
                this.mSubmit.setBackgroundResource(R.drawable.cover_short_normal_button_bg_disable_night);
            } else {
                this.mSubmit.setBackgroundResource(R.drawable.cover_short_normal_button_bg_disable_day);
            }
        } else {
            this.mSubmit.setBackgroundResource(R.drawable.cover_short_normal_button_bg);
        }
    }


    @OnClick(R.id.submit)
    void submit() {
        // The overlay appears before validation, so the short-password branch removes it itself,
        // and the network path removes it in onFinish. Success is status 0, as in getCode, and
        // only then is the event recorded and the screen closed.
        AuxViewManager.getInstance().showProgress(this);
        if (mPass.getText().length() < 6) {
            ToastUtils.showTip(ForgetPasswordActivity.this, R.string.password_less_6);
            AuxViewManager.getInstance().removeProgressView(ForgetPasswordActivity.this);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_name", mTel.getText().toString());
        params.put("vcode", mAuthCode.getText().toString());
        params.put("new_pwd", mPass.getText().toString());
        AccountApi.resetPassword(params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> result) {
                super.onSuccess(result);
                if (result != null && result.getStatus() == 0) {
                    RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.MODIFY_PASSWORD_SUCCESS_IN_FORGET_PASSWORD_PAGE);//修改密码成功
                    ToastUtils.showToast(ForgetPasswordActivity.this, R.string.find_pwd_success);
                    finish();
                } else if (result != null) {
                    ToastUtils.showToast(ForgetPasswordActivity.this, result.getMessage());
                } else {
                    ToastUtils.showToast(ForgetPasswordActivity.this, R.string.unknown_error);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                AuxViewManager.getInstance().removeProgressView(ForgetPasswordActivity.this);
            }
        });
    }
}
