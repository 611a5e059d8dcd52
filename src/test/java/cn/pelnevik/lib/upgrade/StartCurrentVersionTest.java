/*
 * Starting the home screen with only the current version served must show no dialog that contains
 * the upgrade button.
 */
package cn.pelnevik.lib.upgrade;

import static org.junit.Assert.assertNull;

import android.app.Dialog;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartCurrentVersionTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveCurrentOnly() throws Exception {
        serveVersion("start-current", null, null);
    }

    @Test
    public void theHomeScreenOffersNoUpgradeWhenTheAppIsCurrent() throws Exception {
        // Binds the download service before the screen starts, as the device would.
        AppHost.bindLibraryServices();
        Robolectric.buildActivity(ContainerActivity.class).setup();
        // Gives the start-up version check three seconds of looper time to be answered; any dialog
        // shown by then is inspected.
        AppHost.run(Duration.ofSeconds(3));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.lib_btn_upgrade));
        }
    }
}
