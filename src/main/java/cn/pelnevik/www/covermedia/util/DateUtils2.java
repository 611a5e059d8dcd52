/*
 * Converts between epoch milliseconds, Date objects and display strings for dates, times,
 * durations and relative labels such as today or minutes ago. One static Calendar and several
 * static formatters are shared by every caller, so the methods that use them overwrite that shared
 * state on each call. Other methods build a fresh SimpleDateFormat or Calendar per call. Several
 * relative formatters first pass the timestamp through toDate, which drops the milliseconds, then
 * compare calendar days with daysBetween. The duration formatters use only integer division of
 * milliseconds or seconds, with no calendar logic.
 */
package cn.pelnevik.www.covermedia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.aheading.news.langzhong.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class DateUtils2 {
    /**
     * Shared by getMonthName, getMonthNumber, getYearString and getDayOfMonthString. Each sets its
     * time before reading, so the value only holds until the next such call, and their null checks
     * re-create it if the field is ever null.
     */
    private static Calendar calendar = Calendar.getInstance();
    /**
     * applyPattern in formatWithPattern replaces this formatter's pattern on every call, so it
     * keeps whatever pattern the last caller applied.
     */
    private static SimpleDateFormat defaultFormat = new SimpleDateFormat();
    /**
     * Both parser and formatter for the full date-time layout. toMonthDay and toDateString read it
     * and formatDateTime writes it, which lets formatDayLabel round-trip a Date through text.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * toDate parses back, with this formatter, the string it just produced in the same layout; the
     * layout has no millisecond field.
     */
    private static SimpleDateFormat compactFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月");
    private static SimpleDateFormat yearMonthFormatB = new SimpleDateFormat("yyyy 年 MM 月 ");
    private static SimpleDateFormat chineseMonthDayFormat = new SimpleDateFormat("MM月dd日");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    private static DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * toDate first cuts the instant down to the whole second. Any ParseException from that step is
     * passed on to the caller.
     */
    public static String formatHourMinute(long time) throws ParseException {
        Date date = toDate(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return format(date, simpleDateFormat);
    }

    /**
     * 获取月份名称
     */
    public static String getMonthName(Context context, Date date) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTime(date);
        String month = "";
        int intMonth=calendar.get(Calendar.MONTH);
        // The cases rely on Calendar constants, which count January as 0. month stays empty only
        // if no case matches.
        switch (intMonth) {
            case Calendar.JANUARY:
                month = context.getString(R.string.january);
                break;
            case Calendar.FEBRUARY:
                month = context.getString(R.string.february);
                break;
            case Calendar.MARCH:
                month = context.getString(R.string.march);
                break;
            case Calendar.APRIL:
                month = context.getString(R.string.april);
                break;
            case Calendar.MAY:
                month = context.getString(R.string.may);
                break;
            case Calendar.JUNE:
                month = context.getString(R.string.june);
                break;
            case Calendar.JULY:
                month = context.getString(R.string.july);
                break;
            case Calendar.AUGUST:
                month = context.getString(R.string.august);
                break;
            case Calendar.SEPTEMBER:
                month = context.getString(R.string.september);
                break;
            case Calendar.OCTOBER:
                month = context.getString(R.string.october);
                break;
            case Calendar.NOVEMBER:
                month = context.getString(R.string.november);
                break;
            case Calendar.DECEMBER:
                month = context.getString(R.string.december);
        }
        return month;
    }

    /**
     * 返回月份号码
     */
    public static String getMonthNumber(Date date) {
        if (calendar == null)
            calendar = Calendar.getInstance();
        calendar.setTime(date);
        String month = "";
        // Calendar.MONTH counts from 0, so adding 1 gives the usual number. A March date returns
        // "3", with no zero padding.
        int intMonth=calendar.get(Calendar.MONTH) +1;
        month = String.valueOf(intMonth);
        return month;
    }

    /**
     * 格式化中文
     */
    public static String formatChineseDateTime(long time) {
        SimpleDateFormat simpleDateFormat = null;
        Date date = null;
        // This local Calendar shadows the shared field. It is read for the current year first and
        // only then moved to the given time.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(time);
        // A timestamp from another year prints year, month and day with no time. One from the
        // current year prints month and day plus hours and minutes.
        if (year != calendar.get(Calendar.YEAR)) {
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            date = new Date(time);
        } else {
            simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
            date = new Date(time);
        }
        return simpleDateFormat.format(date);
    }

    /**
     * 获取年份
     */
    public static String getYearString(Date date) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static boolean isToday(String date) {
        // Matches only the exact yyyy-MM-dd text, so input with a time part or other separators
        // never equals today.
        String today = formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");

        return today.equals(date);
    }

    public static boolean isYesterday(String date) {
        // Steps back a fixed 86,400,000 ms (24 hours) from now rather than one calendar day, then
        // compares the formatted text as isToday does.
        long yesterdayL = System.currentTimeMillis() - 24 * 60 * 60 * 1000;

        String yesterday = formatMillis(yesterdayL, "yyyy-MM-dd");

        return yesterday.equals(date);
    }

    private static String toMonthDay(String dateTime) {
        // Null or empty input returns null. Text that fails to parse is returned unchanged, so a
        // caller may receive the original string instead of MM-dd.
        if (TextUtils.isEmpty(dateTime)) return null;
        try {
            Date date = dateTimeFormat.parse(dateTime);
            String monthDay = monthDayFormat.format(date);

            return monthDay;
        } catch (ParseException e) {
            return dateTime;
        }

    }

    public static int getMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        // Zero-based: January is 0 and December is 11.
        return calendar.get(Calendar.MONTH);
    }

    /**
     * toDate truncates the time to whole seconds before it is printed as year-month-day
     * hours:minutes. A parse failure is printed and yields an empty string.
     */
    public static String parseAndFormatDateMinute(long timestamp) {
        try {
            Date date = toDate(timestamp);

            daysBetween(date, new Date());

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format(date, simpleDateFormat);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long toMillis(int year, int month, int day) {
        // The time of day is local midnight. GregorianCalendar is lenient by default, so
        // toMillis(y, 0, 32) rolls over to the first of February of year y.
        GregorianCalendar glc = new GregorianCalendar(year, month, day); // 注意起始值为0
        return glc.getTimeInMillis();
    }

    public static int getYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return calendar.get(Calendar.YEAR);
    }

    public static String toDateString(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return null;
        try {
            Date date = dateTimeFormat.parse(dateTime);
            // Null or empty input gives null, and unparseable text comes back unchanged instead of
            // being cut to yyyy-MM-dd.
            return dateFormat.format(date);
        } catch (ParseException e) {
            return dateTime;
        }

    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatWithPattern(String pattern, Date date) {
        // A null date returns null before the shared formatter is touched. After a call, the
        // shared formatter keeps the applied pattern.
        if (date == null) return null;
        defaultFormat.applyPattern(pattern);
        return defaultFormat.format(date);
    }

    public static String formatDateTime(Date date) {
        // Writes the same layout that toMonthDay and toDateString parse, which formatDayLabel
        // depends on.
        return dateTimeFormat.format(date);
    }

    public static String format(Date date, SimpleDateFormat simpleDateFormat) {
        return simpleDateFormat.format(date);
    }

    public static String formatRelativeDay(long timestamp) {
        try {
            Date date = toDate(timestamp);

            Date nowDate = new Date();

            // daysBetween(date, now) is start minus end. It is positive when date falls on a later
            // calendar day than today, so 1 means the day after today and past days give negative
            // values.
            int day = daysBetween(date, nowDate);

            // Only 0 and 1 get a word label, today or tomorrow. Every other count falls through to
            // a numeric date.
            switch (day) {
                case 0: {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    String time = format(date, simpleDateFormat);
                    return "今天 " + time;
                }

                case 1: {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    String time = format(date, simpleDateFormat);
                    return "明天 " + time;
                }
            }

            // Date.getYear counts years since 1900, but both sides use it, so equal values still
            // mean the same calendar year.
            if (nowDate.getYear() == date.getYear()) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
                return format(date, simpleDateFormat);
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            return format(date, simpleDateFormat);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatDurationChinese(long millis) {
        // Integer division drops partial seconds. For example, 3,725,000 ms is 3725 s and 62 min,
        // which prints 1'2'5'' with no padding.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        String hour;
        String minute;
        String second;
        if (minutes >= 60) {
            hour = String.format(Locale.SIMPLIFIED_CHINESE, "%d", minutes / 60);
            minute = String.format(Locale.SIMPLIFIED_CHINESE, "%d", (minutes % 60));
            second = String.format(Locale.SIMPLIFIED_CHINESE, "%d", (seconds % 60));
            return String.format(Locale.SIMPLIFIED_CHINESE, "%s'%s'%s''", hour, minute, second);
        }

        // Under an hour the hour part is left out, so 65,000 ms prints 1'5''.
        minute = String.format(Locale.SIMPLIFIED_CHINESE, "%d", minutes);
        second = String.format(Locale.SIMPLIFIED_CHINESE, "%d", (seconds % 60));
        return String.format(Locale.SIMPLIFIED_CHINESE, "%s'%s''", minute, second);
    }


    /**
     * 默认使用"yyyy-MM-dd HH:mm"时间格式
     */
    public static String formatDateMinute(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format(date, simpleDateFormat);
    }

    public static String padTwoDigits(int digit) {
        return twoDigitFormat.format(digit);
    }

    /**
     * 默认使用"HH:mm"时间格式
     */
    public static String formatTime(long time) {
        Date date = new Date(time);
        // Reuses the shared HH:mm formatter instead of creating one.
        return format(date, timeFormat);
    }

    /**
     * Splits the time the same way as formatDurationChinese but zero-pads each part. 3,725,000 ms
     * gives "01:02:05" and 65,000 ms gives "01:05".
     */
    public static String formatDurationColon(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        String hour;
        String minute;
        String second;
        if (minutes >= 60) {
            hour = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", minutes / 60);
            minute = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (minutes % 60));
            second = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (seconds % 60));
            return String.format(Locale.SIMPLIFIED_CHINESE, "%s:%s:%s", hour, minute, second);
        }

        minute = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", minutes);
        second = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (seconds % 60));
        return String.format(Locale.SIMPLIFIED_CHINESE, "%s:%s", minute, second);
    }


    /**
     * Minutes are never folded into hours. 3,725,000 ms prints 62 and 05 joined by a double quote.
     */
    public static String formatDurationQuote(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        String minute;
        String second;

        minute = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", minutes);
        second = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (seconds % 60));
        return String.format(Locale.SIMPLIFIED_CHINESE, "%s\"%s", minute, second);
    }

    /**
     * Always shows all three fields, zero-padded, even under an hour. 65,000 ms gives 00时01分05秒.
     */
    public static String formatDurationChineseFull(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        String hour;
        String minute;
        String second;

        hour = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", minutes / 60);
        minute = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (minutes % 60));
        second = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (seconds % 60));
        return String.format(Locale.SIMPLIFIED_CHINESE, "%s时%s分%s秒", hour, minute, second);
    }

    /**
     * Takes seconds, not milliseconds, and never splits out hours, so 3,725 prints "62:05".
     */
    public static String formatMinutesSeconds(long seconds) {
        String minutes = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", seconds / 60);
        String second = String.format(Locale.SIMPLIFIED_CHINESE, "%02d", (seconds % 60));
        return String.format(Locale.SIMPLIFIED_CHINESE, "%s:%s", minutes, second);
    }

    public static String formatMonthDayChinese(long time) {
        return format(new Date(time), chineseMonthDayFormat);
    }

    /**
     * A new formatter per call allows any pattern. An invalid pattern throws
     * IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String formatMillis(long millis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(millis));
    }

    /**
     * 年月日
     */
    public static String formatChineseDate(long time) {
        return format(new Date(time), chineseDateFormat);
    }

    /**
     * 格式化时间，返回相对于当前时间的时间描述
     */
    public static String formatRelativeTime(long timestamp) {
        // Zero or negative timestamps return an empty string. Otherwise elapsed milliseconds pick
        // a bucket: under a minute, whole minutes under an hour, whole hours under a day. For
        // example, a 5,400,000 ms diff is 90 minutes and truncates to 1小时前. A future timestamp
        // gives a negative diff and so lands in the first bucket.
        if (timestamp <= 0) return "";

        Date date = new Date();
        long now = date.getTime();

        long diff = now - timestamp;
        if (diff < 1 * 60 * 1000) {
            return "刚刚";
        }

        if (diff < 1 * 60 * 60 * 1000) {
            int min = (int) (diff / 1000 / 60);
            return min + "分钟前";
        }

        if (diff < 1 * 24 * 60 * 60 * 1000) {
            int h = (int) (diff / 1000 / 60 / 60);
            return h + "小时前";
        }

        SimpleDateFormat format;

        Calendar givenC = Calendar.getInstance();
        givenC.setTimeInMillis(now);
        int givenYear = givenC.get(Calendar.YEAR);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);

        // Older than a day, the year is printed only when it differs from the current year. Both
        // patterns put two spaces between date and time.
        if (givenYear != year) {
            format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            return format.format(new Date(timestamp));
        } else {
            format = new SimpleDateFormat("MM-dd  HH:mm");
            return format.format(new Date(timestamp));
        }
    }

    public static String getCurrentTimestamp() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
        Date date = new Date(System.currentTimeMillis());
        return format(date, simpleDateFormat);
    }

    public static Date toDate(long timestamp) throws ParseException {
        // Formats the instant as yyyyMMddHHmmss and parses it back with the shared compact
        // formatter. Both steps use the default time zone, so the result is the same moment with
        // milliseconds set to zero: an instant 750 ms past a second loses the 750.
        String dateString = formatMillis(timestamp, "yyyyMMddHHmmss");

        Date date = compactFormat.parse(dateString);

        return date;
    }

    /**
     * 获取日期
     */
    public static String getDayOfMonthString(Date date) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTime(date);
        // Zero-pads through padTwoDigits, so the 5th returns "05".
        return padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Uses the same buckets as formatRelativeTime, but anything older than a day prints only the
     * date, with no time of day.
     */
    public static String formatRelativeDate(long timestamp) {
        if (timestamp <= 0) return "";

        Date date = new Date();
        long now = date.getTime();

        long diff = now - timestamp;
        if (diff < 1 * 60 * 1000) {
            return "刚刚";
        }

        if (diff < 1 * 60 * 60 * 1000) {
            int min = (int) (diff / 1000 / 60);
            return min + "分钟前";
        }

        if (diff < 1 * 24 * 60 * 60 * 1000) {
            int h = (int) (diff / 1000 / 60 / 60);
            return h + "小时前";
        }

        SimpleDateFormat format;

        Calendar givenC = Calendar.getInstance();
        givenC.setTimeInMillis(now);
        int givenYear = givenC.get(Calendar.YEAR);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);

        if (givenYear != year) {
            format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(new Date(timestamp));
        } else {
            format = new SimpleDateFormat("MM-dd");
            return format.format(new Date(timestamp));
        }
    }

    /**
     * Rebuilds both dates at local midnight with the deprecated Date constructor, so the time of
     * day is ignored. It then divides the gap by 86,400,000 ms. The result is start minus end: a
     * start one calendar day after the end gives 1, and the reverse gives -1.
     */
    public static int daysBetween(Date startDate, Date endDate) {

        Date startDay = new Date(startDate.getYear(), startDate.getMonth(), startDate.getDate());
        Date endDay = new Date(endDate.getYear(), endDate.getMonth(), endDate.getDate());

        long betweenDays = (startDay.getTime() - endDay.getTime()) / (1000 * 60 * 60 * 24);
        return (int) betweenDays;
    }

    public static String formatDayLabel(int day, Date date) {
        Date nowDate = new Date();

        // day is meant to be a daysBetween(date, now) count. Only 0 and 1 get word labels, and
        // nowDate is used only for the year test.
        switch (day) {
            case 0: {
                return "今天";
            }
            case 1: {
                return "明天";
            }
        }


        // Round-trips the date through formatDateTime so toMonthDay can reparse it to MM-dd for
        // the current year. Other years go through toDateString to yyyy-MM-dd.
        if (nowDate.getYear() == date.getYear()) {
            return toMonthDay(formatDateTime(date));
        }

        return toDateString(formatDateTime(date));
    }

    /**
     * Follows the same steps as formatRelativeDay, but dates outside today and tomorrow keep hours
     * and minutes and use dashes instead of slashes.
     */
    public static String formatDateTimeRelative(long timestamp) {
        try {
            Date date = toDate(timestamp);

            Date nowDate = new Date();

            int day = daysBetween(date, nowDate);

            switch (day) {
                case 0: {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    String time = format(date, simpleDateFormat);
                    return "今天 " + time;
                }
                case 1: {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                    String time = format(date, simpleDateFormat);
                    return "明天 " + time;
                }
            }


            if (nowDate.getYear() == date.getYear()) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                return format(date, simpleDateFormat);
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format(date, simpleDateFormat);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * A date counts as today only when day, month and year all equal the current ones. Other dates
     * in the same year drop the year.
     */
    public static String formatChatTime(long time) {
        Calendar today = Calendar.getInstance();
        Calendar other = Calendar.getInstance();

        try {
            Date date = toDate(time);
            other.setTime(date);

            if (other.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH) &&
                    other.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    other.get(Calendar.MONTH) == today.get(Calendar.MONTH)) {


                // SimpleDateFormat treats only ASCII letters as fields, so the Chinese word in the
                // pattern prints literally.
                return format(date, new SimpleDateFormat("今天 HH:mm"));

            } else if (other.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                return format(date, new SimpleDateFormat("MM.dd HH:mm"));
            } else {
                return format(date, new SimpleDateFormat("yyyy.MM.dd HH:mm"));
            }
        } catch (Exception e) {
            // Any failure in conversion returns the current time, not the input time, in the full
            // pattern.
            return format(new Date(), new SimpleDateFormat("yyyy.MM.dd HH:mm"));
        }
    }
}
