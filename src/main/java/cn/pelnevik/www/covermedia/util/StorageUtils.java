package cn.pelnevik.www.covermedia.util;

import android.content.Context;

import java.io.File;

/**
 * The app's storage folders, as FileUtils2 places them.
 */
public class StorageUtils {

    public static File getAppDir(Context context, String name) {
        return FileUtils2.getAppDir(context, name);
    }

    public static boolean isStorageMounted() {
        return FileUtils2.isStorageMounted();
    }
}
