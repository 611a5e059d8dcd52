/*
 * Base activity for the app's screens that ties the activity lifecycle to analytics, theming and
 * social-share callbacks. A static counter shared by every instance goes up in onStart and down in
 * onStop, so onAppForeground and onAppBackground fire their records only at the 0↔1 boundary,
 * which is the app as a whole entering or leaving the foreground. onResume and onPause register
 * and unregister a system-dialog receiver. onStart may relaunch FlashActivity after a long
 * absence. onActivityResult routes request codes to the QQ SDK, the screen capture helper, or a
 * default branch that clears aux views once the flash screen returns.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.pelnevik.fuction.player.ctrl.base.ControllerActivity;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.SocialShareEntity;
import cn.pelnevik.lib.third.platform.QQPlatform;
import cn.pelnevik.lib.third.platform.WeiboPlatform;
import cn.pelnevik.lib.third.share.ShareMenuDialog;
import cn.pelnevik.lib.views.view.AuxViewManager;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import app.social.core.ShareHelper;
import cn.pelnevik.www.covermedia.callback.ShareCallback;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.receiver.HomeKeyReceiver;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.fragment.TimedBaseFragment;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.ScreenCapture;
import cn.pelnevik.www.covermedia.util.ThemeUtils;

import com.aheading.news.langzhong.R;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import app.social.callback.ShareDataProvider;
import app.social.core.PlatformRegistry;
import app.common.base.util.theme.NightModeUtils;
import app.common.manager.ActivityStack;
import app.core.framework.ui.theme.ThemeAware;
import app.location.prefs.ImageCacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends ControllerActivity implements WhereProvider, ShareCallback {
    /**
     * Wall-clock ms at which the last BaseActivity stopped and the counter reached 0; while it is
     * still 0, onAppForeground records no return-to-front event.
     */
    public static long lastBackgroundTime;
    private static HomeKeyReceiver systemDialogReceiver;
    private static long foregroundStartTime;
    /**
     * Number of started BaseActivity instances, shared by all of them; it must stay balanced by
     * onStart/onStop pairs for the foreground and background records to fire once each.
     */
    private static int foregroundCount;
    /**
     * When false, the activity skips the system-dialog receiver and the long-absence flash check
     * in onStart.
     */
    protected boolean shouldHandleLifecycle = true;
    protected Handler handler = new Handler();
    long lastHomeTime;
    private int orientationMode = 0;
    /**
     * Request code used when launching FlashActivity. onActivityResult's default branch treats a
     * result with this code as the flash screen being done.
     */
    private int flashRequestCode = 10000;
    private final ArrayList<LifecycleCallback> lifecycleCallbacks = new ArrayList<>();

    /**
     * Called from onStop. Only the last stop, the one that brings the count to 0, records time
     * used in whole seconds since foregroundStartTime, for example 300 for five minutes. It then
     * records the exit event, syncs records and stamps lastBackgroundTime.
     */
    private void onAppBackground() {
        // Keeps the count from going negative if stops outnumber starts.
        if (foregroundCount > 0) {
            foregroundCount--;
        }
        if (foregroundCount == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", 20);
            map.put("time",(System.currentTimeMillis() - foregroundStartTime)/1000);
            RecordManager.recordWithOps(RecordManager.Where.APP, RecordManager.Action.TIME_USE, map);
            RecordManager.record(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.APP_EXIT_BACKGROUND);
            RecordManager.syncRecords(this);
            lastBackgroundTime = System.currentTimeMillis();
        }
    }

    /**
     * Called from onStart. Only the first start from a count of 0 resets foregroundStartTime, and
     * it reports how long the app was away, for example 90 for a return 90 s after
     * lastBackgroundTime. The count is incremented afterwards, so nested starts only increment it.
     */
    private void onAppForeground() {
        if (foregroundCount == 0) {
            clearImageCacheIfNeeded();
            foregroundStartTime = System.currentTimeMillis();
            if (lastBackgroundTime != 0) {
                RecordManager.Where where = RecordManager.whereOf(ChannelSession.getInstance().getChannelId());
                HashMap<String, Object> map = new HashMap<>();
                map.put("time", (System.currentTimeMillis() - lastBackgroundTime) / 1000);
                RecordManager.recordWithOps(where, RecordManager.Action.APP_ENTER_FRONT_DESK, map);
            }
        }
        foregroundCount++;
    }

    /**
     * Each call replaces the static receiver with a fresh one; registration failures are swallowed
     * so onResume always continues.
     */
    private static void registerSystemDialogReceiver(Context context) {
        systemDialogReceiver = new HomeKeyReceiver();
        IntentFilter sysSysExitFilter = new IntentFilter(
                "android.intent.action.CLOSE_SYSTEM_DIALOGS");
        try {
            context.registerReceiver(systemDialogReceiver, sysSysExitFilter);
        }catch (Exception e) {

        }
    }

    /**
     * Unregisters whichever receiver the static field currently holds. The field is not cleared,
     * so unregistering it twice only reaches the swallowed exception.
     */
    private static void unregisterSystemDialogReceiver(Context context) {
        HomeKeyReceiver receiver = systemDialogReceiver;
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Re-applies theme and reload on every ThemeAware in the activity stack. For BaseActivity
     * instances, that means setting the day or night style and then notifying timed fragments.
     */
    @Override
    public void onInitOnce() {
        for (ThemeAware themeAware : ActivityStack.getInstance().getAll()) {
            themeAware.onBeforeCreate();
            themeAware.onReload();
        }
    }

    @Override
    protected int getStatusBarColor() {
        return ThemeUtils.getWhiteColor(getApplicationContext());
    }

    /**
     * Fills the share record. A null extra gets a new map. The id comes from the subject id for
     * SUBJECT shares and from the news id for NEWS shares; it stays "" for other types, and no id
     * is added when data is null. The type goes in as the enum ordinal. getWhere() is null unless
     * a subclass overrides it.
     */
    private void recordShareWithExtra(HashMap extra, NewsListItemEntity data, RecordManager.ShareType shareType) {
        if (extra == null) {
            extra = new HashMap();
        }
        if (data != null) {
            Object id = "";
            if (RecordManager.ShareType.SUBJECT == shareType) {
                id = data.getSubject_id();
            } else if (RecordManager.ShareType.NEWS == shareType) {
                id = data.getNews_id();
            }
            extra.put("id", id);
        }
        if (shareType != null) {
            extra.put("type", shareType.ordinal());
        }
        RecordManager.recordWithOps(getWhere(), RecordManager.Action.SHARE, extra);
    }

    @Override
    public void onShare(SocialShareEntity entity, NewsListItemEntity data, RecordManager.ShareType shareType) {
        ShareMenuDialog shareMenuDialog = new ShareMenuDialog(this);
        // Every share that starts is recorded with the WeiXin platform ordinal in the extra map,
        // whichever platform the user picks.
        shareMenuDialog.setShareListener(new ShareHelper(this, entity, new ShareDataProvider() {
            @Override
            public void onShareStart() {
                HashMap extra = new HashMap();
                extra.put("platform", RecordManager.Platform.WeiXin.ordinal());
                recordShareWithExtra(extra, data, shareType);
            }

            @Override
            public SocialShareEntity getShareEntity() {
                return null;
            }
        }));
        shareMenuDialog.show();
    }

    /**
     * Guard for async HTTP callbacks: false once the activity is finishing or destroyed, or when
     * the result or its payload is null.
     */
    protected boolean isResultUsable(HttpResultEntity result) {
        return !isFinishing() && !isDestroyed() && result != null && result.getObject() != null;
    }

    /**
     * Forces fontScale to 1 on every lookup so text size ignores the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public RecordManager.Where getWhere() {
        return null;
    }

    @Override
    public void onBeforeCreate() {
        int themeId = NightModeUtils.isNightMode(this) ? R.style.NightMode : R.style.DayMode;
        setTheme(themeId);
    }

    @Override
    public int getThemeResId() {
        return orientationMode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ request codes are handed to the Tencent SDK with the registered QQ platform's
        // listener, and 10387 goes to ScreenCapture. Other codes clear aux views either when they
        // match flashRequestCode or when the result is RESULT_OK.
        switch (requestCode) {
            case 10103:
            case 10104:
            case 11103:
                Tencent.onActivityResultData(requestCode, resultCode, data,
                        ((QQPlatform) PlatformRegistry.getPlatform(1).platform.getPlatform()).shareListener);
                break;
            case 10387:
                ScreenCapture.getInstance().onActivityResult(requestCode, resultCode, data);
                break;
            default:
                if (requestCode == flashRequestCode || resultCode == RESULT_OK){
                    AuxViewManager.getInstance().removeAll(this);
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only on API level 26 with a translucent window, the orientation lock is released before
        // super.onCreate and the outcome is logged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            Logger.logInfo("BaseActivity", "onCreate fixOrientation when Oreo, result = " + unlockScreenOrientation());
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Listeners are told after super.onDestroy, and this activity's image-loader memory is then
     * cleared.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onActivityDestroyed(this);
        }
        ImageLoader.getInstance().clearMemory(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Forwards the new intent to the Weibo share handler, if one exists, so Weibo share
        // results reach its callback.
        WeiboPlatform platform = (WeiboPlatform) PlatformRegistry.getPlatform(2).platform.getPlatform();
        if (platform.getShareHandler() != null) {
            platform.getShareHandler().doResultIntent(intent, platform.shareCallback);
        }
    }

    @Override
    protected void onPause() {
        if (shouldHandleLifecycle) {
            unregisterSystemDialogReceiver(this);
        }
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        if (shouldHandleLifecycle) {
            registerSystemDialogReceiver(this);
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Long-absence check: last_home_time is read and, when set, reset to 0 so the check runs once.
     * If more than 30 minutes (1,800,000 ms) have passed, the restart preference is set and
     * FlashActivity is started for a result with is_only_show. The check is skipped while
     * notify_has_audio is true.
     */
    @Override
    protected void onStart() {
        super.onStart();
        lastHomeTime = PreferenceUtils.getLongPrefWithDefault(this,
                "last_home_time", 0l);
        if (lastHomeTime > 0 && shouldHandleLifecycle && !PreferenceUtils.getBooleanPref(this, "notify_has_audio")) {
            PreferenceUtils.putLongPref(this,
                    "last_home_time", 0l);
            if (System.currentTimeMillis() - lastHomeTime > 1000l * 60 * 30) {
                PreferenceUtils.putBooleanPrefWithDefault(this, getString(R.string.preference_restart), Boolean.TRUE);
                Intent intent = new Intent(this, FlashActivity.class);
                intent.putExtra("is_only_show", true);
                startActivityForResult(intent, flashRequestCode);
            }
        }
        // Runs on every start, even when the flash screen was just launched, so the foreground
        // counter stays paired with onStop.
        onAppForeground();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Decrements the shared counter before stop listeners are notified.
        onAppBackground();
        for (LifecycleCallback callback : lifecycleCallbacks) {
            callback.onActivityStopped(this);
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Same API 26 translucent-window case as onCreate: orientation requests are dropped
        // instead of passed on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentWindow()) {
            Logger.logInfo("BaseActivity", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * True only when lastHomeTime is set and more than 30 minutes old. For example, 31 minutes
     * gives true and 29 minutes gives false. onStart reads lastHomeTime but does not reset the
     * field, so it keeps the value read there.
     */
    @Override
    public boolean isSwipeEnabled() {
        long curTime = System.currentTimeMillis();
        return (curTime - lastHomeTime) > (1000l * 60 * 30) && lastHomeTime > 0;
    }

    @Override
    protected void setStatusBarColor(int statusBarColor) {
    }

    /**
     * Calls onPageHidden on TimedBaseFragment instances at the top level and one level of child
     * fragments; deeper nesting is not visited.
     */
    @Override
    public void onReload() {
        FragmentManager fm = getSupportFragmentManager();
        if(fm == null){
            return;
        }
        List<Fragment> fragments = fm.getFragments();
        if(fragments == null){
            return;
        }
        for (Fragment fragment : fragments) {
            if(fragment instanceof TimedBaseFragment){
                ((TimedBaseFragment)fragment).onPageHidden();
            }

            FragmentManager childFm = fragment.getChildFragmentManager();
            if(childFm == null){
                continue;
            }
            List<Fragment> childFragments = childFm.getFragments();
            if(childFragments == null){
                continue;
            }
            for (Fragment childFragment : childFragments) {
                if(childFragment instanceof TimedBaseFragment){
                    ((TimedBaseFragment)childFragment).onPageHidden();
                }
            }
        }
    }

    /**
     * Clears the image cache only when location permission is granted and the activity is not
     * FlashActivity or a subclass of it.
     */
    protected void clearImageCacheIfNeeded() {
        if (PermissionUtils.hasLocationPermission(this) && !(FlashActivity.class.isAssignableFrom(getClass()))) {
            ImageCacheManager.getInstance().clearCache();
        }
    }

    /**
     * Listeners are called from onStop and onDestroy, after the framework's own handling.
     */
    public interface LifecycleCallback {
        void onActivityStopped(BaseActivity activity);

        void onActivityDestroyed(BaseActivity activity);
    }
}
