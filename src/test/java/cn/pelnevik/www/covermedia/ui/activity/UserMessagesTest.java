/*
 * Checks the message center's tabs against the server's data: replies on page 0, likes on page 1
 * and notices on page 2. Each test signs in, opens UserMessageActivity, gives the lists time to
 * load and reads the first row of a tab through firstRow and text. The like test first signs in as
 * the second account and likes a comment on story 105 from that story's detail page. It then signs
 * back in as the first account, so the like it reads is one the test itself made.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The message center: the reply to the reader's comment on a story, whose story opens from the row with its comment
 * count, a like of the reader's comment, and the system's notice (data.json).
 */
public class UserMessagesTest extends AccountTestBase {
    @Test
    public void repliesAndNoticesShowTheirTextAndTime() throws Exception {
        signIn("13800000001", "123456");
        UserMessageActivity messages = open(UserMessageActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        // The two seconds before this matter because firstRow asks for the holder at adapter
        // position 0, and RecyclerView has no such holder until its rows are bound and laid out.
        View reply = firstRow(messages, 0);
        // who replied, the reply, and the reader's own comment it answers
        assertEquals("Second Reader", text(reply, R.id.nickname));
        assertEquals("Placeholder reply to the first comment.", text(reply, R.id.textView_other_reply));
        assertEquals("Placeholder comment on the first story.", text(reply, R.id.textView_my_comment));
        // The time text depends on the clock, so only its presence is checked, not its value.
        assertFalse(text(reply, R.id.time).isEmpty());

        ((ViewPager) messages.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Moving the ViewPager to page 2 brings up the notices tab, and the extra second lets its
        // list load before its first row is read.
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
        // The tapped title must start NewsDetailActivity with the row's story entity under "data",
        // here story 105.
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(105, ((NewsListItemEntity) opened.getExtras().get("data")).getNews_id());
        // the story's bar shows its three comments as it opens
        TextView comments = Robolectric.buildActivity(NewsDetailActivity.class, opened).setup().get().findViewById(R.id.comment_number);
        // runUntil polls for up to five seconds because the count comes from the server after
        // setup; if it never arrives, the assertEquals below fails and shows the text that was
        // there.
        AppHost.runUntil(() -> "3".equals(comments.getText().toString()), Duration.ofSeconds(5));
        assertEquals("3", comments.getText().toString());
    }

    @Test
    public void aLikeOfTheReadersCommentNamesTheLikerTheStoryAndTheCount() throws Exception {
        // the second reader likes the first reader's comment on story 105
        signIn("13800000002", "654321");
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(105);
        // Only news_id is set on the entity, 105, which is enough for the detail page to load the
        // story and its comments.
        NewsDetailActivity story = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("data", row)).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        story.mContainer.setCurrentItem(1); // the reader swipes to the comments
        AppHost.run(Duration.ofSeconds(1));
        // showRow finds the comment row by its text, and the tap on its thumb_comment view is the
        // like.
        AppHost.tap(CommentPageTestBase.showRow(story, "Placeholder comment on the first story.").findViewById(R.id.thumb_comment));
        AppHost.run(Duration.ofSeconds(1));

        // The test switches back to the author of the liked comment, whose message center should
        // list the like.
        signIn("13800000001", "123456");
        UserMessageActivity messages = open(UserMessageActivity.class);
        ((ViewPager) messages.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppHost.run(Duration.ofSeconds(2));
        View like = firstRow(messages, 1);
        assertEquals("Second Reader", text(like, R.id.nickname));
        assertEquals("Sample headline with one image", text(like, R.id.textView_news_title));
        // One like was made above, so the count reads "1 likes".
        assertEquals("1 likes", text(like, R.id.thumb_number));
    }

    /**
     * Relies on the fragment manager listing the tabs' fragments in page order, so index page is
     * that tab. Inside each tab, a SuperRecyclerView with the id recyclerView wraps the
     * RecyclerView that holds the rows. A NullPointerException results if row 0 is not bound yet.
     */
    private static View firstRow(UserMessageActivity messages, int page) {
        Fragment tab = messages.getSupportFragmentManager().getFragments().get(page);
        RecyclerView rows = ((SuperRecyclerView) tab.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        return rows.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Throws a ClassCastException if the id names a view that is not a TextView, and a
     * NullPointerException if the row lacks it.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
