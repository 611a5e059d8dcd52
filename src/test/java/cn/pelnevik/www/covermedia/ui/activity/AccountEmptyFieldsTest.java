/*
 * Checks the messages the sign-in and sign-up screens show for empty or short fields, using
 * AccountTestBase's open, type, click and toast helpers.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.aheading.news.langzhong.R;

import org.junit.Test;

/** What the sign-in and sign-up screens refuse before asking the server. */
public class AccountEmptyFieldsTest extends AccountTestBase {
    @Test
    public void loginButtonWaitsForBothFieldsAndAnEmptyPhoneIsRefused() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.tel, "13800000001");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.pass, "123456");
        assertTrue(login.findViewById(R.id.login).isEnabled());
        // Clearing the phone after the button was enabled lets the click reach the phone check.
        type(login, R.id.tel, "");
        click(login, R.id.login);
        assertEquals("Enter a valid phone number", toast());
    }

    @Test
    public void signUpRefusesEachMissingFieldInTurn() {
        RegisterActivity register = open(RegisterActivity.class);
        // Each field is filled only after its message appears, so the order of the checks is
        // asserted too: phone, code, password length, then terms.
        click(register, R.id.register);
        assertEquals("Enter a valid phone number", toast());
        type(register, R.id.tel, "13800000009");
        click(register, R.id.register);
        assertEquals("Enter the code", toast());
        type(register, R.id.auth_code, "123456");
        click(register, R.id.register);
        assertEquals("The password needs at least 6 characters", toast());
        type(register, R.id.pass, "secret9");
        click(register, R.id.register);
        assertEquals("Please agree to the user terms", toast());
        // The terms box is never ticked, so the terms message is the last refusal.
        assertFalse(((CheckBox) register.findViewById(R.id.checkbox)).isChecked());
    }
}
