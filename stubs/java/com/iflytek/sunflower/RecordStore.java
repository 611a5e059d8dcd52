// Stand-in for the iFlytek "sunflower" analytics SDK (com.iflytek.sunflower.RecordStore), a jar no
// registry serves: crash reports waiting for CrashReportTask.
package com.iflytek.sunflower;

import com.iflytek.sunflower.model.ErrorRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordStore {

    private static final List<ErrorRecord> errors = new ArrayList<>();

    public static synchronized void saveError(ErrorRecord record) {
        if (record != null) {
            errors.add(record);
        }
    }

    /** Hands over the waiting reports and forgets them. */
    public static synchronized List<ErrorRecord> takeErrors() {
        List<ErrorRecord> taken = new ArrayList<>(errors);
        errors.clear();
        return taken;
    }
}
