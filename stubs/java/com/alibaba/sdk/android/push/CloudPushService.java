// Stand-in for the Aliyun push SDK (com.alibaba.sdk.android.push.CloudPushService), which no
// registry serves. PushServiceFactory makes the one service of the process.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();
}
