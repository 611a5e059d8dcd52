/*
 * Signs in with a password the server refuses for that number, then checks that the server's
 * message is the toast, the login manager stays logged out and the login screen stays open.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.social.core.LoginManager;

import org.junit.Test;

public class LoginWrongPasswordTest extends AccountTestBase {
    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        LoginActivity login = signIn("13800000002", "123456");
        assertEquals("wrong password", toast());
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
