/*
 * Listens to one FileDownloader library task and relays its progress, completion and failure to a
 * FileDownLoadHandler through ThreadManager posts, logging every stage. connected records the
 * total length and creates a main-looper Handler. Each progress call then schedules a
 * ProgressChecker five seconds out, so a download that stops moving can be restarted. completed
 * and error both remove the url from FileDownloader.runningTasks and cancel the pending check,
 * which lets a later startDownload for the same url start a new task.
 */
package app.http.client;

import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.lib.common.manager.ThreadManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

final class DownloadListener2 extends FileDownloadSampleListener {
    /**
     * Target file; error deletes it with its temp file, and ProgressChecker reuses it with url and
     * handler to restart the download.
     */
    final File file;
    final String url;
    final FileDownLoadHandler handler;
    /**
     * Bytes reported by the latest progress call; package-visible so ProgressChecker can compare
     * it with the task's current so-far count.
     */
    long lastSoFarBytes;
    private long totalBytes;
    /**
     * Null until connected runs, so progress calls before a connection schedule no stall check.
     */
    private android.os.Handler mainHandler;
    private Runnable progressChecker = new ProgressChecker(this);

    DownloadListener2(String url, File file, FileDownLoadHandler handler) {
        this.file = file;
        this.url = url;
        this.handler = handler;
    }

    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isChunked, int soFarBytes, int totalBytes) {
        super.connected(task, etag, isChunked, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask connected soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
        this.totalBytes = totalBytes;
        mainHandler = new android.os.Handler(Looper.getMainLooper());
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
        Logger.info(FileDownloader.TAG, "createDownloadTask completed file:" + file.getAbsolutePath());
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                // The final full-progress report, e.g. onLoading(1000, 1000), is sent only when
                // connected saw a positive length; success reports code 0.
                if (totalBytes > 0L) {
                    handler.onLoading(totalBytes, totalBytes);
                }
                handler.onSuccess(0, file);
            }
        });
        // Freeing the url lets startDownload start a new task for it and makes a pending
        // ProgressChecker only log.
        FileDownloader.runningTasks.remove(url);
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
        }
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.pending(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask pending soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
    }

    /**
     * Reports failure as 400, deletes the target file and the file at FileDownloadUtils.getTempPath(path), then frees the
     * url. Deletion errors are only printed.
     */
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        Logger.info(FileDownloader.TAG, "createDownloadTask progress error:" + e.getMessage());
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                handler.onFailure(400, e, e.getMessage());
            }
        });
        try {
            File targetFile = new File(file.getAbsolutePath());
            targetFile.delete();
            File infoFile = new File(FileDownloadUtils.getTempPath(file.getAbsolutePath()));
            infoFile.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        FileDownloader.runningTasks.remove(url);
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask progress soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                handler.onLoading(totalBytes, soFarBytes);
            }
        });
        // ProgressChecker reads this five seconds later; if the task's so-far count still equals
        // it, the download counts as stalled.
        lastSoFarBytes = soFarBytes;
        // Re-arm the stall check after every progress update
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
            mainHandler.postDelayed(progressChecker, 5000L);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.paused(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask paused soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        super.warn(task);
        Logger.info(FileDownloader.TAG, "createDownloadTask warn");
    }
}
