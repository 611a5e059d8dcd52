/*
 * Opens the push history, taps the row announcing a news set, and checks that the set screen lists
 * the set's own stories and not the history's. It then checks that tapping a story starts the
 * detail screen with that story's entity. The Screens helpers read the text a screen shows, tap
 * rows by their text and build the screen that was started.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A news set: data.json's push 908 announces set 950, whose own news are 951 and 952. */
@RunWith(RobolectricTestRunner.class)
public class NewsSetTest extends ApiTestBase {
    @Test
    public void theSetPushOpensTheSetsOwnNewsAndATapOpensItsDetail() throws Exception {
        // Called first, so the bindings exist before the history screen is created.
        AppHost.bindLibraryServices();
        // the push history as the Mine tab opens it; the set's push is one of its rows
        PushHistoryActivity history = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        // The history's rows appear only after its load, so the test polls for the set's title
        // before tapping it.
        AppHost.runUntil(() -> Screens.shown(history).contains("Evening briefing: two stories"), Duration.ofSeconds(5));
        Screens.tapRow(history, "Evening briefing: two stories");

        NewsSetActivity set = Screens.openStarted(NewsSetActivity.class);
        AppHost.runUntil(() -> Screens.shown(set).contains("Night buses run later this week"), Duration.ofSeconds(5));
        // Read once the second story appears; the other story is checked in the same snapshot.
        String shown = Screens.shown(set);
        assertTrue(shown, shown.contains("The river festival opens tonight"));
        // not the push history's news
        assertFalse(shown, shown.contains("Sample text-only story"));

        Screens.tapRow(set, "Night buses run later this week");
        // getNextStartedActivity consumes the queued start, so the tap must be the first thing to
        // start an activity since the set screen was built.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the list entity under "data"; 952 is the id of the story that
        // was tapped.
        assertEquals(952L, ((NewsListItemEntity) detail.getSerializableExtra("data")).getNews_id());
    }
}
