/*
 * Copies bundled asset files into app storage and prepares the folder that holds them: getModelDir
 * builds a folder path under the app's private files directory, creates it on demand through
 * ensureDirectory, and throws if it cannot be made, while copyAsset streams one asset to a
 * destination path.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.news.tts;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TtsResources {

    public static void copyAsset(AssetManager assets, String filename, String dest, boolean isCover) throws IOException {
        File file = new File(dest);
        // With isCover false an existing destination is kept as it is; with true it is overwritten
        // from the asset.
        if (!isCover && file.exists()) {
            return;
        }
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = assets.open(filename);
            String path = dest;
            fos = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int size = 0;
            // read returns -1 only at end of stream, so a zero-byte read just writes nothing and
            // loops again.
            while ((size = is.read(buffer, 0, 1024)) >= 0) {
                fos.write(buffer, 0, size);
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            }
        }
    }

    public static String getModelDir(Context context) {
        String modelDir = context.getFilesDir() +
                File.separator + "baiduTTS";  // 离线资源文件目录
        boolean isSuccess = ensureDirectory(modelDir);
        if (!isSuccess) {
            throw new RuntimeException("create model resources dir failed :" + modelDir);
        }
        return modelDir;
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        boolean isSuccess;
        // Any existing path counts as success, whether or not it is a directory.
        if (!dir.exists()) {
            isSuccess = dir.mkdirs();
        } else {
            isSuccess = true;
        }
        return isSuccess;
    }
}
