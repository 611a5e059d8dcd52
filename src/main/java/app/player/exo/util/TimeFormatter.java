/*
 * Splits a millisecond count into whole hours, minutes and seconds, and minutes wrap at 60 only
 * because hours are then shown.
 */
package app.player.exo.util;

import java.util.Locale;

/**
 * Play positions as "mm:ss", or "h:mm:ss" from one hour on.
 */
public final class TimeFormatter {

    public static String format(long millis) {
        // Negative input counts as 0, giving "00:00". 3,725,000 ms is 3725 s, which shows as
        // "1:02:05".
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatTime(long millis) {
        return format(millis);
    }
}
