/*
 * Drives the profile screen of a signed-in reader. Its nickname row leads to an edit screen whose
 * input is checked before it is sent, and its other labelled rows each open their own dialog or
 * screen. The first test types a name with a space and expects the refusal toast, then types a
 * valid name and checks it on the profile already open and on a freshly opened one. The second
 * test taps the picture, birthday and password rows in turn.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

@Config(qualifiers = "w360dp-h640dp")
public class ProfileNicknameTest extends AccountTestBase {
    @Test
    public void profileShowsTheUserAndANewNicknameIsKept() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        ProfileActivity profile = open(ProfileActivity.class);
        TextView nickname = profile.findViewById(R.id.textView_nickname);
        assertEquals("Sample Reader", nickname.getText().toString());
        tapWord(profile, "Name");
        Intent next = nextStarted();
        assertEquals(NicknameModifyActivity.class.getName(), next.getComponent().getClassName());
        // The edit screen is built from the Intent the profile started, so it gets whatever extras
        // the profile put on that Intent.
        NicknameModifyActivity modify = Robolectric.buildActivity(NicknameModifyActivity.class, next).setup().get();
        type(modify, R.id.nickname, "Re named");
        click(modify, R.id.buttonComplete);
        // Only the space separates this name from the one accepted at the next step, so the
        // refusal is about that character.
        assertEquals("Use letters, numbers or _ only", toast());
        type(modify, R.id.nickname, "Renamed");
        click(modify, R.id.buttonComplete);
        AppHost.run(Duration.ofSeconds(2));
        // After the save answer the edit screen is finishing, and the profile opened earlier
        // already shows the new name without being rebuilt.
        assertTrue(modify.isFinishing());
        assertEquals("Renamed", nickname.getText().toString());
        TextView reopened = open(ProfileActivity.class).findViewById(R.id.textView_nickname);
        assertEquals("Renamed", reopened.getText().toString());
    }

    @Test
    public void theOtherRowsOpenFromTheirLabels() throws Exception {
        signIn("13800000001", "123456");
        nextStarted();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's storage
        ProfileActivity profile = open(ProfileActivity.class);
        tapWord(profile, "Profile picture");
        assertEquals("Change profile picture",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tapWord(profile, "Birthday");
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        tapWord(profile, "Change password");
        assertEquals(PasswordModifyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
