/*
 * Returns true when the text is null or has zero length.
 */
package vendor.common.lang.text.util;

public final class StringUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
