/*
 * Checks, under Robolectric with a plain Application, that night mode starts off and that a toggle
 * given no screen leaves it off.
 */
package app.common.base.util.theme;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightModeRulesTest {
    @Test
    public void dayIsTheDefaultAndAToggleWithoutAScreenChangesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(NightModeUtils.isNightMode(app));
        // A null screen is passed on purpose: the next assertion requires the mode to be left as
        // it was, not flipped.
        NightModeUtils.toggleNightMode(null);
        assertFalse(NightModeUtils.isNightMode(app));
    }
}
