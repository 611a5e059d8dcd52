package com.taobao.downloader.inner;

/**
 * Callbacks of one request, from the queue's worker threads.
 */
public interface ILoaderListener {
    void onStart();

    void onProgress(long current, long total);

    /**
     * fromCache: the file was already there and nothing was downloaded.
     */
    void onCompleted(boolean fromCache, long elapsed);

    void onPaused(boolean isNetworkLimit);

    void onCanceled();

    void onError(int code, String msg);
}
