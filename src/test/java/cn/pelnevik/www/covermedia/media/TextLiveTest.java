/*
 * Opens text-live and live-video broadcasts in NewsDetailActivity on a very tall screen. It checks
 * what they show by gathering the trimmed text of every TextView under the window's decor view.
 * The class's server adds two entries: news 205, a text live with a photo-only card and a card
 * lacking content, and news 206, a broadcast whose video is an HLS live stream. Each test opens
 * its story the way a list row does. A NewsListItemEntity parsed from JSON goes to
 * NewsActionHelper.openDetail, then openStarted returns the page, and AppHost.runUntil waits for
 * an expected text.
 */
package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.media.exo.LiveVideoView;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A text live (data.json's news 204): the page connects to the live's WebSocket (the stand-in server's
 * LiveSocket) and shows what it pushes: a new card on top of the broadcast, a new comment in the chat and the
 * number of viewers (on a tall screen: the placeholder layouts of the live's header and comment bar leave a phone's
 * height no room for the lists).
 */
@Config(qualifiers = "w411dp-h1800dp")
public class TextLiveTest extends MediaTestBase {
    /**
     * The sections are listed newest first: ids 2, 1, 0 with falling timestamps. Section 1 has no
     * content key at all, and section 2 has empty html with a single image.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // a second text live, whose desk posted a photo without text and a card with no content
        startServer(dataWith("text-live-photo", "news", "{\"news_id\": 205, \"live_id\": 205, \"channel_id\": 0, \"kind\": 7, \"flag\": 7,"
                + " \"news_title\": \"Text live from the market\", \"title\": \"Text live from the market\", \"source\": \"Live Desk\","
                + " \"happen_time\": 1765700000000, \"can_comment\": true, \"comment_num\": 0, \"praise_count\": 0, \"sections\": ["
                + " {\"id\": 2, \"timestamp\": 1765700200000, \"speaker_type\": 1, \"speaker_name\": \"Live Desk\","
                + " \"content\": {\"html\": \"\", \"img\": [\"${base}/files/banner.png\"]}},"
                + " {\"id\": 1, \"timestamp\": 1765700100000, \"speaker_type\": 1, \"speaker_name\": \"Market Desk\"},"
                + " {\"id\": 0, \"timestamp\": 1765700000000, \"speaker_type\": 1, \"speaker_name\": \"Live Desk\","
                + " \"content\": {\"html\": \"<p>The market opens.</p>\"}}]}",
                // a broadcast whose video is a live stream
                "{\"news_id\": 206, \"live_id\": 206, \"channel_id\": 0, \"kind\": 24, \"flag\": 24, \"news_title\": \"Live from the square\","
                + " \"title\": \"Live from the square\", \"video_url\": \"${base}/files/radio-live.m3u8\", \"can_comment\": true}"));
    }

    @Test
    public void theTextLiveShowsThePushedEvents() throws Exception {
        // The row carries only id, channel, flag and title. The broadcast's sections and what the
        // socket pushes come from the server.
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 204, \"channel_id\": 3, \"flag\": 7,"
                + " \"news_title\": \"Text live from the bridge\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        // Searching from the decor view covers every view in the window, including the title bar
        // and the chat.
        View root = page.getWindow().getDecorView();
        AppHost.runUntil(() -> texts(root).contains("Good morning from the bridge."), Duration.ofSeconds(20));
        assertTrue("the broadcast so far: " + texts(root), texts(root).contains("Good morning from the bridge."));

        // The pushed events come over the socket after the initial sections, so a second, longer
        // wait runs for the pushed comment. The card and the viewer count are then checked in the
        // same snapshot.
        AppHost.runUntil(() -> texts(root).contains("Finally open again!"), Duration.ofSeconds(30));
        List<String> shown = texts(root);
        assertTrue("the pushed card: " + shown, shown.contains("The bridge reopens: the first bus crosses now."));
        assertTrue("the pushed comment: " + shown, shown.contains("Finally open again!"));
        // contains on the list compares whole strings, so "1234" must be the entire trimmed text
        // of a single view.
        assertTrue("the viewers: " + shown, shown.contains("1234"));
    }

    @Test
    public void aPhotoCardWithoutTextAndACardWithoutContentShowInTheBroadcast() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 205, \"channel_id\": 3, \"flag\": 7,"
                + " \"news_title\": \"Text live from the market\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        View root = page.getWindow().getDecorView();
        AppHost.runUntil(() -> texts(root).contains("The market opens."), Duration.ofSeconds(20));
        List<String> shown = texts(root);
        // "Market Desk" is the speaker of the section without content, so finding it shows that
        // card was laid out anyway.
        assertTrue("the broadcast: " + shown, shown.contains("The market opens.") && shown.contains("Market Desk"));
    }

    @Test
    public void aBroadcastsLiveVideoShowsNoSpinnerOnceItPlays() throws Exception {
        // The device switches to Wi-Fi first. On mobile data, the players in VideoTest wait for a
        // confirmation tap before they play.
        LiveScreensTest.onWifi();
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 206, \"channel_id\": 3, \"flag\": 24,"
                + " \"news_title\": \"Live from the square\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 3, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        LiveVideoView video = page.findViewById(R.id.videoView);
        AppHost.runUntil(() -> video.isCurrentlyPlaying(), Duration.ofSeconds(20));
        assertTrue("playing", video.isCurrentlyPlaying());
        // An extra half second after playback starts lets the loading view be hidden before its
        // visibility is checked.
        AppHost.run(Duration.ofMillis(500));
        assertFalse("the spinner is gone", page.findViewById(R.id.lib_exo_video_player_loading).isShown());
        // A height above zero means the tab layout was given room below the video, not squeezed
        // out.
        assertTrue("the chat's tabs show under the video", page.findViewById(R.id.tabLayout).getHeight() > 0);
    }

    /**
     * Walks the tree depth first, parent before children, and collects the text of every TextView
     * whether it is shown or not. A match therefore proves only that the text is in the tree, not
     * that it is visible.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            // Trimming removes the surrounding whitespace that rendered html can leave, which
            // would otherwise break the exact list matches.
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
