package cn.pelnevik.www.covermedia.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;

import com.aheading.news.langzhong.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher against the stand-in server, whose data holds one splash ad. Each case is a class of its
 * own: the app keeps singletons (downloader, boot) that a second launch in the same JVM would reuse.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FlashTestBase {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        startServer("stubs/server/data.json");
    }

    static void startServer(String dataFile) throws Exception {
        if (server != null) {
            server.close();
        }
        server = StandInServer.start(dataFile);
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
        server = null;
    }

    static FlashActivity launch(Intent intent) throws InterruptedException {
        AppHost.bindLibraryServices();
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class, intent).setup().get();
        AppHost.allowRequestedPermissions(flash);
        // The ad shows once its file has downloaded; without an ad the launcher goes on by itself.
        AppHost.runUntil(() -> flash.findViewById(R.id.skip_ad).getVisibility() == View.VISIBLE
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, Duration.ofSeconds(10));
        return flash;
    }

    static List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
            }
        }
        return screens;
    }
}
