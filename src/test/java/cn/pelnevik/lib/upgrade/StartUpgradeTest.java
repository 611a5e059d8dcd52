/*
 * Starting the home screen while the server offers version 1.1.0 must show the upgrade offer
 * without any tap.
 */
package cn.pelnevik.lib.upgrade;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StartUpgradeTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveNormal() throws Exception {
        // isForce 0 makes this an optional upgrade, as in NormalUpgradeTest.
        serveVersion("start", 0, "95e407296a3a7804a11fe7fd75bd3993");
    }

    @Test
    public void theHomeScreenOffersANewerVersionWhenItStarts() throws Exception {
        AppHost.bindLibraryServices();
        Robolectric.buildActivity(ContainerActivity.class).setup();
        AppHost.run(Duration.ofSeconds(3));
        // Takes the latest dialog to be the offer; its content title must name the new version.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) content(dialog).findViewById(R.id.lib_content_title)).getText().toString()
                .contains("1.1.0"));
    }
}
