/*
 * Checks where replies sit in the comment list. A reply already held by the server must be at the
 * adapter position right after its parent comment. A reply written after tapping a comment must
 * land right after that comment, both at once and after the story is reopened. Positions come from
 * rowOf, which turns showRow's row view into its adapter position.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Replies on the comment page: those the server holds under their comment, and one the reader sends. */
public class CommentRepliesTest extends CommentPageTestBase {

    @Test
    public void aReplyFromTheServerShowsRightUnderItsComment() throws Exception {
        NewsDetailActivity detail = openStoryAsReader();
        int comment = rowOf(detail, "Placeholder comment on the first story.");
        // Adjacency is checked by adapter position, so any row between the comment and its reply
        // fails the test. A missing row also fails: with the comment at 3 and no reply, 4 is
        // compared with -1.
        assertEquals(comment + 1, rowOf(detail, "回复@Sample Reader:Placeholder reply to the first comment."));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aReplySentFromATappedCommentShowsUnderItAndIsKept() throws Exception {
        NewsDetailActivity detail = openStoryAsReader();
        View comment = showRow(detail, "Placeholder comment whose avatar link is broken.");
        RecyclerView.LayoutManager rows = ((RecyclerView) comment.getParent()).getLayoutManager();
        // The row's width must equal the list's width minus the decoration on both sides, so the
        // tap below lands on a row that spans the whole list.
        assertEquals("the whole comment: its row as wide as the list (but the list's insets)",
                rows.getWidth() - rows.getLeftDecorationWidth(comment) - rows.getRightDecorationWidth(comment), comment.getWidth());
        AppHost.tap(comment);
        AppHost.run(Duration.ofMillis(500));
        CommentDialog box = null;
        // The loop keeps the last CommentDialog in the fragment manager's list; it stays null if
        // none was added.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            box = f instanceof CommentDialog ? (CommentDialog) f : box;
        }
        assertNotNull("the reply box opened", box);
        ((EditText) box.getView().findViewById(R.id.emotion_editText)).setText("A reply from the test reader");
        box.getView().findViewById(R.id.textView_send).performClick();
        AppHost.run(Duration.ofSeconds(2));

        // The expected text is the reply prefix, then a name different from the signed-in reader's
        // nickname, then the typed text.
        String shown = "回复@Second Reader:A reply from the test reader";
        assertEquals(rowOf(detail, "Placeholder comment whose avatar link is broken.") + 1, rowOf(detail, shown));
        NewsDetailActivity again = openStoryAsReader();
        assertEquals("kept under its comment on the server",
                rowOf(again, "Placeholder comment whose avatar link is broken.") + 1, rowOf(again, shown));
    }

    /** The list position of the row showing the text (-1 when none shows it). */
    static int rowOf(NewsDetailActivity detail, String text) throws Exception {
        View row = showRow(detail, text);
        // getChildAdapterPosition maps the bound row view back to its adapter position; the cast
        // holds because showRow returns a RecyclerView item view.
        return row == null ? -1 : ((RecyclerView) row.getParent()).getChildAdapterPosition(row);
    }
}
