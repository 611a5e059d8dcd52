/*
 * Wraps a native image-AR tracking service and a native object detector behind one process-wide
 * singleton, and maps a screen focus region into camera-frame coordinates for both. The static
 * initializer loads both native libraries; init stores the working directory, createARService
 * builds and starts the native service and detector, and destroy or destroyARService stops and
 * deletes them. While the state is SERVICE_RUNNING, postTask feeds camera frames in and the
 * getters pull tracking and recognition results out. setFocusRegion and setWidthHeight both feed
 * recalculateFocusRegion, whose crop size and deflateRatio then size every frame passed to the
 * detector and to cloud detection requests. The static serviceLock serializes the state changes
 * and native handle use in the service lifecycle, postTask, getTrackResult, onDetectRequest and
 * loadLocalTargetAsync.
 */
package com.alibaba.ailabs.ar.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.util.Log;

import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.request.DetectRequest;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.taobao.tbarmagic.nativeWrapper.AIRObjectDetector;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ARServiceControl {
    private static final String TAG = ARServiceControl.class.getSimpleName();
    /**
     * Static, so it is shared by every instance, including a new one made after deleteInstance.
     */
    private static final Object serviceLock = new Object();
    /**
     * Set true only when both loadLibrary calls succeed; otherwise it stays false.
     */
    private static boolean libraryReady;
    private static ARServiceControl INSTANCE;
    int cameraWidth;
    int cameraHeight;
    /**
     * SERVICE_RUNNING is the only state in which frames are accepted and native results are
     * returned.
     */
    private STATE state = STATE.SERVICE_UNINITIALIZED;
    private String mParContent = "";
    private String mExternDir = "";
    private boolean isInit = false;
    /**
     * Zero means no native service exists; it holds the handle from createARService until
     * deleteARService runs.
     */
    private long nativeService = 0L;
    private boolean enableDetectRequest = false;
    /**
     * While true, onDetectRequest returns an empty string and isEnableDetectRequest reports false.
     */
    private boolean moveOnScreen = false;
    private boolean isCameraReady = false;
    /**
     * Cleared by setFocusRegion and set again only when recalculateFocusRegion finishes a mapping.
     */
    private boolean isFocusReady = false;
    /**
     * These four hold view coordinates after setFocusRegion and camera-frame coordinates after
     * recalculateFocusRegion.
     */
    private int focusX = 0;
    private int focusY = 0;
    private int focusWidth = 0;
    private int focusHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * View pixels per camera pixel, taken from the last focus mapping.
     */
    private float scaleRatio = 1.0f;
    /**
     * Divisor applied to frame sizes passed to native calls; it is set to 2 when a focus side
     * exceeds 600, and the shown code never sets it back to 1.
     */
    private int deflateRatio = 1;

    /**
     * Creates the instance lazily; after deleteInstance the next call returns a fresh one with
     * default fields.
     */
    public static synchronized ARServiceControl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ARServiceControl();
        }
        return INSTANCE;
    }

    /**
     * Only drops the reference; stopping and deleting the native service is done by destroy, not
     * here.
     */
    public static synchronized void deleteInstance() {
        INSTANCE = null;
    }

    public static boolean isLibraryReady() {
        return libraryReady;
    }

    static {
        // If the first load fails, the second is not attempted; either failure is caught and
        // logged, libraryReady stays false, and later native calls cannot work.
        try {
            System.loadLibrary("ImageArSdk1.0");
            System.loadLibrary("AIRObjectDetection");
            libraryReady = true;
        } catch (Throwable t) {
            ArLog.d("jni_onload", "load library err:" + t.getMessage());
        }
    }

    /**
     * Only the first call takes effect until destroy clears isInit; the directory must be set
     * before createARService, which passes it and a config path under it to native code.
     */
    public synchronized void init(String externDir) {
        if (!isInit) {
            mExternDir = externDir;
            isInit = true;
        }
    }

    /**
     * Does nothing when init has not been called; it turns off detection requests before tearing
     * down the service.
     */
    public synchronized void destroy() {
        if (!isInit)
            return;

        enableDetectRequest = false;

        isInit = false;
        destroyARService();
    }

    public boolean isARServiceReady() {
        return state == STATE.SERVICE_RUNNING;
    }

    /**
     * Acts only from SERVICE_UNINITIALIZED, so repeated calls while running are ignored; an
     * existing nonzero handle is reused rather than recreated.
     */
    public void createARService(float scaleFactor) {
        synchronized (serviceLock) {
            if (state == STATE.SERVICE_UNINITIALIZED) {
                if (nativeService == 0) {
                    nativeService = createARService(0, scaleFactor, mParContent, mExternDir);
                    startARService(nativeService);
                    ArLog.d(TAG, "start ImageAR SDK " + nativeService);
                }

                // Detection is disabled before the detector starts; the start result is only
                // logged, and the state becomes running regardless of it.
                AIRObjectDetector.nativeDisableDetection();
                int ret = AIRObjectDetector.nativeAIRStart(mExternDir + "/cascadeClassConfig.xml");
                ArLog.d(TAG, "start AIR SDK " + ret);

                state = STATE.SERVICE_RUNNING;
            }
        }
    }

    /**
     * Runs in two phases: the stop happens outside the lock after the state is set to paused, then
     * the detector stop and native delete happen under the lock.
     */
    public void destroyARService() {
        if (nativeService != 0) {
            // Marking the service paused first makes postTask and the result getters skip it while
            // it is being stopped.
            state = STATE.SERVICE_PAUSED;
            stopARService(nativeService);
            ArLog.d(TAG, "stop ImageAR SDK");
        }

        synchronized (serviceLock) {
            if (state == STATE.SERVICE_PAUSED) {
                state = STATE.SERVICE_UNINITIALIZED;
                AIRObjectDetector.nativeAIRStop();
                if (nativeService != 0) {
                    deleteARService(nativeService);
                    ArLog.d(TAG, "delete ImageAR SDK");
                    nativeService = 0;
                }
            }
        }
    }

    /**
     * Frames are dropped unless the service is running; addFrame hands the frame to native code,
     * then doTrackFrame runs with the current wall-clock time and trackFlag as the proactive flag.
     */
    public void postTask(byte[] frameData, boolean trackFlag) {
        synchronized (serviceLock) {
            ArLog.d(TAG, "postTask: " + state.ordinal());
            if (state == STATE.SERVICE_RUNNING) {
                addFrame(frameData);
                doTrackFrame(nativeService, System.currentTimeMillis(), trackFlag);
                ArLog.d(TAG, "TimoTracking postTask: " + trackFlag);
            }
        }
    }

    public enum STATE {
        SERVICE_UNINITIALIZED, SERVICE_RUNNING, SERVICE_PAUSED
    }

    public void loadLocalTargetAsync() {
        if (nativeService != 0) {
            // Loading runs on a new thread, so this call returns at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (serviceLock) {
                        // The handle is checked again under the lock because destroyARService may
                        // have deleted it after the outer check.
                        if (nativeService != 0) {
                            loadLocalTarget(nativeService);
                        }
                    }
                }
            }).start();
        }
    }

    public void notifyARServiceMoveOnScreen(boolean moveOnScreen) {
        this.moveOnScreen = moveOnScreen;
    }

    /**
     * Returns null when there is no handle or the service is not running; it reads under the lock,
     * so it waits for any running frame step.
     */
    public TrackResult[] getTrackResult() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return getArTrackResult(nativeService);
            } else {
                return null;
            }
        }
    }

    public Track3DResult[] get3DTrackResult() {
        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
            return get3DTrackResult(nativeService);
        } else {
            return null;
        }
    }

    public byte[] getAIRRecognizeFrame() {
        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
            return getAIRRecognizeFrame(nativeService);
        } else {
            return null;
        }
    }

    public AIRRecognizeResult[] getAIRRecognizeResult() {
        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
            return getAIRRecognizeResult(nativeService);
        } else {
            return null;
        }
    }

    public String getChladniResult() {
        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
            return getChladniResult(nativeService);
        } else {
            return null;
        }
    }

    /**
     * Returns 1 when the service is not running; otherwise it returns the native result.
     */
    public int clearAIRRecognizeResults() {
        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
            return clearAIRRecognizeResults(nativeService);
        } else {
            return 1;
        }
    }

    /**
     * Returns the server response, or an empty string when the gates fail, the service is not
     * running, or posting throws. The JPEG is built under the lock and posted after leaving it.
     */
    public String onDetectRequest(byte[] nv21, String cached_targets, int zoom_factor) {
        try {

            ArLog.d(TAG, "onDetectRequest: " + !isFocusReady + !enableDetectRequest + moveOnScreen);
            if (!isFocusReady || !enableDetectRequest || moveOnScreen) {
                return "";
            } else {
                ArLog.d(TAG, "onDetectRequest: " + "run : " + !isFocusReady + ", " + !enableDetectRequest + ", " + moveOnScreen);
            }

            ByteArrayOutputStream outputStream = null;
            synchronized (serviceLock) {
                if (state == STATE.SERVICE_RUNNING) {
                    YuvImage image = null;

                    if (nv21 != null) {
                        // The YuvImage is built with focusHeight as width and focusWidth as
                        // height, each divided by deflateRatio; for focusWidth 480, focusHeight
                        // 640 and deflateRatio 1 the image is 640 wide and 480 high.
                        image = new YuvImage(nv21, ImageFormat.NV21, focusHeight / deflateRatio, focusWidth / deflateRatio, null);
                    }

                    outputStream = new ByteArrayOutputStream();

                    // When nv21 is null the stream stays empty but non-null, so a request with an
                    // empty image array is still sent.
                    if (null != image && image.getWidth() > 0 && image.getHeight() > 0) {
                        image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 75, outputStream);
                    } else {
                        Log.e(TAG, "onDetectRequest: compress to jpeg failed");
                    }
                }
            }

            // The stream is null only when the service was not running.
            if (outputStream != null) {
                DetectRequest request = new DetectRequest();
                request.img_data = outputStream.toByteArray();
                request.cached_targets = cached_targets;
                try {
                    return request.doPost();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Decodes the JPEG bytes back into a bitmap and writes it through saveBitmap; the
     * SoftReference is read at once, so the bitmap is held strongly here.
     */
    public void saveYuvImage(ByteArrayOutputStream outputStream, String name) {
        if (outputStream != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap rawBitmap = new SoftReference<>(BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length, options)).get();
            saveBitmap(rawBitmap, name);
        }
    }

    /**
     * Writes to the external storage root under the given name as a JPEG at quality 90, deleting
     * any existing file of that name first.
     */
    public void saveBitmap(Bitmap finalBitmap, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);

        if (file.exists()) {
            file.delete();
        }

        try {
            ArLog.d("ping", "saveBitmap:" + file.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true.
     */
    public boolean enableDetectRequest(boolean enabled) {
        enableDetectRequest = enabled;
        return true;
    }

    public boolean isEnableDetectRequest() {
        return enableDetectRequest && !moveOnScreen;
    }

    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    /**
     * Returns false and leaves all fields unchanged when the origin is negative or a side is not
     * positive. Otherwise it stores view coordinates and clears isFocusReady; the mapping runs now
     * if the camera size is known, or later from setWidthHeight.
     */
    public boolean setFocusRegion(int startX, int startY, int width, int height, int viewWidth, int viewHeight) {
        if (startX < 0 || startY < 0 || width <= 0 || height <= 0) {
            return false;
        }

        ArLog.d(TAG, "setFocusRegion:" + "focusWidth=" + width + ",focusHeight=" + height);
        focusX = startX;
        focusY = startY;
        focusWidth = width;
        focusHeight = height;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        isFocusReady = false;

        recalculateFocusRegion();

        return true;
    }

    /**
     * Returns 0 without a native call until the focus mapping is done and a service exists; sizes
     * and offsets are divided by deflateRatio before being passed.
     */
    public int setTrackFrameParam() {
        if (isFocusReady && nativeService != 0) {
            return setTrackFrameParam(nativeService, cameraWidth / deflateRatio, cameraHeight / deflateRatio, focusX / deflateRatio, focusY / deflateRatio);
        }

        return 0;
    }

    public native int initCameraBuffer(int width, int height);

    public native int setHasCameraData(boolean hasData);


    private native long createARService(int resolution, float ratio, String cloudGate, String sdcardPath);

    private native int deleteARService(long service);

    private native int startARService(long service);

    private native int stopARService(long service);

    private native int pauseARService(long service);

    private native int addFrame(byte[] frame);

    private native int doTrackFrame(long service, long timestamp, boolean proactive);

    private native int setTrackFrameParam(long service, int frameWidth, int frameHeight, int offsetX, int offsetY);

    private native int loadLocalTarget(long service);

    private native TrackResult[] getArTrackResult(long service);

    private native Track3DResult[] get3DTrackResult(long service);

    private native byte[] getAIRRecognizeFrame(long service);

    private native AIRRecognizeResult[] getAIRRecognizeResult(long service);

    private native int clearAIRRecognizeResults(long service);

    private native String getChladniResult(long service);

    // Maps the focus region from view coordinates into camera frame coordinates,
    // with the size aligned down to a multiple of 32.
    private void recalculateFocusRegion() {
        // Waits for setWidthHeight; once a mapping is done, later calls change nothing until
        // setFocusRegion clears isFocusReady.
        if (!isCameraReady) return;

        if (!isFocusReady) {
            if (focusHeight != 0 && focusWidth != 0) {
                float xShrinkRatio;
                float yShrinkRatio;
                float finalRatio;

                // Orientation 0 compares view height with camera width and view width with camera
                // height; other values compare like axes.
                if (Session.getInstance().getOrientation() == 0) {
                    xShrinkRatio = (viewHeight * 1f) / cameraWidth;
                    yShrinkRatio = (viewWidth * 1f) / cameraHeight;
                } else {
                    xShrinkRatio = (viewWidth * 1f) / cameraWidth;
                    yShrinkRatio = (viewHeight * 1f) / cameraHeight;
                }

                // The larger ratio scales the camera frame to cover the view on both axes. With
                // orientation 1, view 1080x1920 and camera 1920x1080, the ratios are 0.5625 and
                // about 1.778, so the frame scales to about 3413x1920.
                finalRatio = Math.max(xShrinkRatio, yShrinkRatio);

                int dstXRealWidth = Math.round(cameraWidth * finalRatio);
                int dstYRealHeight = Math.round(cameraHeight * finalRatio);

                if (Session.getInstance().getOrientation() == 0) {

                    // The two ratio variables are reused here as offsets; on the axis that
                    // overflows the view, the full overflow is added to the focus origin, so in
                    // the example above x becomes focusX plus 2333.
                    if (finalRatio != xShrinkRatio) {
                        xShrinkRatio = focusY + dstXRealWidth - viewHeight;
                        yShrinkRatio = focusX;
                    } else {
                        xShrinkRatio = focusY;
                        yShrinkRatio = focusX + dstYRealHeight - viewWidth;
                    }
                } else {
                    if (finalRatio != xShrinkRatio) {
                        xShrinkRatio = focusX + dstXRealWidth - viewWidth;
                        yShrinkRatio = focusY;
                    } else {
                        xShrinkRatio = focusX;
                        yShrinkRatio = focusY + dstYRealHeight - viewHeight;
                    }
                }


                scaleRatio = finalRatio;

                focusX = Math.round(xShrinkRatio);
                focusY = Math.round(yShrinkRatio);

                ArLog.d(TAG, "recalculateFocusRegion0: " + focusX + ", " + focusY + ", " + focusWidth + ", " + focusHeight + ", " + finalRatio);

                // The cast truncates toward zero after dividing by the ratio, so offsets are in
                // camera pixels.
                focusX = (int) (focusX / finalRatio);
                focusY = (int) (focusY / finalRatio);

                // Orientation 1 keeps width and height; other orientations swap them into camera
                // axes. Each side is rounded down to a multiple of 32, so 500 view pixels at ratio
                // 1.778 give 281 and then 256, and a side under 32 becomes 0.
                if (Session.getInstance().getOrientation() == 1) {
                    focusWidth = ((int) (focusWidth / finalRatio)) / 32 * 32;
                    focusHeight = (int) (focusHeight / finalRatio) / 32 * 32;
                } else {
                    int oldFocusWidth = focusWidth;
                    focusWidth = ((int) (focusHeight / finalRatio)) / 32 * 32;
                    focusHeight = (int) (oldFocusWidth / finalRatio) / 32 * 32;
                }

                if (focusWidth > 600 || focusHeight > 600) {
                    deflateRatio = 2;
                }

                ArLog.d(TAG, "recalculateFocusRegion1: " + focusX + ", " + focusY + ", " + focusWidth + ", " + focusHeight + ", " + deflateRatio);

                // Publishes the final crop and deflateRatio to the Session.
                Session.getInstance().setCropData(focusX, focusY, focusWidth, focusHeight, deflateRatio);

                isFocusReady = true;
            } else {
                Log.i(TAG, "recalculateFocusRegion: width = 0, height = 0");
            }
        }
    }

    /**
     * Rotates about the origin; createBitmap with filtering returns a new bitmap sized to the
     * rotated bounds.
     */
    private Bitmap rotateBitmap(Bitmap rawBitmap, float rotateDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegree);

        return Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), matrix, true);
    }

    /**
     * Ignores a null result; the object and box are placed using the deflated focus size as the
     * frame size.
     */
    public void setAIRDetectObject(AIRRecognizeResult highLight, byte[] box) {
        if (highLight != null) {
            DetectedObject object = new DetectedObject(highLight, focusWidth / deflateRatio, focusHeight / deflateRatio);
            int ret = AIRObjectDetector.nativeAIRSetDetectObjectPosition(object, box, focusWidth / deflateRatio, focusHeight / deflateRatio);
            ArLog.d(TAG, "setAIRDetectObject: " + ret + ", " + focusWidth + ", " + focusHeight);
        }
    }

    /**
     * Returns the first detected object, or null when none is found or the focus size is still
     * zero; nv21 is read as a frame of the deflated focus size.
     */
    public DetectedObject detectAirService(byte[] nv21) {
        DetectedObject result = null;

        if (focusWidth != 0 && focusHeight != 0) {
            ArrayList<DetectedObject> objectList = new ArrayList<>();
            AIRObjectDetector.nativeAIRDetect(nv21, focusWidth / deflateRatio, focusHeight / deflateRatio, System.currentTimeMillis(), objectList);
            ArLog.d(TAG, "detectAirService: " + focusWidth + ", " + focusHeight);

            if (objectList.size() != 0) {
                result = objectList.get(0);
            }
        }

        return result;
    }

    /**
     * Marks the camera ready and runs the focus mapping, which was skipped if setFocusRegion came
     * first.
     */
    public void setWidthHeight(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
        isCameraReady = true;
        recalculateFocusRegion();
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    /**
     * Returns the integer divisor widened to float.
     */
    public float getDeflateRatio() {
        return deflateRatio;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }
}
