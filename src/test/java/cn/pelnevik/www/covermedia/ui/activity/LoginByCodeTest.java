/*
 * Drives the login screen through its SMS-code path: it switches the login mode, requests a code
 * for a number, enters the code and signs in. It then checks the toasts, the nickname the login
 * manager holds and that the screen is finishing. It uses AccountTestBase's open, type, click and
 * toast helpers.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.social.core.LoginManager;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.time.Duration;

public class LoginByCodeTest extends AccountTestBase {
    @Test
    public void smsCodeSignsIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        AppHost.tap(login.findViewById(R.id.login_mode));
        type(login, R.id.tel, "13800000002");
        click(login, R.id.getCode);
        // Polls for up to ten seconds for the code request's toast, so the code is typed only
        // after the request has answered.
        AppHost.runUntil(() -> "Code sent".equals(toast()), Duration.ofSeconds(10));
        assertEquals("Code sent", toast());
        type(login, R.id.auth_code, "123456");
        click(login, R.id.login);
        AppHost.runUntil(() -> "Signed in".equals(toast()), Duration.ofSeconds(10));
        assertEquals("Signed in", toast());
        assertEquals("Second Reader", LoginManager.getInstance().getLoginResult().getNickname());
        assertTrue(login.isFinishing());
    }
}
