package app.player.exo.util;

import android.content.Context;

import cn.pelnevik.www.covermedia.util.NetworkUtils;

/**
 * Whether the user has allowed playing over mobile data; once allowed it holds for every video
 * until the app process ends.
 */
public final class NetworkPolicy {
    private static volatile boolean mobilePlayAllowed;

    public static void setMobilePlayAllowed(boolean allowed) {
        mobilePlayAllowed = allowed;
    }

    public static void setMobileDataAllowed(boolean allowed) {
        setMobilePlayAllowed(allowed);
    }

    public static void setMobileNetworkAllowed(boolean allowed) {
        setMobilePlayAllowed(allowed);
    }

    public static boolean isMobilePlayAllowed() {
        return mobilePlayAllowed;
    }

    /**
     * True when the user must confirm first: on mobile data with no allowance given yet.
     */
    public static boolean canPlay(Context context) {
        return NetworkUtils.isMobileNetwork(context) && !mobilePlayAllowed;
    }
}
