/*
 * Drives the comment input from start to end: it opens the input from the detail screen's bottom
 * control, checks its hint, types text, opens the emotion panel, taps the first face and sends.
 * The composed text holds the face as a bracketed code. The posted row is expected to draw that
 * code as exactly one ImageSpan.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.GridView;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The comment input: its hint for a new comment; a comment typed with a picture emotion from the panel is sent and shown. */
public class CommentEmotionTest extends CommentPageTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCommentWithAnEmotionFromThePanelIsSentAndShownAsThePicture() throws Exception {
        NewsDetailActivity detail = openStoryAsReader();

        AppHost.tap(detail.findViewById(R.id.left_control));
        AppHost.run(Duration.ofMillis(600));
        // The input is a dialog fragment added under the tag "comment"; null here means the tap
        // did not open it.
        CommentDialog dialog = (CommentDialog) detail.getSupportFragmentManager().findFragmentByTag("comment");
        assertNotNull("the comment input opens", dialog);
        SuperEditText input = (SuperEditText) dialog.getView().findViewById(R.id.content);
        assertEquals(detail.getString(R.string.text_to_comment), input.getEmotionEditText().getHint().toString());
        input.getEmotionEditText().append("Nice ");
        input.getImageViewSwitch().performClick();
        AppHost.run(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, input.getEmotionLayout().getVisibility());
        GridView faces = firstOfType(input.getEmotionLayout(), GridView.class);
        assertNotNull("the panel shows a page of emotions", faces);
        AppHost.tap(faces.getChildAt(0));
        // The tapped face goes in as its text code after the typed text, so the plain content is
        // the typed text followed by that code.
        assertEquals("Nice [face0]", input.getContent());
        input.getTextViewSend().performClick();
        AppHost.run(Duration.ofSeconds(2));

        // showRow matches on the row's plain text, so the sent comment is found by its code string
        // even though the row draws the code as a picture.
        CharSequence mine = contentOf(showRow(detail, "Nice [face0]"));
        assertNotNull("the comment shows on the page", mine);
        assertTrue("the emotion is drawn as its picture",
                mine instanceof Spanned && ((Spanned) mine).getSpans(0, mine.length(), ImageSpan.class).length == 1);
    }
}
