/*
 * Tracks the current network type from connectivity broadcasts. Each time the connection switches
 * to Wi-Fi from another state, it asks every registered RequestQueue to resume the requests that
 * were held back by network limits. Queues register and unregister through the static methods. The
 * set and curNetwork are static, so all receiver instances share them.
 */
package com.taobao.downloader.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taobao.downloader.util.DLog;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ReqQueueReceiver extends BroadcastReceiver {

    /**
     * Because this is a set, registering the same queue twice keeps one entry and logs only the
     * first time.
     */
    private static final Set<RequestQueue> queueSet = Collections.synchronizedSet(new HashSet<RequestQueue>());

    public static void addReqQueue(RequestQueue requestQueue){
        if(queueSet.add(requestQueue)){
            if(DLog.isPrintLog(1))
                DLog.d("ReqQueueReceiver","addReqQueue",requestQueue.getQueueId());
        }
    }
    public static void removeReqQueue(RequestQueue requestQueue){
        if(queueSet.remove(requestQueue)){
            if(DLog.isPrintLog(1))
                DLog.d("ReqQueueReceiver","removeReqQueue",requestQueue.getQueueId());
        }
    }

    /**
     * Stays NONE until the first connectivity broadcast arrives. It is volatile so that other
     * threads see each update.
     */
    public static volatile Request.Network curNetwork = Request.Network.NONE;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            return;
        }
        if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // The previous value is kept so that the Wi-Fi check below fires only on a change. For
            // example, MOBILE to WIFI triggers a resume, but WIFI to WIFI does not.
            Request.Network curNet = curNetwork;
            // No active network, or one that is not available, maps to NONE, and any non-Wi-Fi
            // type counts as MOBILE.
            curNetwork = (info != null && info.isAvailable())? (info.getType() == ConnectivityManager.TYPE_WIFI? Request.Network.WIFI : Request.Network.MOBILE) : Request.Network.NONE;
            if(DLog.isPrintLog(1))
                DLog.d("ReqQueueReceiver","updateNetworkStatus",null,
                        "cur",curNet,"new",curNetwork);
            if(curNetwork == Request.Network.WIFI && curNetwork!=curNet){
                if(DLog.isPrintLog(1))
                    DLog.d("ReqQueueReceiver","updateNetworkStatus",null,
                            "retry auto resume all (network limit) request in requestQueue.size",queueSet.size());
                for( RequestQueue requestQueue :queueSet){
                    requestQueue.resumeNetworkLimitRequests();
                }
            }
        }
    }


}
