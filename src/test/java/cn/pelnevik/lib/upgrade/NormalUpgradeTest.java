/*
 * With an optional newer version served, checks the offer dialog on a phone-sized screen, then
 * downloads and installs through real taps. It then checks that a second version check offers the
 * already-downloaded file instead of downloading again. AppHost.tap is used instead of
 * performClick, so each button must really lie within the window.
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

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A phone-sized screen, so the offer's buttons fall inside the window where AppHost.tap can reach
 * them, and it throws otherwise.
 */
@Config(qualifiers = "w360dp-h640dp")
public class NormalUpgradeTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveNormal() throws Exception {
        serveVersion("normal", 0, "95e407296a3a7804a11fe7fd75bd3993");
    }

    @Test
    public void aNormalVersionIsDownloadedInstalledAndLaterOfferedFromTheFile() throws Exception {
        Dialog dialog = tapVersionRow();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        View offer = content(dialog);
        assertTrue(((TextView) offer.findViewById(R.id.lib_content_value)).getText().toString()
                .startsWith("Placeholder release notes"));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.lib_btn_alert_later).getVisibility());
        // the offer's own two buttons only: not the message dialog's Cancel and Confirm
        assertFalse(dialog.findViewById(R.id.lib_button_cancel).isShown() || dialog.findViewById(R.id.lib_button_confirm).isShown());

        AppHost.tap(offer.findViewById(R.id.lib_btn_upgrade));
        Intent install = installAfterDownload();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        // the next check finds the downloaded file and offers to install it instead of downloading again
        Dialog again = tapVersionRow();
        // This second dialog is the message dialog, so its text and confirm button are found on
        // the dialog itself, not through content.
        assertEquals(again.getContext().getString(R.string.text_downloaded_install_or_not),
                ((TextView) again.findViewById(R.id.lib_content_no_title)).getText().toString());
        AppHost.tap(again.findViewById(R.id.lib_button_confirm));
        assertNotNull(installAfterDownload());
    }
}
