package com.taobao.downloader.impl;

import com.taobao.downloader.inner.IRetryPolicy;

/**
 * Two retries, 15 s to connect, 15 s per read.
 */
public class DefaultRetryPolicy implements IRetryPolicy {
    @Override
    public int getRetryCount() {
        return 2;
    }

    @Override
    public int getConnectTimeout() {
        return 15000;
    }

    @Override
    public int getReadTimeout() {
        return 15000;
    }
}
