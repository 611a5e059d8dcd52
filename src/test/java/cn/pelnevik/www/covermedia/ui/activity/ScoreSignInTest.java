package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.time.Duration;

public class ScoreSignInTest extends AccountTestBase {
    @Test
    public void dailySignInAddsPoints() throws Exception {
        signIn("13800000001", "123456");
        ScoreActivity score = open(ScoreActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        TextView total = score.findViewById(R.id.txt_score_total_num);
        assertEquals("20 points", total.getText().toString());
        click(score, R.id.img_score_btn_sign);
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("25 points", total.getText().toString());
        assertEquals(View.VISIBLE, score.findViewById(R.id.txt_score_sign_count_time).getVisibility());
    }
}
