/*
 * Walks the sign-up path from the login screen. The register screen is built from the Intent the
 * login screen started, and a code is requested for a new number. The form is then filled with the
 * terms box ticked and submitted, which must end with the reader signed in and both screens
 * finishing. Each network step is awaited by polling for its toast, with a ten-second limit.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import app.social.core.LoginManager;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class RegisterTest extends AccountTestBase {
    @Test
    public void signUpFromTheLoginScreenSignsTheNewUserIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        AppHost.tap(login.findViewById(R.id.register));
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        type(register, R.id.tel, "13800000009");
        click(register, R.id.getCode);
        // The result of the wait is not checked here; the assertEquals after it is what fails if
        // the toast never appears.
        AppHost.runUntil(() -> "Code sent".equals(toast()), Duration.ofSeconds(10));
        assertEquals("Code sent", toast());
        type(register, R.id.auth_code, "123456");
        type(register, R.id.pass, "secret9");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.register);
        AppHost.runUntil(() -> "Signed up".equals(toast()), Duration.ofSeconds(10));
        assertEquals("Signed up", toast());
        // the sign-in that follows the sign-up is a second request
        assertTrue(AppHost.runUntil(() -> LoginManager.getInstance().isLoggedIn(), Duration.ofSeconds(10)));
        assertTrue(register.isFinishing());
        assertTrue(login.isFinishing());
    }
}
