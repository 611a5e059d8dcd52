package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.AudioSubjectActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.media.music.AudioService;

import com.aheading.news.langzhong.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The album of data.json's subject 1 (audio 301-303), opened from a news row of kind 32 as the lists open it,
 * played in the background by AudioService: the list shows the tracks, and "play all" plays them one after
 * the other until the last one ends; sort turns the list's order; the header names the album's source. A tall screen keeps the album's header and its tracks in view.
 */
@Config(qualifiers = "h1200dp", shadows = {MediaSessionHost.Session.class, MediaSessionHost.Controller.class,
        MediaSessionHost.Controls.class})
public class AudioAlbumTest extends MediaTestBase {
    /** Like the app's process, the service and the app's connection to it (AudioPlayWrapper) outlive a screen. */
    private static AudioService service;

    @Before
    public void bindAudioService() {
        if (service == null) {
            service = MediaSessionHost.bindMediaBrowserService(AudioService.class);
        }
    }

    static AudioSubjectActivity openAlbum() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 1, \"flag\": 32, \"channel_id\": 2,"
                + " \"news_title\": \"Sample topic column\"}", NewsListItemEntity.class);
        openDetail(item, new DetailFromWhereEntity(1, 2, 0));
        AudioSubjectActivity page = openStarted(AudioSubjectActivity.class);
        AppHost.runUntil(() -> titles(page).size() == 3, Duration.ofSeconds(20));
        // the user reads the list a moment, while the screen's connection to the audio service is made (a
        // second of real time: the app lets one detail page open per second of the wall clock)
        AppHost.run(Duration.ofSeconds(1));
        Thread.sleep(1000);
        return page;
    }

    /** The track titles the album's list shows, top to bottom. */
    static List<String> titles(AudioSubjectActivity page) {
        List<String> titles = new ArrayList<>();
        collect(page.findViewById(R.id.recyclerView), titles);
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        if (view.getId() == R.id.txt_audio_title && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void theAlbumListsItsTracksNewestFirstAndSortTurnsTheOrder() throws Exception {
        AudioSubjectActivity page = openAlbum();
        assertEquals("Sample topic column", ((TextView) page.findViewById(R.id.title_bar).findViewById(R.id.textView_myTitle)).getText().toString());
        assertEquals("the header names the album's source", "来源:Sample City Radio",
                ((TextView) page.findViewById(R.id.txt_source)).getText().toString());
        assertEquals(List.of("Third track of the album", "Second track of the album", "Sample audio item"), titles(page));

        page.findViewById(R.id.txt_sortAudio).performClick();
        AppHost.runUntil(() -> titles(page).get(0).equals("Sample audio item"), Duration.ofSeconds(20));
        assertEquals(List.of("Sample audio item", "Second track of the album", "Third track of the album"), titles(page));
    }

    @Test
    public void playAllPlaysTheTracksInOrderUntilTheLastEnds() throws Exception {
        AudioSubjectActivity page = openAlbum();
        List<String> played = nowPlayingOf(service);

        page.findViewById(R.id.txt_playAudio).performClick();
        MediaControllerCompat session = new MediaControllerCompat(page, service.getSessionToken());
        AppHost.runUntil(() -> played.size() == 3
                && session.getPlaybackState().getState() == PlaybackStateCompat.STATE_STOPPED, Duration.ofSeconds(30));

        // the list's order (newest first); each track ends and the next starts, the last one ends the album
        assertEquals(List.of("Third track of the album", "Second track of the album", "Sample audio item"), played);
        assertEquals(PlaybackStateCompat.STATE_STOPPED, session.getPlaybackState().getState());
        assertFalse("the play bar goes away", page.findViewById(R.id.audio_bar).isShown());
    }

    /** A finger on a track's title, not on the row's edge, plays that track and opens its player page. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the album's three tracks fit under its header
    public void aFingerOnATracksTitlePlaysItAndOpensItsPage() throws Exception {
        AudioSubjectActivity page = openAlbum();
        List<String> played = nowPlayingOf(service);

        AppHost.tap(LiveScreensTest.find(page.findViewById(R.id.recyclerView), "Sample audio item"));
        AppHost.runUntil(() -> !played.isEmpty(), Duration.ofSeconds(20));

        assertEquals(List.of("Sample audio item"), played);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("its player page opens", NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        NewsListItemEntity opened = (NewsListItemEntity) next.getSerializableExtra("data");
        assertEquals(301, opened.getNews_id());
        assertEquals(10001, opened.getFlag());
    }

    private static MediaControllerCompat listener;
    private static MediaControllerCompat.Callback listening;

    /** The titles the service's session announces as now playing (what a lock screen shows), in order. */
    static List<String> nowPlayingOf(AudioService service) {
        List<String> titles = new ArrayList<>();
        // the controller holds its callback weakly: kept here for the test's length
        listener = new MediaControllerCompat(RuntimeEnvironment.getApplication(), service.getSessionToken());
        listener.registerCallback(listening = new MediaControllerCompat.Callback() {
                    @Override
                    public void onMetadataChanged(MediaMetadataCompat metadata) {
                        String title = metadata == null ? null : String.valueOf(metadata.getDescription().getTitle());
                        if (title != null && (titles.isEmpty() || !titles.get(titles.size() - 1).equals(title))) {
                            titles.add(title);
                        }
                    }
                });
        return titles;
    }
}
