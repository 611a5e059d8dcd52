/*
 * Opens each channel tab on the home screen and checks which page type appears and what data it
 * shows. openTab clicks the tab whose texts include the name, looks up the fragment of the
 * expected type and waits until its view shows more than one text. assertShows, titles and
 * requests then read the page's shown texts, its adapter's titles and the server's request log. A
 * @BeforeClass restarts the server with an extra For You video story. Tests also cover paging and
 * refresh, the local channel's city switch and guide dialog, opening an account, and the web
 * channel after the home screen is recreated.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.media.LiveScreensTest;
import cn.pelnevik.www.covermedia.media.MediaTestBase;
import cn.pelnevik.www.covermedia.module.user.center.UserCenterActivity;
import cn.pelnevik.www.covermedia.ui.activity.CityListActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewActiveContainerActivity;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The channel pages ChannelFragmentFactory picks by channel type, each opened from its tab on the home screen. */
public class ChannelPagesTest extends HomeTestBase {
    /** The For You channel also recommends a video story that has no animated preview (its gif_url is null). */
    @BeforeClass
    public static void serveAVideoStoryForYou() throws Exception {
        // The server ApiTestBase started is closed and replaced by one whose data has the extra
        // story, with its gif_url null.
        server.close();
        server = StandInServer.start(MediaTestBase.dataWith("channel-pages", "news", "{\"news_id\": 1102, \"channel_id\": 11, \"kind\": 4,"
                + " \"flag\": 4, \"has_video\": true, \"gif_url\": null, \"news_title\": \"Recommended harbour video\","
                + " \"img_url\": \"${base}/files/banner.png\", \"video_url\": \"${base}/files/sample.m3u8\","
                + " \"happen_time\": 1765688000000}"));
        // The base URL is set again because the new server's base may differ from the old one's.
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @Test
    public void eachChannelTypeShowsItsPageWithItsData() throws Exception {
        ContainerActivity home = openHome();

        RecommendNewsFragment forYou = (RecommendNewsFragment) openTab(home, "For You", RecommendNewsFragment.class);
        assertShows(forYou, "Recommended river walk");
        // With one story in the list, the empty view must stay hidden.
        assertFalse("no empty message over the one story", forYou.superRecyclerView.isEmptyViewShown());
        assertShows(openTab(home, "Affairs", GovernmentFragment.class), "Mayor Li");
        assertShows(openTab(home, "Matrix", MatrixFragment.class), "City Matrix Desk");
        assertShows(openTab(home, "Departments", DepartmentListFragment.class), "Sample department");
        assertShows(openTab(home, "Services", ServiceListFragment.class), "Sample service");
        assertShows(openTab(home, "Specials", SubjectListFragment.class), "Bridge repair special");

        WebView web = openTab(home, "Web", WebFragment.class).getView().findViewById(R.id.webview);
        assertEquals(server.baseUrl + "files/pages/about.html", shadowOf(web).getLastLoadedUrl());
        WebView paper = openTab(home, "Paper", WebViewFragment.class).getView().findViewById(R.id.webview);
        // The paper's URL is checked only up to the "?", since what follows is not fixed here.
        assertTrue(shadowOf(paper).getLastLoadedUrl(), shadowOf(paper).getLastLoadedUrl()
                .startsWith(server.baseUrl + "files/pages/newspaper.html?"));

        // the home's Service tab (ServiceFragment) holds the same service list as its one page
        ((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(3).select();
        AppHost.run(Duration.ofSeconds(1));
        ServiceFragment service = find(home.getSupportFragmentManager().getFragments(), ServiceFragment.class);
        // Waits up to five seconds for the service name, then asserts with the whole text list as
        // the failure message.
        AppHost.runUntil(() -> texts(service.getView(), new ArrayList<>()).contains("Sample service"), Duration.ofSeconds(5));
        assertTrue(texts(service.getView(), new ArrayList<>()).toString(),
                texts(service.getView(), new ArrayList<>()).contains("Sample service"));
        // a tap opens the service's page
        HomeChannelNewsTest.tap(service.getView(), "Sample service");
        // The service page is built from the intent the tap started.
        NewActiveContainerActivity page = Robolectric.buildActivity(NewActiveContainerActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        AppHost.run(Duration.ofMillis(500));
        assertEquals(server.baseUrl + "files/pages/about.html", shadowOf((WebView) page.findViewById(R.id.ad_detail)).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h1800dp") // both For You rows in full view
    public void forYouListsAVideoStoryWithoutAnAnimatedPreviewAndKeepsItWhenTheListStops() throws Exception {
        ContainerActivity home = openHome();
        RecommendNewsFragment forYou = (RecommendNewsFragment) openTab(home, "For You", RecommendNewsFragment.class);
        assertShows(forYou, "Recommended harbour video");

        // the reader pulls the top of the list a little and lets go: it settles with both rows in view
        forYou.superRecyclerView.getRecyclerView().smoothScrollBy(0, -10);
        AppHost.run(Duration.ofSeconds(1));
        assertShows(forYou, "Recommended harbour video");
    }

    @Test
    public void theWebChannelLoadsItsPageAgainWhenTheHomeScreenIsRecreated() throws Exception {
        // the home screen as openHome makes it, kept by its controller so the system can recreate it
        AppHost.bindLibraryServices();
        // Both location permissions are granted before the home screen is set up, as openHome
        // does.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class).setup();
        TabLayout tabs = screen.get().findViewById(R.id.tabLayout);
        // The tabs come from the server, so the test waits up to ten seconds for at least one.
        AppHost.runUntil(() -> tabs.getTabCount() > 0, Duration.ofSeconds(10));
        AppHost.run(Duration.ofSeconds(2));
        openTab(screen.get(), "Web", WebFragment.class);

        // the system ends the screen in the background and brings it back from its saved state
        Bundle saved = new Bundle();
        // The state is saved into the bundle before the activity is torn down. The new activity is
        // then set up from that bundle, so its WebFragment is restored and must load its page
        // again.
        screen.saveInstanceState(saved).pause().stop().destroy();
        ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class).setup(saved).get();
        AppHost.run(Duration.ofSeconds(3));
        // The fragment is looked up through the new activity's fragment manager, because the old
        // instance went with the destroyed screen.
        WebView web = find(again.getSupportFragmentManager().getFragments(), WebFragment.class).getView().findViewById(R.id.webview);
        assertEquals(server.baseUrl + "files/pages/about.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theAccountsChannelOpensAnAccountTappedByItsName() throws Exception {
        ContainerActivity home = openHome();
        ChannelBaseFragment accounts = openTab(home, "Accounts", MyFansFollowFragment.class);
        assertShows(accounts, "Public service desk");
        AppHost.tap(LiveScreensTest.find(accounts.getView(), "Public service desk"));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 means a missing extra fails as 0 rather than passing.
        assertEquals(21L, opened.getLongExtra("account_id", 0));
    }

    @Test
    public void aListPageLoadsMoreWhenScrolledToItsEndAndRefreshesWhenItsTabIsTappedAgain() throws Exception {
        ContainerActivity home = openHome();
        NewsQmFragment picks = (NewsQmFragment) openTab(home, "Picks", NewsQmFragment.class);
        // The first page ends at story 16, and story 17 comes only with the next load.
        assertTrue(titles(picks).contains("Picks story 16"));
        assertFalse(titles(picks).contains("Picks story 17"));

        RecyclerView rows = picks.superRecyclerView.getRecyclerView();
        AppHost.runUntil(() -> {
            // Each poll scrolls another 2000 pixels, so reaching the end triggers loading more
            // until story 17 appears or ten seconds pass.
            rows.scrollBy(0, 2000);
            return titles(picks).contains("Picks story 17");
        }, Duration.ofSeconds(10));
        assertTrue(titles(picks).toString(), titles(picks).contains("Picks story 17"));

        // Counts logged POST getList requests that carry channel_id=10 and operation_type=0 before
        // the tab is tapped again.
        int before = requests("getList", "channel_id=10", "operation_type=0");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Selecting the tab that is already selected counts as tapping it again, which must send
        // exactly one more such request.
        tabs.getTabAt(tabs.getSelectedTabPosition()).select();
        AppHost.runUntil(() -> requests("getList", "channel_id=10", "operation_type=0") > before, Duration.ofSeconds(5));
        assertEquals(before + 1, requests("getList", "channel_id=10", "operation_type=0"));
    }

    @Test
    public void theLocalChannelReloadsForTheCityPickedInTheCityList() throws Exception {
        ContainerActivity home = openHome();
        ChannelNewsFragment town = (ChannelNewsFragment) openTab(home, "My Town", ChannelNewsFragment.class);
        assertTrue(titles(town).contains("My Town fair opens"));

        // the first row is the location label; its switch button opens the city list
        RecyclerView rows = town.superRecyclerView.getRecyclerView();
        // Scrolling to the top and waiting binds row 0, whose holder is read next.
        rows.scrollToPosition(0);
        AppHost.run(Duration.ofMillis(300));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_txt_btn).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), opened.getComponent().getClassName());

        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, opened).setup().get();
        AppHost.runUntil(() -> shows(cities, "Sample City"), Duration.ofSeconds(5));
        HomeChannelNewsTest.tap(cities.findViewById(R.id.recyclerView), "Sample City");
        // Picking a city must close the city list.
        assertTrue(cities.isFinishing());

        // the local tab now carries the picked city and its page lists that city's news
        AppHost.runUntil(() -> {
            // The page is looked up again on each poll, and its adapter checked for null, because
            // the fragment may be rebuilt for the new city.
            ChannelNewsFragment page = find(home.getSupportFragmentManager().getFragments(), ChannelNewsFragment.class);
            return page != null && page.adapter != null && titles(page).contains("Sample City market reopens");
        }, Duration.ofSeconds(5));
        ChannelNewsFragment page = find(home.getSupportFragmentManager().getFragments(), ChannelNewsFragment.class);
        assertTrue(titles(page).toString(), titles(page).contains("Sample City market reopens")
                && !titles(page).contains("My Town fair opens"));
        // The tab's label must now name the picked city instead of the old one.
        String tabs = tabTexts(home.findViewById(R.id.tabLayout));
        assertTrue(tabs, tabs.contains("Sample City") && !tabs.contains("My Town"));
    }

    @Test
    public void theLocalChannelShowsItsGuideUntilTheReaderClosesIt() throws Exception {
        ContainerActivity home = openHome();
        openTab(home, "My Town", ChannelNewsFragment.class);
        // the page shows its guide when the reader comes back to it from the next tab
        openTab(home, "For You", RecommendNewsFragment.class);
        openTab(home, "My Town", ChannelNewsFragment.class);
        // The guide is expected on the second visit, and its imageView_hint view identifies it.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue("the guide shows over the local channel", guide.isShowing() && guide.findViewById(R.id.imageView_hint) != null);
        AppHost.tap(guide.findViewById(R.id.imageView_hint_btn));
        assertFalse(guide.isShowing());

        // closed once, it stays closed
        openTab(home, "For You", RecommendNewsFragment.class);
        openTab(home, "My Town", ChannelNewsFragment.class);
        // If no new dialog opened, getLatestDialog returns the closed guide, so it must not be
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the channel tab named so and waits until its page has shown something. */
    private static ChannelBaseFragment openTab(ContainerActivity home, String name, Class<? extends ChannelBaseFragment> type)
            throws Exception {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The loop does not stop at a match, so every tab whose texts include the name is clicked.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (texts(tabs.getTabAt(i).view, new ArrayList<>()).contains(name)) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        AppHost.run(Duration.ofMillis(500));
        ChannelBaseFragment page = find(home.getSupportFragmentManager().getFragments(), type);
        // When no fragment of the type exists, the message lists the tab texts.
        assertNotNull(name + " " + tabTexts(tabs), page);
        // More than one text is taken as the page having shown something; the extra second after
        // it lets the page finish loading.
        AppHost.runUntil(() -> page.getView() != null && texts(page.getView(), new ArrayList<>()).size() > 1,
                Duration.ofSeconds(5));
        AppHost.run(Duration.ofSeconds(1));
        return page;
    }

    private static void assertShows(ChannelBaseFragment page, String text) {
        List<String> shown = texts(page.getView(), new ArrayList<>());
        // The failure message gives the page's class name and everything it showed.
        assertTrue(page.getClass().getSimpleName() + " " + shown, shown.contains(text));
    }

    private static List<String> titles(NewsListFragment page) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data, not the screen, so rows out of view count; null items and null
        // titles are skipped.
        for (NewsListItemEntity item : page.adapter.getDataList()) {
            if (item != null && item.getNews_title() != null) {
                titles.add(item.getNews_title());
            }
        }
        return titles;
    }

    private static int requests(String path, String... fields) {
        int n = 0;
        // The log is read while holding its monitor, so the count is taken from a list no other
        // code that locks it can change during the loop.
        synchronized (server.log) {
            for (String line : server.log) {
                // The space after the path keeps a longer path that begins with the same letters
                // from matching, and every field must appear somewhere in the line.
                boolean all = line.startsWith("POST " + path + " ");
                for (String f : fields) {
                    all &= line.contains(f);
                }
                n += all ? 1 : 0;
            }
        }
        return n;
    }
}
