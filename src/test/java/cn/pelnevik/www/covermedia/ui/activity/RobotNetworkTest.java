/*
 * Opens the robot chat and drives the network state through Robolectric's ConnectivityManager
 * shadow. It checks that the warning box shows while there is no network and hides again once
 * Wi-Fi is connected. Each change sets both network infos, sends the connectivity broadcast and
 * drains the main looper before the view is checked.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** A network change, broadcast as Android broadcasts it, reaches the robot chat (NetStatusChangeEvent). */
public class RobotNetworkTest extends AccountTestBase {
    @Test
    public void theChatWarnsWhileTheNetworkIsGone() {
        RobotActivity robot = open(RobotActivity.class);
        View warning = robot.findViewById(R.id.box_warn);
        network(false, false);
        assertEquals(View.VISIBLE, warning.getVisibility());
        network(false, true);
        assertEquals(View.GONE, warning.getVisibility());
    }

    private static void network(boolean mobile, boolean wifi) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set on every call, so the previous call's state can't linger in either
        // one.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, mobile));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, wifi));
        // The no-connectivity extra is true only when both networks are down; for example, it is
        // false for (false, true).
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !mobile && !wifi));
        // Idling the main looper delivers the broadcast, so the receiver runs before the caller's
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NetworkInfo info(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
