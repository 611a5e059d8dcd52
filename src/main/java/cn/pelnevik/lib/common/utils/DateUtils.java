package cn.pelnevik.lib.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    /**
     * The date as "yyyy年M月d日 H:mm", without leading zeros. A time below 10^11 is taken as
     * seconds, otherwise as milliseconds.
     */
    public static String getDateDispNoZero(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        return new SimpleDateFormat("yyyy年M月d日 H:mm", Locale.CHINA).format(new Date(millis));
    }
}
