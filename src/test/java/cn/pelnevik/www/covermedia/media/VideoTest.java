/*
 * Exercises the video detail page and the video-story player against the test server on a 360×640
 * dp screen. The class's server adds news 191 with seven likes, 193 with a longer clip, and 192
 * whose clip is missing. Detail-page tests build a NewsListItemEntity whose video_detail names the
 * clip and open it with openDetail. They wait for the mobile-data confirmation button and tap it,
 * then wait for the DetailVideoView's ExoPlayer to be ready. Story tests go through
 * openVideoStory, which also completes the web body's load. confirmButton and playing are the
 * shared lookups both kinds of test poll.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.event.GoVideoDetailEvent;
import cn.pelnevik.www.covermedia.ui.fragment.DetailPageKindsTest;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.NormalVideoView;

import com.aheading.news.langzhong.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A video news item of a channel's feed opens the video detail page, which plays its HLS video and takes a like; a video
 * story (flag 4) opens the story page, whose player has its controls over the picture.
 */
@Config(qualifiers = "w360dp-h640dp")
public class VideoTest extends MediaTestBase {
    /**
     * News 191's praise_count of 7 is where the like test starts counting.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // a second video, which seven readers have liked
        startServer(dataWith("video-likes", "news", "{\"news_id\": 191, \"channel_id\": 1, \"kind\": 4, \"flag\": 4, \"has_video\": true,"
                + " \"news_title\": \"Liked video story\", \"title\": \"Liked video story\", \"video_url\": \"${base}/files/sample.m3u8\", \"praise_count\": 7,"
                + " \"can_ope\": true, \"video_detail\": {\"video_id\": 191, \"news_id\": 191, \"video_url\": \"${base}/files/sample.m3u8\"}}",
                // a video story with a ten-second clip
                "{\"news_id\": 193, \"channel_id\": 1, \"kind\": 4, \"flag\": 4, \"has_video\": true, \"news_title\": \"Longer video story\","
                + " \"title\": \"Longer video story\", \"video_url\": \"${base}/files/sample-long.m3u8\", \"can_ope\": true,"
                + " \"video_detail\": {\"video_id\": 193, \"news_id\": 193, \"video_url\": \"${base}/files/sample-long.m3u8\"}}",
                // a video story whose clip is missing from the server
                "{\"news_id\": 192, \"channel_id\": 1, \"kind\": 4, \"flag\": 4, \"has_video\": true, \"news_title\": \"Missing video story\","
                + " \"title\": \"Missing video story\", \"video_url\": \"${base}/files/no-such-video.m3u8\", \"can_ope\": true,"
                + " \"video_detail\": {\"video_id\": 192, \"news_id\": 192, \"video_url\": \"${base}/files/no-such-video.m3u8\"}}"));
    }

    @Test
    public void theVideoPlaysPausesAndSeeks() throws Exception {
        // replaceAll drops any trailing slash, so exactly one slash sits before "files". Elsewhere
        // baseUrl is joined directly to "files/...", so it ends in a slash.
        String url = server.baseUrl.replaceAll("/$", "") + "/files/sample.m3u8";
        // Flag 42 makes openDetail lead to VideoDetailActivity, the class openStarted is asked for
        // next.
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 103, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Sample video story\", \"video_detail\": {\"video_id\": 103, \"news_id\": 103,"
                + " \"title\": \"Sample video story\", \"video_url\": \"" + url + "\"}}", NewsListItemEntity.class);
        openDetail(item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
        // The button may not exist until the player view inflates its overlay, hence the null
        // check before isShown.
        AppHost.runUntil(() -> confirmButton(page) != null && confirmButton(page).isShown(), Duration.ofSeconds(10));
        // the device is on mobile data: the page asks before it plays, and the user agrees
        assertTrue("asks before playing over mobile data", confirmButton(page).isShown());
        AppHost.tap(confirmButton(page));
        DetailVideoView video = page.findViewById(R.id.detail_video_view);
        AppHost.runUntil(() -> video.getPlayer() != null && video.getPlayer().getPlaybackState() == Player.STATE_READY,
                Duration.ofSeconds(30));
        Player player = video.getPlayer();
        assertNotNull("the view has a player", player);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        // The player gets the clip URL exactly as the row gave it, so the whole string is compared
        // and not a suffix.
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(video.isCurrentlyPlaying());

        // The first click on start pauses synchronously, so playWhenReady is checked without a
        // wait.
        video.findViewById(R.id.lib_exo_video_player_start).performClick();
        assertFalse("paused", player.getPlayWhenReady());

        // Resuming is awaited instead, and the player is read from the view again each time.
        video.findViewById(R.id.lib_exo_video_player_start).performClick();
        AppHost.runUntil(() -> video.getPlayer().getPlayWhenReady(), Duration.ofSeconds(5));
        assertTrue("playing again", video.getPlayer().getPlayWhenReady());
        SeekBar bar = video.findViewById(R.id.lib_exo_video_player_progress);
        // the bar runs in percent of the 3.1 s clip: 64 is 2 s in
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 64, true);
        // 300 ms lets the seek settle before the position is read. The failure message shows the
        // actual position.
        AppHost.run(Duration.ofMillis(300));
        assertTrue("at " + video.getPlayer().getCurrentPosition(), video.getPlayer().getCurrentPosition() >= 2000);
    }

    @Test
    public void aReleasedVideoStaysStoppedUntilStartIsTappedOrThePageReturns() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 103, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Sample video story\", \"video_detail\": {\"video_id\": 103, \"news_id\": 103,"
                + " \"title\": \"Sample video story\", \"video_url\": \"" + server.baseUrl + "files/sample.m3u8\"}}", NewsListItemEntity.class);
        openDetail(item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
        AppHost.runUntil(() -> confirmButton(page) != null && confirmButton(page).isShown(), Duration.ofSeconds(10));
        AppHost.tap(confirmButton(page));
        DetailVideoView video = page.findViewById(R.id.detail_video_view);
        AppHost.runUntil(() -> video.isCurrentlyPlaying(), Duration.ofSeconds(30));
        Player player = video.getPlayer();

        // the view is released while it plays: its player stops and stays stopped
        video.stopPlayback(true);
        AppHost.run(Duration.ofSeconds(3));
        assertFalse("still stopped 3 s after the release", player.isPlaying() || player.getPlayWhenReady());
        // STATE_IDLE shows the player was stopped, not merely paused, since a paused player would
        // stay ready.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());

        // the user's own tap on start plays it again
        View start = video.findViewById(R.id.lib_exo_video_player_start);
        // After the release the start button is the way back, so it has to be on the screen.
        assertTrue(start.isShown());
        AppHost.tap(start);
        AppHost.runUntil(() -> video.isCurrentlyPlaying(), Duration.ofSeconds(30));
        assertTrue("start plays it again", video.isCurrentlyPlaying());

        // the user opens another video page, which stops this one, and comes back: it plays again
        EventBus.getDefault().post(new GoVideoDetailEvent());
        opened.pause().stop();
        AppHost.run(Duration.ofSeconds(1));
        assertFalse("stopped while away", video.isCurrentlyPlaying());
        opened.restart().resume();
        AppHost.runUntil(() -> video.isCurrentlyPlaying(), Duration.ofSeconds(5));
        assertTrue("plays again on return", video.isCurrentlyPlaying());
    }

    @Test
    public void aLikeAddsOneToTheVideosLikes() throws Exception {
        HomeTestBase.signIn();
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 191, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Liked video story\", \"video_detail\": {\"video_id\": 191, \"news_id\": 191}}", NewsListItemEntity.class);
        openDetail(item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
        TextView likes = page.findViewById(R.id.video_praise_btn);
        // "7" is the data's praise_count. The wait ends once the page has loaded the count from
        // the server.
        AppHost.runUntil(() -> "7".equals(likes.getText().toString()), Duration.ofSeconds(10));
        AppHost.tap(likes);
        // One tap adds exactly one like: 7 becomes 8.
        AppHost.runUntil(() -> "8".equals(likes.getText().toString()), Duration.ofSeconds(5));
        assertEquals("8", likes.getText().toString());
    }

    @Test
    public void theVideoPagesGuideHidesItselfAfterAWhile() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 191, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Liked video story\", \"video_detail\": {\"video_id\": 191, \"news_id\": 191}}", NewsListItemEntity.class);
        openDetail(item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
        View guide = page.findViewById(R.id.video_guide_view);
        assertTrue("the guide shows over the page at first", guide.isShown());
        // Six seconds of running time is enough for the guide's timer, so it hides itself within
        // that time.
        AppHost.run(Duration.ofSeconds(6));
        assertFalse("the guide has hidden itself", guide.isShown());
    }

    @Test
    public void aVideoStorysStartPlaysItsClip() throws Exception {
        // Story 193's ten-second clip leaves time to check the controls while it is still playing.
        NewsDetailActivity page = openVideoStory(193);
        NormalVideoView video = page.findViewById(R.id.videoPlayer);
        // the device is on mobile data: the player asks over its picture, and the user agrees
        AppHost.tap(confirmButton(page));
        AppHost.runUntil(() -> playing(video), Duration.ofSeconds(30));
        assertTrue("plays once the user agrees", playing(video));
        // The entry's ${base}/files/sample-long.m3u8 resolves to baseUrl +
        // "files/sample-long.m3u8", because baseUrl ends in a slash.
        assertEquals(server.baseUrl + "files/sample-long.m3u8", video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        // the controls hide while it plays; a tap on the picture brings them over it, and start pauses and plays
        View start = video.findViewById(R.id.lib_exo_video_player_start);
        // While the clip plays the controls are hidden. The tap on the picture has to come before
        // start can be tapped.
        assertFalse(start.isShown());
        AppHost.tap(video);
        AppHost.tap(start);
        // The pause is synchronous; the resume below is waited for.
        assertFalse("paused", video.getPlayer().getPlayWhenReady());
        AppHost.tap(start);
        AppHost.runUntil(() -> playing(video), Duration.ofSeconds(10));
        assertTrue("start plays the clip", playing(video));
    }

    @Test
    public void aVideoStoryWhoseClipIsMissingShowsTheErrorTextAndStartRetries() throws Exception {
        NewsDetailActivity page = openVideoStory(192);
        NormalVideoView video = page.findViewById(R.id.videoPlayer);
        // on mobile data the user agrees; the server has no such clip: the player fails and says so over the picture,
        // its start button the retry
        AppHost.tap(confirmButton(page));
        TextView error = video.findViewById(R.id.lib_exo_video_player_error_desc);
        View start = video.findViewById(R.id.lib_exo_video_player_start);
        // Failing needs the player's error to be set and the start button shown as the retry, and
        // the wait needs both.
        AppHost.runUntil(() -> video.getPlayer().getPlayerError() != null && start.isShown(), Duration.ofSeconds(15));
        ExoPlaybackException failure = video.getPlayer().getPlayerError();
        assertNotNull("the clip failed", failure);
        assertEquals(page.getString(R.string.text_player_error_no_such_url), error.getText().toString());
        Rect shown = new Rect();
        // getGlobalVisibleRect is true when any part is visible. Also requiring the visible height
        // to equal the view's height, above zero, means the text isn't clipped.
        assertTrue("the error text is on the screen", error.getGlobalVisibleRect(shown) && shown.height() == error.getHeight() && shown.height() > 0);

        AppHost.tap(start);
        // Right after the tap, before the retry fails again, the error text switches to the
        // loading tip.
        assertEquals("loading again", page.getString(R.string.load_tips), error.getText().toString());
        // The old exception remains until the retry fails. Waiting for a different instance tells
        // the second failure apart from the first.
        AppHost.runUntil(() -> video.getPlayer().getPlayerError() != null && video.getPlayer().getPlayerError() != failure,
                Duration.ofSeconds(15));
        assertNotSame("the retry loads the clip again", failure, video.getPlayer().getPlayerError());
        assertTrue(start.isShown());
    }

    /** Opens a kind-4 story as its channel list row does; the device's web view finishes its body, which lifts the page's loading cover. */
    private static NewsDetailActivity openVideoStory(long id) throws Exception {
        // Like a channel list row, this one carries only the id and flag 4, and the page fetches
        // the rest.
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(id);
        row.setFlag(4);
        openDetail(row, new DetailFromWhereEntity(1, 1, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        CoverWebView body = DetailPageKindsTest.body(page);
        // Robolectric's WebView doesn't finish loads itself, so the page's client is told the last
        // loaded URL has finished.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        // On mobile data the confirmation over the picture is the sign that the player is ready
        // for the user.
        AppHost.runUntil(() -> confirmButton(page).isShown(), Duration.ofSeconds(10));
        return page;
    }

    /**
     * Ready together with playWhenReady counts as playing. This test doesn't check isPlaying.
     */
    private static boolean playing(NormalVideoView video) {
        return video.getPlayer() != null && video.getPlayer().getPlaybackState() == Player.STATE_READY
                && video.getPlayer().getPlayWhenReady();
    }

    private static View confirmButton(Activity page) {
        // Searching the activity finds the button inside whichever player view the page holds.
        return page.findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
    }
}
