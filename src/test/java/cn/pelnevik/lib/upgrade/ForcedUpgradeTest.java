/*
 * With a forced newer version served, the offer cannot be cancelled, names 1.1.0 and hides its
 * later button. After the upgrade tap, the progress dialog must reach 100 percent before the
 * install intent starts.
 */
package cn.pelnevik.lib.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ForcedUpgradeTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveForced() throws Exception {
        // isForce 1, with the md5 the downloaded apk is checked against; the install assertion
        // below requires the check to pass.
        serveVersion("forced", 1, "95e407296a3a7804a11fe7fd75bd3993");
    }

    @Test
    public void aForcedVersionCannotBeDismissedDownloadsWithProgressAndIsInstalled() throws Exception {
        Dialog dialog = tapVersionRow();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        View offer = content(dialog);
        assertTrue(((TextView) offer.findViewById(R.id.lib_content_title)).getText().toString().contains("1.1.0"));
        assertEquals(View.GONE, offer.findViewById(R.id.lib_btn_alert_later).getVisibility());

        offer.findViewById(R.id.lib_btn_upgrade).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Waits up to 20 s for the installer to start, so the percent text is read only after the
        // download has finished.
        Intent install = installAfterDownload();
        assertEquals(progress.getContext().getString(R.string.app_upgrade_down_percent, 100),
                ((TextView) content(progress).findViewById(R.id.lib_txt_percent)).getText().toString());
        assertNotNull(install);
    }
}
