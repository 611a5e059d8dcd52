/*
 * Tests the event page under Robolectric, reached from a news row and from the event list, then
 * tapping its news and subscribing. pause keeps taps that open screens more than a second apart,
 * and openEventFromTheList returns a page whose news has loaded. The subscribe cases sign in first
 * and read the count text that the page formats from the server's numbers. Reopening the page
 * after finish checks what the server kept.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.EventInListEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Events: the event page from a news row and from the event list, its news, and subscribing. */
@Config(qualifiers = "h1200dp") // a tall screen: the event's banner and header leave its news in view
public class EventsTest extends AccountTestBase {

    /** NewsActionHelper ignores a second open within a second (a double tap); the user's taps are further apart. */
    private static void pause() throws InterruptedException {
        // Sleeps 1.1 s of real time and also runs the app for 1.1 s, so the one-second guard
        // passes whichever clock it reads.
        Thread.sleep(1100);
        AppHost.run(Duration.ofMillis(1100));
    }

    /**
     * Steps are ordered: list data, tap, started event page, then its first headline. Each wait
     * gives up after 5 s.
     */
    private static EventActivity openEventFromTheList() throws InterruptedException {
        AppHost.bindLibraryServices();
        // the "all events" link of a news list's event row
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class).putExtra("bundle_from", 0)).setup().get();
        AppHost.runUntil(() -> Screens.shown(list).contains("Sample event"), Duration.ofSeconds(5));
        Screens.tapRow(list, "Sample event");
        EventActivity event = Screens.openStarted(EventActivity.class);
        AppHost.runUntil(() -> Screens.shown(event).contains("Sample headline with one image"), Duration.ofSeconds(5));
        return event;
    }

    @Test
    public void anEventRowOpensTheEventWithItsNewsAndATapOpensTheStory() throws Exception {
        // Pausing first keeps this open from falling within a second of an open made earlier in
        // the same run.
        AppHost.bindLibraryServices();
        pause();
        // A bare row holding news id 1, flag 18 and an event_today with id 1 is enough for
        // openDetail; the test expects it to start EventActivity.
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(1);
        row.setFlag(18);
        EventInListEntity today = new EventInListEntity();
        today.setId(1);
        row.setEvent_today(today);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), row, new DetailFromWhereEntity(0));
        EventActivity event = Screens.openStarted(EventActivity.class);
        AppHost.runUntil(() -> Screens.shown(event).contains("Sample headline with one image"), Duration.ofSeconds(5));
        // The event's own title must show alongside its news, proving the page loaded event 1 and
        // not just a news list.
        assertTrue(Screens.shown(event), Screens.shown(event).contains("Sample event"));

        // Another pause, since tapping a headline also opens a screen through the same one-second
        // guard.
        pause();
        Screens.tapRow(event, "Sample headline with one image");
        Intent detail = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The started detail carries the tapped row as the serializable "data" extra; its id, 105,
        // must match the headline tapped.
        assertEquals(105L, ((NewsListItemEntity) detail.getSerializableExtra("data")).getNews_id());
    }

    @Test
    public void theEventListOpensTheTappedEvent() throws Exception {
        EventActivity event = openEventFromTheList();
        // The list path shows another story of the same event, so the whole news list loaded and
        // not only its first row.
        assertTrue(Screens.shown(event), Screens.shown(event).contains("Sample text-only story"));
    }

    @Test
    public void aSignedInReaderSubscribesAndTheEventKeepsIt() throws Exception {
        signIn("13800000001", "123456");
        EventActivity event = openEventFromTheList();
        click(event, R.id.subscribe_btn);
        // Waits for the success toast, which comes after the server answers, before the count is
        // read.
        AppHost.runUntil(() -> event.getString(R.string.toast_subscribe_event_success).equals(toast()), Duration.ofSeconds(5));
        // The count text is built from the app's own format string with 1, so the check holds
        // whatever that string's wording is.
        assertEquals(event.getString(R.string.text_subscribe_event_num, 1),
                ((TextView) event.findViewById(R.id.subscribe_num_textview)).getText().toString());

        // opened again, the server's answer says subscribed, with one subscriber
        event.finish();
        EventActivity again = openEventFromTheList();
        assertEquals(again.getString(R.string.text_subscribe_event_num, 1),
                ((TextView) again.findViewById(R.id.subscribe_num_textview)).getText().toString());
    }

    @Test
    public void aSecondTapOnTheSubscribeButtonUnfollowsTheEvent() throws Exception {
        // Uses the second account, whose subscription starts from its own state, apart from the
        // first account's subscription in the case above.
        signIn("13800000002", "654321");
        EventActivity event = openEventFromTheList();
        TextView count = event.findViewById(R.id.subscribe_num_textview);
        // The count is saved before any tap, since after subscribing and unsubscribing it must
        // read the same again.
        String before = count.getText().toString();
        AppHost.tap(event.findViewById(R.id.subscribe_btn));
        AppHost.runUntil(() -> event.getString(R.string.toast_subscribe_event_success).equals(toast()), Duration.ofSeconds(5));
        AppHost.tap(event.findViewById(R.id.subscribe_btn));
        AppHost.runUntil(() -> event.getString(R.string.toast_unsubscribe_event_success).equals(toast()), Duration.ofSeconds(5));
        // A further 500 ms after the unsubscribe toast lets the count update land before it is
        // compared.
        AppHost.run(Duration.ofMillis(500));
        assertEquals(before, count.getText().toString());
    }
}
