/*
 * Lets the user change the account password. Each of the three fields reports edits back to this
 * activity as a TextWatcher, and afterTextChanged enables the complete button only while all three
 * hold at least six characters. A click then runs isInputValid, which stops at the first failing
 * rule and shows its hint. Only if every rule passes does it post the old and new password to
 * "modifyPwd" behind a blank overlay that onFinish removes.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;

public class PasswordModifyActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.editText_oldPassword)
    EditText etOldPassword; //原密码
    @BindView(R.id.editText_newPassword)
    EditText ettNewPassword; //新密码
    @BindView(R.id.editText_confirmPassword)
    EditText etConfirmPassword; //确认密码
    @BindView(R.id.buttonComplete)
    TextView completeBtn; //完成按钮
    @BindView(R.id.my_toolbar)
    CoverToolBarLayout myToolBarLayout;

    @OnClick(R.id.buttonComplete)
    public void updatePassword() {
        submitPassword();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_modify;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This activity itself is the watcher for all three fields, so afterTextChanged must check
        // them together.
        ettNewPassword.addTextChangedListener(this);
        etOldPassword.addTextChangedListener(this);
        etConfirmPassword.addTextChangedListener(this);
        myToolBarLayout.setBackgroundColor(getResources().getColor(R.color.tablayout_bg));
    }

    /**
     * Checks run in a fixed order and each later step runs only if the previous one passed, so at
     * most one hint toast is shown per click: e.g. old "abc123" and new "abc123" pass the length
     * check and stop at the equality check.
     */
    private boolean isInputValid() {
        //判断原密码不为空
        boolean valid = isPasswordNotEmpty(etOldPassword);
        //判断原密码、新密码和确认密码的长度不少于6个字符
        if (valid) {
            valid = valid && isPasswordLengthValid(etOldPassword) && isPasswordLengthValid(ettNewPassword) && isPasswordLengthValid(etConfirmPassword);
        }
        //新密码与原密码不能相同
        if (valid) {
            valid = valid && isNewPasswordDifferent(etOldPassword, ettNewPassword);
        }
        //新密码与确认密码相同
        if (valid) {
            valid = valid && isConfirmPasswordMatch(ettNewPassword, etConfirmPassword);
        }
        return valid;
    }

    private boolean isNewPasswordDifferent(EditText oldPassword,EditText newPassword) {
        if (oldPassword.getText().toString().equals(newPassword.getText().toString())){
            ToastUtils.showHint(this,getString(R.string.text_same_old_and_new_pwd));
            return false;
        }
        return true;
    }

    /**
     * Only this check shows no hint; an empty old password fails silently.
     */
    private boolean isPasswordNotEmpty(EditText field) {
        return field.getText().length() > 0;
    }

    private boolean isConfirmPasswordMatch(EditText newPassword, EditText confirmPassword) {
        if (newPassword.getText().toString().equals(confirmPassword.getText().toString())) {
            return true;
        } else {
            ToastUtils.showHint(this, getString(R.string.text_confirm_password_error));
            return false;
        }
    }

    /**
     * Counts characters of the text, so "12345" (5) fails and "123456" passes.
     */
    private boolean isPasswordLengthValid(EditText field) {
        if (field.getText().toString().length() < 6) {
            ToastUtils.showHint(this, getString(R.string.text_password_format));
            return false;
        }
        return true;
    }

    private void submitPassword() {
        if (isInputValid()) {
            // The confirmation value is not sent; it is only compared locally.
            HashMap<String, String> param = new HashMap<>();
            param.put("password", etOldPassword.getText().toString());
            param.put("new_pwd", ettNewPassword.getText().toString());

            AuxViewManager.getInstance().showBlankOverlay(this);

            HttpUtil.getInstance().postData("modifyPwd", param, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> entity) {
                    super.onSuccess(entity);
                    // Skips UI work if the activity was already finishing when the reply came.
                    if (isFinishing()) {
                        return;
                    }
                    // Status 0 is treated as success; any other status shows the server's message
                    // and keeps the screen open.
                    if (entity != null && entity.getStatus() == 0) {
                        ToastUtils.showToast(PasswordModifyActivity.this, getString(R.string.toast_password_success));

                        finish();
                    } else {
                        ToastUtils.showToast(PasswordModifyActivity.this, entity.getMessage());
                    }
                }

                @Override
                protected void onFailure(int code, String message) {
                    super.onFailure(code, message);
                }

                @Override
                protected void onFinish() {
                    super.onFinish();
                    // The overlay shown before the request is removed here rather than in
                    // onSuccess or onFailure.
                    AuxViewManager.getInstance().removeBlankProgressView(PasswordModifyActivity.this);
                }
            });
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the fields' current lengths, not s, since any of the three watchers can trigger
        // this; e.g. lengths 6, 6 and 5 keep the button off until the last field reaches six
        // characters.
        if (etConfirmPassword.length() >= 6 && etOldPassword.length() >= 6 && ettNewPassword.length() >= 6) {
            completeBtn.setEnabled(true);
            completeBtn.setTextColor(getResources().getColor(R.color.bind_enable_text_color));
        } else {
            completeBtn.setEnabled(false);
            completeBtn.setTextColor(getResources().getColor(R.color.bind_disable_text_color));
        }
    }
}
