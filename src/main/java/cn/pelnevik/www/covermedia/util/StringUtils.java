/*
 * Null and empty values both fall back to the default.
 */
package cn.pelnevik.www.covermedia.util;

import android.text.TextUtils;

public class StringUtils {

    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
