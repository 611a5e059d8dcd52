/*
 * Receives the downloader's statistics from AppMonitor: successes, failures with an error code and
 * message, counters, and whole download stats, each under a module and a monitor point.
 */
package com.taobao.downloader.inner;

import com.taobao.downloader.util.AppMonitor;

/**
 * Where AppMonitor sends its statistics.
 */
public interface IAppmonitor {
    void commitSuccess(String module, String monitorPoint, String arg);

    void commitFail(String module, String monitorPoint, String errorCode, String errorMsg);

    void commitFail(String module, String monitorPoint, String arg, String errorCode, String errorMsg);

    void commitCount(String module, String monitorPoint, String arg, double count);

    void commitStat(String module, String monitorPoint, AppMonitor.DownloadStat stat);
}
