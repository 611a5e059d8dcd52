/*
 * Callbacks for each URL's state, finish and error, overall progress as a percent, a network-limit
 * notice, and a final flag telling whether every file succeeded.
 */
package com.taobao.downloader.request;

/**
 * Listener of the older multi-file download API (RequestListener, MultiRequestCompat).
 */
public interface DownloadListener {
    void onDownloadStateChange(String url, boolean isDownloading);

    void onNetworkLimit(int netType, Param param, Object callback);

    void onDownloadFinish(String url, String filePath);

    void onFinish(boolean allSuccess);

    void onDownloadProgress(int percent);

    void onDownloadError(String url, int errorCode, String msg);
}
