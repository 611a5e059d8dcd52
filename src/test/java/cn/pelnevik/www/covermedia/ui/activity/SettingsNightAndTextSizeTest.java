/*
 * Checks that the night mode and large text chosen in settings show on screens opened later.
 * openFromMine reaches the settings the way a finger does, from the home screen's Mine tab, and
 * builds SetActivity from the intent the tap started. The test then builds the profile screen and
 * a topic introduction fresh from their own intents, so what they show comes from the choices made
 * before, not from the settings screen. The nickname box's background and the introduction
 * WebView's text size are the two things read.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.HomeTestBase;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

public class SettingsNightAndTextSizeTest extends AccountTestBase {
    /** The settings as a finger opens them: the Mine tab, the page scrolled down to its Settings row, the row. */
    static SetActivity openFromMine() throws Exception {
        HomeTestBase.placeDevice();
        ContainerActivity home = HomeTestBase.openHome();
        AppHost.tap(((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(4).view);
        View row = home.findViewById(R.id.item_my_set);
        // Scrolls the container until the Settings row's top is at the top of the view before the
        // row is tapped.
        home.findViewById(R.id.scroll_container).scrollTo(0, row.getTop());
        AppHost.tap(row);
        // The tap only asks Android to start a screen, and Robolectric does not launch it, so the
        // started intent is taken back, checked to name SetActivity, and built by hand.
        Intent next = nextStarted();
        assertEquals(SetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SetActivity.class, next).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void nightModeAndLargeTextShowOnTheNextScreens() throws Exception {
        signIn("13800000001", "123456");
        // Drops the intent that signing in left, so the nextStarted call inside openFromMine sees
        // the settings screen's intent.
        nextStarted();
        SetActivity settings = openFromMine();
        click(settings, R.id.rl_night);
        click(settings, R.id.tv_large);
        // Lets the work the two taps posted run for a second before the later screens are built.
        AppHost.run(Duration.ofSeconds(1));

        ProfileActivity profile = open(ProfileActivity.class);
        // Night mode shows as the night menu drawable that the nickname box's background was
        // created from.
        assertEquals(R.drawable.profile_night_menu_bg,
                shadowOf(profile.findViewById(R.id.box_nickname).getBackground()).getCreatedFromResId());

        Intent intro = new Intent(RuntimeEnvironment.getApplication(), TopicIntroductionActivity.class)
                .putExtra("content", "<p>Placeholder introduction.</p>");
        TopicIntroductionActivity page = Robolectric.buildActivity(TopicIntroductionActivity.class, intro).setup().get();
        WebView web = page.findViewById(R.id.ad_detail);
        // Choosing tv_large shows as WebSettings.TextSize.LARGER on the introduction's WebView.
        assertEquals(WebSettings.TextSize.LARGER, web.getSettings().getTextSize());
    }
}
