/*
 * Requests a code for a number, then submits the register form with a different code. It expects
 * the server's refusal message as a toast, with nobody signed in and the register screen still
 * open.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import app.social.core.LoginManager;

import cn.pelnevik.www.covermedia.AppHost;

import com.aheading.news.langzhong.R;

import org.junit.Test;

import java.time.Duration;

public class RegisterWrongCodeTest extends AccountTestBase {
    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.tel, "13800000009");
        click(register, R.id.getCode);
        // A fixed one-second run lets the code request finish before the form is filled; its toast
        // is not checked here.
        AppHost.run(Duration.ofSeconds(1));
        type(register, R.id.auth_code, "111111");
        type(register, R.id.pass, "secret9");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.register);
        AppHost.runUntil(() -> "wrong verification code".equals(toast()), Duration.ofSeconds(10));
        assertEquals("wrong verification code", toast());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(register.isFinishing());
    }
}
