/*
 * Wraps ContextCompat checks and ActivityCompat requests for location, camera, storage and phone
 * state. The has-methods return true only when the context is not null and every permission in the
 * group is granted. The request methods ask for the whole group at once under a fixed request code
 * and do nothing unless given an activity. Phone state can be checked but has no request method.
 */
package cn.pelnevik.lib.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests of runtime permissions. Request codes: location 7002, camera 7003,
 * storage 7004 (the screens' onRequestPermissionsResult read them).
 */
public final class PermissionUtils {
    public static final int REQUEST_LOCATION = 7002;
    public static final int REQUEST_CAMERA = 7003;
    public static final int REQUEST_STORAGE = 7004;

    /**
     * A null context counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        // Both fine and coarse location must be granted.
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermission(context, Manifest.permission.CAMERA);
    }

    public static boolean hasStoragePermission(Context context) {
        // Both write and read storage must be granted.
        return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    private static void request(Context context, String[] permissions, int requestCode) {
        // Any other context, such as an application context, is skipped, so no request is made and
        // no result comes back.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    /**
     * Asks for location access; context must be an activity.
     */
    public static void requestLocationPermission(Context context) {
        request(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    public static void requestCameraPermission(Activity activity) {
        request(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    public static void requestStoragePermission(Activity activity) {
        request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Per the Android framework, true when the user denied the permission before without
        // choosing not to be asked again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
