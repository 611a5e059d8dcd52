package cn.pelnevik.www.covermedia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.pelnevik.lib.common.manager.GsonManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An article with a read-aloud text (data.json's news 102): the title's play control reads it with the TTS
 * engine (the Baidu stand-in speaks in time), in chunks of about 200 characters, one after the other.
 */
public class NewsReadAloudTest extends MediaTestBase {

    @Test
    public void theArticleIsReadAloudChunkByChunk() throws Exception {
        NewsListItemEntity item = GsonManager.getGson().fromJson("{\"news_id\": 102, \"channel_id\": 2, \"flag\": 0,"
                + " \"news_title\": \"Sample local story\"}", NewsListItemEntity.class);
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), item, new DetailFromWhereEntity(1, 2, 0));
        NewsDetailActivity page = openStarted(NewsDetailActivity.class);
        AppHost.runUntil(() -> page.findViewById(R.id.layout_audio_control) != null
                && page.findViewById(R.id.layout_audio_control).isShown(), Duration.ofSeconds(20));
        assertTrue("the title offers reading aloud", page.findViewById(R.id.layout_audio_control).isShown());

        ShadowLog.clear();
        page.findViewById(R.id.layout_audio_control).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View bar = page.findViewById(R.id.news_audio_bar);
        assertTrue("the play bar shows", bar.isShown());
        assertEquals("Sample local story", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("onSpeechStart s:0"), speech());

        // 288 characters: a first chunk of 201, spoken in about 46 s at the app's speed, then the rest
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(List.of("onSpeechStart s:0", "onSpeechFinish s:0", "onSpeechStart s:1"), speech());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(List.of("onSpeechStart s:0", "onSpeechFinish s:0", "onSpeechStart s:1", "onSpeechFinish s:1"), speech());
        assertEquals(page.getString(R.string.news_audio_hint), ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
    }

    /** What the TTS engine reported speaking, in order (TtsPlayer logs each utterance's start and finish). */
    private static List<String> speech() {
        return ShadowLog.getLogsForTag("tts").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("onSpeechStart") || msg.startsWith("onSpeechFinish"))
                .collect(Collectors.toList());
    }
}
