/*
 * Number of retries, plus connect and read timeouts in milliseconds, for one download.
 */
package com.taobao.downloader.inner;

public interface IRetryPolicy {
    int getRetryCount();

    int getConnectTimeout();

    int getReadTimeout();
}
