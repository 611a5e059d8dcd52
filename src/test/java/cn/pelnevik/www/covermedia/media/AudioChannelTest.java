/*
 * Drives two paths that both hand a track to the shared AudioService session: choosing the Listen
 * tab on the home screen and tapping a row's image, and opening an audio news row with
 * NewsActionHelper so that AudioProxyActivity starts. The service is bound once into a static
 * field and reused by later tests. Each test registers AudioAlbumTest.nowPlayingOf before acting,
 * so the recorded titles start empty. Each test then polls with AppHost.runUntil until the session
 * reports playback or the proxy is finishing. row finds a list row by its text, and playing reads
 * the session's current state.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.AudioProxyActivity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.fragment.AudioChannelFragment;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioService;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio channel ("Listen", channel type 26 of data.json; its audio 311-312) on the home tabs, and
 * AudioProxyActivity, which the lists start for an audio row (flag 31): both hand the track to AudioService.
 */
@Config(qualifiers = "h1200dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class,
        MediaSessionHost.Controls.class})
public class AudioChannelTest extends MediaTestBase {
    // Static, so the binding made by the first test is kept for the following ones;
    // bindAudioService fills it only while it is null.
    private static AudioService service;

    @BeforeClass
    public static void placeDevice() {
        // Sets the amap.location system property once for the class, before any test builds a
        // screen: a coordinate pair followed by address parts, separated by commas.
        System.setProperty("amap.location", "31.58,105.97,Sample Province,Sample City,Central District,1 Market Street");
    }

    @Before
    public void bindAudioService() {
        if (service == null) {
            service = MediaSessionHost.bindMediaBrowserService(AudioService.class);
        }
    }

    private static boolean playing() {
        // A new controller on the session token at each call reads the current state; a null state
        // (nothing played yet) gives false, and BUFFERING counts as playing as well as PLAYING.
        PlaybackStateCompat state = new MediaControllerCompat(RuntimeEnvironment.getApplication(),
                service.getSessionToken()).getPlaybackState();
        return state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    @Test
    public void theListenChannelListsItsAudioAndATapPlaysThatTrack() throws Exception {
        ContainerActivity home = HomeTestBase.openHome();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Clicks every tab whose texts include "Listen"; if none matches, page[0] stays null and
        // the assertNotNull below fails.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (HomeTestBase.texts(tabs.getTabAt(i).view, new ArrayList<>()).contains("Listen")) {
                tabs.getTabAt(i).view.performClick();
            }
        }
        // One-slot array, so the polling lambda can hand back the fragment it found. The condition
        // also requires the fragment's view and the "Evening talk" row, because row reads that
        // view's list.
        AudioChannelFragment[] page = new AudioChannelFragment[1];
        AppHost.runUntil(() -> (page[0] = HomeTestBase.find(home.getSupportFragmentManager().getFragments(), AudioChannelFragment.class)) != null
                && page[0].getView() != null && row(page[0], "Evening talk") != null, Duration.ofSeconds(10));
        assertNotNull("the Listen tab shows its audio", page[0]);
        List<String> shown = HomeTestBase.texts(page[0].getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Morning bulletin") && shown.contains("Evening talk"));
        assertFalse("no error page over the list",
                ((SuperRecyclerView) page[0].getView().findViewById(R.id.superRecyclerView)).getEmptyView().isShown());

        // Registered before the tap, so the first title recorded is the one the tap announces.
        List<String> nowPlaying = AudioAlbumTest.nowPlayingOf(service);
        row(page[0], "Evening talk").findViewById(R.id.imageView).performClick();
        // Waits for both a title and a playing state, because the announced metadata alone does
        // not show that playback has begun.
        AppHost.runUntil(() -> !nowPlaying.isEmpty() && playing(), Duration.ofSeconds(20));

        assertEquals(List.of("Evening talk"), nowPlaying);
        assertTrue(playing());
        View bar = page[0].getView().findViewById(R.id.audio_bar);
        assertTrue("the play bar shows the track", bar.isShown()
                && HomeTestBase.texts(bar, new ArrayList<>()).contains("Evening talk"));
    }

    @Test
    public void anAudioRowsProxyPlaysTheTrackThenOpensItsPlayerPage() throws Exception {
        // Flag 31 with audio_id 301: the checks below expect audio 301 ("Sample audio item") to
        // play, and its page to open as news 301 with flag 10001.
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 2006, \"flag\": 31, \"audio_id\": 301,"
                + " \"news_title\": \"Mix audio story\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 20, 0));
        // The listener is registered after openDetail has started the proxy but before the proxy
        // activity is built.
        List<String> nowPlaying = AudioAlbumTest.nowPlayingOf(service);
        AudioProxyActivity proxy = openStarted(AudioProxyActivity.class);

        // The proxy finishing is the end of its work; only then is the next started activity read
        // from the application's shadow.
        AppHost.runUntil(() -> proxy.isFinishing(), Duration.ofSeconds(20));

        assertEquals(List.of("Sample audio item"), nowPlaying);
        assertTrue(proxy.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the player page opens", next);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsListItemEntity opened = (NewsListItemEntity) next.getSerializableExtra("data");
        assertEquals(301, opened.getNews_id());
        assertEquals(10001, opened.getFlag());
    }

    /** The list row that shows this title. */
    private static View row(AudioChannelFragment page, String title) {
        // getRecyclerView may give null, and then the loop condition fails at once and the method
        // returns null.
        RecyclerView list = ((SuperRecyclerView) page.getView().findViewById(R.id.superRecyclerView)).getRecyclerView();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (HomeTestBase.texts(list.getChildAt(i), new ArrayList<>()).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
