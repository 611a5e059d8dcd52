package cn.pelnevik.fuction.player.ctrl.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity checks based on the active network reported by ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * 判断是否有网络连接
     * @param context 上下文环境
     * @return 是否有网络连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no connection.
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        } else {
            // Only the CONNECTED state counts; CONNECTING, SUSPENDED and the others return false.
            return info.getState() == NetworkInfo.State.CONNECTED;
        }

    }

    /**
     * 判断当前活动网络是否为移动网络
     * @param context 上下文环境
     * @return 当前活动网络是否为移动网络
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // True only when the active network's type is TYPE_WIFI; no active network gives
            // false.
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }
}
