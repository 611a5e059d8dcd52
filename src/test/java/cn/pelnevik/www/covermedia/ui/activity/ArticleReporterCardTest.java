/*
 * Checks the reporter card on an article. A signed-in reader opens the 24-hour hot list as the app
 * starts it, taps the stub headline, and scrolls the detail's RecyclerView position by position
 * until a reporter card is bound, since only laid-out positions get views. The card must open the
 * reporter home for reporter 1. Its follow label must flip after the server's reply toast.
 * Scrolling on past the card must reach the latest-comment title.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.business.reporter.view.NewsDetailReporterView;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.reporter.ReporterHomeActivity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The reporter card on an article: story 105 of data.json names Sample Reporter. */
public class ArticleReporterCardTest extends AccountTestBase {

    @Test
    public void anArticleShowsItsReporterWhoseCardOpensTheReporterAndFollows() throws Exception {
        // Signing in makes the follow request below possible; the screen the sign-in starts is
        // drained from the queue next.
        signIn("13800000001", "123456");
        nextStarted();
        // the article opened from a list as the app opens it (the home's 24-hour hot strip)
        HotNewsFor24hActivity.start(RuntimeEnvironment.getApplication(), 0L);
        HotNewsFor24hActivity list = Screens.openStarted(HotNewsFor24hActivity.class);
        // If the headline never shows, tapRow below is what fails.
        AppHost.runUntil(() -> Screens.shown(list).contains("Sample headline with one image"), Duration.ofSeconds(5));
        Screens.tapRow(list, "Sample headline with one image");
        NewsDetailActivity detail = Screens.openStarted(NewsDetailActivity.class);

        RecyclerView rows = detail.findViewById(R.id.listview);
        NewsDetailReporterView card = null;
        // The loop stops at the first bound card or after the last adapter position.
        for (int i = 0; card == null && i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.run(Duration.ofMillis(100));
            card = CommentPageTestBase.firstOfType(rows, NewsDetailReporterView.class);
        }
        assertNotNull("no reporter card on the article: " + Screens.shown(detail), card);
        // The card's shown text must hold the reporter's name followed by the desk.
        assertTrue(Screens.shown(card), Screens.shown(card).contains("Sample Reporter|Sample Desk|"));

        card.performClick();
        AppHost.run(Duration.ofMillis(300)); // ARouter's interceptors run off the main thread
        Intent started = nextStarted();
        assertEquals(ReporterHomeActivity.class.getName(), started.getComponent().getClassName());
        // A default of 0 makes a missing reporter id fail this check.
        assertEquals(1L, started.getLongExtra("EXTRA_REPORTER_ID", 0));

        TextView follow = card.findViewById(R.id.tv_subscribe);
        // The label reads "not followed" before the tap and "followed" once the server's toast has
        // been shown.
        assertEquals(detail.getString(R.string.reporter_not_follow), follow.getText().toString());
        follow.performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("关注成功", AdviseTipsTest.shownToast());
        assertEquals(detail.getString(R.string.reporter_follow), follow.getText().toString());

        // the reader goes on below the card, past the related news and comment titles
        StringBuilder seen = new StringBuilder();
        // Rows are bound only while on screen, so each position is scrolled to and its shown text
        // appended in turn.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.run(Duration.ofMillis(100));
            seen.append(Screens.shown(rows));
        }
        assertTrue(seen.toString(), seen.toString().contains(detail.getString(R.string.lastest_comment)));
    }
}
