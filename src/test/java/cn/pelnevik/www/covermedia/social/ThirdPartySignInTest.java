/*
 * Robolectric tests that tap the login screen's QQ, WeChat and Weibo buttons and check the toast
 * and the LoginManager singleton afterwards. The system property sdkstub.login.result picks the
 * outcome of the QQ and Weibo paths. It is set before AppHost.bindLibraryServices and before the
 * screen is built, and clearResult unsets it once every test has run. The WeChat path instead
 * hands a SendAuth.Resp back to the app by hand. The signed-in result lives on LoginManager, not
 * on the activity, so it can still be read after the login screen finishes.
 */
package cn.pelnevik.www.covermedia.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.lib.social.util.LoginCache;
import app.social.core.LoginManager;
import cn.pelnevik.www.covermedia.AppHost;
import cn.pelnevik.www.covermedia.ui.fragment.ApiTestBase;
import cn.pelnevik.www.covermedia.ui.activity.ContainerActivity;
import cn.pelnevik.www.covermedia.ui.activity.LoginActivity;
import cn.pelnevik.www.covermedia.ui.fragment.SetFragment;
import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;

import com.aheading.news.langzhong.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * QQ sign-in from the mine tab: the QQ stand-in answers with open id qq-10001, which data.json binds to "QQ Reader".
 * WeChat sign-in: the stand-in server answers WeChat's code exchange; open id wx-10001 is bound to "WeChat Reader".
 * Weibo sign-in: the Weibo stand-in answers with uid wb-10001, which data.json also binds to "QQ Reader".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ThirdPartySignInTest extends ApiTestBase {
    /**
     * Runs once after the whole class, so the last outcome set here does not carry over into other
     * test classes in the same JVM.
     */
    @AfterClass
    public static void clearResult() {
        System.clearProperty("sdkstub.login.result");
    }

    /**
     * The QQ sign-in is entered from the home screen so the mine tab's nickname can be checked
     * once the reader comes back.
     */
    @Test
    public void qqSignInFromTheMineTabShowsTheServersUser() throws Exception {
        System.setProperty("sdkstub.login.result", "done");
        AppHost.bindLibraryServices();
        ActivityController<ContainerActivity> homeScreen = Robolectric.buildActivity(ContainerActivity.class).setup();
        ContainerActivity home = homeScreen.get();
        // The home screen gets two seconds to load before the fifth tab (index 4) is selected.
        AppHost.run(Duration.ofSeconds(2));
        ((TabLayoutView) home.findViewById(R.id.home_bottom_tab)).getTabAt(4).select();
        AppHost.run(Duration.ofSeconds(1));
        // Keeps the last SetFragment found; if there is none, mine stays null and the getView call
        // below throws a NullPointerException.
        SetFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof SetFragment) {
                mine = (SetFragment) f;
            }
        }
        // This view is kept and read again at the end, since the home activity is only restarted
        // and not rebuilt.
        TextView nickname = mine.getView().findViewById(R.id.textView_nickname);
        nickname.performClick();
        // Idling the main looper lets the click's startActivity be recorded before the next
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());

        // The home screen is paused and stopped as if the login screen covered it, so
        // restart().resume() later replays the return to it.
        homeScreen.pause().stop();
        // Built from the captured intent, so the login screen gets whatever extras the mine tab
        // put on it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        TextView qq = login.findViewById(R.id.qq);
        assertEquals("QQ", qq.getText().toString());
        AppHost.tap(qq);
        // Waits up to five seconds until the screen finishes, which is how a successful sign-in
        // ends here.
        AppHost.runUntil(login::isFinishing, Duration.ofSeconds(5));

        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(3, LoginManager.getInstance().getLoginResult().getUser_id());
        assertTrue(login.isFinishing());
        homeScreen.restart().resume();
        AppHost.run(Duration.ofSeconds(2));
        assertEquals("QQ Reader", nickname.getText().toString());
    }

    @Test
    public void weChatSignInThroughTheStandInSignsTheReaderIn() throws Exception {
        // ArticleShareTest's helpers prepare WeChat here and deliver its reply below.
        ArticleShareTest.installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView weChat = login.findViewById(R.id.wechat);
        assertEquals("WeChat", weChat.getText().toString());
        AppHost.tap(weChat);
        // The reader agrees in WeChat, which answers with the code of its account wx-10001 (data.json's wechat_users).
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-10001";
        // The response carries back the state the app put on its request, so the reply matches the
        // request it answers.
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        ArticleShareTest.weChatAnswers(request, resp);
        AppHost.runUntil(login::isFinishing, Duration.ofSeconds(5));

        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        // The nickname is read from the login result kept on LoginManager after the screen has
        // finished.
        assertEquals("WeChat Reader", LoginManager.getInstance().getLoginResult().getNickname());
    }

    @Test
    public void weiboSignInSignsInTheReaderItsAccountIsBoundTo() throws Exception {
        System.setProperty("sdkstub.login.result", "done");
        AppHost.bindLibraryServices();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView weibo = login.findViewById(R.id.weibo);
        assertEquals("Weibo", weibo.getText().toString());
        AppHost.tap(weibo);
        AppHost.runUntil(login::isFinishing, Duration.ofSeconds(5));

        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(3, LoginManager.getInstance().getLoginResult().getUser_id());

        // The next start restores the sign-in and saves it again: the token keeps its expiry.
        long expiry = LoginCache.getAccountInfo().getAsLong("expires_in");
        // The stored expiry is an absolute time in milliseconds, so it must lie after the current
        // time.
        assertTrue(expiry > System.currentTimeMillis());
        // If restoring and saving treated the stored value as a lifetime and added it to the
        // current time again, the expiry would grow and the equality below would fail.
        LoginManager.getInstance().restorePlatform(RuntimeEnvironment.getApplication());
        LoginManager.getInstance().getPlatform().saveLoginInfo();
        assertEquals(expiry, (long) LoginCache.getAccountInfo().getAsLong("expires_in"));
    }

    @Test
    public void aSignInCancelledInQqLeavesTheUserSignedOutOnTheLoginScreen() throws Exception {
        System.setProperty("sdkstub.login.result", "cancel");
        AppHost.bindLibraryServices();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppHost.tap(login.findViewById(R.id.qq));
        // A fixed second is used rather than runUntil, because on a cancel the screen is expected
        // to stay open.
        AppHost.run(Duration.ofSeconds(1));

        assertEquals("Something went wrong. Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
