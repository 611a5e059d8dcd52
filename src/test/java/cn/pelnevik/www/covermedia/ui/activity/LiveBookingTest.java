/*
 * Tests booking an upcoming live as a signed-in user, both from the book button in the
 * upcoming-live list and from the live's detail page. Each time the screen is reopened to check
 * that the booked icon comes back from the server's read. Other tests check the upcoming page's
 * title, brief and served banner, and that the live video page plays its stream through
 * PlayerManager after the mobile-data prompt. openLiveChannel opens the home screen on the tab
 * whose custom view reads Live and drains pending starts. tapLiveRow clicks a settled RecyclerView
 * row found by text. icon reports which drawable resource an ImageView shows.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Booking an upcoming live (data.json's live 202) from the live list of the home screen's Live channel: in the list of
 * upcoming lives and on the live's own page; the server keeps the booking, so the next read shows it booked.
 */
public class LiveBookingTest extends AccountTestBase {
    @BeforeClass
    public static void placeDevice() {
        // Set once before the class's tests, so any code reading the amap.location property sees
        // this fixed position and address.
        System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
    }

    @Test
    public void aBookedUpcomingLiveStaysBookedInTheNextList() throws Exception {
        signIn("13800000001", "123456");
        ContainerActivity home = openLiveChannel();
        tapLiveRow(home, "more live shows");
        AdvanceLiveListActivity upcoming = Screens.openStarted(AdvanceLiveListActivity.class);
        AppHost.runUntil(() -> Screens.shown(upcoming).contains("Sample upcoming broadcast"), Duration.ofSeconds(10));
        // Icons are compared by resource id: btn_book_live before booking, btn_booked_live once
        // the booking is read back.
        assertEquals(R.mipmap.btn_book_live, icon(upcoming, R.id.book_btn));

        Screens.tapInRow(upcoming, "Sample upcoming broadcast", R.id.book_btn);
        // The wait polls toast() until it equals the book_success string, so a slow answer still
        // passes within five seconds.
        AppHost.runUntil(() -> upcoming.getString(R.string.book_success).equals(toast()), Duration.ofSeconds(5));
        assertEquals(upcoming.getString(R.string.book_success), toast());

        // Finishing this list and opening a new one makes the booked state come from a fresh read
        // rather than from the tapped row.
        upcoming.finish();
        tapLiveRow(home, "more live shows");
        AdvanceLiveListActivity again = Screens.openStarted(AdvanceLiveListActivity.class);
        AppHost.runUntil(() -> Screens.shown(again).contains("Sample upcoming broadcast"), Duration.ofSeconds(10));
        assertEquals("booked, as the server read says", R.mipmap.btn_booked_live, icon(again, R.id.book_btn));
    }

    @Test
    public void theLivesPageBooksItAndShowsItBookedWhenOpenedAgain() throws Exception {
        signIn("13800000002", "654321");
        ContainerActivity home = openLiveChannel();
        tapLiveRow(home, "Sample upcoming broadcast");
        NewsDetailActivity page = Screens.openStarted(NewsDetailActivity.class);
        // The page must show the watcher count 37, and the whole shown text is the failure
        // message.
        AppHost.runUntil(() -> Screens.shown(page).contains("37"), Duration.ofSeconds(10));
        assertTrue("the watchers: " + Screens.shown(page), Screens.shown(page).contains("37"));
        assertEquals(R.mipmap.subscribe_live, icon(page, R.id.subscribe));

        click(page, R.id.subscribe);
        AppHost.runUntil(() -> page.getString(R.string.book_success).equals(toast()), Duration.ofSeconds(5));
        // The subscribe icon changes from subscribe_live to subscribed_live after a successful
        // booking.
        assertEquals(R.mipmap.subscribed_live, icon(page, R.id.subscribe));

        page.finish();
        // the app ignores a second detail opened within a second of the last (NewsActionHelper's guard)
        Thread.sleep(1100);
        // The second tap comes after the guard's second has passed, so it opens a new detail
        // screen.
        tapLiveRow(home, "Sample upcoming broadcast");

        NewsDetailActivity again = Screens.openStarted(NewsDetailActivity.class);
        // The wait is on the icon rather than on text, because the booked state appears only after
        // the page's read returns.
        AppHost.runUntil(() -> icon(again, R.id.subscribe) == R.mipmap.subscribed_live, Duration.ofSeconds(10));
        assertEquals("booked, as the server read says", R.mipmap.subscribed_live, icon(again, R.id.subscribe));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLiveVideosPageBooksItFromUnderItsPlayer() throws Exception {
        signIn("13800000002", "654321");
        ContainerActivity home = openLiveChannel();
        tapLiveRow(home, "Sample live broadcast");
        NewsDetailActivity page = Screens.openStarted(NewsDetailActivity.class);
        AppHost.runUntil(() -> Screens.shown(page).contains("The market square, live now."), Duration.ofSeconds(10));

        AppHost.tap(page.findViewById(R.id.subscribe));
        AppHost.runUntil(() -> page.getString(R.string.book_success).equals(toast()), Duration.ofSeconds(5));
        assertEquals(page.getString(R.string.book_success), toast());
        // The toast and the icon are both checked, so the booking is confirmed by the server and
        // reflected on the button.
        assertEquals(R.mipmap.subscribed_live, icon(page, R.id.subscribe));
    }

    @Test
    public void theUpcomingLivesPageShowsItsTitleBriefAndBanner() throws Exception {
        ContainerActivity home = openLiveChannel();
        tapLiveRow(home, "Sample upcoming broadcast");
        NewsDetailActivity page = Screens.openStarted(NewsDetailActivity.class);
        String brief = "The bridge reopening, live from the riverside.";
        ImageView banner = page.findViewById(R.id.banner);
        // the layout's and the loader's stand-in images are resources; the served image is not
        AppHost.runUntil(() -> Screens.shown(page).contains(brief) && banner.getDrawable() instanceof BitmapDrawable
                && shadowOf(banner.getDrawable()).getCreatedFromResId() == -1, Duration.ofSeconds(10));
        // The title and brief are compared exactly, not by contains, once the wait above has seen
        // the brief.
        assertEquals("Sample upcoming broadcast", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(brief, ((TextView) page.findViewById(R.id.live_brief)).getText().toString());
        // files/placeholder.png, the live's img_url (a broken link would give the loader's error image, a resource)
        assertEquals(-1, shadowOf(banner.getDrawable()).getCreatedFromResId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLiveVideosPagePlaysItsStreamAndCanBeLeft() throws Exception {
        // Any trailing slash of the base URL is stripped before the path is appended, so the URL
        // never has a double slash.
        String url = server.baseUrl.replaceAll("/$", "") + "/files/sample.m3u8";
        // the device's media player decodes the stream (Robolectric's MediaPlayer is told its length)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 100));
        ContainerActivity home = openLiveChannel();
        tapLiveRow(home, "Sample live broadcast");
        // The activity is built by hand so that its controller can later drive pause, stop and
        // destroy.
        ActivityController<NewsDetailActivity> opened = Robolectric.buildActivity(NewsDetailActivity.class, nextStarted()).setup();
        NewsDetailActivity page = opened.get();
        AppHost.run(Duration.ofSeconds(2)); // as Screens.openStarted lets the answers in
        // on mobile data the player asks first; the user agrees
        AppHost.runUntil(() -> page.findViewById(R.id.comfirm_ok_btn).isShown(), Duration.ofSeconds(10));
        // comfirm_ok_btn is the button of the mobile-data prompt; tapping it lets playback go on.
        AppHost.tap(page.findViewById(R.id.comfirm_ok_btn));
        // The player gets up to 30 seconds of app time to report that this URL is playing.
        AppHost.runUntil(() -> PlayerManager.getInstance().isPlaying(url), Duration.ofSeconds(30));
        assertTrue(PlayerManager.getInstance().isPlaying(url));
        assertTrue(Screens.shown(page).contains("The market square, live now."));
        // Leaving the page in the middle of playback must run through to destroy without throwing.
        opened.pause().stop().destroy(); // the user leaves the page
    }

    /** The home screen with its Live channel (type 12: the live list) chosen. */
    private static ContainerActivity openLiveChannel() throws Exception {
        ContainerActivity home = HomeTestBase.openHome();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Every tab is checked by its custom view's text, so a tab without a TextView custom view
        // is never selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            if (tab instanceof TextView && "Live".contentEquals(((TextView) tab).getText())) tabs.getTabAt(i).select();
        }
        // The upcoming entry appearing shows that the Live channel's list has loaded.
        AppHost.runUntil(() -> Screens.shown(home).contains("Sample upcoming broadcast"), Duration.ofSeconds(10));
        // Draining the started intents leaves the queue for the intent that the caller's row tap
        // starts.
        while (nextStarted() != null) {
            // what the sign-in screen started is behind the user now
        }
        return home;
    }

    /** The user taps the row showing the text (a row the list still holds, not one on its way out). */
    private static void tapLiveRow(ContainerActivity home, String text) throws InterruptedException {
        // The row is looked up again after the poll, because the poll's condition keeps no result;
        // null still fails with the shown text.
        AppHost.runUntil(() -> row(home.getWindow().getDecorView(), text) != null, Duration.ofSeconds(5));
        View row = row(home.getWindow().getDecorView(), text);
        if (row == null) throw new AssertionError("no row shows '" + text + "' in " + Screens.shown(home));
        row.performClick();
        // Half a second of app time lets the click's start be recorded before the caller reads it.
        AppHost.run(Duration.ofMillis(500));
    }

    /**
     * A depth-first search for a RecyclerView child that shows the text. A child counts only while
     * the list has no pending adapter updates, is not computing layout and still gives the child
     * an adapter position; a child leaving the list has NO_POSITION and is passed over. Any
     * ViewGroup, a RecyclerView included, is also searched through its children, so nested lists
     * are reached.
     */
    private static View row(View v, String text) {
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (Screens.shown(child).contains(text) && !list.hasPendingAdapterUpdates() && !list.isComputingLayout()
                        && list.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                    return child;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from; a drawable not made
     * from a resource, such as a loaded bitmap, gives -1.
     */
    private static int icon(android.app.Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
