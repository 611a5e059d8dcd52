// Stand-in for the DingTalk share SDK (DDShareApiFactory), a vendor jar no registry serves. The
// real API hands a share to the DingTalk app, which answers by starting the app's
// <package>.ddshare.DDShareActivity; that activity passes its intent to handleIntent. This one does
// what the DingTalk app would: sendReq starts that activity with the answer taken from the system
// property sdkstub.share.result = done (default, ERR_OK) | cancel (ERR_USER_CANCEL) | fail
// (ERR_AUTH_DENIED). It acts as if DingTalk were installed.
package com.android.dingtalk.share.ddsharemodule;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class DDShareApiFactory {

    static final String EXTRA_ERR_CODE = "_dd_resp_errcode";
    static final String EXTRA_ERR_STR = "_dd_resp_errstr";
    static final String EXTRA_TRANSACTION = "_dd_resp_transaction";

    public static IDDShareApi createDDShareApi(final Context context, final String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean isDDAppInstalled() {
                return true;
            }

            @Override
            public boolean isDDSupportAPI() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !req.checkArgs()) {
                    return false;
                }
                String result = System.getProperty("sdkstub.share.result", "done");
                int code = BaseResp.ErrCode.ERR_OK;
                if ("cancel".equals(result)) {
                    code = BaseResp.ErrCode.ERR_USER_CANCEL;
                } else if ("fail".equals(result)) {
                    code = BaseResp.ErrCode.ERR_AUTH_DENIED;
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".ddshare.DDShareActivity"));
                intent.putExtra(EXTRA_ERR_CODE, code);
                intent.putExtra(EXTRA_ERR_STR, code == 0 ? "" : result);
                intent.putExtra(EXTRA_TRANSACTION, req.mTransaction);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IDDAPIEventHandler handler) {
                if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendMessageToDD.Resp resp = new SendMessageToDD.Resp();
                resp.mErrCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
                resp.mErrStr = intent.getStringExtra(EXTRA_ERR_STR);
                resp.mTransaction = intent.getStringExtra(EXTRA_TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
