/*
 * Builds the home ContainerActivity under Robolectric after binding the library services, checks
 * that the bottom tab bar starts visible, clicks the plus image, and checks that the bar is then
 * GONE. AppHost.run gives the app time before each check.
 */
package cn.pelnevik.www.covermedia.event;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home channel page's plus button tells the home screen, over EventBus, to hide its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabbarEventTest extends ApiTestBase {
    @Test
    public void editingChannelsHidesTheHomeTabBar() throws Exception {
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // The first check waits for these two seconds, so it reads the tab bar after the home
        // screen has had time to settle rather than straight after setup.
        AppHost.run(Duration.ofSeconds(2));
        View tabs = home.findViewById(R.id.home_bottom_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        home.findViewById(R.id.imageView_plus).performClick();
        AppHost.run(Duration.ofMillis(500));
        assertEquals(View.GONE, tabs.getVisibility());
    }
}
