// Stand-in for the iFlytek "sunflower" analytics SDK (com.iflytek.sunflower.task.CrashReportTask),
// a jar no registry serves. The real task uploads the waiting crash reports; this one appends them
// to the file "sunflower_crash.log" in the app's files folder. It runs on the calling thread,
// because CrashHandler calls it while the process is going down.
package com.iflytek.sunflower.task;

import android.content.Context;

import com.iflytek.sunflower.RecordStore;
import com.iflytek.sunflower.model.ErrorRecord;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

public class CrashReportTask {

    private final Context context;

    public CrashReportTask(Context context) {
        this.context = context;
    }

    public void execute() {
        if (context == null) {
            return;
        }
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), "sunflower_crash.log"), true)) {
            for (ErrorRecord record : RecordStore.takeErrors()) {
                writer.write(record.timestamp + " " + record.sessionId + "\n" + record.content + "\n");
            }
        } catch (Exception ignored) {
        }
    }
}
