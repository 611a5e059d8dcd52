package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.pelnevik.www.covermedia.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Back from more than 30 minutes behind the Home key, a screen shows the splash again. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSplashTest {
    static {
        // No server is needed: any call the boot makes goes to a closed port of this machine.
        System.setProperty("covermedia.baseUrl", "http://127.0.0.1:9/");
    }

    private static Intent awayFromHome(Duration away) {
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop();
        // The app reads the wall clock: the time spent away is taken off the moment Home was pressed.
        long pressed = PreferenceUtils.getLongPrefWithDefault(screen.get(), "last_home_time", 0L);
        assertTrue("the Home key was recorded", pressed > 0);
        PreferenceUtils.putLongPref(screen.get(), "last_home_time", pressed - away.toMillis());
        screen.restart().resume();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashIsShownAgainOnlyAfterThirtyMinutes() {
        assertNull(awayFromHome(Duration.ofMinutes(29)));
        Intent splash = awayFromHome(Duration.ofMinutes(31));
        assertEquals(FlashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra("is_only_show", false));
    }
}
