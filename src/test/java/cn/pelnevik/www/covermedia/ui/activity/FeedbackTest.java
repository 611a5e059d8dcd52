/*
 * Sends feedback through FeedbackActivity, opened from FeedBackMsgActivity, and checks the sent
 * text is listed when the message list comes back to the front. The message list's controller is
 * paused and stopped while the form is in use, then restarted so it loads again. The form is
 * checked to refuse blank text, enable sending for real text, and finish after the server's
 * thanks.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class FeedbackTest extends AccountTestBase {
    @Test
    public void sentFeedbackIsListedWhenTheUserComesBack() throws Exception {
        signIn("13800000001", "123456");
        // Takes the screen the sign-in left started off the queue, so the next nextStarted returns
        // the feedback form.
        nextStarted();
        AppHost.bindLibraryServices();
        ActivityController<FeedBackMsgActivity> messages = Robolectric.buildActivity(FeedBackMsgActivity.class).setup();
        AppHost.run(Duration.ofSeconds(1));
        click(messages.get(), R.id.btn_edit_feedback_layout);
        Intent next = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        // Stopping the list here lets restart, start and resume below run its return path, as
        // coming back from the form would.
        messages.pause().stop();

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ((RadioButton) feedback.findViewById(R.id.choice_1)).setChecked(true);
        // A lone space counts as empty; sending it shows the write-first toast instead of a
        // request.
        type(feedback, R.id.et_content, " ");
        click(feedback, R.id.button_logout);
        assertEquals("Write your feedback first", toast());
        type(feedback, R.id.et_content, "The text is too small");
        assertTrue(feedback.findViewById(R.id.button_logout).isEnabled());
        click(feedback, R.id.button_logout);
        // The thanks toast comes only after the server answers, so this waits up to 10 s; the form
        // then finishes.
        AppHost.runUntil(() -> "Thanks for your feedback".equals(toast()), Duration.ofSeconds(10));
        assertEquals("Thanks for your feedback", toast());
        assertTrue(feedback.isFinishing());

        messages.restart().start().resume();
        AppHost.run(Duration.ofSeconds(2));
        RecyclerView list = messages.get().findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        // Only rows holding an fb_content view give text; other rows are skipped. The list's
        // children are read after the 2 s reload.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.fb_content);
            if (content != null) {
                shown.add(content.getText().toString());
            }
        }
        assertTrue(shown.toString(), shown.contains("The text is too small"));
    }
}
