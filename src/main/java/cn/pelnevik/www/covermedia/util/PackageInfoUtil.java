/*
 * Reads the package name and version code from an APK file on disk without installing it, through
 * PackageManager.getPackageArchiveInfo.
 */
package cn.pelnevik.www.covermedia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageInfoUtil {


    /**
     * Returns an empty string when there is no PackageManager, when the file cannot be parsed as a
     * package, or when any exception occurs.
     */
    public static String getArchivePackageName(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return "";
            }
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info == null) {
                return "";
            }
            return info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns -1 in the same failure cases. versionCode is the legacy int field, so a long version
     * code is not read in full.
     */
    public static int getArchiveVersionCode(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            if (pm == null) {
                return -1;
            }
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info == null) {
                return -1;
            }
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
