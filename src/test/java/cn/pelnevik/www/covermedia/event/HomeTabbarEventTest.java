package cn.pelnevik.www.covermedia.event;

import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home channel page's plus button tells the home screen, over EventBus, to hide its tab bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabbarEventTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/server/data.json");
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void editingChannelsHidesTheHomeTabBar() throws Exception {
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        View tabs = home.findViewById(R.id.home_bottom_tab);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        home.findViewById(R.id.imageView_plus).performClick();
        AppHost.run(Duration.ofMillis(500));
        assertEquals(View.GONE, tabs.getVisibility());
    }
}
