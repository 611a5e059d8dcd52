/*
 * Drives the hot-list screens against the server's sample answers: TopHotActivity for a channel
 * id, HotNewsFor24hActivity for a news id and BandActivity's ranking. Each test starts a screen
 * and then waits with AppHost.runUntil until the expected text is shown. Where a tap follows, it
 * reads the next started intent to check which detail screen opens and with which extra. One test
 * recreates the top-hot page to check that restored state leaves a single list in its container.
 * Channel 1 has hot posts and channel 2 has none.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import cn.pelnevik.business.advise.ui.NewsAdviseDetailActivity;
import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The hot lists: the channel's top-hot page, the 24-hour hot news and the platform ranking. */
@RunWith(RobolectricTestRunner.class)
public class HotListsTest extends ApiTestBase {
    @Test
    public void theTopHotPageShowsTheChannelsHotPostsAndOpensOne() throws Exception {
        AppHost.bindLibraryServices();
        // as the channel's hot strip does (ChannelHotViewHolder) for channel 1
        TopHotActivity.start(RuntimeEnvironment.getApplication(), "1");
        // Screens.openStarted gives back the TopHotActivity that the start call launched.
        TopHotActivity screen = Screens.openStarted(TopHotActivity.class);
        AppHost.runUntil(() -> Screens.shown(screen).contains("Street lights are out"), Duration.ofSeconds(5));

        // Rows are found by their shown text, so the order of the list does not matter.
        Screens.tapRow(screen, "Street lights are out on the east bridge.");
        Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsAdviseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The top-hot row passes its clue id as a long under key_clue_id. The default of 0 makes a
        // missing extra fail the comparison with 1.
        assertEquals(1L, detail.getLongExtra("key_clue_id", 0));
    }

    @Test
    public void theTopHotPageRebuiltFromItsSavedStateShowsOneList() throws Exception {
        AppHost.bindLibraryServices();
        TopHotActivity.start(RuntimeEnvironment.getApplication(), "1");
        // The activity is built from the very intent the start call recorded, so it receives the
        // same channel id extra as on a real launch.
        ActivityController<TopHotActivity> page = Robolectric.buildActivity(TopHotActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppHost.run(Duration.ofSeconds(2));
        // as after the system let the app go in the background
        page.recreate();
        AppHost.runUntil(() -> Screens.shown(page.get()).contains("Street lights are out"), Duration.ofSeconds(5));
        // Exactly one child must be in the container; a second list added on top of the restored
        // one would make the count two.
        assertEquals(1, ((ViewGroup) page.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void aChannelWithoutHotPostsSaysSo() throws Exception {
        AppHost.bindLibraryServices();
        TopHotActivity.start(RuntimeEnvironment.getApplication(), "2");
        TopHotActivity screen = Screens.openStarted(TopHotActivity.class);
        // The tip is read from resources, so the check holds whatever the string's wording is.
        String tip = screen.getString(R.string.top_hot_empty_content_tips);
        AppHost.runUntil(() -> Screens.shown(screen).contains(tip), Duration.ofSeconds(5));
        // The shown text is the failure message, so a miss prints what the screen did show.
        assertTrue(Screens.shown(screen), Screens.shown(screen).contains(tip));
    }

    @Test
    public void theDayHotNewsListsTheHotNewsAndATapOpensItsDetail() throws Exception {
        AppHost.bindLibraryServices();
        HotNewsFor24hActivity.start(RuntimeEnvironment.getApplication(), 105L);
        HotNewsFor24hActivity screen = Screens.openStarted(HotNewsFor24hActivity.class);
        AppHost.runUntil(() -> Screens.shown(screen).contains("Sample culture story"), Duration.ofSeconds(5));
        String shown = Screens.shown(screen);
        assertTrue(shown, shown.contains("Sample headline with one image"));
        // a story the server does not mark hot is not listed
        assertTrue(shown, !shown.contains("Sample text-only story"));

        Screens.tapRow(screen, "Sample culture story");
        Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the whole NewsListItemEntity under data, and the tapped
        // culture story must carry news id 101.
        assertEquals(101L, ((NewsListItemEntity) detail.getSerializableExtra("data")).getNews_id());
    }

    @Test
    public void theRankingListsTheWeekMostProductiveFirstAndTheMonthOnItsTab() throws Exception {
        AppHost.bindLibraryServices();
        // The ranking screen is built directly from an explicit intent, with no start helper or
        // extras.
        BandActivity screen = org.robolectric.Robolectric.buildActivity(BandActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BandActivity.class)).setup().get();
        AppHost.runUntil(() -> Screens.shown(screen).contains("City Desk"), Duration.ofSeconds(5));
        String week = Screens.shown(screen);
        // Traffic Desk must be present (index 0 or more) and come before City Desk, so it ranks
        // higher for the week. Culture Desk must not appear on the week tab.
        assertTrue(week, week.indexOf("Traffic Desk") >= 0 && week.indexOf("Traffic Desk") < week.indexOf("City Desk"));
        assertTrue(week, !week.contains("Culture Desk"));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Tab 1 holds the month ranking, which must list Culture Desk and no longer show City
        // Desk.
        tabs.getTabAt(1).select();
        AppHost.runUntil(() -> Screens.shown(screen).contains("Culture Desk"), Duration.ofSeconds(5));
        assertTrue(Screens.shown(screen), !Screens.shown(screen).contains("City Desk"));
    }
}
