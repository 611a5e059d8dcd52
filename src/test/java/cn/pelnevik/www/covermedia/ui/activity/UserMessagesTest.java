package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.time.Duration;

/** The message center: the reply to the reader's comment on a story, whose story opens from the row, and the system's notice (data.json). */
public class UserMessagesTest extends AccountTestBase {
    @Test
    public void repliesAndNoticesShowTheirTextAndTime() throws Exception {
        signIn("13800000001", "123456");
        UserMessageActivity messages = open(UserMessageActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        View reply = firstRow(messages, 0);
        assertTrue(Screens.shown(reply), Screens.shown(reply).contains("Placeholder reply to the first comment."));
        assertFalse(text(reply, R.id.time).isEmpty());

        ((ViewPager) messages.findViewById(R.id.viewPager)).setCurrentItem(2);
        AppHost.run(Duration.ofSeconds(1));
        View notice = firstRow(messages, 2);
        assertEquals("Placeholder system notice.", text(notice, R.id.textView_notify_content));
        assertFalse(text(notice, R.id.time).isEmpty());
    }

    @Test
    public void theStoryOfAReplyOpensFromItsTitleInTheRow() throws Exception {
        signIn("13800000001", "123456");
        UserMessageActivity messages = open(UserMessageActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        AppHost.tap(firstRow(messages, 0).findViewById(R.id.textView_news_title));
        Intent opened = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(105, ((NewsListItemEntity) opened.getExtras().get("data")).getNews_id());
    }

    private static View firstRow(UserMessageActivity messages, int page) {
        Fragment tab = messages.getSupportFragmentManager().getFragments().get(page);
        RecyclerView rows = ((SuperRecyclerView) tab.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
