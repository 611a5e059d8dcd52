/*
 * Shows an advertisement page in the shared WebView screen. It takes the ad from the intent,
 * builds share parameters from it and always shows the share button. Closing the screen starts
 * ContainerActivity if none is in the activity stack. initData falls back to the configured share
 * logo and loads that image into the cache on a pool thread.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.data.entity.NewAdEntity;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.ui.widget.webview.JSMethod;
import cn.pelnevik.www.covermedia.util.AppConfigManager;

import app.common.manager.ActivityStack;

public class NewFlashAdActivity extends WebViewActivity {

    /**
     * Stays null until initViews reads the intent extra.
     */
    NewAdEntity adEntity = null;

    @Override
    public void finish() {
        if (!ActivityStack.getInstance().contains(ContainerActivity.class)) {
            Intent intent = new Intent(this, ContainerActivity.class);
            startActivity(intent);
        }
        super.finish();
    }

    @Override
    protected void initData() {
        super.initData();

        //分享时需要的参数
        if(TextUtils.isEmpty(adEntity.getImg_share())){
            adEntity.setImg_share(AppConfigManager.getInstance().getUrls().getShare_logo());
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread so that fetching the image into the cache does not block
                // the UI.
                ImageLoader.getInstance().getCachedFilePath(NewFlashAdActivity.this, adEntity.getImg_share());
            }
        });
    }

    @Override
    protected void initViews() {
       // The "bundle_ad" extra is required; it is read here because initViews runs before initData.
       adEntity = (NewAdEntity) getIntent().getSerializableExtra("bundle_ad");
        super.initViews();
        JSMethod.ShareParams shareParams = new JSMethod.ShareParams();
        shareParams.title = adEntity.getTitle_share();
        shareParams.desc = adEntity.getBrief_share();
        shareParams.imgUrl = adEntity.getImg_share();
        shareParams.link = adEntity.getAdvertUrl();

        mWebView.setShareParams(shareParams, false);
    }

    @Override
    public void share(boolean show) {
        // The argument is ignored, so the share button is always shown.
        super.share(true);
    }
}
