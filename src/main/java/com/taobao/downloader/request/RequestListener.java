/*
 * Passes loader callbacks for a single request on to a DownloadListener, adding the request's url
 * or file path. Each callback does nothing when the listener is null. When suppressFinish is set,
 * onFinish and the percentage report are left to the caller.
 */
package com.taobao.downloader.request;

import com.taobao.downloader.api.Request;
import com.taobao.downloader.inner.ILoaderListener;

import java.io.File;

/**
 * 只负责将loader中的回调方法调用
 */
@Deprecated
public class RequestListener implements ILoaderListener {
    DownloadListener listener;
    Request request;
    private boolean networkLimitEnabled = false;
    boolean suppressFinish = false; // 不自动回调finish方法

    public RequestListener(Request request, boolean networkLimitEnabled, DownloadListener listener) {
        this.request = request;
        this.networkLimitEnabled = networkLimitEnabled;
        this.listener = listener;
    }

    @Override
    public void onCanceled() {
        if (listener != null) {
            listener.onDownloadStateChange(request.url, false);
        }
    }

    @Override
    public void onStart(){
        if (listener != null) {
            listener.onDownloadStateChange(request.url, true);
        }
    }

    @Override
    public void onPaused(boolean hasNext) {
        if (listener != null) {
            if (networkLimitEnabled && hasNext) {
                // Paused with more to come and network limiting enabled is reported as a network
                // limit; a final pause is reported as the download stopping.
                listener.onNetworkLimit(2, new Param(), null);
            } else if (!hasNext) {// 暂停
                listener.onDownloadStateChange(request.url, false);
            }
        }
    }

    @Override
    public void onCompleted(boolean hasNext, long size) {
        if (listener != null) {
            // The finished file's path is built from the request's cachePath and name.
            File file = new File(request.cachePath, request.name);
            listener.onDownloadFinish(request.url, file.getAbsolutePath());
            if (!suppressFinish) { // 由策略方手动控制通知finish
                listener.onFinish(true);
            }
        }
    }

    @Override
    public void onProgress(long current, long total) {
        if (!suppressFinish && listener != null) {
            // Integer percentage of current over total, e.g. 250 of 1000 bytes gives 25.
            int percent = (int) (current * 100 / total);
            listener.onDownloadProgress(percent);
        }
    }

    @Override
    public void onError(int code, String errDesc) {
        if (listener != null) {
            listener.onDownloadError(request.url, code,errDesc);
            if (!suppressFinish) { // 由策略方手动控制通知finish
                listener.onFinish(false);
            }
        }
    }

}
