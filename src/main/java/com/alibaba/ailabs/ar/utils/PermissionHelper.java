/*
 * Checks for the camera permission, asks for it, and opens the app's settings page so the user can
 * grant it after refusing; the answer to a request comes back in the activity's
 * onRequestPermissionsResult under CAMERA_PERMISSION_REQUEST_CODE.
 */
package com.alibaba.ailabs.ar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    /**
     * Passed to requestPermissions; the platform hands it back with the result so the activity can
     * match the answer to this request.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 0;

    public static boolean hasCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    /**
     * Opens this app's page in the system settings, where the permission can be granted.
     */
    public static void launchPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI picks this app's own details page rather than the general settings list.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
