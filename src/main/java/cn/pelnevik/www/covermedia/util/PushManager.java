package cn.pelnevik.www.covermedia.util;

import android.app.Activity;
import android.content.Context;

import cn.pelnevik.www.covermedia.FMApplication;

/**
 * Whether the user lets the app show push messages (on unless turned off), kept in the
 * preferences; the push receiver reads it.
 */
public class PushManager {
    public static final String PREF_PUSH_ENABLED = "push_enabled";
    private static final PushManager INSTANCE = new PushManager();

    public interface PushPermissionCallback {
        void onResult();
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        return FMApplication.getInstance();
    }

    public boolean isPushEnabled() {
        return PreferenceUtils.getBooleanPrefWithDefault(context(), PREF_PUSH_ENABLED, true);
    }

    public void enablePush() {
        PreferenceUtils.putBooleanPref(context(), PREF_PUSH_ENABLED, true);
    }

    /**
     * Turns push messages off, then reports back through the callback.
     */
    public void requestDisablePush(Activity activity, PushPermissionCallback callback) {
        PreferenceUtils.putBooleanPref(activity, PREF_PUSH_ENABLED, false);
        if (callback != null) {
            callback.onResult();
        }
    }
}
