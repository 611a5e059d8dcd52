/*
 * Static one-line wrappers that read or write single values in the default SharedPreferences for
 * the given Context, fetching the preferences again on every call.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceUtils {
    public static boolean getBooleanPref(Context context, String key) {
        // Missing keys read as false here, 0 in getLongPref and an empty string in getStringPref;
        // the WithDefault variants let the caller choose. A key stored under a different type
        // throws ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBooleanPrefWithDefault(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defaultValue);
    }

    public static long getLongPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    public static long getLongPrefWithDefault(Context context, String key, long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getStringPref(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getStringPrefWithDefault(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * Takes no default value; it writes exactly as putBooleanPref does.
     */
    public static void putBooleanPrefWithDefault(Context context, String key, Boolean value) {
        putBooleanPref(context, key, value);
    }

    public static void putBooleanPref(Context context, String key, Boolean value) {
        // The Boolean is unboxed for putBoolean, so null throws NullPointerException. apply
        // updates memory at once and writes to disk in the background, reporting no write failure.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putIntPref(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static void putLongPref(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
