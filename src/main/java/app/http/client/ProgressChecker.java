/*
 * Runs on the main looper about five seconds after DownloadListener2's latest progress call,
 * reading that listener's url, file, handler and last byte count.
 */
package app.http.client;

import cn.pelnevik.lib.common.utils.Logger;
import com.liulishuo.filedownloader.model.FileDownloadStatus;


/**
 * Restarts a running download whose progress has not moved since the last update.
 */
class ProgressChecker implements Runnable {
    final DownloadListener2 listener;

    ProgressChecker(DownloadListener2 listener) {
        this.listener = listener;
    }

    public void run() {
        Logger.info(FileDownloader.TAG, "createDownloadTask runnable start");
        // A url missing from runningTasks means the task already completed or failed, so only the
        // finish message is logged.
        if (FileDownloader.runningTasks.containsKey(listener.url)) {
            if (FileDownloader.runningTasks.get(listener.url) != null) {
                int id = FileDownloader.runningTasks.get(listener.url);
                Logger.info(FileDownloader.TAG, "createDownloadTask progress mLastSoFarBytes:" + listener.lastSoFarBytes + ", getSoFar:" + com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(id));
                // All three must hold: some bytes were seen, the library's so-far count equals the
                // last reported one, and the task is still in progress; e.g. 4096 seen and 4096
                // now restarts, 0 seen never does.
                if (listener.lastSoFarBytes > 0L && listener.lastSoFarBytes == com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(id) && com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(id, listener.file.getAbsolutePath()) == FileDownloadStatus.progress) {
                    Logger.info(FileDownloader.TAG, "createDownloadTask progress redownload");
                    com.liulishuo.filedownloader.FileDownloader.getImpl().pause(id);
                    FileDownloader.download(listener.url, listener.file, listener.handler);
                }
                return;
            }
        }
        Logger.info(FileDownloader.TAG, "createDownloadTask progress download finish");
    }
}
