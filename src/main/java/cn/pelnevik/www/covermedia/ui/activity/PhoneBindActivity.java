/*
 * Binds a phone number to the logged-in account by SMS code. getCode checks the number, starts the
 * countdown on the code button and asks the server to send a code; typing a code of six or more
 * characters enables submit, which sends mobile and code to bindMobile. On success it stores the
 * number in LoginManager's login result, saves it, runs the tasks queued in
 * LoginManager.callbacks, notifies ScoreTaskManager and posts BindPhoneEvent(0). Leaving by back
 * or the toolbar instead cancels and clears those tasks and posts BindPhoneEvent(1).
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.account.AccountApi;
import cn.pelnevik.www.covermedia.countdown.CountdownHelper;
import cn.pelnevik.www.covermedia.event.BindPhoneEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.util.PhoneNumberValidator;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.common.base.util.theme.NightModeUtils;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhoneBindActivity extends BaseActivity {

    @BindView(R.id.tel)
    EditText mTel; //手机号
    @BindView(R.id.auth_code)
    EditText mAuthCode; //输入的验证码
    @BindView(R.id.submit)
    TextView mSubmit; //提交
    @BindView(R.id.getCode)
    TextView mGetCode; //获取验证码
    @BindView(R.id.myToolBar)
    CoverToolBarLayout mToolBar;
    @BindView(R.id.divider1)
    View mDivider1;
    @BindView(R.id.divider2)
    View mDivider2;
    /**
     * Created in initViews with the code button, so it is null until initViews has run.
     */
    CountdownHelper countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_bind;
    }

    @OnClick(R.id.getCode)

    void getCode(View view) {
        // An invalid number only shows a prompt toast; no request is made and the countdown does
        // not start.
        if (!PhoneNumberValidator.isValidPhoneNumber(mTel.getText().toString())) {
            ToastUtils.showToast(this, "请输入手机号码！");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", mTel.getText().toString());
            // The countdown is started before the request is sent, and neither callback stops it.
            countDownTimer.startCountdown();
            AccountApi.sendVerifyCode(map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> entity) {
                    // A reply with a non-zero status shows nothing.
                    if (entity != null && entity.getStatus() == 0) {
                        ToastUtils.showToast(PhoneBindActivity.this, "发送成功");
                    }
                }

                @Override
                protected void onFailure(int code, String message) {
                    ToastUtils.showToast(PhoneBindActivity.this, "发送失败");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the queued tasks are cancelled and the cancel event is
        // posted.
        super.onBackPressed();
        cancelPendingTasks();
        //取消绑定
        EventBus.getDefault().post(
                new BindPhoneEvent(1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The watcher reads mAuthCode's full length after each edit: 5 characters keep submit
        // disabled, 6 or more enable it. Only the code length gates submit; the phone field is not
        // checked here.
        mAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAuthCode.getText().length() < 6) {
                    setSubmitEnabled(false);
                    mSubmit.setTextColor(getResources().getColor(R.color.bind_disable_text_color));
                } else {
                    mSubmit.setTextColor(getResources().getColor(R.color.bind_enable_text_color));
                    setSubmitEnabled(true);
                }
            }
        });
        mToolBar.setMyTitle(getString(R.string.text_profile_phone_bind));
        countDownTimer = new CountdownHelper(mGetCode, 60, 1);
        // The back icon follows the night mode in effect when the screen is set up.
        mToolBar.setNavigationIcon(NightModeUtils.isNightMode(this) ? R.mipmap.ic_back_night : R.mipmap.ic_back_day);
        // Like onBackPressed, this path cancels and clears LoginManager.callbacks.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneBindActivity.this.finish();
                cancelPendingTasks();
                //取消绑定
                EventBus.getDefault().post(
                        new BindPhoneEvent(1));
            }
        });

        //默认提交按钮是不可用的，当验证码满足条件后才可用
        setSubmitEnabled(false);
    }

    @OnClick(R.id.submit)
    void submit() {
        // The progress view shown here is removed in onFinish.
        AuxViewManager.getInstance().showProgress(this);
        HashMap<String, String> map = new HashMap<>();
        // mobile is captured at click time so the value saved on success is the one that was sent,
        // even if the field changes meanwhile.
        final String mobile = mTel.getText().toString();
        map.put("mobile", mTel.getText().toString());
        map.put("vcode", mAuthCode.getText().toString());
        AccountApi.bindMobile(map, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onSuccess(HttpResultEntity<Object> entity) {


                // If the activity is already finishing, the whole success path is skipped,
                // including saving the number and running queued tasks.
                if (isFinishing()) {
                    return;
                }
                if (entity != null) {
                    if (entity.getStatus() == 0) {

                        RecordManager.record(
                                RecordManager.whereOf(ChannelSession.getInstance().getChannelId()),
                                RecordManager.Action.BIND_PHONE_SUCCESS);

                        // The number is written into the login result and saved before the queued
                        // tasks run and before the success event is posted.
                        LoginManager.getInstance().getLoginResult().setMobile(mobile);
                        LoginManager.getInstance().getPlatform().saveLoginInfo();
                        runPendingTasks();
                        ScoreTaskManager.getInstance().onBindPhone(false);

                        //绑定成功
                        EventBus.getDefault().post(
                                new BindPhoneEvent(0));

                        finish();
                    } else {
                        ToastUtils.showToast(PhoneBindActivity.this, entity.getMessage());
                    }
                } else {
                    ToastUtils.showToast(PhoneBindActivity.this, "未知错误！");
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                // Failures with an empty message show nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showMessage(PhoneBindActivity.this, message, true);
                }
            }

            @Override
            public void onFinish() {
                AuxViewManager.getInstance().removeProgressView(PhoneBindActivity.this);
            }
        });
    }

    //取消未执行的任务
    private void cancelPendingTasks() {
        // Tasks are cancelled one by one and the shared list is then cleared, so a later
        // runPendingTasks finds nothing to run. A null list is skipped.
        List<CancelableTask> tasks = LoginManager.callbacks;
        if (tasks != null) {
            for (CancelableTask task : tasks) {
                task.cancel();
            }
            tasks.clear();
        }
    }

    //执行未执行的任务
    private void runPendingTasks() {
        // Mirrors cancelPendingTasks but calls run on each task; clearing afterwards keeps a task
        // from running twice on a later success.
        List<CancelableTask> tasks = LoginManager.callbacks;
        if (tasks != null) {
            for (CancelableTask task : tasks) {
                task.run();
            }
            tasks.clear();
        }
    }

    /**
     * The disabled state picks a night or day disabled background from the current mode, while the
     * enabled state uses one background for both modes. Text color is set separately by the
     * caller.
     */
    private void setSubmitEnabled(boolean flag) {
        mSubmit.setEnabled(flag);
        if (!flag) {
            if (NightModeUtils.isNightMode(this)) {
                mSubmit.setBackgroundResource(R.drawable.cover_long_normal_button_bg_disable_night);
            } else {
                mSubmit.setBackgroundResource(R.drawable.cover_long_normal_button_bg_disable_day);
            }

        } else {
            mSubmit.setBackgroundResource(R.drawable.cover_long_normal_button_bg);
        }
    }


}
