/*
 * Exercises the news rows of the Mix and For You channels on the home screen. Each test opens the
 * home with openHome, then openChannel clicks the matching tab and polls the channel pager's
 * NewsListFragments until one for that channel holds a real story. rowOf finds a row's index by
 * news id with HomeChannelTabsTest.position and scrolls until the row has a view holder. tap
 * pauses, clicks that row and pops the intent it started on the home. The tests check which holder
 * classes and texts get bound, which screen each row opens, and the not-interested flow's removal
 * and server request.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.AudioProxyActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.EventActivity;
import cn.pelnevik.www.covermedia.ui.activity.HotNewsFor24hActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsSubjectActivity;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** NewsListRecyclerAdapter's rows on a channel with one row of each kind (the Mix channel of data.json) and their taps. */
public class NewsRowsTest extends HomeTestBase {

    @Test
    public void aChannelWithARowOfEachKindBindsThemAll() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment mix = openChannel(home, "Mix");
        RecyclerView rows = mix.superRecyclerView.getRecyclerView();
        // A TreeSet keeps the holder names unique and sorted, so the failure message lists them in
        // a stable order.
        Set<String> holders = new TreeSet<>();
        List<String> shown = new ArrayList<>();
        // Each position is visited in turn because RecyclerView creates holders only for rows near
        // the visible area. A row that never appears within the wait is skipped and shows up below
        // as a missing kind.
        for (int i = 0; i < mix.adapter.getDataList().size(); i++) {
            int at = i;
            AppHost.runUntil(() -> {
                // The scroll sits inside the polled condition so it is repeated on each poll, even
                // if a later layout pass moves the list away.
                rows.scrollToPosition(at);
                return rows.findViewHolderForAdapterPosition(at) != null;
            }, Duration.ofSeconds(2));
            RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
            if (row != null) {
                holders.add(row.getClass().getSimpleName());
                // Texts from every bound row collect in one list, so each expected text below only
                // needs to appear in some row.
                texts(row.itemView, shown);
            }
        }
        // These are simple class names, so renaming a holder class fails this check even when the
        // row still binds.
        for (String kind : new String[]{"BannerHolder", "HotNewsViewHolder", "OneImageHolder", "VideoListHolder",
                "BigOneImageHolder", "SingleAudioHolder", "AudioSubjectHolder", "TopicHolder", "EventHolder",
                "GuessFavouriteHolder", "DefaultContentHolder"}) {
            assertTrue(kind + " in " + holders, holders.contains(kind));
        }
        // the advert placed among the rows, the event's title, the topic's inner row, the hot strip's title
        for (String text : new String[]{"Mix in-list advert", "Mix one-image story", "Mix audio story", "Sample event",
                "New bus lines for the suburbs", "Mix hot strip story"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
    }

    @Test
    @Config(qualifiers = "h1200dp") // the album's page shows its tracks below its header
    public void eachRowOpensTheScreenItsFlagPicks() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment mix = openChannel(home, "Mix");

        // Each tap names a Mix row by news id: 2003 a story, 2009 an event, 2006 audio, 1 the
        // album, 2008 a topic, 2011 a link and -100005 the hot strip.
        assertEquals(NewsDetailActivity.class.getName(), tap(home, mix, 2003).getComponent().getClassName());
        Intent event = tap(home, mix, 2009);
        assertEquals(EventActivity.class.getName(), event.getComponent().getClassName());
        // The event screen receives the whole list item as a serializable extra, so the id is read
        // back from it.
        assertEquals(2009, ((NewsListItemEntity) event.getSerializableExtra("bundle_news_item")).getNews_id());
        EventActivity eventPage = Robolectric.buildActivity(EventActivity.class, event).setup().get();
        AppHost.runUntil(() -> shows(eventPage, "Sample event"), Duration.ofSeconds(5));
        assertTrue(texts(eventPage.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(eventPage, "Sample event"));
        Intent audio = tap(home, mix, 2006);
        assertEquals(AudioProxyActivity.class.getName(), audio.getComponent().getClassName());
        // getLongExtra returns the default 0 when the extra is missing, so a missing extra cannot
        // pass as 301.
        assertEquals(301, audio.getLongExtra("data", 0));
        Intent album = tap(home, mix, 1);
        assertEquals(AudioSubjectActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(1, album.getLongExtra("subject_id", 0));
        // the album's title, scrolled to the top, opens its tracks too
        ((LinearLayoutManager) mix.superRecyclerView.getLayoutManager()).scrollToPositionWithOffset(HomeChannelTabsTest.position(mix, 1), 0);
        AppHost.run(Duration.ofSeconds(1));
        // The title's own click is checked separately from the row click. The intent it starts is
        // popped from the home activity and used to build the track screen.
        AppHost.tap(rowOf(mix, 1).findViewById(R.id.textView_title));
        AudioSubjectActivity tracks = Robolectric.buildActivity(AudioSubjectActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        AppHost.runUntil(() -> shows(tracks, "Third track of the album"), Duration.ofSeconds(5));
        assertTrue(texts(tracks.getWindow().getDecorView(), new ArrayList<>()).toString(), shows(tracks, "Third track of the album"));
        assertEquals(NewsSubjectActivity.class.getName(), tap(home, mix, 2008).getComponent().getClassName());
        Intent link = tap(home, mix, 2011);
        assertEquals(NewActiveContainerActivity.class.getName(), link.getComponent().getClassName());
        // The link row's URL must come out resolved against the test server's base URL.
        assertEquals(server.baseUrl + "files/pages/about.html", link.getStringExtra("URL"));
        // the 24-hour hot strip opens the 24-hour list
        assertEquals(HotNewsFor24hActivity.class.getName(), tap(home, mix, -100005).getComponent().getClassName());
    }

    @Test
    public void notInterestedRemovesTheRowAndTellsTheServer() throws Exception {
        ContainerActivity home = openHome();
        NewsListFragment forYou = openChannel(home, "For You");
        View row = rowOf(forYou, 1101);
        // The delete icon opens a confirmation popup, which is fetched as the application's latest
        // popup window.
        row.findViewById(R.id.imageView_delete).performClick();
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.submit_btn).performClick();

        // Waits until the id is gone from the adapter's data, not just from the screen.
        AppHost.runUntil(() -> HomeChannelTabsTest.position(forYou, 1101) < 0, Duration.ofSeconds(5));
        assertEquals(-1, HomeChannelTabsTest.position(forYou, 1101));
        assertFalse(popup.isShowing());
        boolean told = false;
        // The loop holds the log's monitor, so any writer that locks the same list cannot change
        // it mid-iteration.
        synchronized (server.log) {
            for (String line : server.log) {
                // A match needs the POST method, the delDislikeNews name and the id in one logged
                // line. The |= keeps told true once any line matches.
                told |= line.startsWith("POST delDislikeNews ") && line.contains("news_id=1101");
            }
        }
        assertTrue(told);
    }

    private static NewsListFragment openChannel(ContainerActivity home, String name) throws Exception {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose texts include the name is clicked, not just the first.
            if (texts(tabs.getTabAt(i).view, new ArrayList<>()).contains(name)) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        AppHost.run(Duration.ofMillis(500));
        NewsListFragment[] page = new NewsListFragment[1];
        // Polls for a fragment bound to this channel name that has an adapter and real data. If
        // several match, the last one in the list wins. The one-element array lets the lambda hand
        // the fragment out.
        AppHost.runUntil(() -> {
            for (NewsListFragment f : all(home)) {
                if (f.getChannel() != null && name.equals(f.getChannel().getChannel()) && f.adapter != null
                        && loaded(f)) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        }, Duration.ofSeconds(5));
        assertNotNull(name, page[0]);
        // The extra half second gives the rows time to lay out after the data arrives.
        AppHost.run(Duration.ofMillis(500));
        return page[0];
    }

    /**
     * True once any item has a positive id. Null entries and ids of zero or below don't count, so
     * a list holding only the hot strip's -100005 is not yet loaded.
     */
    private static boolean loaded(NewsListFragment page) {
        for (NewsListItemEntity item : page.adapter.getDataList()) {
            if (item != null && item.getNews_id() > 0) {
                return true;
            }
        }
        return false;
    }

    private static List<NewsListFragment> all(ContainerActivity home) {
        List<NewsListFragment> out = new ArrayList<>();
        // Assumes the home's fragment tree contains a ChannelFragment. Only the direct children of
        // its child manager are collected.
        ChannelFragment channels = find(home.getSupportFragmentManager().getFragments(), ChannelFragment.class);
        for (androidx.fragment.app.Fragment f : channels.getChildFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment) {
                out.add((NewsListFragment) f);
            }
        }
        return out;
    }

    private static View rowOf(NewsListFragment page, long newsId) throws Exception {
        RecyclerView rows = page.superRecyclerView.getRecyclerView();
        int at = HomeChannelTabsTest.position(page, newsId);
        // Fails at once when the id is not in the adapter, before any scrolling is tried.
        assertTrue("row " + newsId, at >= 0);
        AppHost.runUntil(() -> {
            rows.scrollToPosition(at);
            return rows.findViewHolderForAdapterPosition(at) != null;
        }, Duration.ofSeconds(2));
        return rows.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Taps the row and answers the screen it started (taps closer than a second of real time apart are dropped by the app). */
    private static Intent tap(ContainerActivity home, NewsListFragment page, long newsId) throws Exception {
        // 1100 ms leaves a margin over the one-second window, so each call costs just over a
        // second.
        Thread.sleep(1100);
        rowOf(page, newsId).performClick();
        // Rows start screens through the home activity, so the intent is popped from it. A null
        // here means the click started nothing.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing opened for " + newsId, opened);
        return opened;
    }
}
