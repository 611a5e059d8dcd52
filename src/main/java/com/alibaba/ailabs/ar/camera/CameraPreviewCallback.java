/*
 * Receives each camera preview frame and passes it to Session unless frames are paused. It then
 * gives the shared CameraManager buffer back to the camera so the next frame can arrive.
 */
package com.alibaba.ailabs.ar.camera;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.FPSUtil;

import java.io.ByteArrayOutputStream;

public class CameraPreviewCallback implements Camera.PreviewCallback {

    private static final String TAG = CameraPreviewCallback.class.getSimpleName();
    private int count = 0;
    /**
     * Set through setStopPreview; when true, frames are dropped but the buffer is still re-queued.
     */
    private boolean stopPreview;

    private void testImage(byte[] data) {
        count++;
        YuvImage image = (data != null) ? new YuvImage(data, ImageFormat.NV21, 800, 480, null) : null;
        ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
        if (null != image && image.getWidth() > 0 && image.getHeight() > 0) {
            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 75, outputSteam);
        }
        ARServiceControl.getInstance().saveYuvImage(outputSteam, count + ".jpg");
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (ArApplication.fpsEnable) {
            FPSUtil.getInstance().cameraFpsProfile();
        }
        if (!stopPreview) {
            Session.getInstance().prepare(data);
        }
        // With setPreviewCallbackWithBuffer the camera needs a queued buffer for every frame.
        // Re-adding the same array here keeps the preview flowing even while frames are skipped.
        if (camera != null) {
            camera.addCallbackBuffer(CameraManager.getInstance().buffer);
        }
    }

    public void setStopPreview(boolean stopPreview) {
        this.stopPreview = stopPreview;
    }
}
