package com.aheading.news.langzhong.ddshare;

import android.app.Activity;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;

import app.social.core.PlatformRegistry;
import cn.pelnevik.lib.third.platform.BasePlatform;
import cn.pelnevik.lib.third.platform.DingTalkPlatform;

/**
 * The activity the DingTalk app opens, by the SDK's convention <package>.ddshare.DDShareActivity,
 * with the result of a share. It hands the result to the registered DingTalk platform
 * (onResponse) and closes.
 */
public class DDShareActivity extends Activity implements IDDAPIEventHandler {

    private DingTalkPlatform platform;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BasePlatform registered = PlatformRegistry.getPlatform(4);
        if (registered instanceof DingTalkPlatform) {
            platform = (DingTalkPlatform) registered;
            DDShareApiFactory.createDDShareApi(this, platform.platform.getPlatform_id(), false).handleIntent(getIntent(), this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        platform.onResponse(resp);
    }
}
