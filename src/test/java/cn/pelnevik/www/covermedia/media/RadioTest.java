/*
 * Drives the live and catch-up radio pages against the test server. The class's server is the
 * shared data plus a channel 3 whose stream URL names a file the server doesn't have. Each test
 * opens a page with the activity's static start method, and openStarted returns it as a running
 * activity. The test then takes the ExoPlayer from the page's TvVideoView and waits with
 * AppHost.runUntil for STATE_READY. Only after that does it check the title, the media URI,
 * whether the window is live, and the play state.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.AudioListenerBackDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.AudioLiveDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.TvVideoView;

import com.aheading.news.langzhong.R;
import com.google.android.exoplayer2.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Live radio (the channel's HLS stream) and catch-up radio (the channel's past programmes) from data.json's tv 2;
 * a channel whose stream is missing (a copy of the data with tv 3) tells the user the stream failed.
 */
public class RadioTest extends MediaTestBase {
    /**
     * Runs once for the class. dataWith adds the given JSON entry to the "tv" collection of a data
     * copy named "radio-off-air". The ${base} in the URL is filled with the server's address, the
     * way the URI suffix checks below rely on.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        startServer(dataWith("radio-off-air", "tv", "{\"id\": 3, \"tvId\": 3, \"type\": 2, \"title\": \"Off-air radio channel\","
                + " \"tvUrl\": \"${base}/files/no-such-stream.mp3\", \"createTime\": 1765690000000}"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void liveRadioPlaysTheChannelStreamAndPausesOnTap() throws Exception {
        // Channel 2 is the shared data's radio channel. Its title and live stream URI are what the
        // assertions below expect.
        AudioLiveDetailActivity.start(RuntimeEnvironment.getApplication(), 2L);
        AudioLiveDetailActivity page = openStarted(AudioLiveDetailActivity.class);
        Player player = ((TvVideoView) page.findViewById(R.id.player)).getPlayer();
        // The player is read once, before the wait, so the condition guards against null. The
        // result of runUntil isn't checked here: if the 30 s pass first, it is the state assertion
        // below that fails.
        AppHost.runUntil(() -> player != null && player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(30));

        assertEquals("Sample radio channel", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // The URI is matched by its suffix, so the check holds whatever base address the server
        // has.
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/radio-live.m3u8"));
        assertTrue("a live stream", player.isCurrentWindowLive());
        assertTrue(player.getPlayWhenReady());

        // The tap pauses straight away: playWhenReady is false right after it, with no wait.
        AppHost.tap(page.findViewById(R.id.img_play_status));
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void aMissingStreamShowsThePlayerError() throws Exception {
        // Channel 3 exists only in this class's data copy, and its stream URL points at a missing
        // file.
        AudioLiveDetailActivity.start(RuntimeEnvironment.getApplication(), 3L);
        AudioLiveDetailActivity page = openStarted(AudioLiveDetailActivity.class);
        String notice = page.getString(R.string.audio_play_error_notice);
        // The latest toast text is null until a toast appears, so equals is called on the notice
        // and never on that text.
        AppHost.runUntil(() -> notice.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(30));

        // the player's 404 reaches the page, which tells the stream failed (the live view then tries again)
        assertEquals(notice, ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void catchUpRadioPlaysTheChosenProgrammeThenTheTappedOne() throws Exception {
        // With these ids the catch-up page opens on "Morning news on the radio", whose recording
        // is radio-back.m3u8.
        AudioListenerBackDetailActivity.start(RuntimeEnvironment.getApplication(), 2L, 2L);
        AudioListenerBackDetailActivity page = openStarted(AudioListenerBackDetailActivity.class);
        Player player = ((TvVideoView) page.findViewById(R.id.player)).getPlayer();
        AppHost.runUntil(() -> player != null && player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(30));

        assertEquals("Morning news on the radio", ((TextView) page.findViewById(R.id.tv_audio_name)).getText().toString());
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/radio-back.m3u8"));
        assertFalse("a recording", player.isCurrentWindowLive());

        // The player stays ready on the old item until it switches. The wait therefore needs both
        // the ready state and the new track-2.wav URI.
        AppHost.tap(page.findViewById(R.id.img_next));
        AppHost.runUntil(() -> player.getPlaybackState() == Player.STATE_READY
                && player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-2.wav"), Duration.ofSeconds(30));
        assertEquals("Evening music on the radio", ((TextView) page.findViewById(R.id.tv_audio_name)).getText().toString());
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-2.wav"));

        // Pausing the catch-up player takes effect at once, as on the live page.
        AppHost.tap(page.findViewById(R.id.img_play_status));
        assertFalse("paused", player.getPlayWhenReady());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPulledProgrammeListKeepsShowingTheProgrammeThatPlays() throws Exception {
        AudioListenerBackDetailActivity.start(RuntimeEnvironment.getApplication(), 2L, 2L);
        AudioListenerBackDetailActivity page = openStarted(AudioListenerBackDetailActivity.class);
        Player player = ((TvVideoView) page.findViewById(R.id.player)).getPlayer();
        AppHost.runUntil(() -> player != null && player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(30));
        AppHost.tap(page.findViewById(R.id.img_next));
        TextView name = page.findViewById(R.id.tv_audio_name);
        AppHost.runUntil(() -> "Evening music on the radio".contentEquals(name.getText()), Duration.ofSeconds(30));

        SuperRecyclerView list = page.findViewById(R.id.recycle_view_listener_list);
        // The log's size before the pull marks where the requests caused by the pull begin.
        int before = server.log.size();
        pullDown(list);
        // Waits at most 5 s for the list to stop refreshing before reading what was sent.
        AppHost.runUntil(() -> !list.isRefreshing(), Duration.ofSeconds(5));
        // The log is copied into a new list before subList, so the slice is a snapshot and not a
        // view over a log that keeps growing.
        String sent = new java.util.ArrayList<>(server.log).subList(before, server.log.size()).toString();
        // Even though the programme list is read again, the shown name and the player's URI must
        // still be the tapped programme's.
        assertTrue("the list is read again: " + sent, sent.contains("live/getChanelItems"));
        assertEquals("Evening music on the radio", name.getText().toString());
        assertTrue(player.getCurrentMediaItem().playbackProperties.uri.toString().endsWith("/files/track-2.wav"));
    }
}
