/*
 * Asks the platform's connectivity service for the active network and returns its type number, so
 * callers can tell, for example, Wi-Fi from mobile data.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * The type of the active network (ConnectivityManager.TYPE_*), or -1 when none is connected.
     */
    public static int getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network, or a network that is not yet connected all give
        // -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
