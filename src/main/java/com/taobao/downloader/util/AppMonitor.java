/*
 * Static entry point for monitoring: every commit method forwards its arguments to the IAppmonitor
 * passed to setInstance. Until a delegate is set, or after it is set to null, every call is
 * silently dropped.
 */
package com.taobao.downloader.util;

import com.taobao.downloader.inner.IAppmonitor;

public class AppMonitor {
    private static IAppmonitor delegate;

    /**
     * Carries the data of one download statistic, handed to the delegate unchanged by commitStat.
     */
    public static class DownloadStat{
        public String biz;
        public String url;
        public long flow;
        public long totalTime;
        public double speed;
    }

    /**
     * Replaces the single shared delegate that every later commit call uses.
     */
    public static void setInstance(IAppmonitor delegate){
        AppMonitor.delegate = delegate;
    }
    public static void commitSuccess(String module, String monitorPoint, String arg) {
        if(delegate != null){
            delegate.commitSuccess(module,monitorPoint,arg);
        }
    }

    public static void commitFail(String module, String arg1, String arg2, String arg3) {
        if(delegate != null){
            delegate.commitFail(module,arg1,arg2,arg3);
        }
    }

    public static void commitFail(String module, String arg1, String arg2, String arg3, String arg4) {
        if(delegate != null){
            delegate.commitFail(module,arg1,arg2,arg3,arg4);
        }
    }

    public static void commitCount(String module, String monitorPoint, String arg, double count) {
        if(delegate != null){
            delegate.commitCount(module,monitorPoint,arg,count);
        }
    }

    public static void commitStat(String module, String point, DownloadStat stat) {
        if(delegate != null){
            delegate.commitStat(module, point, stat);
        }
    }
}
