/*
 * With the server offering only the current version, tapping the settings version row shows just
 * the checking progress dialog, already dismissed, and a toast saying the app is up to date.
 */
package cn.pelnevik.lib.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CurrentVersionTest extends UpgradeTestBase {
    @BeforeClass
    public static void serveCurrentOnly() throws Exception {
        // A null force flag and md5 make serveVersion drop the newer entry.
        serveVersion("current", null, null);
    }

    @Test
    public void whenTheAppIsCurrentNoUpgradeDialogShowsOnlyTheLatestToast() throws Exception {
        Dialog last = tapVersionRow();
        // the only dialog is the "checking" progress, dismissed when the answer came
        assertEquals(ProgressDialog.class, last.getClass());
        assertFalse(last.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.is_lastest_version),
                ShadowToast.getTextOfLatestToast());
    }
}
