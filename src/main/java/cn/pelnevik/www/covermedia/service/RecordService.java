package cn.pelnevik.www.covermedia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.www.covermedia.event.CloudPushServiceInitCompletedEvent;
import cn.pelnevik.www.covermedia.util.DensityUtils;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务，记录阿里push初始化就绪后的设备信息
 */
public class RecordService extends Service {

    private ScheduledThreadPoolExecutor scheduler;

    private void reportDeviceInfo() {
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        if (null != cloudPushService) {
            HashMap<String, String> param = new HashMap<>();
            param.put("push_id", cloudPushService.getDeviceId());
            param.put("phone_style", Build.DEVICE);
            param.put("phone_version", Build.VERSION.RELEASE);
            param.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            param.put("phone_imei", String.valueOf(DensityUtils.getPhoneImei(this)));
            param.put("phone_mac", String.valueOf(DensityUtils.getPhoneMac(this)));
            param.put("access_mode", String.valueOf(NetworkUtils.getAccessMode(this)));
            param.put("wifi_mac", String.valueOf(DensityUtils.getWifiMac(this)));
            param.put("wifi_ssid", String.valueOf(DensityUtils.getWifiSsid(this)));
            param.put("wifi_bssid", String.valueOf(DensityUtils.getWifiBssid(this)));
            param.put("os_board", String.valueOf(Build.BOARD));
            param.put("os_brand", String.valueOf(Build.BRAND));
            param.put("os_abi", String.valueOf(Build.CPU_ABI));
            param.put("os_fingerprint", String.valueOf(Build.FINGERPRINT));
            param.put("os_hardware", String.valueOf(Build.HARDWARE));
            param.put("os_manufacturer", String.valueOf(Build.MANUFACTURER));
            param.put("phone_gsm", String.valueOf(DensityUtils.getPhoneGsm(this)));
            Logger.logInfo("DeviceInfo:" + param.toString());
            HttpUtil.getInstance().postData("setDeviceInfo", param, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                @Override
                protected void onSuccess(HttpResultEntity<Object> objectHttpResultEntity) {
                    super.onSuccess(objectHttpResultEntity);
                }
            });
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        if (scheduler != null) {
            scheduler.shutdown();
        } else {
            scheduler = new ScheduledThreadPoolExecutor(1);
        }
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
            }
        }, 0, 60, TimeUnit.SECONDS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (scheduler != null) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloudPushServiceInitCompletedEvent event) {
        reportDeviceInfo();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        reportDeviceInfo();
        return Service.START_STICKY;
    }
}
