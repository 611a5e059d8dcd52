// Stand-in for the phone's camera (Robolectric's camera has no sensor): a back camera that sees the
// still picture named by the setting ar.camera.image.
package com.alibaba.ailabs.ar;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Camera;

import com.alibaba.ailabs.ar.camera.CameraManager;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The camera of the AR scan under Robolectric (whose camera has no sensor): a back camera with a
 * 60 x 40 degree view that sees one still image, the file the setting ar.camera.image names, as a
 * phone held upright in front of it would (a quarter turn in the landscape sensor frame, NV21).
 * install() before the scan opens the camera; deliverFrame() sends one preview frame to the
 * camera the scan opened (CameraManager's).
 */
public class StillImageCamera {
    public static final String IMAGE_PROPERTY = "ar.camera.image";

    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        // Robolectric keeps the parameters per camera id, so what is set here is what the scan reads
        Camera camera = Camera.open(0);
        Camera.Parameters params = camera.getParameters();
        params.set("horizontal-view-angle", "60");
        params.set("vertical-view-angle", "40");
        camera.setParameters(params);
        camera.release();
    }

    /**
     * False when the scan has no camera open or no image is set.
     */
    public static boolean deliverFrame() {
        Camera camera = ReflectionHelpers.getField(CameraManager.getInstance(), "camera");
        String path = System.getProperty(IMAGE_PROPERTY);
        if (camera == null || path == null) {
            return false;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21(path, size.width, size.height));
        return true;
    }

    static byte[] nv21(String path, int w, int h) {
        byte[] file;
        try {
            file = java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // (decodeFile closes its stream through Robolectric's FileDescriptor interceptor, which needs java.io opened)
        Bitmap src = BitmapFactory.decodeByteArray(file, 0, file.length);
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // upright picture -> landscape sensor frame: a quarter turn counter-clockwise, filling the frame
        float scale = Math.max((float) w / src.getHeight(), (float) h / src.getWidth());
        Matrix m = new Matrix();
        m.postRotate(-90);
        m.postTranslate(0, src.getWidth());
        m.postScale(scale, scale);
        m.postTranslate((w - src.getHeight() * scale) / 2, (h - src.getWidth() * scale) / 2);
        new Canvas(frame).drawBitmap(src, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] px = new int[w * h];
        frame.getPixels(px, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x], r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                out[y * w + x] = clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int i = w * h + (y / 2) * w + x;
                    out[i] = clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    out[i + 1] = clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return out;
    }

    private static byte clamp(int v) {
        return (byte) Math.max(0, Math.min(255, v));
    }
}
