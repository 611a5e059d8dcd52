/*
 * Drives the event page's two pop-ups through Robolectric, after opening event 1 from the event
 * list as a reader would. openEventFromTheList walks list, tap and event page, waiting for network
 * data at each step. shownPopup checks that a pop-up is showing and lays out its content at a
 * fixed size so its rows exist. row then finds a list row by its text. The comment case signs in
 * before opening the page and checks the sent comment again on a freshly opened page, so it rests
 * on what the server keeps.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.widget.CommentDialog;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The event page's pop-ups (stubs/server/data.json, event 1): its knowledge cards (TipsPopup) and its comments (CommentOptionsPopup). */
@Config(qualifiers = "h1200dp")
public class EventPopupsTest extends AccountTestBase {

    /**
     * Each step waits on the one before it: the list must show its row before tapRow can find it,
     * and the event page must show its first headline before callers read or tap it. Either wait
     * fails after 5 s.
     */
    private static EventActivity openEventFromTheList() throws InterruptedException {
        AppHost.bindLibraryServices();
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventListActivity.class).putExtra("bundle_from", 0)).setup().get();
        AppHost.runUntil(() -> Screens.shown(list).contains("Sample event"), Duration.ofSeconds(5));
        Screens.tapRow(list, "Sample event");
        EventActivity event = Screens.openStarted(EventActivity.class);
        AppHost.runUntil(() -> Screens.shown(event).contains("Sample headline with one image"), Duration.ofSeconds(5));
        return event;
    }

    /** The content of the pop-up on screen, laid out as its window would be. */
    private static View shownPopup(PopupWindow popup) throws InterruptedException {
        // These two assertions fail with a message when no pop-up was created or it is hidden,
        // before getContentView is reached.
        assertNotNull("a pop-up opens", popup);
        assertTrue("the pop-up shows", popup.isShowing());
        // Runs the app for 300 ms first, so work posted after the pop-up was shown has run before
        // the content is read.
        AppHost.run(Duration.ofMillis(300));
        View content = popup.getContentView();
        // An exact 1080 by 1920 measure and layout makes the content's lists create their rows,
        // which Screens.shown and row then read. It is called again after each tap so that rows
        // changed by the tap are laid out anew.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return content;
    }

    /** The list row under the view that shows the text. */
    private static View row(View v, String text) {
        // Parents are checked before their children, so the match is the row itself, a direct
        // child of a RecyclerView whose shown text contains the string, not a text view inside it.
        // The first match in child order wins.
        if (v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && Screens.shown(v).contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match gives null. Callers click the result at once, so a missing row fails with a
        // NullPointerException rather than an assertion.
        return null;
    }

    @Test
    public void tappingAKnowledgeCardTitleOpensItsText() throws Exception {
        EventActivity event = openEventFromTheList();
        // The knowledge button opens tipsPopup with its card titles only; the card's body text
        // must not show yet.
        event.findViewById(R.id.knowledge_float_btn).performClick();
        View tips = shownPopup(event.tipsPopup);
        assertFalse(Screens.shown(tips).contains("The river rose two metres overnight."));

        // A tap on the title row opens its text. shownPopup is called again so the opened row is
        // laid out before it is read.
        row(tips, "What happened").performClick();
        tips = shownPopup(event.tipsPopup);
        assertTrue(Screens.shown(tips), Screens.shown(tips).contains("The river rose two metres overnight."));
    }

    @Test
    public void aKnowledgeCardClosedAndOpenedAgainShowsItsTextOnce() throws Exception {
        EventActivity event = openEventFromTheList();
        AppHost.tap(event.findViewById(R.id.knowledge_float_btn));
        // The same row is tapped twice, opening and then closing it. Each tap re-reads the pop-up,
        // since the row view may be replaced.
        AppHost.tap(row(shownPopup(event.tipsPopup), "What happened")); // opens
        AppHost.tap(row(shownPopup(event.tipsPopup), "What happened")); // closes
        String shown = Screens.shown(shownPopup(event.tipsPopup));
        assertFalse(shown, shown.contains("The river rose two metres overnight."));

        AppHost.tap(row(shownPopup(event.tipsPopup), "What happened")); // opens again
        shown = Screens.shown(shownPopup(event.tipsPopup));
        // A limit of -1 keeps trailing empty strings, so pieces minus one counts occurrences even
        // when the text ends the string. For "a T" split on T this gives ["a ", ""], which counts
        // 1; without -1 it gives ["a "], which counts 0.
        assertEquals(shown, 1, shown.split("The river rose two metres overnight.", -1).length - 1);
    }

    @Test
    public void theEventCommentsShowAndACommentTypedInThePopupIsSentAndKept() throws Exception {
        // Signs in before the page opens. The comment typed below is later expected back from the
        // server's list.
        signIn("13800000001", "123456");
        EventActivity event = openEventFromTheList();
        event.findViewById(R.id.comment_float_btn).performClick();
        View comments = shownPopup(event.commentPopup);
        assertTrue(Screens.shown(comments), Screens.shown(comments).contains("First comment on the sample event."));

        // left_control is the bar's write button. The 600 ms run lets the CommentDialog fragment
        // attach under the tag "comment" before it is looked up.
        comments.findViewById(R.id.left_control).performClick(); // the bar's "write a comment"
        AppHost.run(Duration.ofMillis(600));
        CommentDialog dialog = (CommentDialog) event.getSupportFragmentManager().findFragmentByTag("comment");
        assertNotNull("the comment input opens", dialog);
        // Text goes into the SuperEditText's inner edit text, and its own send view is clicked, as
        // a typing reader would do it.
        SuperEditText input = (SuperEditText) dialog.getView().findViewById(R.id.content);
        input.getEmotionEditText().append("Thanks for the update");
        input.getTextViewSend().performClick();
        // Two seconds cover the send request and the pop-up's refresh before the new comment is
        // looked for.
        AppHost.run(Duration.ofSeconds(2));
        String shown = Screens.shown(shownPopup(event.commentPopup));
        assertTrue(shown, shown.contains("Thanks for the update"));

        // opened again, the server lists it with the event's comments
        event.finish();
        EventActivity again = openEventFromTheList();
        again.findViewById(R.id.comment_float_btn).performClick();
        assertTrue(Screens.shown(shownPopup(again.commentPopup)).contains("Thanks for the update"));
    }
}
