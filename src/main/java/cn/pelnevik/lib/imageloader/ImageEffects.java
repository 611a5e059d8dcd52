/*
 * Gives a bitmap-level effect that swaps in a grayscale copy when the flag is set, plus a
 * per-pixel ARGB grayscale helper; both return the input unchanged when the flag is false.
 */
package cn.pelnevik.lib.imageloader;

import android.graphics.Bitmap;

import cn.pelnevik.lib.common.utils.BitmapUtils;

public class ImageEffects {
    public static Bitmap applyBlur(Bitmap bitmap, boolean blur) {
        return blur ? BitmapUtils.toGrayscale(bitmap) : bitmap;
    }

    public static int toGrayscale(int pixel,boolean toGrayscale) {
        if (!toGrayscale) {
            return pixel;
        }
        // 按0.3/0.59/0.11加权求灰度，保留透明度
        int gray = (int) ((float) ((pixel & 0xff0000) >> 16) * 0.3 + (float) ((pixel & 0xff00) >> 8) * 0.59
                + (float) (pixel & 0xff) * 0.11);
        // Pure red 0xFFFF0000 gives gray 76 (0x4C), so the result is 0xFF4C4C4C.
        return gray | ((pixel & 0xff000000) | (gray << 16) | (gray << 8));
    }


}
