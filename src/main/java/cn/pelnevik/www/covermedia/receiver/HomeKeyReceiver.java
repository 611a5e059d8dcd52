/*
 * Watches close-system-dialogs broadcasts and stores the time of a short Home press in preferences
 * under last_home_time. The other reasons are only logged.
 */
package cn.pelnevik.www.covermedia.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

public class HomeKeyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // A missing reason extra means nothing is recorded.
            String reason = intent.getStringExtra("reason");
            if (reason != null) {
                if (reason.equals("homekey")) {
                    // 短按Home键
                    PreferenceUtils.putLongPref(ctx, "last_home_time", System.currentTimeMillis());
                    Log.i("HomeReceiver", "homekey");
                } else if (reason.equals("recentapps")) {
                    // 长按Home键 或者 activity切换键
                    Log.i("HomeReceiver", "long press home key or activity switch");
                } else if (reason.equals("lock")) {
                    // 锁屏
                    Log.i("HomeReceiver", "lock");
                } else if (reason.equals("assist")) {
                    // Any other reason value falls through without any action.
                    Log.i("HomeReceiver", "assist");
                }
            }
        }
    }

}
