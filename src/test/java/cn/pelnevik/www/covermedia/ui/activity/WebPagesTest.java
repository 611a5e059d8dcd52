package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.ChannelEntity;
import cn.pelnevik.www.covermedia.helper.ServerConfigManager;
import cn.pelnevik.www.covermedia.util.AppConfigManager;
import cn.pelnevik.www.covermedia.ui.widget.coverwebview.CoverWebView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The web pages, all served by the stand-in server on this machine. */
@Config(qualifiers = "h1200dp")
public class WebPagesTest extends AccountTestBase {

    /** The page the screen's web view loaded, as this machine serves it (HTTP 200). */
    private static String page(Activity screen) throws Exception {
        // Robolectric's WebView records the URL without fetching it, which is why the page is
        // fetched here. The screen must hold a WebView with the id ad_detail.
        String url = shadowOf((WebView) screen.findViewById(R.id.ad_detail)).getLastLoadedUrl();
        // The null check sits inside the assertion, so a screen that loaded nothing fails here
        // with "null" as its message rather than failing on startsWith.
        assertTrue(url, url != null && url.startsWith(server.baseUrl));
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Any status but 200 fails with the URL as the message before the body is read.
        assertEquals(url, 200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            // The whole body is read and decoded as UTF-8; try-with-resources closes the stream
            // even if reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aboutInTheSettingsShowsTheAboutPage() throws Exception {
        // the launcher loads the server's configuration (its links) at every start
        ServerConfigManager.load(RuntimeEnvironment.getApplication());
        // The About entry needs the configuration's links, so the test waits up to five seconds
        // for getUrls to be non-null before opening the settings.
        AppHost.runUntil(() -> AppConfigManager.getConfig().getUrls() != null, Duration.ofSeconds(5));
        SetActivity settings = open(SetActivity.class);
        click(settings, R.id.item_about);
        WebViewActivity about = Screens.openStarted(WebViewActivity.class);
        assertTrue(page(about).contains("<title>About</title>"));
        // The first "|"-separated part of the screen's shown text must be the about-us string.
        assertEquals(about.getString(R.string.rmt_about_us), Screens.shown(about).split("\\|")[0]);
    }

    @Test
    public void anArticlesLinksOpenTheWebPageAndTheWikiPage() throws Exception {
        Activity host = open(SetActivity.class);
        // A CoverWebView is built directly with null attributes; its WebViewClient, taken from the
        // shadow, is called as the WebView would call it when a link is followed.
        CoverWebView article = new CoverWebView(host, null);
        android.webkit.WebViewClient links = shadowOf(article).getWebViewClient();

        // A true result means the client handled the link by starting a screen rather than loading
        // it in place.
        assertTrue(links.shouldOverrideUrlLoading(article, server.baseUrl + "/files/pages/news.html"));
        NewActiveContainerActivity web = Screens.openStarted(NewActiveContainerActivity.class);
        assertTrue(page(web).contains("<title>Sample article</title>"));

        assertTrue(links.shouldOverrideUrlLoading(article, "wiki://" + server.baseUrl + "/files/pages/wiki.html"));
        WikiActivity wiki = Screens.openStarted(WikiActivity.class);
        assertTrue(page(wiki).contains("<title>River</title>"));
    }

    @Test
    public void anAppLinkWithoutAStoryIdLeavesTheWebPageOpen() throws Exception {
        Activity host = open(SetActivity.class);
        CoverWebView article = new CoverWebView(host, null);
        // An article link is followed first so a NewActiveContainerActivity exists whose own
        // WebView client can be tested.
        assertTrue(shadowOf(article).getWebViewClient().shouldOverrideUrlLoading(article, server.baseUrl + "/files/pages/news.html"));
        NewActiveContainerActivity web = Screens.openStarted(NewActiveContainerActivity.class);
        WebView body = web.findViewById(R.id.ad_detail);

        // the launcher's link form that carries a web address instead of a story
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body,
                "covermedia://open?url=" + server.baseUrl + "/files/pages/wiki.html"));
        // A covermedia link that carries only a url and no story id must leave the web screen
        // open.
        assertFalse(web.isFinishing());
    }

    @Test
    public void theRegistrationRowAsksForConsentThenOpensTheHospitalPage() throws Exception {
        signIn("13800000001", "123456");
        ChannelEntity services = new ChannelEntity();
        services.setChannel_id(90);
        services.setChannel("Services");
        // The Services channel, id 90, is built by hand and passed under "bundle_channel_entity".
        SubChannelActivity channel = Robolectric.buildActivity(SubChannelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class).putExtra("bundle_channel_entity", services))
                .setup().get();
        // Waits until bg_img_view exists, then clicks it; the 500 ms after the click let the
        // consent screen start.
        AppHost.runUntil(() -> channel.findViewById(R.id.bg_img_view) != null, Duration.ofSeconds(5));
        channel.findViewById(R.id.bg_img_view).performClick();
        AppHost.run(Duration.ofMillis(500));

        CoverAuthorizeActivity consent = Screens.openStarted(CoverAuthorizeActivity.class);
        // The consent screen names the hospital from the server's data and asks for the reader's
        // mobile number.
        assertEquals("City Hospital", ((TextView) consent.findViewById(R.id.txt_author)).getText().toString());
        assertTrue(Screens.shown(consent), Screens.shown(consent).contains("Your mobile number"));

        click(consent, R.id.txt_user_protocol);
        // The protocol link opens a web page that must contain the agreement.
        assertTrue(page(Screens.openStarted(NewActiveContainerActivity.class)).contains("Medical agreement"));

        // the box comes ticked; unticked, confirming is refused
        click(consent, R.id.img_checkbox);
        click(consent, R.id.btn_confirm);
        // The refusal is shown as a toast whose text is the text_allow_protocol string.
        assertEquals(consent.getString(R.string.text_allow_protocol), toast());
        // Ticking the box again and confirming opens the hospital page.
        click(consent, R.id.img_checkbox);
        click(consent, R.id.btn_confirm);
        NewActiveContainerActivity hospital = Screens.openStarted(NewActiveContainerActivity.class);
        String url = shadowOf((WebView) hospital.findViewById(R.id.ad_detail)).getLastLoadedUrl();
        // The loaded URL carries the signed-in account's number as patienttelephone, followed by a
        // userCredentials parameter.
        assertTrue(url, url.contains("patienttelephone=13800000001&userCredentials="));
        assertTrue(page(hospital).contains("Registration desk"));
    }

    @Test
    public void aDoubleTapOnTheAssistantsAnswerShowsItFullScreen() throws Exception {
        RobotActivity robot = open(RobotActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        // The chat's text input is reached by clicking textView_text before the SuperEditText is
        // filled.
        click(robot, R.id.textView_text);
        ((SuperEditText) robot.findViewById(R.id.superEditText)).getEmotionEditText().setText("How is the weather?");
        click(robot, R.id.textView_send);
        View chat = robot.findViewById(R.id.robotRecyclerView);
        AppHost.runUntil(() -> {
            // Each poll measures and lays out the chat at 1080 by 1920 pixels so the RecyclerView
            // binds its rows; without a layout the answer would never be attached and
            // Screens.shown could not see it.
            chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            chat.layout(0, 0, 1080, 1920);
            return Screens.shown(chat).contains("Placeholder weather answer.");
        }, Duration.ofSeconds(5));

        TextView answer = answer(chat);
        // Two clicks in a row count as the double tap that opens the answer full screen.
        answer.performClick();
        answer.performClick();
        FullscreenTextActivity full = Screens.openStarted(FullscreenTextActivity.class);
        assertEquals("Placeholder weather answer.", ((TextView) full.findViewById(R.id.text)).getText().toString());
    }

    /**
     * Searches depth first for the TextView whose text equals the answer and returns the first one
     * found, or null when none matches.
     */
    private static TextView answer(View view) {
        if (view instanceof TextView && "Placeholder weather answer.".contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = answer(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
