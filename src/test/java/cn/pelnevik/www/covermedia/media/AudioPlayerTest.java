package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.service.CountDownService;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioService;

import com.aheading.news.langzhong.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The audio player page of an album track (NewsDetailActivity with AudioDetailFragment, opened by tapping the
 * track in the album): "next" goes on to the following track of the album, and the sleep timer stops the
 * playback when its time is up; the album's play bar stops it at a tap on Stop. The album's tracks are long here
 * (a copy of data.json whose subject 1 tracks play the stand-in's live radio stream), so that a track is still
 * playing when the user acts.
 */
@Config(qualifiers = "h1200dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class,
        MediaSessionHost.Controls.class})
public class AudioPlayerTest extends MediaTestBase {
    /** Like the app's process, the service and the app's connection to it (AudioPlayWrapper) outlive a screen. */
    private static AudioService service;

    @BeforeClass
    public static void startServer() throws Exception {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement audio : data.getAsJsonArray("audio")) {
            JsonElement subject = audio.getAsJsonObject().get("subject_id");
            if (subject != null && subject.getAsLong() == 1) {
                audio.getAsJsonObject().addProperty("audio_url", "${base}/files/radio-live.m3u8");
            }
        }
        Path dir = Files.createDirectories(Paths.get("target", "album-long-tracks"));
        Files.deleteIfExists(dir.resolve("files"));
        Files.createSymbolicLink(dir.resolve("files"), Paths.get("stubs/server/files").toAbsolutePath());
        Files.write(dir.resolve("data.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        startServer(dir.resolve("data.json").toString());
    }

    /** The sleep timer's service, which the player page binds to (and starts) as on a device. */
    private ServiceController<CountDownService> countDown;

    @Before
    public void bindServices() {
        if (service == null) {
            service = MediaSessionHost.bindMediaBrowserService(AudioService.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CountDownService.class);
        countDown = Robolectric.buildService(CountDownService.class, intent).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), countDown.get().onBind(intent));
    }

    /** Opens the album and taps its first track, which plays and opens the track's player page. */
    private NewsDetailActivity playFirstTrack(List<String> nowPlaying) throws Exception {
        AudioSubjectActivity album = AudioAlbumTest.openAlbum();
        album.findViewById(R.id.item_bg).performClick();
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        AppHost.runUntil(() -> nowPlaying.size() == 1 && playing() && title(page).equals("Third track of the album"),
                Duration.ofSeconds(30));
        assertEquals(List.of("Third track of the album"), nowPlaying);
        assertEquals("Third track of the album", title(page));
        return page;
    }

    private static PlaybackStateCompat state() {
        return new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.getSessionToken()).getPlaybackState();
    }

    private static boolean playing() {
        return state() != null && (state().getState() == PlaybackStateCompat.STATE_PLAYING
                || state().getState() == PlaybackStateCompat.STATE_BUFFERING);
    }

    /** A view of the player page (the detail pager; the read-aloud bar of the activity has views of the same ids). */
    private static View detail(NewsDetailActivity page, int id) {
        return page.findViewById(R.id.container).findViewById(id);
    }

    private static String title(NewsDetailActivity page) {
        return ((TextView) detail(page, R.id.txt_audio_title)).getText().toString();
    }

    @Test
    public void nextPlaysTheFollowingTrackOfTheAlbum() throws Exception {
        List<String> nowPlaying = AudioAlbumTest.nowPlayingOf(service);
        NewsDetailActivity page = playFirstTrack(nowPlaying);

        detail(page, R.id.img_next).performClick();
        AppHost.runUntil(() -> nowPlaying.size() == 2 && title(page).equals("Second track of the album"), Duration.ofSeconds(30));

        assertEquals(List.of("Third track of the album", "Second track of the album"), nowPlaying);
        assertEquals("Second track of the album", title(page));
    }

    @Test
    public void theSleepTimerStopsThePlaybackWhenItsTimeIsUp() throws Exception {
        NewsDetailActivity page = playFirstTrack(AudioAlbumTest.nowPlayingOf(service));

        AppHost.tap(detail(page, R.id.img_count_down));
        // the timer's choices: off, 15/30/60/90 minutes, at the end of this track
        ListView choices = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < choices.getAdapter().getCount(); i++) {
            words.add(choices.getAdapter().getItem(i).toString());
        }
        assertEquals(List.of("Off", "15 minutes", "30 minutes", "60 minutes", "90 minutes", "When this audio ends"), words);
        AppHost.tap(choices.getChildAt(1));
        Intent started;
        do { // the timer's start (the page also bound the timer, and the audio service starts itself to outlive its clients)
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (started != null && !(started.getComponent().getClassName().equals(CountDownService.class.getName())
                && started.hasExtra("time")));
        countDown.withIntent(started).startCommand(0, 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertTrue("still playing before the time is up", playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(1));
        AppHost.run(Duration.ofSeconds(1));

        assertEquals(PlaybackStateCompat.STATE_STOPPED, state().getState());
    }

    @Test
    public void theSleepTimerRestartedBySystemWithoutItsIntentStopsItself() {
        // a started service that the system kills restarts with no intent
        countDown.get().onStartCommand(null, 0, 2);
        assertTrue(shadowOf(countDown.get()).isStoppedBySelf());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void stopOnTheAlbumsPlayBarStopsThePlayback() throws Exception {
        AudioSubjectActivity album = AudioAlbumTest.openAlbum();
        AppHost.tap(album.findViewById(R.id.txt_playAudio));
        View bar = album.findViewById(R.id.audio_bar);
        AppHost.runUntil(() -> playing() && bar.isShown(), Duration.ofSeconds(30));
        assertTrue("the play bar shows the playing track", playing() && bar.isShown());

        AppHost.tap(bar.findViewById(R.id.layout_stop));

        assertFalse(playing());
        assertFalse("the play bar goes away", bar.isShown());
    }
}
