/*
 * Installs itself as the process-wide default uncaught exception handler and keeps whatever
 * handler was set before it. When a thread dies, it saves the stack trace as an error record if
 * crash reporting is enabled, starts a crash report task, and then passes the exception on to the
 * previous handler. Only the first call to init installs an instance; crashes before that call are
 * not seen here.
 */
package com.iflytek.sunflower.crash;

import android.content.Context;

import com.iflytek.sunflower.RecordStore;
import com.iflytek.sunflower.config.Config;
import com.iflytek.sunflower.model.ErrorRecord;
import com.iflytek.sunflower.task.CrashReportTask;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private Context appContext;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler(Context context) {
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  
            Thread.setDefaultUncaughtExceptionHandler(this);
            this.appContext = context.getApplicationContext();
        }
    }

    /**
     * Returns null for a null throwable or if printing fails; otherwise returns the full printed
     * trace, including any causes.
     */
    private String getStackTraceString(Throwable error) {
        if (error == null) {
            return null;
        }
        String result = null;

        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            error.printStackTrace(printWriter);
            printWriter.close();
            result = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

	public static void init(Context context) {
		if(instance == null){
			instance = new CrashHandler(context);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if(Config.crashReportEnabled){
			String stackTrace = getStackTraceString(ex);
			ErrorRecord record = new ErrorRecord();
			record.sessionId = Config.sessionId;
			record.content = TextUtil.format(stackTrace);
			record.timestamp = System.currentTimeMillis();
			RecordStore.saveError(record);
		}
		
		// The report task starts even when crash reporting is disabled.
		new CrashReportTask(appContext).execute();
		
		// If no handler was set before installation, the exception goes no further than this
		// method.
		if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
	}

}
