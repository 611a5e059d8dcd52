/*
 * Walks the special, category and column screens against the stub server's data. A special opened
 * from a flag-5 row lists its news and opens a story. One opened from a flag-30 row shows
 * categories whose title opens a category list, and pulling that list asks again for page 1. The
 * services and departments channels lead to a column, the public column list and a department's
 * news list. Each screen is reached by a tap on the one before and built from the started intent
 * through Screens.openStarted, and each step waits until expected text shows. pause spaces out the
 * opens that go through NewsActionHelper.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.media.MediaTestBase;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Specials (subject pages) and the category and column lists, on subject 90 and channel 90 of data.json. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen: the special's big header image leaves its news in view
public class SpecialsAndColumnsTest extends ApiTestBase {
    /** A special's row in a news list, as the list gives it to NewsActionHelper. */
    private static NewsListItemEntity specialRow(int flag) {
        // Both ids are 90, the special in data.json. The flag decides which special screen
        // openDetail starts: 5 gives NewsSubjectActivity and 30 gives SubjectActivity in the tests
        // below.
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(90);
        row.setSubject_id(90);
        row.setFlag(flag);
        row.setNews_title("River clean-up special");
        return row;
    }

    /** NewsActionHelper ignores a second open within a second (a double tap); the user's taps are further apart. */
    private static void pause() throws InterruptedException {
        // 1100 ms is just over the one-second guard. The sleep lets real time pass, and
        // AppHost.run lets the app's pending work run over the same span.
        Thread.sleep(1100);
        AppHost.run(Duration.ofMillis(1100));
    }

    private static long openedNewsId() {
        // Takes the intent the last tap started, checks that it is the story screen, and reads the
        // news id from the serialized list item passed under "data".
        Intent detail = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        return ((NewsListItemEntity) detail.getSerializableExtra("data")).getNews_id();
    }

    @Test
    public void aSpecialListsItsNewsAndATapOpensTheStory() throws Exception {
        AppHost.bindLibraryServices();
        pause();
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), specialRow(5), new DetailFromWhereEntity(0));
        NewsSubjectActivity screen = Screens.openStarted(NewsSubjectActivity.class);
        // Waits until the special's news has loaded on screen rather than for a fixed time.
        AppHost.runUntil(() -> Screens.shown(screen).contains("Volunteers clear the river bank"), Duration.ofSeconds(5));
        assertTrue(Screens.shown(screen), Screens.shown(screen).contains("River clean-up special"));

        // The row tap opens a story, which would be a second open within the guard's second
        // without this pause.
        pause();
        Screens.tapRow(screen, "Volunteers clear the river bank");
        // 905 is the news id of the story with that title in the stub data.
        assertEquals(905L, openedNewsId());
    }

    @Test
    public void aTopicSpecialShowsItsCategoriesAndMoreOpensTheCategoryList() throws Exception {
        AppHost.bindLibraryServices();
        pause();
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), specialRow(30), new DetailFromWhereEntity(0));
        SubjectActivity special = Screens.openStarted(SubjectActivity.class);
        AppHost.runUntil(() -> Screens.shown(special).contains("Transport"), Duration.ofSeconds(5));
        assertTrue(Screens.shown(special), Screens.shown(special).contains("New bus lines for the suburbs"));

        // Taps the view with id title_layout inside the row showing "Transport", not the row
        // itself, which is what starts the category list.
        Screens.tapInRow(special, "Transport", R.id.title_layout);
        CategoryActivity category = Screens.openStarted(CategoryActivity.class);
        AppHost.runUntil(() -> Screens.shown(category).contains("New bus lines for the suburbs"), Duration.ofSeconds(5));
        assertTrue(Screens.shown(category), Screens.shown(category).contains("Transport"));

        pause();
        Screens.tapRow(category, "New bus lines for the suburbs");
        // 906 is the id of the tapped story in the stub data, reached this time from the category
        // list.
        assertEquals(906L, openedNewsId());
    }

    @Test
    public void aPulledCategoryListAsksForItsFirstPageAgainAndStopsSpinning() throws Exception {
        AppHost.bindLibraryServices();
        pause();
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), specialRow(30), new DetailFromWhereEntity(0));
        SubjectActivity special = Screens.openStarted(SubjectActivity.class);
        AppHost.runUntil(() -> Screens.shown(special).contains("Transport"), Duration.ofSeconds(5));
        Screens.tapInRow(special, "Transport", R.id.title_layout);
        CategoryActivity category = Screens.openStarted(CategoryActivity.class);
        AppHost.runUntil(() -> Screens.shown(category).contains("New bus lines for the suburbs"), Duration.ofSeconds(5));

        SuperRecyclerView list = category.findViewById(R.id.list);
        // Remembers how many requests the stub server had logged, so that only the ones after the
        // pull are checked.
        int before = server.log.size();
        MediaTestBase.pullDown(list);
        // Waits until the list stops refreshing; the log is checked next.
        AppHost.runUntil(() -> !list.isRefreshing(), Duration.ofSeconds(5));
        // Copies the log into a list and keeps the entries from index 'before' on, the requests
        // made after the pull, as one string.
        String sent = new java.util.ArrayList<>(server.log).subList(before, server.log.size()).toString();
        // Needs a getCategoryNews entry with page=1 as a whole key: preceded by '{' or a space and
        // followed by ',' or '}', so page=10 does not match. (?s) lets .* run across line breaks.
        assertTrue(sent, sent.matches("(?s).*getCategoryNews \\{.*[{ ]page=1[,}].*"));
        // The pull's spinner must be off once the first page has come back.
        assertFalse("the spinner stops", list.isRefreshing());
    }

    @Test
    public void theServiceChannelsColumnsOpenTheColumnAndThePublicColumnList() throws Exception {
        AppHost.bindLibraryServices();
        // The channel is built by hand with the id, name and type the screen reads from its
        // "bundle_channel_entity" extra.
        ChannelEntity services = new ChannelEntity();
        services.setChannel_id(90);
        services.setChannel("Services");
        services.setType(14);
        // the channel page keeps the channel's columns, which the "all services" page lists
        SubChannelActivity channel = Robolectric.buildActivity(SubChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class).putExtra("bundle_channel_entity", services))
                .setup().get();
        AppHost.runUntil(() -> Screens.shown(channel).contains("Town hall opens a service desk"), Duration.ofSeconds(5));

        MoreServiceListActivity.start(channel, services);
        // openStarted checks that start asked for MoreServiceListActivity and builds it from that
        // intent.
        MoreServiceListActivity all = Screens.openStarted(MoreServiceListActivity.class);
        AppHost.runUntil(() -> Screens.shown(all).contains("Public columns"), Duration.ofSeconds(5));

        // Both this tap and the "Public columns" tap below are made on the same all-services
        // screen.
        Screens.tapRow(all, "Traffic column");
        ColumnActivity column = Screens.openStarted(ColumnActivity.class);
        AppHost.runUntil(() -> Screens.shown(column).contains("Road works on the ring road"), Duration.ofSeconds(5));
        assertTrue(Screens.shown(column), Screens.shown(column).contains("Traffic column"));

        // The all-services screen built above can still be tapped; building the column screen did
        // not close it.
        Screens.tapRow(all, "Public columns");
        PublicColumnListActivity columns = Screens.openStarted(PublicColumnListActivity.class);
        AppHost.runUntil(() -> Screens.shown(columns).contains("River clean-up special"), Duration.ofSeconds(5));
        // The special row's tap opens through NewsActionHelper, so the pause keeps it from
        // counting as a second open.
        pause();
        Screens.tapRow(columns, "River clean-up special");
        // The special from the public column list opens as NewsSubjectActivity with the same news
        // that a flag-5 row shows.
        NewsSubjectActivity special = Screens.openStarted(NewsSubjectActivity.class);
        AppHost.runUntil(() -> Screens.shown(special).contains("Volunteers clear the river bank"), Duration.ofSeconds(5));
    }

    @Test
    public void aDepartmentOpensTheNewsOfItsChannel() throws Exception {
        AppHost.bindLibraryServices();
        ChannelEntity departments = new ChannelEntity();
        // Channel id 33 and type 33 are the values this department channel is given for the screen
        // to load.
        departments.setChannel_id(33);
        departments.setChannel("Departments");
        departments.setType(33);
        SubChannelActivity channel = Robolectric.buildActivity(SubChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class).putExtra("bundle_channel_entity", departments))
                .setup().get();
        AppHost.runUntil(() -> Screens.shown(channel).contains("Sample department"), Duration.ofSeconds(5));

        Screens.tapRow(channel, "Sample department");
        GovernmentListActivity government = Screens.openStarted(GovernmentListActivity.class);
        AppHost.runUntil(() -> Screens.shown(government).contains("Town hall opens a service desk"), Duration.ofSeconds(5));
        // startsWith requires the department's name to be the first visible text on the list
        // screen.
        assertTrue(Screens.shown(government), Screens.shown(government).startsWith("Sample department|"));
    }
}
