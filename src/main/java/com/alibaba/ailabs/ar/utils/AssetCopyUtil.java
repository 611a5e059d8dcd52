package com.alibaba.ailabs.ar.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files out of the app's assets, for the native parts that read plain files.
 */
public class AssetCopyUtil {
    private static final String TAG = AssetCopyUtil.class.getSimpleName();
    private final Context context;

    public AssetCopyUtil(Context context) {
        this.context = context;
    }

    /**
     * Copies assetPath to destPath unless destPath already exists. Returns false when the asset is
     * missing or the copy fails.
     */
    public boolean copyFile(String assetPath, String destPath) {
        File dest = new File(destPath);
        if (dest.exists()) {
            return true;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            ArLog.i(TAG, "copyFile " + assetPath + " failed: " + e);
            dest.delete();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException e) {
                // closing only
            }
        }
    }
}
