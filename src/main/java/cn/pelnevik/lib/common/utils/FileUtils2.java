package cn.pelnevik.lib.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's folders and file helpers (from the app's FileUtils2), plus the ones the libraries use.
 */
public class FileUtils2 extends cn.pelnevik.www.covermedia.util.FileUtils2 {

    public static File getAppDirectory(Context context) {
        return getRootDir(context);
    }

    public static File getApkDirectory(Context context) {
        return getAppDir(context, "/apk");
    }

    public static File getVideoDir(Context context) {
        return getAppDir(context, "/video");
    }

    /**
     * The shared camera folder, or the app's own one when no external storage is mounted.
     */
    public static File getPublicDcimDir(Context context) {
        File dir = isExternalMounted() ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) : null;
        if (dir != null && (dir.exists() || dir.mkdirs())) {
            return dir;
        }
        return getAppDir(context, "/dcim");
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * Writes the bitmap as a JPEG to path; false when it cannot.
     */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return bitmap != null && saveBitmapAsJpeg(path, bitmap);
    }

    /**
     * Rewrites the image at path, scaled down to fit maxWidth x maxHeight and compressed until it
     * is at most maxKb kilobytes (or the quality reaches 10).
     */
    public static boolean compressImage(String path, int maxKb, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return false;
            }
            float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() / 1024 > maxKb && quality > 10) {
                out.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            FileOutputStream fos = new FileOutputStream(path);
            out.writeTo(fos);
            fos.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
