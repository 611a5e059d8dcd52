/*
 * Computes MD5 digests of a file's bytes or of a string's UTF-8 bytes and writes them as 32
 * lower-case hex characters, returning an empty string instead of throwing when the digest cannot
 * be computed.
 */
package com.taobao.downloader.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Lower-case hex MD5 of a file or a text; "" when it cannot be computed.
 */
public class Md5Util {

    public static String getFileMd5(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return "";
        } finally {
            LoaderUtil.close(in);
        }
    }

    public static String getMd5(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x pads each byte to two digits and prints a negative byte as its unsigned value;
            // for example, byte -1 becomes "ff", so the 16 digest bytes give 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
