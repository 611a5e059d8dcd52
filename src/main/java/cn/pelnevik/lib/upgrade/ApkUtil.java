package cn.pelnevik.lib.upgrade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pelnevik.lib.common.manager.PreferenceUtils;

import app.upgrade.res.StringRes;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Checks a downloaded APK against the MD5 the server reported, and small helpers of the upgrade
 * notification.
 */
public class ApkUtil {

    /**
     * True when the file exists and its MD5 matches the one saved from the version answer (no saved
     * MD5: nothing to compare). A mismatch deletes the file, clears the saved path and tells the user.
     */
    public static boolean checkApkStatus(Context context, String filePath) {
        File file = new File(filePath);
        if (!file.exists() || file.length() <= 0) {
            showToast(context, StringRes.app_upgrade_title_down_fail);
            return false;
        }
        String md5 = PreferenceUtils.getString(context, context.getString(StringRes.preference_last_version_md5), "");
        if (TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(getFileMd5(file))) {
            return true;
        }
        file.delete();
        PreferenceUtils.putString(context, context.getString(StringRes.preference_download_path), "");
        showToast(context, StringRes.app_upgrade_title_down_fail);
        return false;
    }

    public static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The app's own launcher icon as a bitmap, for the notification's large icon.
     */
    public static Bitmap getApkIcon(Context context) {
        try {
            Drawable drawable = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Download callbacks may come on a worker thread, so the toast is posted to the main thread.
     */
    public static void showToast(final Context context, final int resId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
