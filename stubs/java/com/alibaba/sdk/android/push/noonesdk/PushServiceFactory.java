// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.noonesdk.PushServiceFactory),
// which no registry serves. Its service's register reports success with this install's device
// id, as the real service does once it has a channel. The id comes from the system property
// sdkstub.push.deviceId when set, otherwise a random 32-hex id kept in SharedPreferences
// "sdkstub_push" (key "device_id"). getDeviceId is null until init has run, as with the real SDK.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final Service SERVICE = new Service();

    public static void init(Context context) {
        SERVICE.init(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class Service implements CloudPushService {

        private String deviceId;

        void init(Context context) {
            if (deviceId != null) {
                return;
            }
            String id = System.getProperty("sdkstub.push.deviceId");
            if (id == null || id.isEmpty()) {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("sdkstub_push", Context.MODE_PRIVATE);
                id = prefs.getString("device_id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    prefs.edit().putString("device_id", id).apply();
                }
            }
            deviceId = id;
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            init(context);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(deviceId);
                    }
                }
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}
