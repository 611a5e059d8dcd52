/*
 * Tests the robot chat screen against a server whose data adds a keyword answer. One test sends a
 * question, checks that both the question and the server's answer are in the chat, then destroys
 * the screen and builds a new one to see the conversation again. The other test asks about the
 * guide and expects the answer's HTML shown as plain text, even though the same link appears
 * twice. The chat and texts helpers lay the list out at phone size and gather the text of every
 * TextView under it.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.pelnevik.lib.views.comment.SuperEditText;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;
import cn.pelnevik.www.covermedia.media.MediaTestBase;

import com.aheading.news.langzhong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class RobotChatTest extends AccountTestBase {
    /** The sample data, and an answer that names the same link twice. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The keyword answer is given as a JSON string whose text holds two identical anchors. Its
        // quotes are escaped once for the JSON and once more for the Java literal.
        server = StandInServer.start(MediaTestBase.dataWith("robot-chat", "robot", "{\"keyword\": \"guide\", \"message\": [{\"type\": 0, \"content\": {\"text\":"
                + " \"Read <a href=\\\"https://example.com/guide\\\">the guide</a>, then <a href=\\\"https://example.com/guide\\\">the guide</a> again.\"}}]}"));
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @Test
    public void robotAnswersFromTheServerAndTheChatIsThereAfterARestart() throws Exception {
        AppHost.bindLibraryServices();
        ActivityController<RobotActivity> first = Robolectric.buildActivity(RobotActivity.class).setup();
        AppHost.run(Duration.ofSeconds(3));
        click(first.get(), R.id.textView_text);
        SuperEditText input = first.get().findViewById(R.id.superEditText);
        input.getEmotionEditText().setText("How is the weather?");
        click(first.get(), R.id.textView_send);
        AppHost.run(Duration.ofSeconds(4));
        List<String> shown = chat(first.get());
        assertTrue(shown.toString(), shown.contains("How is the weather?"));
        assertTrue(shown.toString(), shown.contains("Placeholder weather answer."));
        // Taking the first screen through pause, stop and destroy, then running the clock, lets
        // anything it does on the way out finish before the second screen is built.
        first.pause().stop().destroy();
        AppHost.run(Duration.ofSeconds(1));

        // A new activity with no extras, so the chat it shows can only come from what was kept
        // from the first one.
        RobotActivity again = Robolectric.buildActivity(RobotActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        shown = chat(again);
        assertTrue(shown.toString(), shown.contains("How is the weather?"));
        assertTrue(shown.toString(), shown.contains("Placeholder weather answer."));
    }

    @Test
    public void anAnswerThatNamesTheSameLinkTwiceIsShown() throws Exception {
        AppHost.bindLibraryServices();
        RobotActivity robot = Robolectric.buildActivity(RobotActivity.class).setup().get();
        AppHost.run(Duration.ofSeconds(3));
        click(robot, R.id.textView_text);
        ((SuperEditText) robot.findViewById(R.id.superEditText)).getEmotionEditText().setText("Where is the guide?");
        click(robot, R.id.textView_send);
        AppHost.run(Duration.ofSeconds(4));
        List<String> shown = chat(robot);
        // The expected string is the answer's text with the anchor tags removed and both link
        // labels kept.
        assertTrue(shown.toString(), shown.contains("Read the guide, then the guide again."));
    }

    /** The chat's texts; the list is given a phone screen's room (the test window leaves it none). */
    private static List<String> chat(RobotActivity robot) {
        View list = robot.findViewById(R.id.robotRecyclerView);
        // Measures the list at exactly 1080 by 1920 pixels and lays it out there, so the
        // RecyclerView has room to create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return texts(list);
    }

    private static List<String> texts(View view) {
        // Walks the view tree depth first. A TextView adds its own text, a ViewGroup adds its
        // children's texts in child order, and any other view adds nothing.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
