/*
 * Builds a SubChannelActivity for a Headlines channel passed under bundle_channel_entity and lets
 * the app run for a fixed three seconds. It then checks that the list fragment's adapter holds the
 * sample image headline, skipping null entries. Unlike the home tests, it grants no location and
 * waits on no tabs.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.activity.SubChannelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class NewsListReadTest extends ApiTestBase {
    @Test
    public void aChannelScreenShowsTheNewsOfTheDataFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubChannelActivity.class)
                .putExtra("bundle_channel_entity", channel(1, "Headlines"));
        SubChannelActivity screen = Robolectric.buildActivity(SubChannelActivity.class, intent).setup().get();
        AppHost.run(Duration.ofSeconds(3));

        // The cast assumes the list fragment comes first among the screen's fragments.
        NewsListFragment list = (NewsListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<String> titles = new ArrayList<>();
        for (NewsListItemEntity item : list.adapter.getDataList()) {
            if (item != null) {
                titles.add(item.getNews_title());
            }
        }
        assertTrue(titles.toString(), titles.contains("Sample headline with one image"));
    }
}
