package cn.pelnevik.lib.common.utils;

import cn.pelnevik.www.covermedia.util.CryptoUtil;
import cn.pelnevik.www.covermedia.util.FileUtils2;

/**
 * The encryption a web page needs for the user credentials it is handed (AES, Base64 text), and
 * short safe names for cached files. The AES key is a setting: setKey before use, or the system
 * property "app.crypto.key" (16, 24 or 32 characters).
 */
public final class LogShutDown {
    private static String key = System.getProperty("app.crypto.key", "");

    public static void setKey(String aesKey) {
        key = aesKey;
    }

    /**
     * The content AES-encrypted with the key, as Base64 text; null without a key.
     */
    public static String encrypt(String content) {
        return CryptoUtil.encryptAesBase64(content, key);
    }

    /**
     * A short file name (MD5 hex) that stands for the given text, e.g. a download URL.
     */
    public static String shut(String text) {
        return FileUtils2.toSafeFileName(text);
    }
}
