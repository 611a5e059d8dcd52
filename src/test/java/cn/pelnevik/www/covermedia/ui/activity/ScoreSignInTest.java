/*
 * Checks the points screen of a signed-in reader. It covers the total read from the server, the
 * state of the first task, the total after a daily sign-in, and an exchange button that opens a
 * web page carrying the reader's points. The total helper turns the styled total into one string:
 * the full text and its enlarged part, joined by a bar.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class ScoreSignInTest extends AccountTestBase {
    /** The total as it reads and the part of it the screen enlarges, e.g. "20|20". */
    private static String total(TextView total) {
        // Requires the total's text to be Spanned with at least one RelativeSizeSpan; the first
        // span found is taken as the enlarged part.
        Spanned text = (Spanned) total.getText();
        RelativeSizeSpan big = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        return text.toString().trim() + "|" + text.subSequence(text.getSpanStart(big), text.getSpanEnd(big));
    }

    @Test
    public void dailySignInAddsPoints() throws Exception {
        signIn("13800000001", "123456");
        ScoreActivity score = open(ScoreActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        TextView total = score.findViewById(R.id.txt_score_total_num);
        assertEquals("20|20", total(total));
        // the first task of the server's rules, reading, is done (3 of 3)
        RecyclerView tasks = score.findViewById(R.id.recycler_score_task);
        TextView reading = tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_score_task);
        assertEquals("Done", reading.getText().toString());
        click(score, R.id.img_score_btn_sign);
        AppHost.run(Duration.ofSeconds(2));
        // The sign-in adds 5 points here: 20 becomes 25, and the enlarged part follows the number.
        assertEquals("25|25", total(total));
        assertEquals(View.VISIBLE, score.findViewById(R.id.txt_score_sign_count_time).getVisibility());
    }

    @Test
    public void theScoreMarketOpensFromTheServer() throws Exception {
        signIn("13800000001", "123456");
        ScoreActivity score = open(ScoreActivity.class);
        AppHost.tap(score.findViewById(R.id.img_btn_exchange));
        WebViewActivity market = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        // The page address is read from the WebView's Robolectric shadow, which records the last
        // URL the screen asked it to load.
        String page = shadowOf((WebView) market.findViewById(R.id.ad_detail)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl + "buildCreditsURL?"));
        // the page the shop loads, with the reader's points
        try (InputStream in = new URL(page).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("You have 20 points."));
        }
    }
}
