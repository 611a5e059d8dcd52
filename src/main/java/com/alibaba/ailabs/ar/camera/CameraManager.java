/*
 * Wraps one legacy android.hardware.Camera behind a lazily created shared instance whose public
 * instance methods are all synchronized. The expected order of calls is: openDriver configures an
 * NV21 preview, allocates the frame buffer and an offscreen texture, and reports the preview size
 * to Session; startPreview follows; requestPreviewFrame and startDetect do nothing unless the
 * preview is running; stopPreview and closeDriver end the sequence. startDetect passes view-angle
 * data to Session and sets up the AR service once.
 */
package com.alibaba.ailabs.ar.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;

import java.io.IOException;
import java.util.List;

public class CameraManager {
    private static final String TAG = CameraManager.class.getSimpleName();

    /**
     * Facing passed to openDriver; startDetect later gives it to Session as the orientation.
     */
    private int facing;

    /**
     * True between startPreview and stopPreview or closeDriver; requestPreviewFrame and
     * startDetect are gated on it, and it keeps start or stop from being issued twice.
     */
    private boolean previewing;

    /**
     * One frame buffer sized in openDriver; CameraPreviewCallback hands this same array back to
     * the camera after each frame, so a single buffer circulates.
     */
    public byte[] buffer;

    private static CameraManager mInstance;

    private SurfaceTexture surfaceTexture;

    private Camera camera;

    /**
     * Returns the largest supported size within the bounds. A candidate replaces the current best
     * only if it is at least as wide and at least as tall. With bounds 800x480 and sizes 640x480,
     * 1280x720, 800x480: 640x480 is taken first, 1280x720 is too wide, and 800x480 then wins. If
     * nothing fits, bestIndex stays 0 and the first listed size is returned.
     */
    private Camera.Size getBestPreviewSize(List<Camera.Size> supportedPreviewSizes, int adjustInputHeight, int adjustInputWidth) {
        int preferPreviewWidth = adjustInputWidth;
        int preferPreviewHeight = adjustInputHeight;
        ArLog.d(TAG, "adjust width = " + preferPreviewWidth + ", height = " + preferPreviewHeight);
        int bestWidth = 0;
        int bestHeight = 0;
        int bestIndex = 0;
        for (int i = 0; i < supportedPreviewSizes.size(); i++) {
            Camera.Size size = supportedPreviewSizes.get(i);
            ArLog.d(TAG, "camera support size width= " + size.width + ", height= " + size.height);
            if (size.width <= preferPreviewWidth && size.height <= preferPreviewHeight && size.width >= bestWidth && size.height >= bestHeight) {
                bestWidth = size.width;
                bestHeight = size.height;
                bestIndex = i;
            }
        }
        ArLog.i(TAG, "get Best preview size width= " + supportedPreviewSizes.get(bestIndex).width + ", height= " + supportedPreviewSizes.get(bestIndex).height + ", index= " + bestIndex);
        return supportedPreviewSizes.get(bestIndex);
    }

    public static CameraManager getInstance() {
        if (mInstance == null) {
            synchronized (CameraManager.class) {
                if (mInstance == null) {
                    mInstance = new CameraManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Releases the camera and its texture and drops the buffer. Clearing camera lets a later
     * openDriver run, because openDriver throws while camera is set. Does nothing when no camera
     * is open.
     */
    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            surfaceTexture.release();
            surfaceTexture = null;
            buffer = null;
        }
    }

    /**
     * Returns true only when a camera is open and torch mode is listed as supported; the flash is
     * then set to torch or off. Otherwise no parameter changes and false is returned.
     */
    public synchronized boolean onFlashStatusChanged(boolean isFlashLightOpen) {
        boolean isVaildSetting = false;
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null || parameters.getSupportedFlashModes() == null || !parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                return isVaildSetting;
            } else {
                String flashMode = isFlashLightOpen ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
                parameters.setFlashMode(flashMode);
                camera.setParameters(parameters);
                isVaildSetting = true;
            }
        }
        return isVaildSetting;
    }

    /**
     * Opens the camera for the given facing, then sets an NV21 preview with a size no larger than
     * 800 wide by 480 high and continuous focus if offered, and prepares the texture and buffer.
     */
    public synchronized void openDriver(int facing) throws IOException {
        if (camera != null) {
            throw new IOException("camera already open");
        }
        this.facing = facing;
        camera = OpenCameraInterface.open(this.facing);
        if (camera == null) {
            throw new IOException("camera open failed");
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewFormat(ImageFormat.NV21);
        // Arguments are height then width, matching getBestPreviewSize's parameter order.
        Camera.Size optimalPreviewSize = getBestPreviewSize(parameters.getSupportedPreviewSizes(), 480, 800);
        parameters.setPreviewSize(optimalPreviewSize.width, optimalPreviewSize.height);
        ArLog.d(TAG, "Set preview size to " + optimalPreviewSize.width + "x" + optimalPreviewSize.height);

        List<String> supportFocusModes = parameters.getSupportedFocusModes();
        if (supportFocusModes != null && supportFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            ArLog.d("Camera.Parameters.FOCUS set failed");
        }
        camera.setParameters(parameters);

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        surfaceTexture = new SurfaceTexture(10);

        if (buffer != null) {
            buffer = null;
        }
        // NV21 uses 12 bits per pixel, so an 800x480 preview needs 800 * 480 * 12 / 8 = 576000
        // bytes.
        buffer = new byte[parameters.getPreviewSize().width * parameters.getPreviewSize().height * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8];
        Log.i(TAG, "openDriver: buffer init finish");
        camera.setPreviewTexture(surfaceTexture);
        Session.getInstance().setCameraParam(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
    }

    /**
     * Queues the shared buffer and installs the callback. With this API the camera delivers frames
     * only into queued buffers.
     */
    public synchronized void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null && previewing) {
            ArLog.i(TAG, "requestPreviewFrameBuffer: " + buffer);
            camera.addCallbackBuffer(buffer);
            camera.setPreviewCallbackWithBuffer(callback);
        }
    }

    /**
     * Gives Session the facing and horizontal view angle. While the AR service is not ready, it
     * creates the service with the vertical angle and sizes its input, so repeated calls do not
     * rebuild it.
     */
    public synchronized void startDetect() throws IOException {
        if (camera != null && previewing) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters == null) {
                throw new IOException("camera get parameters null");
            }

            int cameraWidth = parameters.getPreviewSize().width;
            int cameraHeight = parameters.getPreviewSize().height;
            float fov = parameters.getHorizontalViewAngle();

            Session.getInstance().setOrientation(facing);
            Session.getInstance().setFov(fov);

            if (!ARServiceControl.getInstance().isARServiceReady()) {
                double rh = cameraHeight;
                double rw = cameraWidth;
                double origin = fov / 2 * Math.PI / 180;
                // Converts the horizontal angle to a vertical one: fovy = 2 * atan(tan(fov / 2) *
                // h / w). For fov 60 at 800x480, tan(30°) = 0.577, times 0.6 is 0.346, atan gives
                // about 19.1°, so fovy is about 38.2°.
                float fovy = (float) (2.0 * Math.atan(Math.tan(origin) * (rh / rw)) * 180 / Math.PI);
                ARServiceControl.getInstance().createARService(fovy);
                ARServiceControl.getInstance().setWidthHeight(cameraWidth, cameraHeight);
                int width = Session.getInstance().getCropWidth();
                int height = Session.getInstance().getCropHeight();
                int ratio = Session.getInstance().getDeflateRatio();
                ArLog.i(TAG, "startDetect: " + fovy + ", " + width + ", " + height + ", " + ratio + ", " + cameraWidth + ", " + cameraHeight);
                // Integer division by the deflate ratio; a crop of 800x480 with ratio 2 gives a
                // 400x240 buffer.
                ARServiceControl.getInstance().initCameraBuffer(width / ratio, height / ratio);
                ARServiceControl.getInstance().loadLocalTargetAsync();
            }
        }
    }

    /**
     * Skipped when already previewing, as stopPreview is when not, so repeated calls change
     * nothing.
     */
    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
