package app.http.client;

import cn.pelnevik.lib.common.utils.Logger;
import com.liulishuo.filedownloader.model.FileDownloadStatus;


/**
 * Restarts a running download whose progress has not moved since the last update.
 */
class ProgressChecker implements Runnable {
    final DownloadListener2 outer;

    ProgressChecker(DownloadListener2 suite) {
        this.outer = suite;
    }

    public void run() {
        Logger.info(FileDownloader.TAG, "createDownloadTask runnable start");
        if (FileDownloader.runningTasks.containsKey(outer.url)) {
            if (FileDownloader.runningTasks.get(outer.url) != null) {
                int id = FileDownloader.runningTasks.get(outer.url);
                Logger.info(FileDownloader.TAG, "createDownloadTask progress mLastSoFarBytes:" + outer.lastSoFarBytes + ", getSoFar:" + com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(id));
                // Restarts only when some bytes have arrived, the count has not moved, and the
                // status is still 3. A download with zero bytes is never restarted.
                if (outer.lastSoFarBytes > 0L && outer.lastSoFarBytes == com.liulishuo.filedownloader.FileDownloader.getImpl().getSoFar(id) && com.liulishuo.filedownloader.FileDownloader.getImpl().getStatus(id, outer.file.getAbsolutePath()) == FileDownloadStatus.progress) {
                    Logger.info(FileDownloader.TAG, "createDownloadTask progress redownload");
                    // Must come before download: startDownload skips a url whose task still
                    // reports status 3. The new task's id then replaces this one in runningTasks.
                    com.liulishuo.filedownloader.FileDownloader.getImpl().pause(id);
                    FileDownloader.download(outer.url, outer.file, outer.handler);
                }
                return;
            }
        }
        Logger.info(FileDownloader.TAG, "createDownloadTask progress download finish");
    }
}
