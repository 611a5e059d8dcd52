package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.camera.CameraManager;
import com.alibaba.ailabs.ar.camera.CameraPreviewCallback;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.FPSUtil;

import java.io.IOException;

/**
 * One scanning session: opens the camera and takes its preview frames, hands the focus region of
 * each frame to the AR service (tracking and object detection) and keeps the newest frame with its
 * results for the renderer, which takes it with update().
 */
public class Session {
    private static final String TAG = Session.class.getSimpleName();

    private static Session instance;

    private final CameraPreviewCallback previewCallback = new CameraPreviewCallback();

    private int orientation = 0;
    private float fov = 0f;
    private int cameraWidth = 0;
    private int cameraHeight = 0;

    private int cropX = 0;
    private int cropY = 0;
    private int cropWidth = 0;
    private int cropHeight = 0;
    private int deflateRatio = 1;

    private volatile boolean tracking = false;
    private volatile boolean engineShouldBeInit = false;
    private volatile boolean engineReady = false;
    private boolean chladniCodeEnabled = false;

    private Frame latestFrame;

    public static synchronized Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public static synchronized void deleteInstance() {
        instance = null;
    }

    /**
     * Opens the camera, starts its preview and the AR service, then asks for preview frames.
     */
    public void connectCamera(int facing) {
        CameraManager cameraManager = CameraManager.getInstance();
        try {
            cameraManager.openDriver(facing);
            cameraManager.startPreview();
            cameraManager.startDetect();
            cameraManager.requestPreviewFrame(previewCallback);
        } catch (IOException e) {
            ArLog.i(TAG, "connectCamera: " + e.getMessage());
        }
    }

    public void disconnectCamera() {
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    /**
     * Called with each preview frame (NV21, camera size) on the camera's thread.
     */
    public void prepare(byte[] data) {
        if (data == null || cameraWidth == 0 || cameraHeight == 0) {
            return;
        }
        ARServiceControl service = ARServiceControl.getInstance();
        byte[] focus = cropFocusRegion(data);
        if (focus != null) {
            service.postTask(focus, tracking);
        }
        Frame frame = new Frame();
        frame.cameraData = data.clone();
        frame.width = cameraWidth;
        frame.height = cameraHeight;
        frame.trackResults = service.getTrackResult();
        frame.detectedObject = focus == null ? null : service.detectAirService(focus);
        if (ArApplication.fpsEnable) {
            FPSUtil.getInstance().cameraWithAlgorithmFpsProfile();
        }
        synchronized (this) {
            latestFrame = frame;
        }
    }

    /**
     * The newest frame since the last call, or null when none came in between.
     */
    public synchronized Frame update() {
        Frame frame = latestFrame;
        latestFrame = null;
        return frame;
    }

    /**
     * The focus region of an NV21 frame, reduced by deflateRatio and turned a quarter clockwise (the
     * camera's landscape frame to the portrait screen), as NV21 of (cropHeight x cropWidth) /
     * deflateRatio. Null until the focus region is known.
     */
    private byte[] cropFocusRegion(byte[] data) {
        int ratio = Math.max(1, deflateRatio);
        int w = cropWidth / ratio & ~1;
        int h = cropHeight / ratio & ~1;
        if (w <= 0 || h <= 0 || cropX + cropWidth > cameraWidth || cropY + cropHeight > cameraHeight) {
            return null;
        }
        // output is h wide and w high
        byte[] out = new byte[w * h * 3 / 2];
        int frameSize = cameraWidth * cameraHeight;
        for (int oy = 0; oy < w; oy++) {
            for (int ox = 0; ox < h; ox++) {
                int sx = cropX + oy * ratio;
                int sy = cropY + (h - 1 - ox) * ratio;
                out[oy * h + ox] = data[sy * cameraWidth + sx];
            }
        }
        int outUv = w * h;
        for (int oy = 0; oy < w / 2; oy++) {
            for (int ox = 0; ox < h / 2; ox++) {
                int sx = (cropX + oy * 2 * ratio) & ~1;
                int sy = (cropY + (h - 2 - ox * 2) * ratio) / 2;
                int src = frameSize + sy * cameraWidth + sx;
                int dst = outUv + oy * h + ox * 2;
                out[dst] = data[src];
                out[dst + 1] = data[src + 1];
            }
        }
        return out;
    }

    public void startTracking() {
        tracking = true;
    }

    public void stopTracking() {
        tracking = false;
    }

    /**
     * Frames keep coming back to the camera but are not used while stopped.
     */
    public void stopPreview(boolean stop) {
        previewCallback.setStopPreview(stop);
    }

    public void enableChladniCode(boolean enable) {
        chladniCodeEnabled = enable;
    }

    public void setCameraParam(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
        engineShouldBeInit = true;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public void setCropData(int x, int y, int width, int height, int deflateRatio) {
        cropX = x;
        cropY = y;
        cropWidth = width;
        cropHeight = height;
        this.deflateRatio = deflateRatio;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getDeflateRatio() {
        return deflateRatio;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public float getFov() {
        return fov;
    }

    public void setFov(float fov) {
        this.fov = fov;
    }

    public boolean isEngineShouldBeInit() {
        return engineShouldBeInit;
    }

    public void setEngineShouldBeInit(boolean engineShouldBeInit) {
        this.engineShouldBeInit = engineShouldBeInit;
    }

    public void setEngineReady(boolean engineReady) {
        this.engineReady = engineReady;
    }
}
