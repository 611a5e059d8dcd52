package cn.pelnevik.www.covermedia.ui.widget.media.music;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.util.Base64;

import cn.pelnevik.www.covermedia.util.Logger;

/**
 * Validates that the calling package is authorized to browse a
 * {@link AudioService}.
 *
 * Any installed caller with exactly one signing certificate is currently allowed.
 */
public class PackageValidator {

    public PackageValidator(Context context) {
    }

    /**
     * Checks if a media browser client may connect to this service.
     *
     * @param clientUid Caller's client UID
     * @return if caller is allowed to connect.
     */
    public boolean isCallerAllowed(Context context, String callingPackage, int clientUid) {
        if (Process.myUid() == clientUid) {
            return true;
        }
        PackageInfo packageInfo = getPackageInfo3(context, callingPackage);

        if (packageInfo == null) {
            return false;
        }
        if (packageInfo.signatures.length != 1) {
            Logger.logDebug("PackageValidator", "Caller does not have exactly one signature certificate!");
            return false;
        }
        String signature = Base64.encodeToString(packageInfo.signatures[0].toByteArray(),
                Base64.NO_WRAP);

        return true;
    }

    private PackageInfo getPackageInfo3(Context context, String callingPackage) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(callingPackage, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug("PackageValidator", e.getMessage() + "Package manager can't find package: " + callingPackage);

            return null;
        }
        return packageInfo;
    }

    private static final class CallerInfo {
    }
}
