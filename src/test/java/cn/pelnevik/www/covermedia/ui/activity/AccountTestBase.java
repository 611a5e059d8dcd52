package cn.pelnevik.www.covermedia.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.aheading.news.langzhong.R;

import java.time.Duration;
import java.util.ArrayList;

/** Account screens against the stand-in server (users 13800000001/123456, 13800000002/654321, code 123456). */
@RunWith(RobolectricTestRunner.class)
public abstract class AccountTestBase {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/server/data.json");
        System.setProperty("covermedia.baseUrl", server.baseUrl);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    static <T extends Activity> T open(Class<T> screen) {
        AppHost.bindLibraryServices();
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Signs in on the real login screen as the user would and waits for the server's answer. */
    static LoginActivity signIn(String tel, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.tel, tel);
        type(login, R.id.pass, password);
        click(login, R.id.login);
        AppHost.runUntil(() -> toast() != null, Duration.ofSeconds(10));
        return login;
    }

    /** A user's tap; the looper then runs, as between two real taps (ButterKnife ignores a tap until it has). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the word the screen shows (e.g. a row's label). */
    static void tapWord(Activity screen, String word) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !word.contentEquals(((TextView) v).getText()));
        if (found.isEmpty()) {
            throw new AssertionError("the screen shows no '" + word + "'");
        }
        AppHost.tap(found.get(0));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
