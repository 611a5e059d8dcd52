// Stand-in for the iFlytek "sunflower" analytics SDK (com.iflytek.sunflower.crash.TextUtil), a
// jar no registry serves: tidies a stack trace for a crash report (no null, no trailing blank
// lines, at most 10000 characters).
package com.iflytek.sunflower.crash;

public class TextUtil {

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        String trimmed = text.replaceAll("\\s+$", "");
        return trimmed.length() > 10000 ? trimmed.substring(0, 10000) : trimmed;
    }
}
