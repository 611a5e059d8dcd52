/*
 * Carries the settings that a download queue is created with: thread count, whether requests may
 * be paused, the cache root, the default network, auto-resume of network-limited requests, and the
 * file-name, retry and connection strategies. Values are set on the nested Build, whose setters
 * ignore null, empty or out-of-range input so that the defaults stay in place. build copies them
 * into a new config. normalizeThreadPoolSize and initCachePath are package-level steps that repair
 * a config after it is built, and initCachePath requires GlobalLoader.context to be set first.
 */
package com.taobao.downloader.api;

import android.os.Environment;
import android.text.TextUtils;

import com.taobao.downloader.impl.DefaultFileNameGenerator;
import com.taobao.downloader.impl.DefaultHurlNetConnection;
import com.taobao.downloader.impl.DefaultRetryPolicy;
import com.taobao.downloader.impl.GlobalLoader;
import com.taobao.downloader.inner.IFileNameGenerator;
import com.taobao.downloader.inner.INetConnection;
import com.taobao.downloader.inner.IRetryPolicy;

import java.io.File;

public class QueueConfig {



    /**
     * These fields are package-private and have no getters, so code in this package reads them
     * directly.
     */
    int threadPoolSize;
    boolean allowStop;
    String cachePath;
    Request.Network network;
    boolean autoResumeLimitReq;

    IFileNameGenerator fileNameGenerator;
    IRetryPolicy retryPolicy;
    Class<? extends INetConnection> netConnection;


    /**
     * The constructor is private, so configs come only from Build.build().
     */
    private QueueConfig() {
    }

    /**
     * Falls back to 3 whenever the size is outside 1..10. For example, 0 or 12 become 3, while 10
     * stays. This matches Build's own range check and default.
     */
    void normalizeThreadPoolSize(){
        if(threadPoolSize <=0 || threadPoolSize >10){
            threadPoolSize = 3;
        }
    }
    /**
     * Fills an empty cachePath with the app's external files directory when external storage is
     * mounted, and otherwise with the internal files directory. A non-empty path is kept. The
     * null-context check comes first, so it throws even when a path is already set.
     */
    void initCachePath(){
        if(GlobalLoader.context ==null){
            throw new RuntimeException("context is null");
        }
        if(TextUtils.isEmpty(cachePath)){
            if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
                File moutedPath = GlobalLoader.context.getExternalFilesDir(null);
                // getExternalFilesDir can return null even while storage is mounted, and the
                // internal fallback below covers that case too.
                if(moutedPath!=null){
                    cachePath = moutedPath.getAbsolutePath();
                }

            }
            // Reached both when storage is not mounted and when the external lookup gave no
            // directory.
            if(TextUtils.isEmpty(cachePath)){
                File unmoutedPath = GlobalLoader.context.getFilesDir();
                cachePath = unmoutedPath.getAbsolutePath();
            }
        }
    }


    @Override
    public String toString() {
        // Reads through retryPolicy and netConnection, so both must be non-null. Build's defaults
        // and its null-ignoring setters keep them that way.
        return "QueueConfig{" +
                "threadPoolSize=" + threadPoolSize +
                ", allowStop=" + allowStop +
                ", cachePath='" + cachePath + '\'' +
                ", network=" + network +
                ", autoResumeLimitReq=" + autoResumeLimitReq +
                ", retryPolicy='" + retryPolicy.getRetryCount()+"-"+retryPolicy.getConnectTimeout()+"-"+retryPolicy.getReadTimeout() +'\'' +
                ", netConnection=" + netConnection.getSimpleName() +
                '}';
    }

    /**
     * Fluent builder in which every setter returns this for chaining. The defaults below remain
     * whenever a setter is never called or is given a value it rejects.
     */
    public static class Build {
        private int threadPoolSize = 3;
        private boolean allowStop = true;
        /**
         * An empty value leaves the choice to initCachePath, which replaces it with a storage
         * directory.
         */
        private String cachePath = "";
        private Request.Network network = Request.Network.MOBILE;
        private boolean autoResumeLimitReq = false;

        private IFileNameGenerator fileNameGenerator = new DefaultFileNameGenerator();
        private IRetryPolicy retryPolicy = new DefaultRetryPolicy();
        private Class<? extends INetConnection> netConnection = DefaultHurlNetConnection.class;

        /**
         * Each call makes a fresh config. The generator and retry-policy objects are shared by
         * reference with the builder and with every config it builds.
         */
        public QueueConfig build() {
            QueueConfig config = new QueueConfig();
            config.threadPoolSize = this.threadPoolSize;
            config.allowStop = this.allowStop;
            config.cachePath = this.cachePath;
            config.network = this.network;
            config.autoResumeLimitReq = this.autoResumeLimitReq;
            config.fileNameGenerator = this.fileNameGenerator;
            config.retryPolicy = this.retryPolicy;
            config.netConnection = this.netConnection;
            return config;
        }

        /**
         * 是否允许暂停任务.<br>
         * {@link Request#stop()}
         */
        public Build setAllowStop(boolean allowStop) {
            this.allowStop = allowStop;
            return this;
        }

        public Build setAutoResumeLimitReq(boolean autoResumeLimitReq) {
            this.autoResumeLimitReq = autoResumeLimitReq;
            return this;
        }

        /**
         * 缓存根路径.<br>
         * 默认：外存可用则用外存,否则用内存
         */
        public Build setCachePath(String cachePath) {
            if (!TextUtils.isEmpty(cachePath)) {
                this.cachePath = cachePath;
            }
            return this;
        }

        /**
         * 文件命名策略.<br>
         * 默认：{@link com.taobao.downloader.impl.DefaultFileNameGenerator}
         */
        public Build setFileNameGenerator(IFileNameGenerator fileNameGenerator) {
            if (fileNameGenerator != null) {
                this.fileNameGenerator = fileNameGenerator;
            }
            return this;
        }

        /**
         * 默认网络状态.<br>
         * 默认：{@link com.taobao.downloader.api.Request.Network#MOBILE}
         */
        public Build setNetwork(Request.Network network) {
            if (network != null) {
                this.network = network;
            }
            return this;
        }

        /**
         * 网路连接(下载)实现.<br>
         * 默认：{@link com.taobao.downloader.impl.DefaultHurlNetConnection}
         */
        public Build setNetworkConnection(Class<? extends INetConnection> netConnection) {
            if (netConnection != null) {
                this.netConnection = netConnection;
            }
            return this;
        }

        /**
         * 默认失败重试策略.<br>
         * 默认：{@link com.taobao.downloader.impl.DefaultRetryPolicy}
         */
        public Build setRetryPolicy(IRetryPolicy retryPolicy) {
            if (retryPolicy != null) {
                this.retryPolicy = retryPolicy;
            }
            return this;
        }

        /**
         * 线程池大小.<br>
         * 范围1-10<br>
         * 默认：3
         */
        public Build setThreadPoolSize(int threadPoolSize) {
            // Out-of-range values such as 0 or 11 are ignored, and the previous value (3 by
            // default) remains.
            if (threadPoolSize >= 1 && threadPoolSize <= 10) {
                this.threadPoolSize = threadPoolSize;
            }
            return this;
        }

    }
}
