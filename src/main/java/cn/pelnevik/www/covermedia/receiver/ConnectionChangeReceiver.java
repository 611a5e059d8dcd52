/*
 * Turns connectivity broadcasts into a NetStatusChangeEvent posted on the default EventBus, coded
 * as the comment below describes.
 */
package cn.pelnevik.www.covermedia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.pelnevik.www.covermedia.event.NetStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(connectivityManager == null)
            return;

        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // No event is posted unless both network types are reported.
        if(mobNetInfo == null || wifiNetInfo == null)
            return;

        // 0: disconnected, 1: mobile, 2: wifi
        if(!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
            EventBus.getDefault().post(new NetStatusChangeEvent(0));
        }else if(mobNetInfo.isConnected()) {
            // Mobile is tested before wifi, so when both are connected the event carries 1.
            EventBus.getDefault().post(new NetStatusChangeEvent(1));
        }else if(wifiNetInfo.isConnected()) {
            EventBus.getDefault().post(new NetStatusChangeEvent(2));
        }
    }
}
