/*
 * A singleton wraps the downloader's request queue. init must run first: it sets the cache folder
 * and the update callback that startDownload reads, and it sets up the factory whose queue
 * startDownload needs. Each request passes every event to two places, first to the shared update
 * callback keyed by file name, then to the caller's own listener. Two URLs with the same last name
 * resolve to the same target file, so the second is reported with the first one's file.
 */
package com.alibaba.ailabs.ar.download;

import android.content.Context;

import com.alibaba.ailabs.ar.utils.ArLog;
import com.taobao.downloader.api.DLFactory;
import com.taobao.downloader.api.QueueConfig;
import com.taobao.downloader.api.Request;
import com.taobao.downloader.api.RequestQueue;
import com.taobao.downloader.inner.ILoaderListener;

import java.io.File;

/**
 * Downloads the content of shown objects (images, models, sounds) through the downloader queue into
 * the app's cache, each file under the last name of its URL; a file already there is used as is.
 * The update callback hears about every file by that name (the activity shows model progress).
 */
public class DownloaderManager {
    private static final String TAG = DownloaderManager.class.getSimpleName();

    /**
     * Progress of every download, by file name.
     */
    public interface UpdateCallback {
        void onStart(String name);

        void onProgress(String name, long current, long total);

        void onPaused(String name, boolean isSuccess);

        void onCompleted(String name, boolean isSuccess, long size, String errCode, String errMsg);

        void onError(String name, int errCode, String errMsg);

        void onCanceled(String resourceName);
    }

    /**
     * Events of one download. onCompleted gets the name the download was started with and the
     * local file's path.
     */
    public interface DownloadListener {
        void onStart();

        void onProgress(long current, long total);

        void onPaused(boolean isPause);

        void onCompleted(boolean fromCache, long fileSize, String name, String targetPath);

        void onError(int errCode, String error);

        void onCanceled();
    }

    private static DownloaderManager instance;

    /**
     * Set by init and read in every download event; when null, those calls are skipped.
     */
    private UpdateCallback updateCallback;
    /**
     * Null until init runs. It serves as both the queue's cache folder and the folder of every
     * target File.
     */
    private String cachePath;

    public static synchronized DownloaderManager getInstance() {
        if (instance == null) {
            instance = new DownloaderManager();
        }
        return instance;
    }

    public void init(Context context, UpdateCallback callback) {
        updateCallback = callback;
        // The same folder goes to the queue config here and to every request and target File in
        // startDownload, so reported lengths and paths point into the folder the queue was given.
        cachePath = context.getCacheDir().getPath() + File.separator + "ar_download";
        DLFactory.getInstance().init(context.getApplicationContext(), new QueueConfig.Build().setCachePath(cachePath).build());
    }

    /**
     * Drops any query string, then keeps the text after the last slash. For example, a/b/c.png?x=1
     * gives c.png, a URL with no slash comes back whole, one ending in a slash gives an empty
     * name, and null gives an empty string.
     */
    public String getLastNameFromUrl(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public void startDownload(String url, DownloadListener listener) {
        // The URL itself becomes the name handed back in onCompleted.
        startDownload(url, url, listener);
    }

    /**
     * name comes back in the listener's onCompleted; callers use it as their key for the file.
     */
    public void startDownload(final String name, String url, final DownloadListener listener) {
        RequestQueue queue = DLFactory.getInstance().getRequestQueue();
        // When this returns early, nothing is queued and neither callback hears anything, so a
        // caller waiting on its listener gets no event.
        if (queue == null || url == null || url.isEmpty()) {
            ArLog.i(TAG, "startDownload: not ready for " + url);
            return;
        }
        final String fileName = getLastNameFromUrl(url);
        // This path is used only to report the length and absolute path. The request itself gets
        // the name and the folder separately.
        final File target = new File(cachePath, fileName);
        Request request = new Request.Build()
                .setUrl(url)
                .setName(fileName)
                .setCachePath(cachePath)
                .setTag(name)
                .setListener(new ILoaderListener() {
                    @Override
                    public void onStart() {
                        // Each event reaches the update callback before the caller's listener.
                        if (updateCallback != null) updateCallback.onStart(fileName);
                        if (listener != null) listener.onStart();
                    }

                    @Override
                    public void onProgress(long current, long total) {
                        if (updateCallback != null) updateCallback.onProgress(fileName, current, total);
                        if (listener != null) listener.onProgress(current, total);
                    }

                    @Override
                    public void onCompleted(boolean fromCache, long elapsed) {
                        // The length is read from disk at completion, and File.length gives 0 for
                        // a missing file.
                        if (updateCallback != null) updateCallback.onCompleted(fileName, true, target.length(), null, null);
                        if (listener != null) listener.onCompleted(fromCache, target.length(), name, target.getAbsolutePath());
                    }

                    @Override
                    public void onPaused(boolean isNetworkLimit) {
                        // isNetworkLimit is dropped: the update callback always gets false and the
                        // listener always gets true.
                        if (updateCallback != null) updateCallback.onPaused(fileName, false);
                        if (listener != null) listener.onPaused(true);
                    }

                    @Override
                    public void onCanceled() {
                        if (updateCallback != null) updateCallback.onCanceled(fileName);
                        if (listener != null) listener.onCanceled();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (updateCallback != null) {
                            // A failure gives the update callback two calls, onError and then
                            // onCompleted with isSuccess false, size 0 and the code as text, so
                            // its onCompleted also marks failed downloads. The listener hears only
                            // onError.
                            updateCallback.onError(fileName, code, msg);
                            updateCallback.onCompleted(fileName, false, 0, String.valueOf(code), msg);
                        }
                        if (listener != null) listener.onError(code, msg);
                    }
                })
                .build();
        // Adding only queues the request; every result arrives later through the listener built
        // above.
        queue.add(request);
    }
}
