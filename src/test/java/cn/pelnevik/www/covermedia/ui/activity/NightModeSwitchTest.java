/*
 * Taps the night row in settings and checks that NightModeUtils reports night mode. It then opens
 * the about screen from settings and checks that its theme resolves g3 to the night colour. This
 * shows the switch affects screens created after the change.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;

import androidx.appcompat.widget.SwitchCompat;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import com.aheading.news.langzhong.R;

import app.common.base.util.theme.NightModeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Settings' night switch: the next screen opened starts in night colours. */
@RunWith(RobolectricTestRunner.class)
public class NightModeSwitchTest extends ApiTestBase {
    @Test
    public void theNightSwitchGivesTheNextScreenTheNightTheme() throws Exception {
        AppHost.bindLibraryServices();
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        SwitchCompat nightSwitch = settings.findViewById(R.id.sc_night);
        // The switch starts off, so the later checks show a change rather than a state that was
        // already set.
        assertFalse(nightSwitch.isChecked());

        // The tap goes to the rl_night row, not to the switch itself.
        settings.findViewById(R.id.rl_night).performClick();
        // Runs the looper for a second so the change is applied before it is checked.
        AppHost.run(Duration.ofSeconds(1));
        assertTrue(NightModeUtils.isNightMode(settings));

        settings.findViewById(R.id.item_about).performClick();
        // The about screen is built from the intent settings started, so it is created after the
        // switch.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        TypedValue background = new TypedValue();
        // With resolveRefs set to true, references are followed, so background.data holds the
        // colour value itself and can be compared with getColor(R.color.g3_night).
        about.getTheme().resolveAttribute(R.attr.g3, background, true);
        assertEquals(settings.getColor(R.color.g3_night), background.data);
    }
}
