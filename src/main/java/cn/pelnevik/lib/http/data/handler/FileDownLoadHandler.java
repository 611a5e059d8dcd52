package cn.pelnevik.lib.http.data.handler;

import android.content.Context;

import java.io.File;

/**
 * Callbacks of a file download or upload: start, progress, success (a downloaded file, or the
 * server's reply as JSON text for an upload), failure, and finish after either. Callers override
 * the ones they need. A reply whose HTTP code is not getSuccessCode() counts as a failure.
 */
public class FileDownLoadHandler {
    protected Context context;

    public FileDownLoadHandler(Context context) {
        this.context = context;
    }

    public int getSuccessCode() {
        return 200;
    }

    public void onStart() {
    }

    public void onLoading(long totalSize, long currentSize) {
    }

    public void onSuccess(int statusCode, File file) {
    }

    public void onSuccess(int statusCode, String response) {
    }

    public void onFailure(int statusCode, Throwable error, String message) {
    }

    public void onFinish() {
    }
}
