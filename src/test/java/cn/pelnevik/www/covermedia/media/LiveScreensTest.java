package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.data.entity.live.TvRadioItemEntity;
import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.navigation.NewsItemNavigator;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewVideoActivity;
import cn.pelnevik.www.covermedia.ui.activity.TVLiveActivity;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;
import cn.pelnevik.www.covermedia.ui.activity.FlashActivity;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;
import cn.pelnevik.www.covermedia.util.NetworkUtils;

import com.aheading.news.langzhong.R;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live and video screens: the home screen's live tab, live TV, a TV channel's videos, the TV channel tab, 360-degree video. */
@Config(qualifiers = "w411dp-h1800dp")
public class LiveScreensTest extends MediaTestBase {
    /**
     * This has the same name and signature as the base class's static startServer, so JUnit runs
     * only this one. The server then serves the copy that dataWith writes, with the extra TV
     * channel, instead of the plain data file.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server or any screen starts, so whatever reads this property during the
        // tests always sees the same coordinates and place names.
        System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
        // the reader also follows the TV channel list (a home channel of type -1666)
        startServer(dataWith("live-screens", "channels", "{\"channel_id\": 7, \"channel\": \"TV\", \"name\": \"TV\","
                + " \"type\": -1666, \"list_style\": 0, \"label\": 0, \"is_subscribed\": true}"));
    }

    /**
     * The live tab is the home screen's bottom tab at index 1.
     */
    @Test
    public void theLiveTabShowsTheLiveKindsAndTheLivesOfTheFirst() throws Exception {
        // openApp goes through the splash screen, which asks for the live kinds the tabs are built
        // from.
        ContainerActivity home = openApp();
        ((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(1).select();
        // The tab bar's parent is the live page, so texts on it checks only that page and not the
        // rest of the home screen.
        TabLayout tabs = home.findViewById(R.id.tab_bar);
        View live = (View) tabs.getParent();
        // Waits up to 10 s for the lives of the first kind to arrive, taking the upcoming
        // broadcast's title as the sign.
        AppHost.runUntil(() -> texts(live).contains("Sample upcoming broadcast"), Duration.ofSeconds(10));

        // one tab per live kind the splash screen asked for, the first one's lives with the count of the rest
        assertEquals(2, tabs.getTabCount());
        // The second tab's custom view holds its title as its first shown text.
        assertEquals("Local live", texts(tabs.getTabAt(1).getCustomView()).get(0));
        List<String> shown = texts(live);
        // text_more_live is formatted with 2, the count of lives not listed.
        assertTrue(shown.toString(), shown.containsAll(List.of("Live", "Sample live broadcast", "Sample upcoming broadcast",
                home.getString(R.string.text_more_live, 2))));
    }

    @Test
    public void liveTvPlaysTheTappedChannelsStream() throws Exception {
        // openTvColumnChannel already waits for STATE_READY, so the state checked next is the one
        // the page reached on opening.
        NewVideoActivity page = openTvColumnChannel("Sample TV channel");
        Player player = ((TvVideoView) page.findViewById(R.id.player)).getPlayer();

        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/sample.m3u8"));
        // playWhenReady being true means the page started playback itself, not just prepared it.
        assertTrue(player.getPlayWhenReady());
    }

    /**
     * The phone-sized qualifier overrides the class's tall screen for this test.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoChannelListsItsClipsPlaysTheTappedOneAndPausesIt() throws Exception {
        // Set before the page opens, so openTvColumnChannel finds no mobile network and skips the
        // mobile-data prompt.
        onWifi();
        NewVideoActivity page = openTvColumnChannel("Sample video channel");
        TvVideoView video = page.findViewById(R.id.player);
        Player player = video.getPlayer();
        View root = page.getWindow().getDecorView();
        // The assertion message lists every shown text, so a failure shows what the list held
        // instead.
        assertTrue(texts(root).toString(), texts(root).contains("Second clip of the channel"));
        assertTrue("the first clip", player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/sample.m3u8"));

        // row climbs from the title to the clickable row, so the tap reaches the row's click
        // listener.
        AppHost.tap(row(root, "Second clip of the channel"));
        // Both the state and the URI must match, because the player can be READY on the old clip
        // for a moment after the tap.
        AppHost.runUntil(() -> player.getPlaybackState() == Player.STATE_READY
                && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-3.wav"), Duration.ofSeconds(30));
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-3.wav"));

        // the controls hide while it plays; a tap on the picture brings them back over it
        AppHost.run(Duration.ofSeconds(4));
        // This tap brings the controls back; without it the start button is hidden and the next
        // tap would not reach it.
        AppHost.tap(video);
        // The start button toggles playback: the first press pauses and the second resumes.
        AppHost.tap(page.findViewById(R.id.lib_exo_video_player_start));
        assertFalse("paused", player.getPlayWhenReady());
        AppHost.tap(page.findViewById(R.id.lib_exo_video_player_start));
        assertTrue("playing again", player.getPlayWhenReady());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVideoChannelMovesOnToItsNextClipWhenAClipEnds() throws Exception {
        // On Wi-Fi the clip plays without the prompt; on the default mobile network the wait in
        // openTvColumnChannel would stop at it.
        onWifi();
        NewVideoActivity page = openTvColumnChannel("Sample video channel");
        Player player = ((TvVideoView) page.findViewById(R.id.player)).getPlayer();
        // the page resumes the clip watched last; the user taps the first
        AppHost.tap(row(page.getWindow().getDecorView(), "First clip of the channel"));
        AppHost.runUntil(() -> player.getPlaybackState() == Player.STATE_READY
                && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/sample.m3u8"), Duration.ofSeconds(30));
        assertTrue("the first clip", player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/sample.m3u8"));

        // the first clip plays to its end; the list goes on to the second
        player.seekTo(Math.max(0, player.getDuration() - 500));
        // Up to 30 s for the ended clip to hand over to the next one and for that one to become
        // ready.
        AppHost.runUntil(() -> player.getPlaybackState() == Player.STATE_READY
                && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-3.wav"), Duration.ofSeconds(30));
        // The message carries the current URI and state, so a stall on the first clip is visible
        // in the failure.
        assertTrue("the second clip, not " + player.getCurrentMediaItem().playbackProperties.uri + " in state " + player.getPlaybackState(),
                player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-3.wav"));
        // The next clip starts on its own, with no tap needed.
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void theTvChannelTabListsTheChannelsAndOpensTheTappedOne() throws Exception {
        AppHost.bindLibraryServices();
        // Location is granted up front, as openApp also does, before the home screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The home screen is built directly, skipping the splash that openApp goes through.
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        TabLayout channels = home.findViewById(R.id.tabLayout);
        // The channel tabs arrive asynchronously; until then getTabCount is 0 and the loop below
        // would select nothing.
        AppHost.runUntil(() -> channels.getTabCount() > 0, Duration.ofSeconds(10));
        // Selects each tab whose custom view shows "TV". Tabs without a custom view are skipped,
        // and if several match, the last one stays selected.
        for (int i = 0; i < channels.getTabCount(); i++) {
            View tab = channels.getTabAt(i).getCustomView();
            if (tab != null && texts(tab).contains("TV")) channels.getTabAt(i).select();
        }
        View root = home.getWindow().getDecorView();
        AppHost.runUntil(() -> texts(root).contains("Sample TV channel"), Duration.ofSeconds(10));
        tap(root, "Sample TV channel");
        // peekNextStartedActivity reads the started intent without removing it from the queue.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(NewVideoActivity.class.getName(), started.getComponent().getClassName());
        // The tapped channel travels as a parcelable entity under ARG_BUNDLE_ENTITY; the sample
        // channel's id is 1.
        assertEquals(1L, (long) ((TvRadioItemEntity) started.getParcelableExtra("ARG_BUNDLE_ENTITY")).getId());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aVrVideoPagePlaysItsVideo() throws Exception {
        String url = server.baseUrl.replaceAll("/$", "") + "/files/sample.m3u8";
        // the device's media player decodes the stream (Robolectric's MediaPlayer is told its length)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 100));
        // Parsed with the app's Gson, so the entity's fields are filled as they would be from a
        // server response.
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 207, \"channel_id\": 3, \"flag\": 11,"
                + " \"news_title\": \"Sample 360 video\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        // openStarted fails unless the last started activity is NewsDetailActivity, then builds
        // and shows it from the app's own intent.
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        // on mobile data the player asks first; the user agrees
        AppHost.runUntil(() -> page.findViewById(R.id.comfirm_ok_btn).isShown(), Duration.ofSeconds(10));
        AppHost.tap(page.findViewById(R.id.comfirm_ok_btn));
        // isPlaying(url) checks for this stream specifically, not just any playback.
        AppHost.runUntil(() -> PlayerManager.getInstance().isPlaying(url), Duration.ofSeconds(30));
        assertTrue(PlayerManager.getInstance().isPlaying(url));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the details' rows take their heights
    public void aVrVideoPagesDetailsUnderThePlayerOpenItsRelatedVideo() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 207, \"channel_id\": 3, \"flag\": 11,"
                + " \"news_title\": \"Sample 360 video\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        View root = openStarted(NewsDetailActivity.class).getWindow().getDecorView();
        // Waits until the related video's title is shown below the player.
        AppHost.runUntil(() -> find(root, "Missing 360 video") != null, Duration.ofSeconds(10));
        // If the title never appeared, the failure lists every shown text.
        if (find(root, "Missing 360 video") == null) throw new AssertionError("no related video in " + texts(root));

        // Taps the title's own view, which here carries the click, rather than climbing to a row.
        AppHost.tap(find(root, "Missing 360 video"));
        // getNextStartedActivity removes the intent from the queue while reading it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The related story travels as a serializable extra under "data"; 208 is the id the next
        // test opens as the missing video.
        assertEquals(208L, ((NewsListItemEntity) opened.getSerializableExtra("data")).getNews_id());
    }

    @Test
    public void aVrVideoThatWillNotOpenSaysItCouldNotPlay() throws Exception {
        // the device's media player cannot open the missing stream
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl.replaceAll("/$", "")
                + "/files/no-such-360.m3u8"), new java.io.IOException("404 Not Found"));
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 208, \"channel_id\": 3, \"flag\": 11,"
                + " \"news_title\": \"Missing 360 video\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        // No onWifi here, so the network is mobile and the confirm prompt appears first.
        AppHost.runUntil(() -> page.findViewById(R.id.comfirm_ok_btn).isShown(), Duration.ofSeconds(10));
        // performClick is called directly, without draining the looper; the wait below runs the
        // queued work.
        page.findViewById(R.id.comfirm_ok_btn).performClick();
        // the player retries a few times (it used to retry forever), then says so at once (it used to show loading
        // until a 30 s timeout): stopped, no spinner, the play button back
        TextView says = page.findViewById(R.id.error_desc);
        // contentEquals compares the CharSequence as shown, without first converting it to a
        // String.
        AppHost.runUntil(() -> page.getString(R.string.text_live_error).contentEquals(says.getText()), Duration.ofSeconds(10));
        assertEquals(page.getString(R.string.text_live_error), says.getText().toString());
        assertTrue(says.isShown());
        // The play button is shown again, so the user can retry.
        assertTrue(page.findViewById(R.id.start).isShown());
        assertFalse(page.findViewById(R.id.loading).isShown());
        // isPlaying() with no URL checks that no stream at all is playing.
        assertFalse(PlayerManager.getInstance().isPlaying());
    }

    /** The device is on mobile data: the player asks before it plays, and the user agrees. */
    static void agreeToPlayOverMobileData(Activity page) throws InterruptedException {
        // The button may not be inflated yet, so it is null-checked before isShown is called.
        AppHost.runUntil(() -> page.findViewById(R.id.lib_exo_video_player_confirm_ok_btn) != null
                && page.findViewById(R.id.lib_exo_video_player_confirm_ok_btn).isShown(), Duration.ofSeconds(10));
        page.findViewById(R.id.lib_exo_video_player_confirm_ok_btn).performClick();
    }

    /** A user's tap on the list row that shows the text. */
    static void tap(View root, String text) {
        // Throws an AssertionError listing the shown texts when no shown view reads the text.
        row(root, text).performClick();
        // Runs the main-thread work the click posted, so a started activity or a list change is
        // visible right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (or clickable part) that shows the text. */
    static View row(View root, String text) {
        // find returns only a shown TextView whose text matches exactly, untrimmed.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        // Climbs until v is a direct RecyclerView child, v has a click listener, or the parent is
        // not a View. For example, a title in a LinearLayout item yields the LinearLayout.
        while (!(v.getParent() instanceof RecyclerView) && v.getParent() instanceof View && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The device's network is Wi-Fi (Robolectric's default is a mobile network): the players play without asking. */
    static void onWifi() {
        // The shadow of the application's ConnectivityManager is what the app's network checks
        // read.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, the type, subtype 0, available, and the state: a
        // connected, available Wi-Fi network.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The shown text view that reads so. */
    public static View find(View view, String text) {
        // Searches depth-first in pre-order and returns the first match. Hidden views and their
        // texts never match, and null means no match anywhere.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The launcher, on to the home screen as the app goes (the splash asks for the live kinds). */
    static ContainerActivity openApp() throws InterruptedException {
        // The splash is launched with the launcher intent, as a tap on the app icon would start
        // it.
        AppHost.bindLibraryServices();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Answers the permission requests the splash made, so it can move on.
        AppHost.allowRequestedPermissions(flash);
        Intent next = null;
        // The wait is bounded by 20 s of wall-clock time. Each round waits up to 2 s for a started
        // activity, then pops it, skipping any that is not ContainerActivity.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (next == null || next.getComponent() == null
                || !ContainerActivity.class.getName().equals(next.getComponent().getClassName()))) {
            AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null,
                    Duration.ofSeconds(2));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If no ContainerActivity intent arrived in time, the last intent popped, possibly null,
        // is what gets built.
        return Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
    }

    /**
     * Collects trimmed texts of shown TextViews in pre-order, including empty ones. Children of a
     * hidden group add nothing, since isShown is false for each of them.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The TV column (a service column of type 99) as the app opens it; taps a channel and plays it (over mobile data once the user agrees). */
    private static NewVideoActivity openTvColumnChannel(String name) throws Exception {
        // A bare entity whose only set field is the type; the navigator chooses the TV screen from
        // that type.
        NewsListItemEntity column = new NewsListItemEntity();
        column.setType(99);
        NewsItemNavigator.openNewsItem(RuntimeEnvironment.getApplication(), column);
        // openStarted fails here if the navigator started anything other than TVLiveActivity.
        TVLiveActivity tv = openStarted(TVLiveActivity.class);
        AppHost.runUntil(() -> texts(tv.getWindow().getDecorView()).contains(name), Duration.ofSeconds(10));
        tap(tv.getWindow().getDecorView(), name);
        NewVideoActivity page = openStarted(NewVideoActivity.class);
        TvVideoView video = page.findViewById(R.id.player);
        // When onWifi was called first this check is false and no prompt is answered.
        if (NetworkUtils.isMobileNetwork(page)) agreeToPlayOverMobileData(page);
        // The player may be null until the page creates it, so both conditions are checked, for up
        // to 30 s.
        AppHost.runUntil(() -> video.getPlayer() != null && video.getPlayer().getPlaybackState() == Player.STATE_READY,
                Duration.ofSeconds(30));
        return page;
    }
}
