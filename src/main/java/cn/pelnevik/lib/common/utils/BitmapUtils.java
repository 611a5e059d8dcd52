/*
 * Makes new bitmaps from a source without changing it: a grey copy drawn through a zero-saturation
 * colour filter, and a centred square crop. Both return null for null input.
 */
package cn.pelnevik.lib.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public final class BitmapUtils {

    /**
     * A grey copy of the bitmap.
     */
    public static Bitmap toGrayscale(Bitmap source) {
        if (source == null) {
            return null;
        }
        // ARGB_8888 keeps the source's alpha in the grey copy.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes colour and keeps each pixel's brightness.
        matrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * The largest centred square of the bitmap.
     */
    public static Bitmap cropCenterSquare(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // The offsets split the surplus evenly: 400x300 gives size 300 at x 50, y 0.
        return Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
    }
}
