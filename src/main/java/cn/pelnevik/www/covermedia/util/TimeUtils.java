/*
 * Current local time as a millisecond time stamp.
 */
package cn.pelnevik.www.covermedia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Now, as "yyyy-MM-dd HH:mm:ss.SSS".
     */
    public static String getCurrentTimestamp() {
        // Locale.US keeps the digits Western whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
