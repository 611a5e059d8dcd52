package app.core.lib.social.util;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * Turns a shared URL into the short code reported with a share: six characters of [a-zA-Z0-9]
 * taken from the MD5 of the URL, so the same URL always gives the same code.
 */
public class ShortUrlGenerator {

    private static final char[] CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();
    private static ShortUrlGenerator sInstance;

    public static ShortUrlGenerator getInstance() {
        if (sInstance == null) {
            sInstance = new ShortUrlGenerator();
        }
        return sInstance;
    }

    /**
     * Empty for an empty URL.
     */
    public String generate(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            long bits = ((md5[0] & 0xffL) << 24 | (md5[1] & 0xffL) << 16 | (md5[2] & 0xffL) << 8 | (md5[3] & 0xffL)) & 0x3fffffffL;
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CHARS[(int) (bits & 0x3d) % CHARS.length]);
                bits >>= 5;
            }
            return code.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
