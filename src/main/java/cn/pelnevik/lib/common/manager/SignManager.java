package cn.pelnevik.lib.common.manager;

import java.security.MessageDigest;

/**
 * The signature the server protocol and its web pages check: MD5 hex of account, token, timestamp
 * and the app secret, joined in that order. The secret is a setting: setSecret before use, or the
 * system property "app.sign.secret".
 */
public class SignManager {
    private static String secret = System.getProperty("app.sign.secret", "");

    public static void setSecret(String appSecret) {
        secret = appSecret;
    }

    public static String getSign(String account, String token, String timestamp) {
        String content = (account == null ? "" : account) + (token == null ? "" : token)
                + (timestamp == null ? "" : timestamp) + secret;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
