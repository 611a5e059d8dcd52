/*
 * Runs the app's splash screen: it asks for runtime permissions, then starts ad loading, the
 * device-info upload, the record service and an audio-manager preload. The ad list is fetched from
 * the server, and each ad's media is cached under the ad directory, downloaded only when the file
 * is missing or the server marks it changed. The first ad whose file is ready and that needs
 * showing becomes currentAd and is shown as an image or video under a 5 s countdown. A 3 s
 * fallback timer leaves the splash if no ad was picked by then. Leaving goes through goToMain,
 * which shows the guide pager on first run and otherwise routes the launch link and finishes;
 * clear() cancels and nulls both timers so neither can navigate twice.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelnevik.lib.common.utils.LogShutDown;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.NewAdEntity;
import cn.pelnevik.www.covermedia.data.entity.NewAdListEntity;
import cn.pelnevik.www.covermedia.navigation.ChannelTypeCache;
import cn.pelnevik.www.covermedia.helper.BootManager;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ServerConfigManager;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.service.RecordService;
import cn.pelnevik.www.covermedia.service.UploadDeviceInfoService;
import cn.pelnevik.www.covermedia.ui.view.GuideViewPager;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.AdVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.news.NewsAudioManager;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.DeepLinkRouter;
import cn.pelnevik.www.covermedia.util.DisplayUtils;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import cn.pelnevik.www.covermedia.util.GuideUtil;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ScreenUtils2;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.common.manager.ActivityStack;
import app.common.base.util.theme.NightModeUtils;
import app.common.util.StatusBarUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class FlashActivity extends BaseActivity {
    @BindView(R.id.ad)
    ImageView imageViewAd;
    @BindView(R.id.default_bg_img)
    ImageView mDefaultBgImg;
    @BindView(R.id.ad_container)
    ViewGroup adContainer;
    @BindView(R.id.ad_video)
    AdVideoView adVideo;
    @BindView(R.id.guider)
    GuideViewPager mGuider;
    @BindView(R.id.splash_layout)
    ViewGroup mSplashContainer;
    @BindView(R.id.ad_label)
    ImageView imgAdLabel;

    @BindView(R.id.ad_remain_time)
    TextView textViewRemainTime;
    @BindView(R.id.skip_ad)
    LinearLayout viewSkipAd;
    @BindView(R.id.bottom_img)
    ImageView bottomBar;

    Uri launchUri;

    private NewAdEntity currentAd;
    private boolean adListLoaded = false;
    /**
     * Five-second countdown ticking every 100 ms, started only once an ad is shown; the label
     * shows whole seconds left plus one, e.g. 4300 ms left gives 4 and displays "5".
     */
    private CountDownTimer splashTimer = new CountDownTimer(5000L, 100L) {
        int secondsLeft;

        @Override
        public void onTick(long millisUntilFinished) {
            secondsLeft = (int) (millisUntilFinished / 1000);
            // Integer division never yields a negative value here, so the label is always
            // refreshed on each tick while the view is still bound.
            if (secondsLeft >= 0) {
                if (textViewRemainTime != null) {
                    textViewRemainTime.setText(String.valueOf(secondsLeft + 1));
                }
            }
        }

        @Override
        public void onFinish() {
            if (textViewRemainTime != null) {
                textViewRemainTime.setText(String.valueOf(1));
            }
            // Nulling the timer stops clear() from cancelling a finished timer and stops
            // showSplashAd from restarting it.
            splashTimer = null;
            goToMain();
        }
    };
    /**
     * Safety net for a slow or empty ad response: after 3 s it goes to main only if no ad has been
     * chosen; once currentAd is set, splashTimer or the skip button decides when to leave.
     */
    private CountDownTimer fallbackTimer = new CountDownTimer(3000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            fallbackTimer = null;
            if (currentAd == null) {
                goToMain();
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    protected void setStatusBarColor(int color) {
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setDarkMode(this, false);
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Resets the launcher badge count to zero whenever the splash opens.
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(FMApplication.getInstance(), 0);
        shouldHandleLifecycle = false;
        setImmersiveWindow(getWindow());
        applyThemeStyle();
        super.onCreate(savedInstanceState);
        // Everything after the permission prompt (ads, uploads, services) waits for the result
        // callback on API 23 and above.
        requestPermissions();
    }

    private void requestPermissions() {
        // Runtime permission requests exist only from API 23; on older versions the permissions
        // are granted at install, so the flow starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 1234);
        } else {
            startMainFlow();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the request code is checked, not the grant results, so startup continues even if
        // every permission is denied.
        if (requestCode == 1234) {
            startMainFlow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resets the stored last_home_time to 0 each time the splash becomes visible.
        PreferenceUtils.putLongPref(this, "last_home_time", 0L);
    }

    @Override
    protected void initParams() {
        super.initParams();
        // Record enter app
        HashMap<String, Object> enterParams = new HashMap<>();
        enterParams.put("from", RecordManager.NewsDetailRoute.LAUNCH_NORMAL.ordinal());
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.ENTER_APP_ROUTE,
                enterParams);

        Intent intent = getIntent();
        // 处理外部link
        String action = intent.getAction();
        // A VIEW intent carries the link later handed to DeepLinkRouter; when ContainerActivity is
        // already in the stack the splash is skipped, finishing at once without a link or routing
        // at once with one.
        if (Intent.ACTION_VIEW.equals(action)) {
            launchUri = intent.getData();

            if(ActivityStack.getInstance().contains(ContainerActivity.class)){
                if(launchUri==null){
                    finish();
                } else {
                    goToMain();
                }
            }
        }
        // A splash brought back to the front of an existing task without a link just closes, so
        // the task's current screen shows again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (launchUri == null) {
                finish();
            }
        }
        // Runs even when one of the branches above has already called finish().
        initServices();
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.SPLASH;
    }

    private void startMainFlow() {
        // Ad loading starts first so the fallback timer begins counting as early as possible.
        startAdLoading();
        uploadDeviceInfo();
        startService(new Intent(this, RecordService.class));
        preloadNews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adVideo != null) {
            // Releases the ad video whenever the splash is paused.
            adVideo.release(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only works on the guide pages, and only when the guide does not handle it
        if (mGuider.getVisibility() == View.VISIBLE && !mGuider.backPage()) {
            super.onBackPressed();
        }
    }

    /**
     * Stops both timers and nulls them so neither onFinish can call goToMain again after
     * navigation has started; the video is released only while it is still playing.
     */
    private void clear() {
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
        if (fallbackTimer != null) {
            fallbackTimer.cancel();
            fallbackTimer = null;
        }
        if (adVideo != null && adVideo.isCurrentlyPlaying()) {
            adVideo.release(true);
            adVideo = null;
        }
    }

    /**
     * Deletes cached media whose URL is no longer in the new list; files are named from the URL,
     * so matching by URL finds the right file. Example: cached URLs A and B, new URLs B and C, so
     * only A's file is removed. If either list is empty nothing is deleted.
     */
    private void deleteStaleAdFiles(List<NewAdEntity> cached, List<NewAdEntity> newList) {
        if (EmptyUtils.isListEmpty(cached) || EmptyUtils.isListEmpty(newList)) {
            return;
        }
        for (NewAdEntity oldEntity : cached) {
            boolean isStale = true;
            for (NewAdEntity newEntity : newList) {
                if (oldEntity.getUrl().equals(newEntity.getUrl())) {
                    isStale = false;
                    break;
                }
            }
            if (!isStale) {
                continue;
            }
            File file = getAdFile(oldEntity);
            if (file != null && file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void preloadNews() {
        // Touching the singleton on a pool thread makes its first creation happen off the main
        // thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                NewsAudioManager.getInstance();
            }
        });
    }

    private void uploadDeviceInfo() {
        UploadDeviceInfoService.startUpload(this);
        BootManager.init(this);
    }

    /**
     * Matches the server ad to its stored record by id, then either downloads the media or, when
     * the local file is still current, offers the existing file for display at once.
     */
    private void downloadAd(final NewAdEntity ad, List<NewAdEntity> cachedAds) {
        if (ad == null) {
            return;
        }
        final File file = getAdFile(ad);
        if (file == null) {
            return;
        }
        NewAdEntity cached = null;
        if (!EmptyUtils.isListEmpty(cachedAds)) {
            for (NewAdEntity cachedAd : cachedAds) {
                if (ad.getId() == cachedAd.getId()) {
                    cached = cachedAd;
                    break;
                }
            }
        }
        if (needsDownload(ad, cached)) {
            HttpUtil.getInstance().download(ad.getUrl(), file, new FileDownLoadHandler(this) {
                @Override
                public void onStart() {
                    // Starts from a fresh empty file so leftovers from an earlier download are not
                    // mixed into the new one.
                    if (file.exists()) {
                        file.delete();
                    }
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public int getSuccessCode() {
                    return 200;
                }

                @Override
                public void onSuccess(int statusCode, File file) {
                    Logger.d("FlashActivity", "ad_download_success file:"
                            + file.getAbsolutePath());
                    // A download can finish after the splash has already closed, so nothing is
                    // shown then.
                    if (isFinishing()) {
                        return;
                    }
                    showAdIfReady(ad, file);
                }

                @Override
                public void onFailure(int statusCode, Throwable throwable, String errorMsg) {
                    try {
                        // Removing the failed file leaves no partial media behind to be picked up
                        // as cached on a later launch.
                        file.delete();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            showAdIfReady(ad, file);
        }
    }

    /**
     * No URL means nothing to fetch; a missing or empty file always needs fetching; an existing
     * file with no stored record is reused; otherwise the ad's isChanged check against the stored
     * date_update decides. Example: file present, record found, isChanged true, so the media is
     * downloaded again.
     */
    private boolean needsDownload(NewAdEntity remote, NewAdEntity cached) {
        if (remote == null) {
            return false;
        }
        if (TextUtils.isEmpty(remote.getUrl())) {
            return false;
        }
        File file = getAdFile(remote);
        if (file == null || !file.exists() || file.length() <= 0) {
            return true;
        }
        if (cached == null) {
            return false;
        }
        return cached != null && remote.isChanged(cached.getDate_update());
    }

    /**
     * Returns null for a null ad or empty URL, and creates the ad directory on first use; the same
     * URL always maps to the same file name, which the stale-file cleanup relies on.
     */
    private File getAdFile(NewAdEntity ad) {
        if (ad == null) {
            return null;
        }
        if (TextUtils.isEmpty(ad.getUrl())) {
            return null;
        }
        File adDir = FileUtils2.getAdDir(this);
        if (!adDir.exists()) {
            try {
                adDir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new File(FileUtils2.getAdDir(this), buildAdFileName(ad));
    }

    /**
     * The file name is LogShutDown.shut applied to the ad URL.
     */
    private String buildAdFileName(NewAdEntity ad) {
        if (ad == null || TextUtils.isEmpty(ad.getUrl())) {
            return "";
        }
        return LogShutDown.shut(ad.getUrl());
    }

    private void startAdLoading() {
        // Cleared so the first successful response of this load is accepted.
        adListLoaded = false;
        if (fallbackTimer != null) {
            // The fallback timer is null once it has fired or been cleared, so it is started at
            // most once.
            fallbackTimer.start();
        }
        fetchAdList();
    }

    private void fetchAdList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("size", ScreenUtils2.getScreenSize(this));
        params.put("ad_type", 2);
        HttpUtil.getInstance().request("getFlashAdvert/v2",
                params, NewAdListEntity.class, new HttpResultObserver<HttpResultEntity<NewAdListEntity>>() {
                    @Override
                    protected void onSuccess(HttpResultEntity<NewAdListEntity> requestResult) {
                        super.onSuccess(requestResult);

                        // Responses arriving after the splash is closing, or after a list was
                        // already accepted, are ignored so downloads are not started twice.
                        if (isFinishing() || adListLoaded) {
                            // do nothing
                        } else {
                            boolean isSuccess = false;
                            // Only status 0 with a non-null, non-empty list counts as success; any
                            // other status or a null object is recorded as a failure.
                            if (requestResult.getStatus() == 0) {
                                if (requestResult.getObject() != null) {
                                    // An empty ad list is neither shown nor recorded
                                    if (EmptyUtils.isListEmpty(requestResult.getObject().getList())) {
                                        return;
                                    }
                                    isSuccess = true;
                                    // The flag is set before downloads start so a second response
                                    // cannot start another round.
                                    adListLoaded = true;
                                    downloadAds(requestResult.getObject().getList());
                                }
                            }
                            if (isSuccess) {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("isSuccess", 1);
                                RecordManager.recordWithOps(null, RecordManager.Action.GET_AD_RESULT
                                        , params);
                            } else {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("isSuccess", 0);
                                RecordManager.recordWithOps(null, RecordManager.Action.GET_AD_RESULT
                                        , params);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        super.onFailure(errorCode, errorMessage);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("isSuccess", 0);
                        RecordManager.recordWithOps(null, RecordManager.Action.GET_AD_RESULT
                                , params);
                    }
                });
    }

    private void initServices() {
        ServerConfigManager.load(this);
        ChannelTypeCache.fetchChannelTypes(this);
    }


    private List<NewAdEntity> loadCachedAds() {
        return DbManager.getInstance().getFlashAds();
    }

    /**
     * Reads the stored ads on a pool thread, then posts back to the main thread to start each
     * download and the cleanup; cleanup runs once every download has been started, not once they
     * finish.
     */
    private void downloadAds(List<NewAdEntity> newAds) {
        if (EmptyUtils.isListEmpty(newAds)) {
            return;
        }
        ThreadPoolManager.getInstance().execute(() -> {
            List<NewAdEntity> cachedAds = loadCachedAds();
            handler.post(() -> {
                for (final NewAdEntity ad : newAds) {
                    downloadAd(ad, cachedAds);
                }
                cleanupAds(cachedAds, newAds);
            });
        });
    }

    /**
     * On a pool thread, deletes stale files and then replaces the stored ad records with the new
     * list, so the next launch compares against this list.
     */
    private void cleanupAds(List<NewAdEntity> cached, List<NewAdEntity> newList) {
        ThreadPoolManager.getInstance().execute(() -> {
            deleteStaleAdFiles(cached, newList);
            DbManager.getInstance().clearFlashAds();
            DbManager.getInstance().saveFlashAds(newList);
        });
    }

    private void openAdActivity(NewAdEntity ad) {
        // An ad without a target URL does not leave the splash when tapped.
        if (TextUtils.isEmpty(ad.getAdvertUrl())) {
            return;
        }
        // Timers are stopped first so the countdown cannot also send the user to main while the ad
        // page opens.
        clear();
        Intent intent = new Intent(FlashActivity.this, NewFlashAdActivity.class);
        intent.putExtra("URL", ad.getAdvertUrl());
        intent.putExtra("title", ad.getTitle());
        intent.putExtra("bundle_ad", ad);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void goToMain() {
        // With is_only_show set, the splash was opened only to be displayed, so it closes without
        // routing anywhere.
        if (getIntent().getBooleanExtra("is_only_show", false)) {
            finish();
            return;
        }
        // Timers are stopped even when the activity is already finishing, before the early return.
        clear();
        if (isFinishing()) {
            return;
        }
        // On first run the guide pager is shown and the splash stays open; otherwise launchUri,
        // possibly null, is handed to DeepLinkRouter and the splash fades out.
        if (!GuideUtil.isGuideShown(this)) {
            showGuide();
            return;
        } else {
            DeepLinkRouter.openDeepLink(this, launchUri);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
        finish();
    }

    /**
     * Requires a non-empty media file and needShow(); only the first ad to pass becomes currentAd,
     * and later ready ads are ignored. Once currentAd is set, the fallback timer no longer leaves
     * the splash.
     */
    private void showAdIfReady(NewAdEntity ad, final File file) {
        if (ad == null) {
            return;
        }
        if (file == null) {
            return;
        }
        if (file.length() <= 0) {
            return;
        }
        if (ad.needShow()) {
            if (currentAd == null) {
                currentAd = ad;
                showSplashAd(ad);
            }
        }
    }

    private void showSplashAd(final NewAdEntity ad) {
        if (isFinishing()) {
            return;
        }
        // Nothing is shown over the guide pager; the guide stays in control.
        if (mGuider.getVisibility() == View.VISIBLE) {
            return;
        }
        if (ad == null) {
            goToMain();
            return;
        }
        if (viewSkipAd != null) {
            viewSkipAd.setVisibility(View.VISIBLE);
        }

        final File file = getAdFile(ad);
        if (file == null) {
            goToMain();
            return;
        }

        // The countdown starts only if it has not already run out or been cleared.
        if (splashTimer != null) {
            splashTimer.start();
        }

        mDefaultBgImg.setVisibility(View.GONE);
        mSplashContainer.setVisibility(View.VISIBLE);

        imgAdLabel.setVisibility(ad.isShow_label() ? View.VISIBLE : View.GONE);
        layoutAdLabel(ad);

        // Kind 1 loads the cached file as an image, kind 2 plays it as a local video; any other
        // kind shows neither, but the countdown and skip button still run.
        switch (ad.getKind()) {
            case 1:
                imageViewAd.setVisibility(View.VISIBLE);
                adVideo.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, file.getAbsolutePath(), ImageLoader.getInstance().getDefaultOptions(),
                        new ImageLoader.ImageViewTarget(imageViewAd));
                break;
            case 2:
                imageViewAd.setVisibility(View.GONE);
                adVideo.setVisibility(View.VISIBLE);
                adVideo.playVideoUrl(Uri.fromFile(file).toString());
                break;
            default:
                break;
        }
        // Only clickable ads get a tap handler; tapping opens the ad page and records the click
        // with the ad id.
        if (ad.canClick()) {
            adContainer.setOnClickListener(v -> {
                openAdActivity(ad);
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> params = new HashMap<>();
                params.put("adverId", ad.getId());
                RecordManager.recordWithOps(where, RecordManager.Action.CLICK_SPLASH_ACTVITY_ADVERTISEMENT, params);

            });
        }
    }

    private void applyThemeStyle() {
        try {
            NightModeUtils.setNightMode(this, ServerConfigManager.getInstance().getConfig().getTheme_type() == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * label_position 0 puts the label top-left, 1 bottom-left and 2 bottom-right; any other value
     * adds no rules, leaving RelativeLayout's default top-left placement. All four margins are 16
     * dp.
     */
    private void layoutAdLabel(NewAdEntity ad) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ad.getLabel_position() == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        } else if (ad.getLabel_position() == 1) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else if (ad.getLabel_position() == 2) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        int margin = (int) DisplayUtils.dp2px(16.0F);
        layoutParams.setMargins(margin, margin, margin, margin);
        imgAdLabel.setLayoutParams(layoutParams);
    }

    @OnClick(R.id.skip_ad)
    void skipAd() {
        // Leaves first, then records the skip with the current ad's id, or 0 when no ad was shown.
        goToMain();
        RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("adverId", currentAd != null ? currentAd.getId() : 0L);
        RecordManager.recordWithOps(where, RecordManager.Action.CLICK_SPLASH_ACTVITY_SKIP, params);
    }

    /**
     * Replaces the splash with the guide: default background shown, ad area removed, window made
     * full screen, and the pager filled with four guide images and a final button that leads on.
     */
    private void showGuide() {
        mDefaultBgImg.setVisibility(View.VISIBLE);
        mSplashContainer.setVisibility(View.INVISIBLE);
        mGuider.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        mSplashContainer.setVisibility(View.GONE);
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        // 将显示的内容进行布局
        mGuider.setData(R.mipmap.rmt_guide_1, R.mipmap.rmt_guide_2, R.mipmap.rmt_guide_3,
                R.mipmap.rmt_guide_4);
        mGuider.setButtonResId(R.mipmap.rmt_guide_go_main_btn);
        mGuider.setupPager(getSupportFragmentManager());
    }

    @Override
    protected int getStatusBarColor() {
        return ThemeUtils.getThemeColor(getApplicationContext());
    }

    @Override
    public void finish() {
        // Every way of closing the splash reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}
