/*
 * Helpers for the gateway requests: a check that every given string has text, the gateway's
 * timestamp format in GMT+8, and reading an HTTP response body as UTF-8 text, with gzip bodies
 * unpacked and error statuses turned into IOException.
 */
package com.alibaba.ailabs.ar.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

/**
 * Small helpers of the gateway requests.
 */
public class WebUtils {

    public static boolean areNotEmpty(String... values) {
        // A null array or a call with no arguments counts as not all set, so it returns false.
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The gateway's timestamp format, in its time zone (GMT+8).
     */
    public static String formatDateTime(Date date) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe;
        // Locale.US keeps the digits and separators fixed whatever the device's locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(date);
    }

    /**
     * The body as text (gzip undone); an HTTP error status throws with the error body.
     */
    public static String getResponseAsString(HttpURLConnection conn) throws IOException {
        int code = conn.getResponseCode();
        // Statuses of 400 and above read the error stream, which may be null when the server sent
        // no body; in that case only the status code and message are reported.
        InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in == null) {
            throw new IOException(code + " " + conn.getResponseMessage());
        }
        if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            String body = out.toString("UTF-8");
            // The error body is read in full first, so the thrown message is the status code
            // followed by that body, for example "500 " plus the server's text.
            if (code >= 400) {
                throw new IOException(code + " " + body);
            }
            return body;
        } finally {
            in.close();
        }
    }
}
