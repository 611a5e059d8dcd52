/*
 * Opens the home screen on its Live tab with location permissions granted, and waits for a known
 * broadcast title. It then finishes the activity, closes the server, and opens the Live tab again,
 * expecting the same title. An extra second of AppHost.run comes before the finish, so the first
 * visit has time beyond the moment the title appears.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A live list keeps what it last read (the app's database): with the server gone, the next visit still shows it. */
public class LiveListCacheTest extends MediaTestBase {
    @BeforeClass
    public static void placeDevice() {
        System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
    }

    @Test
    public void theLiveListShowsTheStoredLivesWhenTheServerIsGone() throws Exception {
        AppHost.bindLibraryServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ContainerActivity home = openLiveChannel();
        AppHost.runUntil(() -> LiveScreensTest.texts(home.getWindow().getDecorView()).contains("Sample upcoming broadcast"),
                Duration.ofSeconds(10));
        AppHost.run(Duration.ofSeconds(1));
        home.finish();

        // After this the server can't answer, so the title on the second visit has to come from
        // what the first visit kept.
        server.close();
        ContainerActivity again = openLiveChannel();
        AppHost.runUntil(() -> LiveScreensTest.texts(again.getWindow().getDecorView()).contains("Sample upcoming broadcast"),
                Duration.ofSeconds(10));
        assertTrue("the stored lives: " + LiveScreensTest.texts(again.getWindow().getDecorView()),
                LiveScreensTest.texts(again.getWindow().getDecorView()).contains("Sample upcoming broadcast"));
    }

    /** The home screen with its Live channel (type 12, the live list) chosen. */
    private static ContainerActivity openLiveChannel() throws InterruptedException {
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The tabs come after loading; waiting for more than two keeps the search below from
        // running over an empty or partly filled tab bar.
        AppHost.runUntil(() -> tabs.getTabCount() > 2, Duration.ofSeconds(10));
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            // Selects every tab whose custom view shows "Live"; tabs without a custom view are
            // skipped.
            if (tab != null && LiveScreensTest.texts(tab).contains("Live")) tabs.getTabAt(i).select();
        }
        return home;
    }
}
