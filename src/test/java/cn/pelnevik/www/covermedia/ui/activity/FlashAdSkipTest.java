/*
 * Launches the splash screen with one image ad from the server's data, waits for the downloaded
 * picture to be set, then skips. Skipping must start the home container first and finish the
 * splash screen. Native graphics make the image decode as on a device.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Native graphics: the ad's file is decoded as a device decodes it (a page is no picture). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashAdSkipTest extends FlashTestBase {
    @Test
    public void adIsShownWithItsCountdownAndSkipGoesHome() throws Exception {
        FlashActivity flash = launch(new Intent(Intent.ACTION_MAIN));
        View skip = flash.findViewById(R.id.skip_ad);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.VISIBLE, flash.findViewById(R.id.splash_layout).getVisibility());
        // the picture downloaded from the ad's url
        ImageView picture = flash.findViewById(R.id.ad);
        // The picture downloads and decodes in the background, so this waits up to 5 s for a
        // drawable.
        AppHost.runUntil(() -> picture.getDrawable() != null, Duration.ofSeconds(5));
        assertNotNull(picture.getDrawable());
        skip.performClick();
        // startedScreens drains every started intent in order; the home container must be the
        // first.
        assertEquals(ContainerActivity.class.getName(), startedScreens().get(0));
        assertTrue(flash.isFinishing());
    }
}
