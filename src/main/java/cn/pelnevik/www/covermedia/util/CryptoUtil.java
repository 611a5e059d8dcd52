/*
 * Encrypts text with AES using a key built from the UTF-8 bytes of a string, returning either raw
 * bytes or Base64 text.
 */
package cn.pelnevik.www.covermedia.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    /**
     * The key's UTF-8 bytes are used as they are, so they must be 16, 24 or 32 bytes long or init
     * throws InvalidKeyException. A null content or key yields null. Plain "AES" uses the
     * provider's default mode and padding.
     */
    public static byte[] encryptAes(String content, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (content == null || key == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES");
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("utf-8"), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(content.getBytes("utf-8"));
    }

    /**
     * Null or empty input, and any failure such as a 10-byte key, gives null. Base64.DEFAULT
     * output includes line breaks and a trailing newline.
     */
    public static String encryptAesBase64(String content, String key) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            byte[] aesBytes = encryptAes(content, key);
            String encodeStr = new String(Base64.encode(aesBytes, Base64.DEFAULT), "utf-8");
            return encodeStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
