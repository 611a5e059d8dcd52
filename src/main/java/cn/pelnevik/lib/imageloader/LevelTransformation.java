/*
 * Provides a Glide blur step. transform scales the bitmap down by level / 25 (integer division, at
 * least 1) and then blurs it in two box passes, one along rows and one along columns, with a
 * radius of at most 25, working on an int pixel array that is written back into the scaled bitmap.
 * The level is the only state. It feeds the disk cache key, equals and hashCode, so Glide caches
 * and matches results per level.
 */
package cn.pelnevik.lib.imageloader;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs the image; level is the blur strength (25 by default). Strong levels first scale the
 * bitmap down, so the box blur stays within a radius of 25.
 */
public class LevelTransformation extends BitmapTransformation {
    /**
     * Cap on the box radius; stronger levels get their extra strength from downscaling instead.
     */
    private static final int MAX_RADIUS = 25;
    private int level = MAX_RADIUS;

    public LevelTransformation() {
        super();
    }

    public LevelTransformation(int level) {
        super();
        this.level = level;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The level is part of the key, so blurs of different strength are cached separately.
        messageDigest.update(("CN.PELNEVIK.LIB.IMAGELOADER.LEVELTRANSFORMATION" + level).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A zero or negative level returns the input untouched.
        if (level <= 0) {
            return toTransform;
        }
        // Example: level 60 gives sampling 2 and radius 25, so a 400x300 image is blurred at
        // 200x150. Level 10 gives sampling 1 and radius 10. The result keeps the scaled-down size.
        int sampling = Math.max(1, level / MAX_RADIUS);
        int radius = Math.min(level, MAX_RADIUS);
        // Taking the max with 1 keeps each side at least one pixel, so count in boxBlur never
        // falls to zero.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true);
        // createScaledBitmap returns the source itself when the size is unchanged. Copying it then
        // keeps the input from being overwritten and gives setPixels the mutable bitmap it
        // requires.
        if (bitmap == toTransform || !bitmap.isMutable()) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Rows go from pixels into temp, then columns go from temp back into pixels, so pixels
        // ends up holding the finished blur.
        boxBlur(pixels, temp, width, height, radius, true);
        boxBlur(temp, pixels, width, height, radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One pass of a box blur along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        // A line is a row in the horizontal pass and a column in the vertical one; length is the
        // number of pixels along it.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            // Running per-channel sums over the window [i - radius, i + radius], clipped to the
            // line; count is how many pixels lie inside it.
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Primes the window for i = 0. Only positions 0..radius exist, so negative positions
            // are skipped.
            for (int i = -radius; i <= radius; i++) {
                if (i >= 0 && i < length) {
                    int c = src[index(line, i, width, horizontal)];
                    // Alpha uses the unsigned shift so it comes out as 0..255 instead of a
                    // negative value.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the mean of its window. The means stay in 0..255, so they can be
                // shifted back into one ARGB int.
                dst[index(line, i, width, horizontal)] = (int) (a / count) << 24 | (int) (r / count) << 16
                        | (int) (g / count) << 8 | (int) (b / count);
                // Slides the window one step by dropping the pixel that leaves on the left and
                // adding the one that enters on the right. Example with radius 2 and i = 3: pixel
                // 1 leaves and pixel 6 enters, giving window 2..6 for i = 4.
                int out = i - radius;
                if (out >= 0) {
                    int c = src[index(line, out, width, horizontal)];
                    a -= c >>> 24; r -= (c >> 16) & 0xff; g -= (c >> 8) & 0xff; b -= c & 0xff;
                    count--;
                }
                int in = i + radius + 1;
                if (in < length) {
                    int c = src[index(line, in, width, horizontal)];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                    count++;
                }
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // The arrays are row-major. A row pass walks along line * width, and a column pass steps
        // down by width.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their levels match, which keeps equals in line with
        // the cache key.
        return o instanceof LevelTransformation && ((LevelTransformation) o).level == level;
    }

    @Override
    public int hashCode() {
        return "LevelTransformation".hashCode() + level * 1000;
    }
}
