/*
 * Compares SignManager's signature and LogShutDown's AES encryption and file-name hashing with
 * values computed outside the app, under Robolectric with a plain Application.
 */
package cn.pelnevik.lib.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.pelnevik.lib.common.utils.LogShutDown;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The signing step against values computed outside the app: Python's hashlib.md5 for the signature and
 * the file names, `openssl enc -aes-128-ecb -K <key hex> | base64` for the credentials.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SigningRulesTest {
    @Test
    public void theSignIsMd5OfAccountTokenTimestampAndSecret() {
        SignManager.setSecret("s3cr3t");
        // md5("12tok1700000000s3cr3t"), md5("1700000000s3cr3t")
        assertEquals("914836680d27cc687d1a126ee6625145", SignManager.getSign("12", "tok", "1700000000"));
        // A null account and token add nothing to the hashed text, so only the timestamp and
        // secret remain.
        assertEquals("5e5e529b6ae68fdfe5db4c19aeb3162d", SignManager.getSign(null, null, "1700000000"));
    }

    @Test
    public void credentialsAreAesEcbInBase64AndNeedAKey() {
        String credentials = "{\"userId\":7,\"deviceid\":\"dev-1\"}";
        LogShutDown.setKey("");
        // With an empty key, encrypt returns null rather than output.
        assertNull(LogShutDown.encrypt(credentials));
        LogShutDown.setKey("0123456789abcdef");
        // A 16-character key means AES-128; the expected Base64 ends in a newline, which the
        // output must include.
        assertEquals("Kfbjti+8GSSaUzmfSpl65XZx4UZd3j8cDfyEoQCcMM6=\n", LogShutDown.encrypt(credentials));
    }

    @Test
    public void aFileNameIsMd5OfTheTextWithOtherCharactersReplaced() {
        // md5("http_xample_com_ad-1_png")
        assertEquals("92cc0a81609b3f904107582c1abbd55a", LogShutDown.shut("http://Example.com/ad-1.png"));
        // Empty input is not hashed: it comes back as a single underscore.
        assertEquals("_", LogShutDown.shut(""));
    }
}
