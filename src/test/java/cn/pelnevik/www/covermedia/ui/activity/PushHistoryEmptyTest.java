/*
 * Starts a StandInServer once for the class with a data file that holds no pushes, and points the
 * app at it through a system property. It then builds the push history screen and checks that the
 * list shows its empty page with the empty-push string. The server must be running and the
 * property set before the activity is built, and the class-level setup does both.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The push history list (a SuperRecyclerView) shows its empty page when the server has no push. */
@RunWith(RobolectricTestRunner.class)
public class PushHistoryEmptyTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // pushes(0) writes the sample data with an empty news array, so the screen's first request
        // gets no pushes back.
        server = StandInServer.start(PushHistoryLoadMoreTest.pushes(0));
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void anEmptyAnswerShowsTheEmptyPage() throws Exception {
        AppHost.bindLibraryServices();
        PushHistoryActivity screen = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        SuperRecyclerView list = screen.findViewById(R.id.superRecyclerView);
        assertTrue(list.isEmptyViewShown());
        StringBuilder shown = new StringBuilder();
        // Collects the text of each direct TextView child of the empty view, each followed by '|',
        // so a failure message shows everything the empty page displayed.
        for (int i = 0; i < list.getEmptyView().getChildCount(); i++) {
            if (list.getEmptyView().getChildAt(i) instanceof TextView) {
                shown.append(((TextView) list.getEmptyView().getChildAt(i)).getText()).append('|');
            }
        }
        assertTrue(shown.toString(), shown.toString().contains(screen.getString(R.string.text_empty_push)));
    }
}
