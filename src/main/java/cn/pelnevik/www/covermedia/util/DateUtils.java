package cn.pelnevik.www.covermedia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The time as "yyyy年MM月dd日 HH:mm"; a value below 10^11 is taken as seconds.
     */
    public static String formatChineseDateTime(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
