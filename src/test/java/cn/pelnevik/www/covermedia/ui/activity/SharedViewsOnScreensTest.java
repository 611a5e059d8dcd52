/*
 * Opens screens that host two shared layout views and checks them as drawn with native graphics.
 * openSpecial starts a topic special through NewsActionHelper with a hand-made list row, builds it
 * through Screens.openStarted, and waits until its FlowLayout of category tags exists. The tag
 * tests check that the tags wrap to a second row within the width and that tapping one brings that
 * part into the news list. Another test checks that the list's divider sits between a part's title
 * row and its first story. A story title in an AutoSplitTextView must measure one line when wide
 * and wrap when narrow.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.lib.views.view.AutoSplitTextView;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.DetailFromWhereEntity;
import cn.pelnevik.www.covermedia.data.entity.NewsListItemEntity;
import cn.pelnevik.www.covermedia.navigation.NewsActionHelper;
import cn.pelnevik.www.covermedia.ui.view.FlowLayout;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The shared layout views where screens show them: a special's category tags (FlowLayout), a story's title (AutoSplitTextView). */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone
public class SharedViewsOnScreensTest extends AccountTestBase {

    /** The special "City week" (stubs/server/data.json, subject 91) from its row in a news list. */
    private static SubjectActivity openSpecial() throws InterruptedException {
        AppHost.bindLibraryServices();
        Thread.sleep(1100); // NewsActionHelper ignores a second open within a second
        // A hand-made news list row whose news id and subject id are both 91. With flag 30,
        // openDetail starts SubjectActivity, which openStarted checks.
        NewsListItemEntity row = new NewsListItemEntity();
        row.setNews_id(91);
        row.setSubject_id(91);
        row.setFlag(30);
        row.setNews_title("City week special");
        NewsActionHelper.openDetail(RuntimeEnvironment.getApplication(), row, new DetailFromWhereEntity(0));
        SubjectActivity special = Screens.openStarted(SubjectActivity.class);
        // Waits up to five seconds for a FlowLayout under the window, that is, until the special's
        // tags are on screen.
        AppHost.runUntil(() -> CommentPageTestBase.firstOfType(special.getWindow().getDecorView(), FlowLayout.class) != null, Duration.ofSeconds(5));
        return special;
    }

    @Test
    public void aSpecialsCategoryTagsFlowIntoRowsAndATapBringsItsPartIntoView() throws Exception {
        SubjectActivity special = openSpecial();
        FlowLayout tags = CommentPageTestBase.firstOfType(special.getWindow().getDecorView(), FlowLayout.class);
        assertNotNull("the special shows its tag row", tags);
        // This special has four categories in the stub data, and the fourth is the one tapped
        // below.
        assertEquals(4, tags.getChildCount());
        assertEquals("Road works this week", ((TextView) tags.getChildAt(3)).getText().toString());
        // the four tags do not fit one row of the phone's width: the last ones go below the first
        View first = tags.getChildAt(0);
        View last = tags.getChildAt(3);
        assertTrue("tags inside the width", last.getRight() <= tags.getWidth());
        // A top below the first tag's top means the FlowLayout broke the tags over two lines
        // instead of letting the last one run past the width.
        assertTrue("a second row", last.getTop() > first.getTop());

        // The first RecyclerView found in the window is the special's news list.
        RecyclerView list = CommentPageTestBase.firstOfType(special.getWindow().getDecorView(), RecyclerView.class);
        last.performClick();
        AppHost.run(Duration.ofMillis(500));
        boolean partShown = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            // A row counts when it has no FlowLayout, which leaves out the header whose tags also
            // show the name, and when its first visible text is the part's name. Screens.shown
            // ends every text with '|', so a longer title that only begins with the name does not
            // match.
            partShown |= CommentPageTestBase.firstOfType(r, FlowLayout.class) == null && Screens.shown(r).startsWith("Road works this week|");
        }
        assertTrue("the list shows the tapped part: " + Screens.shown(list), partShown);
    }

    @Test
    public void theRowsOfANewsListAreSetApartByTheListsDivider() throws Exception {
        SubjectActivity special = openSpecial();
        RecyclerView list = CommentPageTestBase.firstOfType(special.getWindow().getDecorView(), RecyclerView.class);
        // The divider in pixels for this screen's density. The gap measured below must equal it
        // exactly.
        int divider = special.getResources().getDimensionPixelSize(R.dimen.news_list_divider_vertical);
        assertTrue(divider > 0);
        View part = null;
        View story = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String shown = Screens.shown(list.getChildAt(i));
            // Rows holding a FlowLayout are the tag header, which can show the same name, so they
            // are skipped when looking for the part's title row.
            if (shown.startsWith("Transport and roads|") && CommentPageTestBase.firstOfType(list.getChildAt(i), FlowLayout.class) == null) {
                part = list.getChildAt(i);
            } else if (shown.contains("New bus lines for the suburbs")) {
                story = list.getChildAt(i);
            }
        }
        assertNotNull(part);
        assertNotNull(story);
        // Bottom of the part's title row to top of the story row below it must be exactly one
        // divider.
        assertEquals("the gap between a part's title and its first story", divider, story.getTop() - part.getBottom());
    }

    @Test
    public void aLongStoryTitleIsSplitIntoLinesThatFitTheScreen() throws Exception {
        NewsDetailActivity detail = CommentPageTestBase.openStoryAsReader();
        // Moves the detail's container to item 0 so the title found is that of the opened story.
        detail.mContainer.setCurrentItem(0);
        AppHost.run(Duration.ofMillis(500));
        AutoSplitTextView title = CommentPageTestBase.firstOfType(detail.getWindow().getDecorView(), AutoSplitTextView.class);
        assertNotNull("the story's title row", title);
        assertEquals("Sample headline with one image", title.getText().toString());

        // Expected height of a one-line title: one line height plus the top and bottom padding.
        int oneLine = title.getLineHeight() + title.getPaddingTop() + title.getPaddingBottom();
        // An exact width of 2000 px is wider than the headline, so it has to fit one line. The
        // unbounded height spec lets the text decide the height.
        title.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals("wide: one line", oneLine, title.getMeasuredHeight());
        // An exact width of only the first two words, measured with the title's own paint, cannot
        // hold the whole headline, so at least one more line height is expected.
        title.measure(View.MeasureSpec.makeMeasureSpec((int) title.getPaint().measureText("Sample headline"), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue("narrow: it wraps", title.getMeasuredHeight() >= oneLine + title.getLineHeight());
    }
}
