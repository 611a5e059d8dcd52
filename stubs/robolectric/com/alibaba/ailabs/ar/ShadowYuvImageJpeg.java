// Stand-in for Android's native JPEG encoder behind YuvImage.compressToJpeg, which writes nothing
// under Robolectric: a Robolectric shadow that encodes through Bitmap.
package com.alibaba.ailabs.ar;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

/**
 * YuvImage's JPEG encoder is native and writes nothing under Robolectric, so the AR scan's cloud
 * request would carry no picture: this shadow turns the NV21 pixels into a Bitmap and lets Bitmap
 * (native graphics mode) write the JPEG. Use with @Config(shadows = ShadowYuvImageJpeg.class).
 */
@Implements(YuvImage.class)
public class ShadowYuvImageJpeg {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        byte[] d = real.getYuvData();
        int w = real.getWidth(), h = real.getHeight();
        int rw = rect.width(), rh = rect.height();
        int[] px = new int[rw * rh];
        for (int y = 0; y < rh; y++) {
            for (int x = 0; x < rw; x++) {
                int sx = rect.left + x, sy = rect.top + y;
                int luma = 298 * Math.max(0, (d[sy * w + sx] & 255) - 16);
                int uv = w * h + (sy / 2) * w + (sx & ~1);
                int v = (d[uv] & 255) - 128, u = (d[uv + 1] & 255) - 128;
                int r = Math.max(0, Math.min(255, (luma + 409 * v + 128) >> 8));
                int g = Math.max(0, Math.min(255, (luma - 100 * u - 208 * v + 128) >> 8));
                int b = Math.max(0, Math.min(255, (luma + 516 * u + 128) >> 8));
                px[y * rw + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(px, rw, rh, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
