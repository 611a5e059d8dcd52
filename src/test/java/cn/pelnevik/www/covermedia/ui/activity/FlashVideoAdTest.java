/*
 * Serves data whose first splash ad is of kind 2 with a sound file's URL, then checks the
 * launcher's AdVideoView. The view must show, reach the ready state with play-when-ready on, and
 * play a file: URI, so it plays the downloaded copy, not a stream. The data file sits in its own
 * folder with a link to the shared files.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.AdVideoView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** A video splash ad: the launcher downloads it to a local file and plays that file in its ExoPlayer view. */
public class FlashVideoAdTest extends FlashTestBase {
    @BeforeClass
    public static void serveVideoAd() throws Exception {
        JsonObject data = JsonParser.parseString(new String(
                Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first ad in flash_ads is changed; any others stay as in the shared data.
        JsonObject ad = data.getAsJsonArray("flash_ads").get(0).getAsJsonObject();
        ad.addProperty("kind", 2);
        ad.addProperty("url", "${base}/files/sample.wav");
        // the server serves <dir of the data file>/files
        File dir = new File("target/video-ad");
        dir.mkdirs();
        // createSymbolicLink throws when the link already exists, so a link from an earlier run is
        // deleted first.
        Files.deleteIfExists(Paths.get("target/video-ad/files"));
        Files.createSymbolicLink(Paths.get("target/video-ad/files"), Paths.get("stubs/server/files").toAbsolutePath());
        File file = new File(dir, "data.json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        startServer(file.getPath());
    }

    @Test
    public void theDownloadedVideoAdPlaysInTheAdPlayer() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        AdVideoView video = flash.findViewById(R.id.ad_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        Player player = video.getPlayer();
        // Preparing the media runs on the player, so this waits up to 5 s for STATE_READY.
        AppHost.runUntil(() -> player.getPlaybackState() == Player.STATE_READY, Duration.ofSeconds(5));
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());
        // A file scheme shows that the player plays the local download and not the server's URL.
        assertEquals("file", player.getCurrentMediaItem().playbackProperties.uri.getScheme());
        assertTrue(video.isCurrentlyPlaying());
    }
}
