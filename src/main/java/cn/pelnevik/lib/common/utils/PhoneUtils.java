/*
 * Checks a string against a mainland mobile pattern.
 */
package cn.pelnevik.lib.common.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class PhoneUtils {
    /**
     * Eleven digits: 1, then 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNumber(String phone) {
        // Surrounding spaces are trimmed first; null or empty fails.
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }
}
