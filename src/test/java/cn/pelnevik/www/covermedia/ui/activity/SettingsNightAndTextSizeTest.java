package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SettingsNightAndTextSizeTest extends AccountTestBase {
    @Test
    public void nightModeAndLargeTextShowOnTheNextScreens() throws Exception {
        signIn("13800000001", "123456");
        SetActivity settings = open(SetActivity.class);
        click(settings, R.id.rl_night);
        click(settings, R.id.tv_large);
        AppHost.run(Duration.ofSeconds(1));

        ProfileActivity profile = open(ProfileActivity.class);
        assertEquals(R.drawable.profile_night_menu_bg,
                shadowOf(profile.findViewById(R.id.box_nickname).getBackground()).getCreatedFromResId());

        Intent intro = new Intent(RuntimeEnvironment.getApplication(), TopicIntroductionActivity.class)
                .putExtra("content", "<p>Placeholder introduction.</p>");
        TopicIntroductionActivity page = Robolectric.buildActivity(TopicIntroductionActivity.class, intro).setup().get();
        WebView web = page.findViewById(R.id.ad_detail);
        assertEquals(WebSettings.TextSize.LARGER, web.getSettings().getTextSize());
    }
}
