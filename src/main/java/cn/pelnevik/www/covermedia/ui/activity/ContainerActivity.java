/*
 * Drives the app's main screen: a five-page pager tied to a bottom tab bar, where page index and
 * tab index match (0 channel, 1 live, 2 advise, 3 service, 4 set/mine). onCreate runs location
 * setup, device reporting, analytics, device activation, a delayed channel jump and
 * volume-receiver registration. initViews builds the fragments, adapter, listeners and tabs, in
 * that order. EventBus subscribers move the pager, show or hide the tab bar, refresh badges and
 * reload channels after a location update. onDestroy releases players, caches, the overlay,
 * ChannelSession, ActivityTypeTracker and the volume receiver.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.pelnevik.business.advise.ui.AdviseFragment;
import cn.pelnevik.business.common.location.data.LocationEvent;
import cn.pelnevik.lib.common.manager.DeviceManager;
import cn.pelnevik.lib.common.utils.PermissionUtils;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.event.ChannelModifyEvent;
import cn.pelnevik.www.covermedia.event.HomeTabbarEvent;
import cn.pelnevik.www.covermedia.event.JumpToChannelEvent;
import cn.pelnevik.www.covermedia.event.LoginStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ReChooseInteresetEvent;
import cn.pelnevik.www.covermedia.event.RedPacketDetailEvent;
import cn.pelnevik.www.covermedia.event.SelectChannelEvent;
import cn.pelnevik.www.covermedia.event.ShowSetFragmentEvent;
import cn.pelnevik.www.covermedia.event.TingAudioStartEvent;
import cn.pelnevik.www.covermedia.event.TingAudioStopEvent;
import cn.pelnevik.www.covermedia.event.UpdateTopicCompletedEvent;
import cn.pelnevik.www.covermedia.event.UpdateTopicEvent;
import cn.pelnevik.www.covermedia.event.UserMessageEvent;
import cn.pelnevik.www.covermedia.helper.ActivityTypeTracker;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.helper.UserMessageHelper;
import cn.pelnevik.www.covermedia.navigation.ChannelTypeCache;
import cn.pelnevik.www.covermedia.navigation.RedPacketOverlay;
import cn.pelnevik.www.covermedia.receiver.VolumeReceiver;
import cn.pelnevik.www.covermedia.record.ProvinceRecordManager;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.service.UploadDeviceInfoService;
import cn.pelnevik.www.covermedia.ui.adapter.ChannelListCallback;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment;
import cn.pelnevik.www.covermedia.ui.fragment.LiveFragment;
import cn.pelnevik.www.covermedia.ui.fragment.ServiceFragment;
import cn.pelnevik.www.covermedia.ui.fragment.SetFragment;
import cn.pelnevik.www.covermedia.ui.widget.BottomTabItemView;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.PlayerUtils;
import cn.pelnevik.www.covermedia.ui.widget.media.video.views.RtmpVideoView;
import cn.pelnevik.www.covermedia.util.ChannelNameHelper;
import cn.pelnevik.www.covermedia.util.ChannelUtils;
import cn.pelnevik.www.covermedia.util.DbManager;
import cn.pelnevik.www.covermedia.util.EmptyUtils;
import cn.pelnevik.www.covermedia.util.EventRegistry;
import cn.pelnevik.www.covermedia.util.FileUtils2;
import app.social.core.LoginManager;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.PreferenceUtils;
import cn.pelnevik.www.covermedia.util.SoundPlayer;
import cn.pelnevik.www.covermedia.util.ThemeAttrUtils;
import cn.pelnevik.www.covermedia.util.ThemeUtils;
import cn.pelnevik.www.covermedia.util.ToastUtils;
import cn.pelnevik.www.covermedia.util.VersionUpdater;

import com.aheading.news.langzhong.R;
import com.amap.api.location.AMapLocation;

import app.location.prefs.ImageCacheManager;
import app.location.prefs.LocationPrefs;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import cn.pelnevik.www.covermedia.base.common.adapter.TabFragmentAdapter;
import app.common.util.StatusBarUtils;

import lib.channel.reader.util.ChannelReader;

import stats.sdk.core.AnalyticsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContainerActivity extends BaseActivity {

    @BindView(R.id.home_viewPager)
    ViewPager viewPager;
    @BindView(R.id.home_bottom_tab)
    TabLayoutView mTabLayout;

    @BindView(R.id.view_tab_divider)
    View mViewDivider;

    private BaseFragment channelFragment;
    private BaseFragment liveFragment;
    private BaseFragment setFragment;
    private BaseFragment adviseFragment;
    private BaseFragment serviceFragment;
    private TabFragmentAdapter<BaseFragment> pagerAdapter;
    /**
     * Passed to setOffscreenPageLimit. With five pages, a limit of 5 reaches every other page from
     * any position.
     */
    private int pageLimit = 5;
    private VolumeReceiver volumeReceiver;
    /**
     * Created and checked in initViews, released in onDestroy.
     */
    private RedPacketOverlay redPacketOverlay;

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.NEWS_MAIN;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getStatusBarColor() {
        return ThemeUtils.getThemeColor(getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Handle fragment-level back press first
        BaseFragment currentFragment = pagerAdapter.getFragments()
                .get(viewPager.getCurrentItem());
        if (currentFragment != null && currentFragment.handleBackPressed()) {
            return;
        }
        long currentPressTime = System.currentTimeMillis();
        // Exit needs two presses within 2000 ms. Example: a press at t=10000 shows the toast and
        // stores 10000. A press at 11500 (gap 1500) exits. A press at 12500 (gap 2500) shows the
        // toast again and restarts the window.
        if (currentPressTime - lastBackPressTime > 2000 || lastBackPressTime == 0) {
            Toast.makeText(this, getString(R.string.rmt_exit_toast), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            // The quit is recorded against whatever location RecordManager currently holds, after
            // the base back handling runs.
            RecordManager.record(RecordManager.getCurrentWhere(), RecordManager.Action.QUIT_APP);
        }
    }

    /**
     * Holds 0 until the first back press, which the check above treats as the start of a new
     * window.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocation();
        reportDeviceInfo();
        UploadDeviceInfoService.startUpload(this);

        //收集埋点信息
        String province = LocationPrefs.getSavedCity(this);
        // The second argument joins city and district with a pipe, for example "A" and "B" give
        // "A|B". A null value is concatenated as the text null.
        ProvinceRecordManager.appStart(ChannelReader.getChannel(getApplicationContext()), province + "|" + LocationPrefs.getSavedDistrict(this));
        // A missing extra reads as -1, so the route is recorded only when the launcher supplied a
        // type.
        int launchType = getIntent().getIntExtra("bundle_launch_type", -1);
        if (launchType != -1) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("from", launchType);
            RecordManager.recordWithOps(getWhere(), RecordManager.Action.ENTER_APP_ROUTE, map);
        }

        AnalyticsAgent.init(FMApplication.getInstance());
        activateDevice();

        // Resets the session channel to 0, matching the pager's initial page. The page listener
        // updates it on every later page change.
        ChannelSession.getInstance().setChannelId(0);
        scheduleChannelSelect();
        registerVolumeReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RtmpVideoView.stopPlayback();
        ImageCacheManager.getInstance().release();
        redPacketOverlay.release();
        PlayerUtils.allowMobileNetwork = false;
        if (pagerAdapter != null && !EmptyUtils.isListEmpty(pagerAdapter.getFragments())) {
            pagerAdapter.getFragments().clear();
        }
        ChannelSession.getInstance().reset();
        ActivityTypeTracker.getInstance().reset();
        unregisterVolumeReceiver();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LocationEvent event) {
        // A null event is ignored.
        if (event == null) {
            return;
        }
        // Only events with status_code 2 are handled. For them, data is cast to the location type,
        // so any other payload under that code would fail the cast.
        if (event.status_code == 2) {
            AMapLocation loc = (AMapLocation) event.data;

            LocationPrefs.uploadPosition(this, loc.getCity(), loc.getLatitude(), loc.getLongitude());
            // Device info is reported again after the position upload.
            reportDeviceInfo();
            UploadDeviceInfoService.startUpload(this);

            // 位置更新后刷新频道列表
            ChannelUtils.requestMyChannelsWithCallback(this,
                    new ChannelListCallback(this, true) {
                        @Override
                        public void notifyChannelsChanged() {
                            EventBus.getDefault().post(ChannelModifyEvent.getInstance());
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeTabbarEvent event) {
        // The same flag hides the tab bar and is passed to the pager's setScroll, so tab
        // visibility and swiping change together.
        mTabLayout.setVisibility(event.isShowTabar ? View.VISIBLE : View.GONE);
        viewPager.setScroll(event.isShowTabar);
    }

    /**
     * 收到跳转事件，跳转到某一个频道
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpToChannelEvent event) {
        Intent intent = new Intent(this, ContainerActivity.class);
        startActivity(intent);

        // Smooth scrolling is used only when the target is within one page. From 0 to 1 (distance
        // 1) it animates, and from 0 to 4 (distance 4) it jumps.
        viewPager.setCurrentItem(event.index, Math.abs(viewPager.getCurrentItem() - event.index) < 2);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginStateChangeEvent event) {
        UserMessageHelper.fetchMessageCount(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReChooseInteresetEvent event) {
        Intent intent = new Intent(this, ChooseIntrerestActivity.class);
        startActivity(intent);
    }

    /**
     * 前往红包明细页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedPacketDetailEvent event) {
        // Page 4 holds the set fragment, shown under the mine tab.
        viewPager.setCurrentItem(4, Math.abs(viewPager.getCurrentItem() - 4) < 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectChannelEvent event) {
        Intent intent = new Intent(this, ContainerActivity.class);
        startActivity(intent);

        // Page 0 is the channel fragment. The same smooth-if-adjacent rule applies, so only pages
        // 0 and 1 animate.
        viewPager.setCurrentItem(0, Math.abs(viewPager.getCurrentItem() - 0) < 2);
    }

    /**
     * 收到显示设置界面的事件，跳转到某一个频道,即我的页面
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowSetFragmentEvent event) {
        viewPager.setCurrentItem(4, Math.abs(viewPager.getCurrentItem() - 4) < 2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TingAudioStartEvent event) {
        // Only logs the selected tab; no playback state is changed here.
        Logger.logInfo("ContainerActivity", "TingAudioStartEvent:" + mTabLayout.getSelectedTabPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TingAudioStopEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateTopicCompletedEvent event) {
        // getHomeBadgeCount returns 0, so this sets tab 0's number to 0.
        mTabLayout.updateTabNumber(0, getHomeBadgeCount());
    }

    private int getHomeBadgeCount() {
        return 0;
    }

    private int getMineBadgeCount() {
        // The unread message total feeds the mine tab badge, both when tabs are created and on
        // each UserMessageEvent.
        return UserMessageHelper.getTotalUnreadCount(this);
    }

    /**
     * 直播Tab未读数字
     */
    private int getLiveBadgeCount(){
        // Returns 0, so the live tab is created with no badge number.
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserMessageEvent event) {
        showMineBadge();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Returns for every request code unless CALL_PHONE is granted. This is also the permission
        // the ACTION_CALL intent below relies on.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CALL_PHONE)) {
            return;
        }
        // Only request code 7001 opens the confirm dialog. Its call button starts a direct call to
        // the same number shown in the dialog, and cancel has no listener.
        if (requestCode == 7001) {
            ToastUtils.showConfirmDialog(this, "",
                    "02000000000",
                    getString(R.string.text_call), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(
                                    "tel:02000000000"));
                            startActivity(intent);
                        }
                    }, getString(R.string.cancel), null, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the restart preference if it is set, so the flag is consumed once per resume.
        if (PreferenceUtils.getBooleanPrefWithDefault(this, getString(R.string.preference_restart), false)) {
            PreferenceUtils.putBooleanPref(this, getString(R.string.preference_restart), false);
        }
        // An expired login is refreshed on every resume.
        if (LoginManager.getInstance().isLoginExpired()) {
            LoginManager.getInstance().refreshLogin(this);
        }
        // The status bar style is re-applied for the current page, because another screen may have
        // changed it.
        updateStatusBarStyle();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }


    @Override
    protected void initViews() {
        super.initViews();
        SoundPlayer.getInstance().loadSound(this);
        ChannelTypeCache.loadChannelTypes(this);
        // Fragments must exist before setupViewPager copies their references into the adapter
        // list. setupTabs must follow setupViewPager because it attaches the tab layout to the
        // pager.
        createFragments();
        setupViewPager();
        setPageChangeListener();
        setupTabs();

        VersionUpdater.checkVersionUpdate(this, null, false, false);
        redPacketOverlay = new RedPacketOverlay();
        redPacketOverlay.checkRedPacket(this);

        // Registration comes last, after the pager and tabs that the event handlers touch exist.
        EventRegistry.getInstance().register(this);

    }


    @Override
    public void recreate() {
        // All pager fragments are removed in one transaction and the pager and tab views are
        // cleared before the base recreate. Any exception is swallowed so recreate always goes
        // ahead.
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (BaseFragment fragment : pagerAdapter.getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
            viewPager.removeAllViews();
            mTabLayout.removeAllViews();
        } catch (Exception e) {
        }
        super.recreate();
    }

    @Override
    protected void setStatusBarColor(int statusBarColor) {
        // Does nothing when StatusBarUtils reports no support.
        if (!StatusBarUtils.isSupported()) {
            return;
        }
        StatusBarUtils.setTranslucent(this, false);
        StatusBarUtils.resetStatusBar(this);
        // The background color is applied only when light mode cannot be set.
        if (!StatusBarUtils.setLightMode(this, true)) {
            StatusBarUtils.setBackgroundColor(this, statusBarColor);
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        mTabLayout.applyTheme();
        // The divider and pager backgrounds are re-resolved from the g5 and g2 theme attributes so
        // they follow the reloaded theme.
        mViewDivider.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g5));
        viewPager.setBackgroundColor(ThemeAttrUtils.resolveThemeColor(this, R.attr.g2));
    }

    private void initLocation() {
        // ImageCacheManager is initialised only when location permission is already granted.
        // onDestroy releases it either way.
        if (PermissionUtils.hasLocationPermission(this)) {
            ImageCacheManager.getInstance().init();
        }
    }

    private void setupViewPager() {
        List<BaseFragment> fragments = new ArrayList<>();
        // This order fixes the page indices that every setCurrentItem call and createTabItems rely
        // on. Index 4 must stay the set fragment for the mine tab, the badge update and the status
        // bar rule.
        fragments.add(channelFragment);
        fragments.add(liveFragment);
        fragments.add(adviseFragment);
        fragments.add(serviceFragment);
        fragments.add(setFragment);
        pagerAdapter = new TabFragmentAdapter<>(getSupportFragmentManager());

        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOffscreenPageLimit(pageLimit);
    }

    private void setupTabs() {
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setTabLayoutContent(createTabItems());
        mTabLayout.initTabViews();
        // The listener is attached after the tab views are initialised, so setup itself does not
        // trigger it.
        setTabListener();
    }

    private void createFragments() {
        channelFragment = new ChannelFragment();
        liveFragment = new LiveFragment();
        adviseFragment = new AdviseFragment();
        serviceFragment = new ServiceFragment();
        setFragment = new SetFragment();
    }

    private void reportDeviceInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Values are read at call time, so the saved city and coordinates reflect whatever
        // LocationPrefs holds at that moment. The map is recorded under Where.BASIC with
        // Action.NONE.
        hashMap.put("device", Build.MODEL);
        hashMap.put("network", NetworkUtils.getNetworkType(this));
        hashMap.put("mno", NetworkUtils.getCarrier(this));
        hashMap.put("version", FileUtils2.getVersionName(this));
        hashMap.put("os", Build.VERSION.RELEASE);
        hashMap.put("location", LocationPrefs.getSavedCity(this));
        hashMap.put("latitude", LocationPrefs.getSavedLatitude(this));
        hashMap.put("longitude", LocationPrefs.getSavedLongitude(this));
        hashMap.put("channel", ChannelNameHelper.getChannelFromAssets(this));
        hashMap.put("imei", DeviceManager.getImei(this));
        RecordManager.recordWithOps(RecordManager.Where.BASIC, RecordManager.Action.NONE, hashMap);
    }

    private void registerVolumeReceiver() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The receiver is kept in a field so onDestroy can unregister the same instance.
        volumeReceiver = new VolumeReceiver(audioManager);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, intentFilter);
    }

    private void scheduleChannelSelect() {
        // A stored value of -1, which is also the default when the key is absent, means no pending
        // channel jump.
        if (PreferenceUtils.getLongPrefWithDefault(this, "bundle_channel_id", -1L) == -1L) {
            return;
        }
        ThreadPoolManager.getInstance().postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                SelectChannelEvent event = new SelectChannelEvent();
                // The channel id is re-read when the delayed task runs, 3000 ms after onCreate,
                // not when it was scheduled.
                event.channelId = PreferenceUtils.getLongPrefWithDefault(ContainerActivity.this, "bundle_channel_id", -1L);
                // With an empty channel list the preference is left set, so the jump stays pending
                // for a later launch.
                if (EmptyUtils.isListEmpty(DbManager.getInstance().getChannelList())) {
                    return;
                }
                // Resetting to -1 before posting makes the jump happen at most once. This
                // activity's own SelectChannelEvent handler then moves the pager to page 0.
                PreferenceUtils.putLongPref(ContainerActivity.this, "bundle_channel_id", -1L);
                EventBus.getDefault().post(event);
            }
        }, 3000);
    }

    private void activateDevice() {
        // The stored time is in seconds and is read before the first-run write below, so on first
        // launch time is still 0 here.
        long time = PreferenceUtils.getLongPrefWithDefault(this, getString(R.string.active_device_created_time), 0L);
        if (time == 0) {
            PreferenceUtils.putLongPref(this, getString(R.string.active_device_created_time),
                    System.currentTimeMillis() / 1000);
        }
        long currentTime = System.currentTimeMillis() / 1000;
        // Activation is sent on first launch and on any launch within 2 days (172800 s) of the
        // stored time. Example: stored 1000000 and now 1100000 gives a gap of 100000, so it sends.
        // Now 1200000 gives 200000, so it skips.
        if (time == 0 || (currentTime - time <= 2 * 24 * 60 * 60)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("device_id", DeviceManager.getDeviceId(this));
            params.put("device_type", "android");
            // The idfa key carries the channel name read from assets.
            params.put("idfa", ChannelNameHelper.getChannelFromAssets(this));

            HttpResultObserver<HttpResultEntity<Object>> observer
                    = new HttpResultObserver<HttpResultEntity<Object>>() {

                @Override
                protected void onFailure(int code, String massage) {
                    // Failures only fall through to the base observer; nothing is retried.
                    super.onFailure(code, massage);
                }
            };
            HttpUtil.getInstance().postData("activateDeviceData",
                    params, Object.class, observer);
        }
    }

    private List<BottomTabItemView.TabItem> createTabItems() {
        List<BottomTabItemView.TabItem> tabContents = new ArrayList<>();
        // Tab ids 0 to 4 follow the fragment order in setupViewPager. Only the live and mine tabs
        // compute a badge, and only at creation time.
        tabContents.add(new BottomTabItemView.TabItem(0, getString(R.string.text_home),
                R.drawable.selector_channel_day, 0));
        tabContents.add(new BottomTabItemView.TabItem(1, getString(R.string.text_live),
                R.drawable.selector_live_day, getLiveBadgeCount()));
        tabContents.add(new BottomTabItemView.TabItem(2, getString(R.string.text_travel),
                R.drawable.selector_travel_day, 0));
        tabContents.add(new BottomTabItemView.TabItem(3, getString(R.string.text_service),
                R.drawable.selector_service_day, 0));
        tabContents.add(new BottomTabItemView.TabItem(4, getString(R.string.text_mine),
                R.drawable.selector_me_day, getMineBadgeCount()));
        return tabContents;
    }

    private void setTabListener() {
        mTabLayout.setTabItemSelectListener(new TabLayoutView.TabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                // A new tab plays the click sound and tells that page's fragment it is visible. No
                // setCurrentItem call is made here.
                SoundPlayer.getInstance().playSound(ContainerActivity.this);
                selectPage(index);
            }

            @Override
            public void onTabReselected(int index) {
                // The index is checked against the adapter count before the pager is moved, using
                // the same smooth-if-adjacent rule.
                if (index < viewPager.getAdapter().getCount()) {
                    viewPager.setCurrentItem(index, Math.abs(viewPager.getCurrentItem() - index) < 2);
                }
                SoundPlayer.getInstance().playSound(ContainerActivity.this);
                selectPage(index);
                // Only reselection re-applies the status bar style here.
                updateStatusBarStyle();
            }
        });
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change posts a fresh UpdateTopicEvent and stores the page index as
                // the session channel id, the same slot onCreate sets to 0.
                EventBus.getDefault().post(new UpdateTopicEvent());
                ChannelSession.getInstance().setChannelId(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void unregisterVolumeReceiver() {
        // The null check skips unregistering when registration never ran.
        if (volumeReceiver != null) {
            unregisterReceiver(volumeReceiver);
        }
    }

    private void showMineBadge() {
        int badgeCount = getMineBadgeCount();
        mTabLayout.updateTabNumber(4, badgeCount);
    }

    private void updateStatusBarStyle() {
        // The light status bar style is used on every page except 4, the mine page.
        StatusBarUtils.setLightMode(this, viewPager.getCurrentItem() != 4);
    }

    private void selectPage(final int index) {
        // Fetches the fragment at index from the adapter and calls its visibility hook. The tab
        // listener passes the tab index unchanged.
        if (pagerAdapter != null) {
            pagerAdapter.getItem(index).onFragmentVisible();
        }
    }
}
