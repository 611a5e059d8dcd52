/*
 * Wraps one download Request as a Runnable that can be ordered against other tasks, for example in
 * a priority queue. run tells the listener the download has started and has a RequestLoader
 * perform it, then settles the status. A request still STARTED becomes COMPLETED, a paused or
 * canceled one is finished as it is, and a LoaderException is copied onto the response and marks
 * the request FAILED. Success and failure rates are committed per URL and per business id, and
 * completed downloads also send a throughput stat.
 */
package com.taobao.downloader.loader;

import com.taobao.downloader.api.Request;
import com.taobao.downloader.impl.DownloadResponse;
import com.taobao.downloader.util.AppMonitor;
import com.taobao.downloader.util.DLog;
import com.taobao.downloader.util.LoaderException;

public class NetworkTask implements Comparable, Runnable {

    private final Request request;

    public NetworkTask(Request request) {
        this.request = request;
    }

    /**
     * Ordering is taken entirely from Request.compareTo.
     */
    public int compareByRequest(NetworkTask another) {
        return this.request.compareTo(another.request);
    }

    @Override
    public int compareTo(Object another) {
        // Anything other than a NetworkTask throws ClassCastException here.
        NetworkTask yourRequest = (NetworkTask) another;
        return compareByRequest(yourRequest);
    }

    @Override
    public void run() {

        try {

            if (DLog.isPrintLog(1)) {
                DLog.d("NetworkTask", "run start", request.getSeq());
            }

            request.listener.onStart();

            // start perform request
            RequestLoader requestLoader = new RequestLoader();
            requestLoader.performRequest(request);

            // performRequest returns normally either after the file is saved or after a stop check
            // has moved the status to PAUSED or CANCELED. A status that is still STARTED therefore
            // means success. Any other status gets no finish call.
            if (request.getStatus() == Request.Status.STARTED) {

                AppMonitor.commitSuccess("download-sdk", "url_rate", request.url);
                AppMonitor.commitSuccess("download-sdk", "biz_rate", request.bizId);

                request.setStatus(Request.Status.COMPLETED);
                request.finish();
            } else if (request.getStatus() == Request.Status.PAUSED
                    || request.getStatus() == Request.Status.CANCELED) {
                request.finish();
            }

            if (DLog.isPrintLog(1)) {
                DLog.d("NetworkTask", "run end", request.getSeq(), "status", request.getStatus());
            }

        } catch (LoaderException e) {

            e.printStackTrace();

            DLog.e("NetworkTask", "run fail", request.getSeq(), "errorCode", e.getErrorCode(), "errorMsg", e.getMessage());

            AppMonitor.commitFail("download-sdk", "url_rate", request.url, String.valueOf(e.getErrorCode()), e.getMessage());
            AppMonitor.commitFail("download-sdk", "biz_rate", request.bizId, String.valueOf(e.getErrorCode()), e.getMessage());

            DownloadResponse response = request.getResponse();
            response.errorCode = e.getErrorCode();
            response.errorMsg = e.getMessage();
            request.setStatus(Request.Status.FAILED);
            request.finish();
        }

        // Stats run in their own try block, so a failure here cannot change the request, which is
        // already finished.
        try {
            if (request.getStatus() == Request.Status.COMPLETED) {
                AppMonitor.DownloadStat downloadStat = new AppMonitor.DownloadStat();
                downloadStat.url = request.url;
                downloadStat.biz = request.bizId;
                // A missing Content-Length is stored as -1 and counts as zero flow.
                downloadStat.flow = request.getResponse().contentLength > 0 ? request.getResponse().contentLength : 0;
                // Timing starts when the request entered the queue, so the total includes waiting
                // time as well as transfer time.
                downloadStat.totalTime = (System.currentTimeMillis() - request.getEnterQueueTime());
                //Kb/s
                downloadStat.speed = (downloadStat.flow / 1000) / (downloadStat.totalTime / 1000);

                AppMonitor.commitStat("download-sdk", "quality", downloadStat);
            }
        } catch (Throwable e) {
            // statistics errors are ignored
        }
    }

}
