/*
 * Checks that the home screen's bottom tabs drive its fragment pager. After start-up, the channel
 * fragment is resumed and marked visible, and the SetFragment is not visible. Selecting tab 4
 * moves the pager to page 4 and swaps the two fragments' user-visible hints. Both fragments are
 * looked up by class before the tap, so they must already be attached to the activity once
 * start-up has run.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.fragment.ChannelFragment;
import cn.pelnevik.www.covermedia.ui.fragment.SetFragment;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home screen's pager of tab fragments: tapping a tab shows its fragment, resumed and visible. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabPagerTest extends ApiTestBase {
    /**
     * Returns the first attached fragment of the given type. A missing page throws an
     * AssertionError rather than returning null, so the failure names the absent class.
     */
    private static <T extends Fragment> T fragment(ContainerActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the pager");
    }

    @Test
    public void tappingTheMineTabShowsTheSetFragment() throws Exception {
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        ChannelFragment channels = fragment(home, ChannelFragment.class);
        SetFragment mine = fragment(home, SetFragment.class);
        // The visible hint is checked as well as resumption, because the pager can resume several
        // pages while only the current one is marked visible.
        assertTrue(channels.isResumed() && channels.getUserVisibleHint());
        assertFalse(mine.getUserVisibleHint());

        TabLayoutView tabs = home.findViewById(R.id.home_bottom_tab);
        // Index 4 is the tab whose fragment is SetFragment, and one second of app time lets the
        // pager settle.
        tabs.getTabAt(4).select();
        AppHost.run(Duration.ofSeconds(1));

        // The pager's current item must follow the selected tab index exactly.
        assertEquals(4, ((ViewPager) home.findViewById(R.id.home_viewPager)).getCurrentItem());
        assertTrue(mine.isResumed() && mine.getUserVisibleHint());
        assertFalse(channels.getUserVisibleHint());
    }
}
