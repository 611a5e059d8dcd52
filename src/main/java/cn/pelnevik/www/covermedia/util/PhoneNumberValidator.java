/*
 * Accepts a number when, once trimmed, it is exactly 11 characters of any kind; null or empty
 * gives false.
 */
package cn.pelnevik.www.covermedia.util;

import android.text.TextUtils;

public class PhoneNumberValidator {
    public static boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        phoneNumber = phoneNumber.trim();
        if (phoneNumber.length() != 11) {
            return false;
        }

        return true;
    }
}
