/*
 * Checks that signIn with a number and its right password shows the signed-in toast, leaves the
 * login manager logged in and finishes the login screen.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.social.core.LoginManager;

import org.junit.Test;

public class LoginPasswordTest extends AccountTestBase {
    @Test
    public void rightPasswordSignsInAndClosesTheScreen() throws Exception {
        LoginActivity login = signIn("13800000001", "123456");
        assertEquals("Signed in", toast());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        assertTrue(login.isFinishing());
    }
}
