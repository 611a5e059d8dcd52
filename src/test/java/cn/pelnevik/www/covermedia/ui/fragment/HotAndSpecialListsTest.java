/*
 * Checks the two hot-list screens and the subject screen. Each is started the way the app starts
 * it, then rebuilt from the intent recorded on the application. The hot-list test starts the
 * 24-hour list and the top-hot list through their static start methods. It asserts that the sample
 * image headline appears and the local story does not. The special test builds an item with flag
 * 15 and a subject id and passes it to NewsActionHelper.openDetail. It expects the subject screen,
 * whose list must show the local story but not the text-only story once scrolled to its end.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.HotNewsFor24hActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.TopHotActivity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The hot lists show the stories the data marks hot; a special opens with the stories of its subject. */
public class HotAndSpecialListsTest extends HomeTestBase {
    @Test
    public void theHotListsShowTheHotStories() throws Exception {
        AppHost.bindLibraryServices();
        // Under Robolectric, start only records the intent on the application. open then pops that
        // intent and builds the screen from it.
        HotNewsFor24hActivity.start(RuntimeEnvironment.getApplication(), 0L);
        Activity day = open(HotNewsFor24hActivity.class);
        AppHost.runUntil(() -> shows(day, "Sample headline with one image"), Duration.ofSeconds(5));
        String shown = texts(day.getWindow().getDecorView(), new ArrayList<>()).toString();
        // The negative check fails the test if the list shows every story instead of only those
        // marked hot.
        assertTrue(shown, shown.contains("Sample headline with one image") && !shown.contains("Sample local story"));

        // Here the id is passed as a string, unlike the long passed to the 24-hour list.
        TopHotActivity.start(RuntimeEnvironment.getApplication(), "1");
        Activity top = open(TopHotActivity.class);
        AppHost.runUntil(() -> shows(top, "Sample headline with one image"), Duration.ofSeconds(5));
        shown = texts(top.getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(shown, shown.contains("Sample headline with one image") && !shown.contains("Sample local story"));
    }

    @Test
    public void aSpecialRowOpensItsSubjectWithItsStories() throws Exception {
        AppHost.bindLibraryServices();
        NewsListItemEntity special = new NewsListItemEntity();
        special.setFlag(15);
        special.setSubject_id(1);
        special.setNews_title("Sample topic column");
        // Called with the application context, so the started intent is read from the
        // application's shadow rather than from an activity's.
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), special, new DetailFromWhereEntity(0));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsSubjectActivity.class.getName(), opened.getComponent().getClassName());

        Activity subject = Robolectric.buildActivity(NewsSubjectActivity.class, opened).setup().get();
        RecyclerView stories = ((SuperRecyclerView) subject.findViewById(R.id.superRecyclerView)).getRecyclerView();
        // A count above one means stories have arrived beyond the header row.
        AppHost.runUntil(() -> stories.getAdapter().getItemCount() > 1, Duration.ofSeconds(5));
        // below the subject's header, as the user scrolls
        stories.scrollToPosition(stories.getAdapter().getItemCount() - 1);
        // RecyclerView binds only rows near the visible area. Scrolling to the last position makes
        // the later stories bound views that texts can read.
        AppHost.runUntil(() -> shows(subject, "Sample local story"), Duration.ofSeconds(2));
        String shown = texts(subject.getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(shown, shown.contains("Sample local story") && !shown.contains("Sample text-only story"));
    }

    /**
     * Pops the next intent started from the application and builds, creates and resumes the given
     * activity with it. Each call consumes one intent, so calls must follow starts in the same
     * order.
     */
    private static <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
