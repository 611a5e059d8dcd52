package com.aheading.news.langzhong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.social.core.PlatformRegistry;
import cn.pelnevik.lib.third.platform.BasePlatform;
import cn.pelnevik.lib.third.platform.PlatformWX;

/**
 * The activity the WeChat app opens, by the SDK's convention <package>.wxapi.WXEntryActivity, to
 * answer a sign-in or a share. It hands the answer to the registered WeChat platform (dealReq,
 * dealResp) and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private PlatformWX platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePlatform registered = PlatformRegistry.getPlatform(3);
        if (!(registered instanceof PlatformWX)) {
            finish();
            return;
        }
        platform = (PlatformWX) registered;
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (platform != null) {
            handle(intent);
        }
    }

    private void handle(Intent intent) {
        if (!platform.getWXApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        platform.dealReq(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        platform.dealResp(resp);
        finish();
    }
}
