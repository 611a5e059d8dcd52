package com.aheading.news.langzhong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.pelnevik.www.covermedia.event.PayResultEvent;
import cn.pelnevik.www.covermedia.util.PayHelper;

/**
 * The activity the WeChat app opens, by the SDK's convention <package>.wxapi.WXPayEntryActivity,
 * with the result of a WeChat Pay request. It reads back the hashcode and callback that PayHelper
 * put in the request's extData and posts the PayResultEvent the paying page waits for: 0 paid,
 * 2 cancelled, 1 any other error.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp instanceof PayResp) {
            int result = resp.errCode == BaseResp.ErrCode.ERR_OK ? 0 : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 1;
            try {
                JSONObject extData = new JSONObject(((PayResp) resp).extData);
                EventBus.getDefault().post(new PayResultEvent(extData.getInt("hashcode"), extData.getString("callback"),
                        PayHelper.getInstance().toResultJson(result)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
