/*
 * Tapping the splash ad starts NewFlashAdActivity and finishes the splash screen. The started
 * page's web view loads the ad's landing address from the server's data.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FlashAdTapTest extends FlashTestBase {
    @Test
    public void tappingTheAdOpensItsPage() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        flash.findViewById(R.id.ad_container).performClick();
        // Reads the intent the tap started before building that activity from it, as the system
        // would.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewFlashAdActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(flash.isFinishing());
        // the ad's page, with the ad's landing address (data.json's advertUrl)
        NewFlashAdActivity page = Robolectric.buildActivity(NewFlashAdActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.ad_detail);
        // The URL is built from the running server's baseUrl, so it matches whatever port that
        // server took.
        assertEquals(server.baseUrl + "files/pages/about.html", shadowOf(web).getLastLoadedUrl());
    }
}
