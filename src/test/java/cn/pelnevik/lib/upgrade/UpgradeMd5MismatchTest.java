/*
 * Serves a forced version whose md5 does not match the apk, then downloads it. Checks that
 * progress reached 100 percent, no installer started, the download-failed toast showed, and the
 * apk file is gone from the app directory.
 */
package cn.pelnevik.lib.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import cn.pelnevik.lib.common.utils.FileUtils2;
import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

public class UpgradeMd5MismatchTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveOtherMd5() throws Exception {
        // forced, so the download shows its progress in a dialog
        serveVersion("md5", 1, "00000000000000000000000000000000");
    }

    @Test
    public void aFullyDownloadedFileWhoseMd5DiffersIsDeletedAndNotInstalled() throws Exception {
        // Opens the offer from the settings row and presses upgrade directly on its content.
        content(tapVersionRow()).findViewById(R.id.lib_btn_upgrade).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // the download ends with the mismatch's toast, however long a busy machine takes
        AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null, Duration.ofSeconds(20));
        // startedInstall drains the started activities, so this checks that none of them was the
        // package installer.
        assertNull(startedInstall());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.app_upgrade_down_percent, 100),
                ((TextView) content(progress).findViewById(R.id.lib_txt_percent)).getText().toString());
        assertEquals(app.getString(R.string.app_upgrade_title_down_fail), ShadowToast.getTextOfLatestToast());
        // The file the download wrote under this name must be deleted after the failed check.
        assertFalse(new File(FileUtils2.getAppDirectory(app), "com.example.app.apk").exists());
    }
}
