/*
 * Forwards to Logger, so both calls obey its enabled switch; logError uses Logger's fixed tag.
 */
package cn.pelnevik.lib.common.utils;

/**
 * Short names for Logger.
 */
public final class LogUtil {

    public static void d(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void logError(String message) {
        Logger.logError(message);
    }
}
