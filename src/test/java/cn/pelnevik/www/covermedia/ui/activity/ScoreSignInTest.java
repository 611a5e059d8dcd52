package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class ScoreSignInTest extends AccountTestBase {
    @Test
    public void dailySignInAddsPoints() throws Exception {
        signIn("13800000001", "123456");
        ScoreActivity score = open(ScoreActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        TextView total = score.findViewById(R.id.txt_score_total_num);
        assertEquals("20 points", total.getText().toString());
        // the first task of the server's rules, reading, is done (3 of 3)
        RecyclerView tasks = score.findViewById(R.id.recycler_score_task);
        TextView reading = tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_score_task);
        assertEquals("Done", reading.getText().toString());
        click(score, R.id.img_score_btn_sign);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("25 points", total.getText().toString());
        assertEquals(View.VISIBLE, score.findViewById(R.id.txt_score_sign_count_time).getVisibility());
    }

    @Test
    public void theScoreMarketOpensFromTheServer() throws Exception {
        signIn("13800000001", "123456");
        ScoreActivity score = open(ScoreActivity.class);
        click(score, R.id.img_btn_exchange);
        WebViewActivity market = Robolectric.buildActivity(WebViewActivity.class, nextStarted()).setup().get();
        String page = shadowOf((WebView) market.findViewById(R.id.ad_detail)).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl + "buildCreditsURL?"));
    }
}
