/*
 * Checks that a gender picked in the profile screen's list dialog shows on that screen and is
 * still shown when the screen is opened again. The test signs in, opens the profile, taps the
 * Gender label and clicks the second of the dialog's two rows. It then counts the children of the
 * activity's content view to see one layer added while the change is pending and that layer gone
 * once the answer has arrived.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** A pop-up's choice reaching its screen: the list dialog of genders on the profile screen (AuxViewManager's overlay meanwhile). */
@Config(qualifiers = "w360dp-h640dp")
public class ProfileGenderListDialogTest extends AccountTestBase {
    @Test
    public void theGenderChosenInTheListDialogShowsOnTheProfileAndIsKept() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        ProfileActivity profile = open(ProfileActivity.class);
        TextView gender = profile.findViewById(R.id.textView_gender);
        assertEquals("Male", gender.getText().toString());

        tapWord(profile, "Gender");
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.list_items);
        assertEquals(2, choices.getAdapter().getCount());
        ViewGroup content = profile.findViewById(android.R.id.content);
        // Counted before the click, so the overlay is measured as exactly one extra child,
        // whatever the layout already holds.
        int layers = content.getChildCount();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 0); // the second: female
        assertEquals("an overlay holds the screen while the change is sent", layers + 1, content.getChildCount());
        // Runs the app's pending work for two seconds, which this test expects to be long enough
        // for the answer to come back.
        AppHost.run(Duration.ofSeconds(2));

        assertEquals("Female", gender.getText().toString());
        assertEquals("the overlay fades out with the answer", layers, content.getChildCount());
        TextView reopened = open(ProfileActivity.class).findViewById(R.id.textView_gender);
        assertEquals("Female", reopened.getText().toString());
    }
}
