/*
 * Deletes the reader's own comment through the row's delete button and its confirmation dialog. It
 * then checks the row is gone on the open screen and on a freshly opened copy of the story, which
 * reloads the comments from the server.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A pop-up's choice reaching its screen: the delete confirmation on the comment page. */
public class CommentDeleteDialogTest extends CommentPageTestBase {

    @Test
    public void confirmingTheDeleteDialogTakesTheOwnCommentOffThePage() throws Exception {
        NewsDetailActivity detail = openStoryAsReader();
        View own = showRow(detail, "Placeholder comment on the first story.");
        assertEquals(View.VISIBLE, own.findViewById(R.id.delete).getVisibility());

        own.findViewById(R.id.delete).performClick();
        // getLatestDialog is the confirmation the delete click just showed; its confirm button is
        // what carries out the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        AppHost.run(Duration.ofSeconds(2));

        assertNull(showRow(detail, "Placeholder comment on the first story."));
        assertNull("gone on the server too", showRow(openStoryAsReader(), "Placeholder comment on the first story."));
    }
}
