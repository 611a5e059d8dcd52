package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Drops a second click that comes within MIN_INTERVAL ms of the last one accepted, overall or for
 * one kind of click (key).
 */
public class ClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;
    private static final Map<String, Long> lastClickByKey = new HashMap<>();

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether a click of this kind may go ahead now.
     */
    public static synchronized boolean allowClick(Context context, String key) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickByKey.get(key);
        if (last != null && now - last < MIN_INTERVAL) {
            return false;
        }
        lastClickByKey.put(key, now);
        return true;
    }

    public static boolean canClick(Context context, String key) {
        return allowClick(context, key);
    }
}
