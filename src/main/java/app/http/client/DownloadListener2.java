package app.http.client;

import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.lib.common.manager.ThreadManager;
import cn.pelnevik.lib.common.utils.Logger;
import cn.pelnevik.lib.http.data.handler.FileDownLoadHandler;

import e.a.b.b.a.a;
import e.a.b.b.a.m_2;
import e.a.b.b.a.o0.f_2;

import java.io.File;

/**
 * Forwards task events to the handler through ThreadManager. It also clears the url from
 * runningTasks and runs a 5-second stall check on the main looper.
 */
final class DownloadListener2 extends m_2 {
    final File file;
    final String url;
    final FileDownLoadHandler handler;
    long lastSoFarBytes;
    private long totalBytes;
    private android.os.Handler mainHandler;
    /**
     * One checker per listener. It reads url, file, handler and lastSoFarBytes from this listener.
     */
    private Runnable progressChecker = new ProgressChecker(this);

    DownloadListener2(String url, File file, FileDownLoadHandler handler) {
        this.file = file;
        this.url = url;
        this.handler = handler;
    }

    /**
     * mainHandler is created only here. Until this runs, the stall-check scheduling in the other
     * callbacks is skipped.
     */
    @Override
    protected void c(a task, String etag, boolean isChunked, int soFarBytes, int totalBytes) {
        super.c(task, etag, isChunked, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask connected soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
        this.totalBytes = totalBytes;
        mainHandler = new android.os.Handler(Looper.getMainLooper());
    }

    /**
     * Sends a final total/total progress before onSuccess, but only when the total is known
     * (greater than 0). It then frees the url and cancels the pending check.
     */
    @Override
    protected void b(a task) {
        super.b(task);
        Logger.info(FileDownloader.TAG, "createDownloadTask completed file:" + file.getAbsolutePath());
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                if (totalBytes > 0L) {
                    handler.onLoading(totalBytes, totalBytes);
                }
                handler.onSuccess(0, file);
            }
        });
        FileDownloader.runningTasks.remove(url);
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
        }
    }

    @Override
    protected void g(a task, int soFarBytes, int totalBytes) {
        super.g(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask pending soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
    }

    /**
     * Reports failure as 400, deletes the target file and the file at f_2.C(path), then frees the
     * url. Deletion errors are only printed.
     */
    @Override
    protected void d(a task, Throwable e) {
        super.d(task, e);
        Logger.info(FileDownloader.TAG, "createDownloadTask progress error:" + e.getMessage());
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                handler.onFailure(400, e, e.getMessage());
            }
        });
        try {
            File file1 = new File(file.getAbsolutePath());
            file1.delete();
            File infoFile = new File(f_2.C(file.getAbsolutePath()));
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
    protected void h(a task, int soFarBytes, int totalBytes) {
        super.h(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask progress soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
        ThreadManager.getInstance().post(() -> {
            if (handler != null) {
                handler.onLoading(totalBytes, soFarBytes);
            }
        });
        // Stored before the check is re-armed, so the checker compares against this value.
        // Example: 4096 here and still 4096 five seconds later means a stall.
        lastSoFarBytes = soFarBytes;
        // Re-arm the stall check after every progress update
        if (mainHandler != null) {
            mainHandler.removeCallbacks(progressChecker);
            mainHandler.postDelayed(progressChecker, 5000L);
        }
    }

    @Override
    protected void f(a task, int soFarBytes, int totalBytes) {
        super.f(task, soFarBytes, totalBytes);
        Logger.info(FileDownloader.TAG, "createDownloadTask paused soFarBytes:" + soFarBytes + ", totalBytes:" + totalBytes);
    }

    @Override
    protected void k(a task) {
        super.k(task);
        Logger.info(FileDownloader.TAG, "createDownloadTask warn");
    }
}
