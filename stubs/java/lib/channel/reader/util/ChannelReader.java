// Stand-in for the channel reader library (lib.channel.reader.util.ChannelReader), which no
// registry serves. The real reader takes the distribution channel written into the signed APK;
// this one reads it from the application's manifest meta-data "CHANNEL" (null when absent, as the
// real reader returns for an APK without a channel).
package lib.channel.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelReader {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
