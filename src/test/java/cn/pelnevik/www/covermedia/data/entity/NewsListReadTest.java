package cn.pelnevik.www.covermedia.data.entity;

import static org.junit.Assert.assertEquals;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.PushHistoryActivity;
import cn.pelnevik.www.covermedia.ui.adapter.PushHistoryAdapter;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The push history screen reads its news list from the server (getPushList) into NewsListEntity. */
@RunWith(RobolectricTestRunner.class)
public class NewsListReadTest extends ApiTestBase {
    @Test
    public void pushHistoryShowsTheServersPushedNews() throws Exception {
        PushHistoryActivity screen = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        SuperRecyclerView list = screen.findViewById(R.id.superRecyclerView);
        List<NewsListItemEntity> rows = list.<PushHistoryAdapter>getAdapter().getData();
        // a day title, then the pushed story and the news set's push of data.json
        assertEquals(3, rows.size());
        assertEquals(104, rows.get(1).getNews_id());
        assertEquals("Sample text-only story", rows.get(1).getNews_title());
    }
}
