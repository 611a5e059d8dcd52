// Stand-in for the Weibo SDK 4.x (com.sina.weibo.sdk.share.WbShareHandler), which no registry
// serves. The real class hands the message to the Weibo app, which then starts the sharing
// activity again (onNewIntent) with the result in the extra "_weibo_resp_errcode"; the activity
// passes that intent to doResultIntent. This one does what the Weibo app would: shareMessage
// starts the activity again, single-top, with the result taken from the system property
// sdkstub.share.result = done (default) | cancel | fail.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static final String EXTRA_RESP_ERRCODE = "_weibo_resp_errcode";
    public static final int ERR_OK = 0;
    public static final int ERR_CANCEL = 1;
    public static final int ERR_FAIL = 2;

    private final Activity activity;
    private boolean registered;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        registered = true;
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        String result = System.getProperty("sdkstub.share.result", "done");
        int code = ERR_OK;
        if (!registered || message == null || !message.checkArgs()) {
            code = ERR_FAIL;
        } else if ("cancel".equals(result)) {
            code = ERR_CANCEL;
        } else if ("fail".equals(result)) {
            code = ERR_FAIL;
        }
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_RESP_ERRCODE, code);
        activity.startActivity(intent);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(EXTRA_RESP_ERRCODE)) {
            return;
        }
        switch (intent.getIntExtra(EXTRA_RESP_ERRCODE, -1)) {
            case ERR_OK:
                callback.onWbShareSuccess();
                break;
            case ERR_CANCEL:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
                break;
        }
    }
}
