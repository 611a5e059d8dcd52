/*
 * Opens the home screen under Robolectric, empties the queue of activities it started while
 * loading, then taps the search icon twice with 100 ms of app time between the taps. Only one
 * NewSearchActivity start may be recorded for that pair. After a real half-second sleep, a third
 * tap must start another. The 100 ms gap gets past ButterKnife's debouncing, so only the click
 * guard can drop the second tap.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/** The click guard (@SingleClick through SingleClickAspect) on the home screen's search button. */
public class HomeSearchClickGuardTest extends ApiTestBase {

    @Test
    public void aDoubleTapOnSearchOpensOneSearchScreenAndALaterTapAnother() throws Exception {
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        ShadowApplication device = shadowOf(RuntimeEnvironment.getApplication());
        // The loop empties the started-intent queue so that the reads below see only intents the
        // taps produce.
        while (device.getNextStartedActivity() != null) {
            // what the home screen started while opening
        }
        View search = home.findViewById(R.id.iv_search);

        search.performClick();
        AppHost.run(Duration.ofMillis(100)); // ButterKnife's own debouncing lets the next tap through
        search.performClick();
        // The first tap's intent must name NewSearchActivity; the read that follows is null
        // because the second tap recorded nothing.
        assertEquals(NewSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull("the second tap within the guard's 500 ms is dropped", shadowOf(home).getNextStartedActivity());

        // AppHost.run alone would advance only the looper clock and leave the guard's interval
        // unexpired.
        Thread.sleep(500); // the guard reads the wall clock
        AppHost.run(Duration.ofMillis(100));
        search.performClick();
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSearchActivity.class.getName(), again.getComponent().getClassName());
    }
}
