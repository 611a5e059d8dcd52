/*
 * Drives the home screen's task bubble popup and score entry against the server that HomeTestBase
 * starts. The bubble test waits for a popup that holds the task close button and closes it with
 * that button. It then reopens home and searches the server's request log for a getTaskBubble post
 * that carries the closed bubble's fields. The score test checks that a signed-out tap starts the
 * login screen. Once signed in, the entry must show the server's points and open the score page.
 * bubble() and asked() are the lookups the tests poll through AppHost.runUntil.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.LoginActivity;
import cn.pelnevik.www.covermedia.ui.activity.ScoreActivity;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The news tab's task bubble and score entry. */
public class ChannelTabExtrasTest extends HomeTestBase {

    @Test
    public void theTaskBubbleShowsClosesAndIsNamedToTheServerNextTime() throws Exception {
        openHome();
        // runUntil's result is not checked here, so the assert on the next lines is what fails the
        // test if the bubble never shows.
        AppHost.runUntil(() -> bubble() != null && bubble().isShowing(), Duration.ofSeconds(5));
        PopupWindow bubble = bubble();
        assertTrue(bubble != null && bubble.isShowing());
        // The click goes through the bubble's own close button, so the app's close handler runs
        // instead of a direct dismiss.
        bubble.getContentView().findViewById(R.id.popu_task_close_btn_img).performClick();
        assertFalse(bubble.isShowing());

        // the next start asks for newer bubbles than the one already shown
        openHome();
        // Both fields must appear in one logged request line; a match split across two requests
        // does not count.
        AppHost.runUntil(() -> asked("getTaskBubble", "id=1", "dateUpdate=1765700000000"), Duration.ofSeconds(5));
        assertTrue(asked("getTaskBubble", "id=1", "dateUpdate=1765700000000"));
    }

    @Test
    public void theScoreEntryAsksForASignInFirstThenShowsThePointsAndOpensTheScorePage() throws Exception {
        ContainerActivity signedOut = openHome();
        AppHost.run(Duration.ofSeconds(1));
        signedOut.findViewById(R.id.tv_score).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn();
        ContainerActivity home = openHome();
        TextView score = home.findViewById(R.id.tv_score);
        AppHost.runUntil(() -> "20".equals(score.getText().toString()), Duration.ofSeconds(5));
        assertEquals("20", score.getText().toString());
        // (a second guarded click within 500 ms of app time is dropped)
        AppHost.run(Duration.ofSeconds(1));
        score.performClick();
        AppHost.run(Duration.ofMillis(300));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static PopupWindow bubble() {
        // The latest popup may be any popup, so only one that contains the task close button is
        // returned; for any other popup, or for none, callers get null.
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return latest != null && latest.getContentView().findViewById(R.id.popu_task_close_btn_img) != null ? latest : null;
    }

    /** Whether the server got a request on the path with these form fields. */
    private static boolean asked(String path, String... fields) {
        // The scan holds the log's monitor, so it stays consistent with any writer that locks the
        // same list.
        synchronized (server.log) {
            for (String line : server.log) {
                // The trailing space in the prefix stops a longer path that begins with the same
                // name from matching.
                boolean all = line.startsWith("POST " + path + " ");
                for (String f : fields) {
                    // Each field must sit between "{" or a space and "," or "}". Because of this,
                    // "id=1" does not match "id=12", and it does not match "news_id=1" either,
                    // whose preceding character is "_". The field is spliced into a regex, so any
                    // regex characters in it keep their regex meaning.
                    all &= line.matches(".*[{ ]" + f + "[,}].*");
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }
}
