package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.activity.VideoDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.DetailVideoView;

import com.aheading.news.langzhong.R;
import com.google.android.exoplayer2.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A video news item of a channel's feed opens the video detail page, which plays its HLS video and takes a like. */
@Config(qualifiers = "w360dp-h640dp")
public class VideoTest extends MediaTestBase {
    @BeforeClass
    public static void startServer() throws Exception {
        // a second video, which seven readers have liked
        startServer(dataWith("video-likes", "news", "{\"news_id\": 191, \"channel_id\": 1, \"kind\": 4, \"flag\": 4, \"has_video\": true,"
                + " \"news_title\": \"Liked video story\", \"title\": \"Liked video story\", \"video_url\": \"${base}/files/sample.m3u8\", \"praise_count\": 7,"
                + " \"can_ope\": true, \"video_detail\": {\"video_id\": 191, \"news_id\": 191, \"video_url\": \"${base}/files/sample.m3u8\"}}"));
    }

    @Test
    public void theVideoPlaysPausesAndSeeks() throws Exception {
        String url = server.baseUrl.replaceAll("/$", "") + "/files/sample.m3u8";
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 103, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Sample video story\", \"video_detail\": {\"video_id\": 103, \"news_id\": 103,"
                + " \"title\": \"Sample video story\", \"video_url\": \"" + url + "\"}}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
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
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(video.isCurrentlyPlaying());

        video.findViewById(R.id.lib_exo_video_player_start).performClick();
        assertFalse("paused", player.getPlayWhenReady());

        video.findViewById(R.id.lib_exo_video_player_start).performClick();
        AppHost.runUntil(() -> video.getPlayer().getPlayWhenReady(), Duration.ofSeconds(5));
        assertTrue("playing again", video.getPlayer().getPlayWhenReady());
        SeekBar bar = video.findViewById(R.id.lib_exo_video_player_progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2000, true);
        AppHost.run(Duration.ofMillis(300));
        assertTrue("at " + video.getPlayer().getCurrentPosition(), video.getPlayer().getCurrentPosition() >= 2000);
    }

    @Test
    public void aLikeAddsOneToTheVideosLikes() throws Exception {
        HomeTestBase.signIn();
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 191, \"channel_id\": 1, \"flag\": 42,"
                + " \"news_title\": \"Liked video story\", \"video_detail\": {\"video_id\": 191, \"news_id\": 191}}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 1, 0));
        VideoDetailActivity page = openStarted(VideoDetailActivity.class);
        TextView likes = page.findViewById(R.id.video_praise_btn);
        AppHost.runUntil(() -> "7".equals(likes.getText().toString()), Duration.ofSeconds(10));
        AppHost.tap(likes);
        AppHost.runUntil(() -> "8".equals(likes.getText().toString()), Duration.ofSeconds(5));
        assertEquals("8", likes.getText().toString());
    }

    private static View confirmButton(VideoDetailActivity page) {
        return page.findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
    }
}
