/*
 * Serves fifteen generated pushes and checks that the push history list first shows one page, then
 * loads the rest when scrolled past its end. The static pushes helper builds the data file for
 * both this class and the empty-list test. The class setup starts the server on that file and
 * publishes its address before any screen is built.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The push history list (a SuperRecyclerView) loads the next page when scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class PushHistoryLoadMoreTest {
    private static StandInServer server;

    /** The data file with the given number of pushes, all on one day (one day title row). */
    static String pushes(int count) throws Exception {
        // Reads the sample data by a path relative to the working directory, so the test must run
        // from the module root. The rest of the file is kept, and only its news array is replaced.
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray news = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject push = new JsonObject();
            push.addProperty("news_id", 500 + i);
            push.addProperty("title", "Push " + i);
            push.addProperty("news_title", "Push " + i);
            // Each push is one minute (60000 ms) older than the one before it, so push 14 is 14
            // minutes older than push 0 and the list order is newest first.
            push.addProperty("push_time", 1765698000000L - i * 60000L);
            push.addProperty("push", true);
            news.add(push);
        }
        data.add("news", news);
        // The file name carries the count, so the 0-push and 15-push files written by the two
        // classes don't overwrite each other.
        File file = new File("target/data-pushes-" + count + ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(pushes(15));
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        AppHost.bindLibraryServices();
        PushHistoryActivity screen = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        SuperRecyclerView list = screen.findViewById(R.id.superRecyclerView);
        RecyclerView rows = list.getRecyclerView();
        // One day-title row plus the first 10 of the 15 pushes.
        assertEquals(1 + 10, rows.getAdapter().getItemCount());

        // Scrolls far past any possible content height, so the list reaches its last row and asks
        // for the next page.
        rows.scrollBy(0, 100000);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals(1 + 15, rows.getAdapter().getItemCount());
        assertFalse(list.isEmptyViewShown());
    }
}
