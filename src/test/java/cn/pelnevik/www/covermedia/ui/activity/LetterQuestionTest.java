/*
 * Walks a signed-in user through two message flows on a 360x640 dp screen. A letter to the mayor
 * is refused without text, then submitted, listed in MyLetterActivity, opened in
 * LetterDetailActivity and recalled through a confirm dialog. A question to a reporter is reached
 * through the /main/reporter_home route, asked in UserQuestionActivity, listed in
 * PersonQuestionActivity, recalled and shown recalled on its detail page. Each next screen is
 * built by hand from the recorded start intent, and AppHost.run gives server answers time to
 * arrive between steps. The answered letter's reply is checked for full width and unclipped height
 * under native text measuring.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static cn.pelnevik.www.covermedia.ui.activity.AdviseTipsTest.row;
import static cn.pelnevik.www.covermedia.ui.activity.AdviseTipsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.business.advise.ui.NewsClueActivity;
import cn.pelnevik.business.reporter.ui.PersonDetailQuestionActivity;
import cn.pelnevik.business.reporter.ui.PersonQuestionActivity;
import cn.pelnevik.business.reporter.ui.UserQuestionActivity;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.letter.LetterDetailActivity;
import cn.pelnevik.www.covermedia.letter.LetterPublishActivity;
import cn.pelnevik.www.covermedia.letter.MyLetterActivity;
import cn.pelnevik.www.covermedia.reporter.ReporterHomeActivity;

import com.aheading.news.langzhong.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Letters to the mayor and questions to a reporter: sent, listed as mine, shown in detail (with a reply), recalled. */
public class LetterQuestionTest extends AccountTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as on a phone: the reply's lines take their width
    public void letterIsRefusedWithoutTextThenSentListedShownAndRecalled() throws Exception {
        signIn("13800000001", "123456");
        // The intent that signing in started is read and ignored, so later nextStarted calls see
        // only this flow's starts.
        nextStarted();
        // GovernmentFragment's PublishCallback opens the letter form with a plain intent
        LetterPublishActivity form = open(LetterPublishActivity.class);
        ((TextView) form.findViewById(R.id.edit_phone)).setText("13800000001");
        // The phone field is filled, but submit stays disabled; only typing the letter text
        // enables it.
        assertFalse("no text: refused", form.findViewById(R.id.btn_submit).isEnabled());
        type(form, R.id.edit_clue, "Please light the bus stop");
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        click(form, R.id.btn_submit);
        AppHost.run(Duration.ofSeconds(2));
        // The form finishing itself is the sign that the server accepted the letter.
        assertTrue(form.isFinishing());

        // SetFragment's letter item opens MyLetterActivity
        MyLetterActivity mine = open(MyLetterActivity.class);
        AppHost.run(Duration.ofSeconds(2));
        // The row is found by its text, so the other letters in the list do not shift the lookup.
        View row = row(mine.getWindow().getDecorView(), "Please light the bus stop");
        AppHost.tap(row.findViewById(R.id.clue_item_layout));
        Intent next = nextStarted();
        assertEquals(LetterDetailActivity.class.getName(), next.getComponent().getClassName());
        LetterDetailActivity detail = Robolectric.buildActivity(LetterDetailActivity.class, next).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        View header = row(detail.getWindow().getDecorView(), "Please light the bus stop");
        // A new letter's status label reads 待处理, and the same label is what starts a recall when
        // tapped.
        assertEquals("待处理", ((TextView) header.findViewById(R.id.tv_clue_processing)).getText().toString());
        Thread.sleep(1000); // the row guards double taps by wall-clock time
        header.findViewById(R.id.tv_clue_processing).performClick();
        // The recall goes through only when the latest dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(Duration.ofSeconds(2));
        // The row is looked up again after the reload, because the view found earlier may have
        // been replaced.
        assertEquals("已撤回", ((TextView) row(detail.getWindow().getDecorView(), "Please light the bus stop")
                .findViewById(R.id.tv_clue_processing)).getText().toString());

        // an answered letter (data.json, letter 1): its reply reads whole across the row
        AppHost.tap(row(mine.getWindow().getDecorView(), "Can the library stay open later?").findViewById(R.id.clue_item_layout));
        // The detail page is built from the intent that the tap on the answered letter's row
        // started.
        LetterDetailActivity answered = Robolectric.buildActivity(LetterDetailActivity.class, nextStarted()).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        TextView reply = reply(answered.getWindow().getDecorView());
        assertTrue(reply.getText().toString(), reply.getText().toString().startsWith("Hours limited to 10 pm"));
        View replyRow = (View) reply.getParent();
        // Equal widths mean the reply's row stretches across its parent instead of shrinking to
        // its text.
        assertEquals("the reply fills the row", ((View) replyRow.getParent()).getWidth(), replyRow.getWidth());
        // A layout height no greater than the view's height means no line is clipped; the message
        // carries the line count.
        assertTrue("all " + reply.getLineCount() + " lines shown", reply.getLayout().getHeight() <= reply.getHeight());
    }

    /** The reply text shown on the letter's page. */
    static TextView reply(View root) {
        // A depth-first search returns the first shown view with the reply id, skipping hidden
        // copies. It gives null when no visible reply exists anywhere under the root.
        if (root.getId() == R.id.tv_clue_reply_content && root.isShown()) {
            return (TextView) root;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = reply(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void questionToAReporterIsListedAsMineAndRecalled() throws Exception {
        signIn("13800000001", "123456");
        // The start that signing in made is discarded, so the reads below see only the router's
        // start.
        nextStarted();
        // ReporterCenterHolder opens the reporter's home page through the router
        ARouter.getInstance().build("/main/reporter_home").withLong("EXTRA_REPORTER_ID", 1L)
                .navigation(RuntimeEnvironment.getApplication());
        // Half a second of app time lets the routed navigation record its start intent before it
        // is read.
        AppHost.run(Duration.ofMillis(500));
        Intent home = nextStarted();
        assertEquals(ReporterHomeActivity.class.getName(), home.getComponent().getClassName());
        ReporterHomeActivity reporter = Robolectric.buildActivity(ReporterHomeActivity.class, home).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(texts(reporter.getWindow().getDecorView()).toString(),
                texts(reporter.getWindow().getDecorView()).contains("Samp..."));
        AppHost.tap(reporter.findViewById(R.id.img_fact));
        // Only the intent of the fact button is checked; the clue form itself is never built.
        assertEquals(NewsClueActivity.class.getName(), nextStarted().getComponent().getClassName());
        AppHost.tap(reporter.findViewById(R.id.img_question));
        Intent ask = nextStarted();
        assertEquals(UserQuestionActivity.class.getName(), ask.getComponent().getClassName());

        UserQuestionActivity question = Robolectric.buildActivity(UserQuestionActivity.class, ask).setup().get();
        // Send stays disabled until content is typed.
        assertFalse("no text: refused", question.findViewById(R.id.tv_send).isEnabled());
        type(question, R.id.et_content, "When does the bridge reopen?");
        click(question, R.id.tv_send);
        AppHost.run(Duration.ofSeconds(2));
        // Success is judged by the toast text that AdviseTipsTest.shownToast reports.
        assertEquals("提问成功", AdviseTipsTest.shownToast());

        // A fresh question screen built from the same intent is the one that reaches the
        // own-questions entry.
        UserQuestionActivity again = Robolectric.buildActivity(UserQuestionActivity.class, ask).setup().get();
        AppHost.tap(again.findViewById(R.id.img_self_question));
        Intent my = nextStarted();
        assertEquals(PersonQuestionActivity.class.getName(), my.getComponent().getClassName());
        PersonQuestionActivity list = Robolectric.buildActivity(PersonQuestionActivity.class, my).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        List<String> shown = texts(list.getWindow().getDecorView());
        // the question is shown after the name of the reporter it was asked of
        assertTrue(shown.toString(), shown.contains("@Sample ReporterWhen does the bridge reopen?"));
        // The row's status label starts the recall, and the dialog's confirm button completes it.
        click(list, R.id.tv_status);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        AppHost.run(Duration.ofSeconds(2));
        assertTrue(texts(list.getWindow().getDecorView()).contains("已撤回"));

        // Tapping the question's content opens its detail page, which must also show the recalled
        // status.
        click(list, R.id.tv_content);
        Intent detailIntent = nextStarted();
        assertEquals(PersonDetailQuestionActivity.class.getName(), detailIntent.getComponent().getClassName());
        PersonDetailQuestionActivity detail = Robolectric.buildActivity(PersonDetailQuestionActivity.class, detailIntent).setup().get();
        AppHost.run(Duration.ofSeconds(2));
        shown = texts(detail.getWindow().getDecorView());
        // Here anyMatch with contains is used, because the question may sit inside a longer string
        // on the detail page.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("When does the bridge reopen?")));
        assertTrue(shown.toString(), shown.contains("已撤回"));
    }
}
