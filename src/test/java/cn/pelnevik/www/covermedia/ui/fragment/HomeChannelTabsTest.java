/*
 * Drives the home screen through Robolectric in two flows. In the first, location is granted, the
 * channel tabs load, and tapping the row for news 105 starts the detail screen. The detail screen
 * is then built from that intent and checked for its title and source text. In the second, no
 * permission is granted, so the home shows its empty page, whose last child is the Retry button.
 * Tapping it loads the tabs and leaves the bottom bar usable. Waits poll UI state with
 * AppHost.runUntil, and the static position helper is also used by NewsRowsTest.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home news tab on a first run (nothing stored yet): channel tabs from the server, a news row opening its detail. */
public class HomeChannelTabsTest extends HomeTestBase {
    @Test
    public void channelTabsComeWithTheListAndARowOpensItsDetail() throws Exception {
        // openHome grants location and returns only after channel reloads have caught up with
        // location fixes, so the tabs read here are the final set.
        ContainerActivity home = openHome();
        String tabs = tabTexts(home.findViewById(R.id.tabLayout));
        // Only the prefix is checked, so channels added after the first two do not break the test.
        assertTrue(tabs, tabs.startsWith("[Headlines, Local"));

        NewsListFragment page = find(home.getSupportFragmentManager().getFragments(), NewsListFragment.class);
        assertNotNull(page);
        RecyclerView rows = page.superRecyclerView.getRecyclerView();
        // Waits until news 105 is both in the adapter's data and laid out. position is re-read on
        // each poll because the list can change while loading, and an index of -1 never has a
        // holder.
        AppHost.runUntil(() -> position(page, 105) >= 0 && rows.findViewHolderForAdapterPosition(position(page, 105)) != null,
                Duration.ofSeconds(5));
        rows.findViewHolderForAdapterPosition(position(page, 105)).itemView.performClick();

        // The click only records the intent on the home activity. getNextStartedActivity pops it,
        // and the detail screen is built from it by hand below.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get();
        AppHost.runUntil(() -> shows(detail, "Sample Desk"), Duration.ofSeconds(5));
        // texts keeps only visible TextViews, so the joined string serves both as the search
        // target and as the failure message.
        String shown = texts(detail.getWindow().getDecorView(), new ArrayList<>()).toString();
        assertTrue(shown, shown.contains("Sample headline with one image") && shown.contains("Sample Desk"));
    }

    /** Location refused: no fix, no channels; the empty page's Retry loads them, and the bottom tabs are reachable again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void withTheLocationRefusedRetryLoadsTheChannels() throws Exception {
        // Unlike openHome, there is no permission grant and no wait for reloads here, so the home
        // gets no location fix and shows its empty page.
        AppHost.bindLibraryServices();
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ViewGroup empty = home.findViewById(R.id.aux_empty_view);
        assertNotNull("the empty page covers the home", empty);
        // Retry is taken as the empty view's last child. The Button cast below fails if the layout
        // puts another kind of view last.
        View retry = empty.getChildAt(empty.getChildCount() - 1);
        assertEquals(home.getString(R.string.network_retry), ((Button) retry).getText().toString());

        AppHost.tap(retry);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The timeout is longer than the row waits because the retry must fetch the channel list
        // before any tab exists.
        AppHost.runUntil(() -> tabs.getTabCount() > 0, Duration.ofSeconds(10));
        assertTrue(tabTexts(tabs), tabTexts(tabs).startsWith("[Headlines, Local"));
        // Tab 4 of the bottom bar must select page 4 of the home pager. The qualifier fixes this
        // test's screen at 360 by 640 dp.
        AppHost.tap(((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(4).view);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.home_viewPager)).getCurrentItem());
    }

    /**
     * Scans the adapter's list for the first item with the given news id, skipping null entries.
     * It returns -1 when nothing matches, for example on an empty list or before the channel has
     * loaded. Ids compare as long, so negative ids such as -100005 are found too.
     */
    static int position(NewsListFragment page, long newsId) {
        List<NewsListItemEntity> items = page.adapter.getDataList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i).getNews_id() == newsId) {
                return i;
            }
        }
        return -1;
    }
}
