/*
 * Returns an opened Camera or null; callers must handle null both when the device has no camera
 * and when opening fails.
 */
package com.alibaba.ailabs.ar.camera;

import android.hardware.Camera;

import com.alibaba.ailabs.ar.utils.ArLog;

/**
 * Opens the first camera facing the given way (Camera.CameraInfo.CAMERA_FACING_*), else camera 0.
 */
public class OpenCameraInterface {
    private static final String TAG = OpenCameraInterface.class.getSimpleName();

    public static Camera open(int facing) {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            ArLog.i(TAG, "No cameras");
            return null;
        }
        // Stays 0 when no camera faces the asked way, so asking for the front camera on a
        // back-only device opens camera 0.
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                index = i;
                break;
            }
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or disabled; that is
            // logged and turned into null.
            return Camera.open(index);
        } catch (RuntimeException e) {
            ArLog.i(TAG, "open camera " + index + " failed: " + e);
            return null;
        }
    }
}
