/*
 * Adds a kind-13 news row to channel 1 of a copy of the server data, then follows that row from
 * the home list to the interest page. serveAChooseAgainRow runs once, before the class's tests. It
 * writes the extended data to target/, links the files folder beside it, restarts the shared
 * server on the new file and sets the base URL property to the new server. The test scrolls the
 * home list until the row's view holder exists and taps the row. It then builds the interest
 * activity from the intent the home screen started. Finally it checks that submit becomes enabled
 * only after a tile is picked.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.ui.activity.ChooseIntrerestActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The interest page, opened from the "choose again" row (kind 13) of the home screen's first channel. */
public class ChooseInterestTest extends HomeTestBase {
    @BeforeClass
    public static void serveAChooseAgainRow() throws Exception {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The added row has news id 1301, which is the id the test later looks up with
        // position(page, 1301).
        data.getAsJsonArray("news").add(JsonParser.parseString(
                "{\"news_id\": 1301, \"channel_id\": 1, \"kind\": 13, \"flag\": 0, \"happen_time\": 1765699500000}"));
        // The copy is written under target/, so the stubs' own data.json stays as it is for the
        // other test classes.
        File file = new File("target/data-interest.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // A link left by an earlier run is reused; creating it again would throw
        // FileAlreadyExistsException.
        if (!new File("target/files").exists()) { // the server serves files/ beside its data file
            Files.createSymbolicLink(Paths.get("target/files"), Paths.get("stubs/server/files").toAbsolutePath());
        }
        // The old server is closed before its field is replaced, so later helpers that read
        // server.baseUrl or server.log see the new instance.
        server.close();
        server = StandInServer.start(file.getPath());
        // This must come after start(), because baseUrl is only known once the new server is up.
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @Test
    public void submitWaitsForAPick() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment page = find(home.getSupportFragmentManager().getFragments(), NewsListFragment.class);
        RecyclerView rows = page.superRecyclerView.getRecyclerView();
        // position returns a negative value until row 1301 is in the page's adapter.
        AppHost.runUntil(() -> HomeChannelTabsTest.position(page, 1301) >= 0, Duration.ofSeconds(5));
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        // Scrolling and the lookup are repeated inside the poll, because a view holder exists only
        // after a layout pass. The one-slot array lets the lambda hand the holder out, since a
        // lambda cannot assign a local variable.
        AppHost.runUntil(() -> {
            rows.scrollToPosition(HomeChannelTabsTest.position(page, 1301));
            row[0] = rows.findViewHolderForAdapterPosition(HomeChannelTabsTest.position(page, 1301));
            return row[0] != null;
        }, Duration.ofSeconds(5));
        // The click goes to the view_effect child of the row, not to itemView itself.
        row[0].itemView.findViewById(R.id.view_effect).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseIntrerestActivity.class.getName(), opened.getComponent().getClassName());

        ChooseIntrerestActivity interests = Robolectric.buildActivity(ChooseIntrerestActivity.class, opened).setup().get();
        ViewGroup tiles = interests.findViewById(R.id.container);
        AppHost.runUntil(() -> tiles.getChildCount() > 0, Duration.ofSeconds(5));
        View submit = interests.findViewById(R.id.submit_interest_btn);
        // Submit starts disabled while nothing is picked; a click on the first tile, "News", must
        // enable it.
        assertFalse(submit.isEnabled());
        assertEquals("News", ((TextView) tiles.getChildAt(0)).getText().toString());
        tiles.getChildAt(0).performClick();
        assertTrue(submit.isEnabled());
    }
}
