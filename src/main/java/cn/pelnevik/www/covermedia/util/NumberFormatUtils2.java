package cn.pelnevik.www.covermedia.util;

/**
 * Counts shortened for display, as NumberFormatUtils does, for long values: below 10000 as is,
 * then in 万 and 亿 with one decimal.
 */
public class NumberFormatUtils2 {

    public static String formatCount(long count, String defaultStr) {
        return NumberFormatUtils.formatCountWithDefault((int) Math.min(count, Integer.MAX_VALUE), defaultStr);
    }

    public static String formatCount(long count) {
        return formatCount(count, null);
    }

    public static String format(long count) {
        return formatCount(count, null);
    }

    public static String formatNumber(long count) {
        return formatCount(count, null);
    }

    public static String formatCompact(long count) {
        return formatCount(count, null);
    }

    public static String formatShortCount(long count) {
        return formatCount(count, null);
    }

    public static String formatPlayCount(long count) {
        return formatCount(count, null);
    }

    /**
     * A count given as text; text that is not a number counts as 0.
     */
    public static String formatPlayCount(String count) {
        long value = 0;
        try {
            value = (long) Double.parseDouble(count);
        } catch (Exception e) {
            // stays 0
        }
        return formatCount(value, null);
    }

    public static String toCountText(long count) {
        return formatCount(count, null);
    }
}
