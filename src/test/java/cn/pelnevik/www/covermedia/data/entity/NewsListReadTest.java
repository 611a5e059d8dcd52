/*
 * Opens the push history screen, lets it load, and compares the rows in the list's adapter and the
 * views they produce with what the expected data gives. The test reads the adapter's rows, then
 * the shown day title and push text.
 */
package cn.pelnevik.www.covermedia.data.entity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/** The push history screen reads its news list from the server (getPushList) into NewsListEntity. */
@RunWith(RobolectricTestRunner.class)
public class NewsListReadTest extends ApiTestBase {
    @Test
    public void pushHistoryShowsTheServersPushedNews() throws Exception {
        PushHistoryActivity screen = Robolectric.buildActivity(PushHistoryActivity.class).setup().get();
        // Two seconds for the request to finish and the list to show its rows.
        AppHost.run(Duration.ofSeconds(2));
        SuperRecyclerView list = screen.findViewById(R.id.superRecyclerView);
        // The rows include the day-title row, so two pushes give three entries.
        List<NewsListItemEntity> rows = list.<PushHistoryAdapter>getAdapter().getData();
        // a day title, then the pushed story and the news set's push of data.json
        assertEquals(3, rows.size());
        assertEquals(104, rows.get(1).getNews_id());
        assertEquals("Sample text-only story", rows.get(1).getNews_title());
        // the rows show the day each was pushed and the push's text
        RecyclerView shown = list.getRecyclerView();
        TextView day = shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtDayTitle);
        // The expected day is computed from epoch milliseconds in the system's default zone, so it
        // holds in any time zone. It is in LocalDate's yyyy-MM-dd form.
        assertEquals(LocalDate.ofInstant(Instant.ofEpochMilli(1765698000000L), ZoneId.systemDefault()).toString(), day.getText().toString());
        // Row 2 is the news set's push; its text joins the title and content with " | ".
        TextView set = shown.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_news_content);
        assertEquals("Evening briefing: two stories | The river festival and later night buses.", set.getText().toString());
    }
}
