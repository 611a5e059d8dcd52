/*
 * Every public log method funnels into writeLog with a tag, a message, a level and a to-file flag,
 * and uses the package name as the tag when none is given. writeLog's body is empty, so these
 * calls produce nothing. logToBackgroundFile alone takes another route: writeLogToFile appends a
 * stack trace to a file under the app's log directory on a pool thread.
 */
package cn.pelnevik.www.covermedia.util;

import android.util.Log;

import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Log工具类，统一日志输出入口
 *
 */
public final class Logger {

    /**
     * Read once when the class loads, so FMApplication's instance must exist before any Logger
     * method is first called.
     */
    private static final String packageName = FMApplication.getInstance().getPackageName();

    private static final SimpleDateFormat formatter = new SimpleDateFormat("[MM-dd hh:mm:ss]", Locale.CHINA);

    /**
     * 输出详细信息
     *
     */
    public static void logVerbose(String content) {
        writeLog(packageName, content, Log.VERBOSE, false);
    }

    public static void logVerbose(String tag, String content) {
        writeLog(tag, content, Log.VERBOSE, false);
    }

    /**
     * The toFile argument is true only from logInfoToFile; the level comes either from Log
     * constants or from the raw values passed by the error and debug methods.
     */
    private static void writeLog(String tag, String content, int level, boolean toFile) {
        // 不输出日志
    }

    /**
     * 输出错误信息
     *
     */
    public static void logError(Exception e) {
        writeLog(packageName, Log.getStackTraceString(e), 16, false);
    }

    /**
     * 输出错误信息
     *
     */
    public static void logError(String content) {
        writeLog(packageName, content, 16, false);
    }

    public static void logError(String tag, String content) {
        writeLog(tag, content, 16, false);
    }

    /**
     * Puts the stack trace of eInfo on a new line after content, then passes the combined text on
     * as an error.
     */
    public static void logError(String tag, String content, Throwable eInfo) {
        String stackInfo = Log.getStackTraceString(eInfo);
        logError(tag, content + "\n" + stackInfo);
    }

    /**
     * 输出异常信息
     *
     */
    public static void logError(Throwable content) {
        writeLog(packageName, Log.getStackTraceString(content), 16, false);
    }

    /**
     * 输出普通信息，标记为写入文件
     */
    public static void logInfoToFile(String messsage) {
        writeLog(packageName, messsage, Log.INFO, true);
    }

    /**
     * 输出普通信息
     *
     */
    public static void logInfo(String messsage) {
        writeLog(packageName, messsage, Log.INFO, false);
    }

    /**
     * 输出调试信息
     *
     */
    public static void logDebug(String content) {
        writeLog(packageName, content, 8, false);
    }

    public static void logDebug(String tag, String content) {
        writeLog(tag, content, 8, false);
    }

    /**
     * 输出普通信息
     *
     */
    public static void logInfo(String tag, String messsage) {
        writeLog(tag, messsage, Log.INFO, false);
    }

    /**
     * log, d and logMessage are short aliases that forward to logInfo and logDebug.
     */
    public static void log(String tag, String message) {
        logInfo(tag, message);
    }

    public static void d(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logMessage(String message) {
        logInfo(message);
    }

    /**
     * 输出到日志目录下
     */
    private static void writeLogToFile(final String fileName, final int fileSize,final String content) {
        // Returns quietly when storage is not mounted. The target file sits in the app's "/log"
        // directory and is named from the current timestamp.
        try {
            if (!StorageUtils.isStorageMounted()) {
                return;
            }
            final File logFile = new File(StorageUtils.getAppDir(FMApplication.getInstance(), "/log")
                    , TimeUtils.getCurrentTimestamp() + ".txt");
            // A file already larger than fileSize bytes is deleted and then recreated empty below,
            // so logging to it starts over.
            if (logFile.exists()) {
                if (logFile.length() > fileSize) {
                    logFile.delete();
                }
            }

            if (!logFile.exists()) {
                logFile.getParentFile().mkdirs();
                logFile.createNewFile();
            }

            // The file is prepared on the caller's thread but written on a ThreadPoolManager
            // worker, in append mode as UTF-8. Write and close failures go to logError.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    OutputStreamWriter writer = null;
                    try {
                        writer = new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8");
                        writer.write(content);
                        writer.flush();
                    } catch (IOException e) {
                        logError(packageName, "Write log to file failed.", e);
                    } finally {
                        if (writer != null) {
                            try {
                                writer.close();
                            } catch (IOException e) {
                                logError(packageName, "Write log to file failed.", e);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            logError(packageName, "Write log to file failed.", e);
        }
    }

    /**
     * 日志输出到后台文件,不做系统提示
     */
    public static void logToBackgroundFile(Throwable e) {
        String errMsg = Log.getStackTraceString(e);
        // 512000 bytes is the size past which the log file is reset before writing.
        writeLogToFile("background.txt", 512000, errMsg);
    }
}
