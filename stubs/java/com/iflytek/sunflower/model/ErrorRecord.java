// Stand-in for the iFlytek "sunflower" analytics SDK (com.iflytek.sunflower.model.ErrorRecord), a
// jar no registry serves: one crash report.
package com.iflytek.sunflower.model;

public class ErrorRecord {

    public String sessionId;
    public String content;
    public long timestamp;
}
