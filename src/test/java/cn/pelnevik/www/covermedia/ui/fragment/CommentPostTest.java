/*
 * Sends a comment through the detail screen's onSend, then reads the comment list again to find
 * it. After two seconds of app time for the post, the test takes the CommentFragment from the
 * activity's fragments and reloads its comments. It then gathers the content of each Comment row
 * in the adapter and skips rows of other types.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.data.entity.Comment;
import cn.pelnevik.www.covermedia.ui.activity.CommentPageTestBase;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class CommentPostTest extends ApiTestBase {
    @Test
    public void aCommentSentFromTheDetailScreenShowsInTheNextRead() throws Exception {
        NewsDetailActivity detail = CommentPageTestBase.openStory();

        detail.onSend("A comment from the test reader", false);
        AppHost.run(Duration.ofSeconds(2));
        CommentFragment comments = null;
        // If several CommentFragments exist, the last one wins; if there is none, comments stays
        // null and the reload below throws.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommentFragment) {
                comments = (CommentFragment) f;
            }
        }
        comments.loadComments(true);
        AppHost.run(Duration.ofSeconds(2));

        List<String> read = new ArrayList<>();
        for (Object row : comments.adapter.getData()) {
            if (row instanceof Comment) {
                read.add(((Comment) row).content);
            }
        }
        // The message lists every comment read, so a failure shows what came back.
        assertTrue(read.toString(), read.contains("A comment from the test reader"));
    }
}
