package cn.pelnevik.www.covermedia.ui.widget.videoplayer.core;

import android.content.Context;

import app.player.exo.util.NetworkPolicy;
import app.player.exo.util.TimeFormatter;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

/**
 * Helpers of the ijk-style video views.
 */
public class PlayerUtils {
    /**
     * Set once the user agreed to play over mobile data.
     */
    public static boolean allowMobileNetwork = false;

    public static String formatTime(long millis) {
        return TimeFormatter.format(millis);
    }

    /**
     * True on mobile data until the user allows it (here or in another player).
     */
    public static boolean shouldShowNetworkTips(Context context) {
        return NetworkUtils.isMobileNetwork(context) && !allowMobileNetwork && !NetworkPolicy.isMobilePlayAllowed();
    }
}
