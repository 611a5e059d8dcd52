package cn.pelnevik.www.covermedia.account;

import android.app.Activity;

import app.http.client.HttpResultObserver;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.countdown.CountdownHelper;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

/**
 * The answer to an SMS code request on the sign-in and sign-up screens: status 0 starts the resend
 * countdown, otherwise the server's message is shown; a failed request shows the screen's own message.
 */
public class SmsCodeCallback extends HttpResultObserver<HttpResultEntity<Object>> {
    private final Activity activity;
    private final CountdownHelper countDown;
    private final int failureMessage;

    public SmsCodeCallback(Activity activity, CountdownHelper countDown, int failureMessage) {
        this.activity = activity;
        this.countDown = countDown;
        this.failureMessage = failureMessage;
    }

    @Override
    protected void onSuccess(HttpResultEntity<Object> result) {
        super.onSuccess(result);
        if (activity.isFinishing()) {
            return;
        }
        if (result != null && result.getStatus() == 0) {
            ToastUtils.showToast(activity, R.string.sms_send_success);
            countDown.startCountdown();
        } else if (result != null) {
            ToastUtils.showToast(activity, result.getMessage());
        } else {
            ToastUtils.showToast(activity, R.string.unknown_error);
        }
    }

    @Override
    protected void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        ToastUtils.showToast(activity, failureMessage);
    }
}
