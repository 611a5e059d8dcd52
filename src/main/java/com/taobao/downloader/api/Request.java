/*
 * Describes one download: where to fetch from (url, method, headers, body), where to store it
 * (cachePath plus name), how to validate a cached copy (md5, size) and how to schedule it
 * (priority, network, retry policy). A request is built with Build, attached to a RequestQueue
 * through attachQueue, and moves through Status values under the object's lock. stop, resume and
 * cancel change the status. finish hands a non-STARTED request to the queue's onRequestFinished
 * and then reports the status to the listener. compareTo orders requests, and batchId with seqNo
 * form a sequence id for logs.
 */
package com.taobao.downloader.api;

import android.text.TextUtils;

import com.taobao.downloader.impl.DownloadResponse;
import com.taobao.downloader.inner.ILoaderListener;
import com.taobao.downloader.inner.INetConnection;
import com.taobao.downloader.inner.IRetryPolicy;
import com.taobao.downloader.util.DLog;
import com.taobao.downloader.util.Md5Util;

import java.io.File;
import java.util.Map;

public class Request implements Comparable<Request>  {
    public enum Method {
        GET, POST
    }

    /**
     * Declaration order matters because compareTo uses ordinal, so later constants such as
     * IMMEDIATE sort first.
     */
    public enum Priority {
        LOW, NORMAL, HIGH,
        IMMEDIATE;
    }

    public enum Status {
        STARTED, COMPLETED, PAUSED, CANCELED, FAILED
    }

    public enum Network {
        NONE, MOBILE, WIFI
    }

    public String url;
    public String name;
    public String md5;
    public String tag;
    public String cachePath;
    public boolean useCache = true; // 是否使用缓存文件
    public long size;
    @Deprecated
    public boolean foreground = false;
    public boolean followRedirects = true; // 是否重定向

    public Map<String, String> headers;
    public Method method = Method.GET;
    public String bodyContentType;
    public byte[] body;

    public Priority priority = Priority.NORMAL;
    public Network network = Network.MOBILE;
    public IRetryPolicy retryPolicy;
    public ILoaderListener listener;
    public Class<? extends INetConnection> netConnection;
    public String bizId;

    private boolean supportRange = true;
    /**
     * seqNo and batchId start at 0 and are not set anywhere in this class. While either one is 0,
     * getSeq returns null.
     */
    int seqNo = 0;
    int batchId = 0;
    private String seq;
    @Deprecated
    private int levelFlag = 1;

    private long enterQueueTime; // 任务加入queue的时刻ms
    private RequestQueue requestQueue;

    private Status status = Status.STARTED;
    /**
     * Reported through the listener's onPaused. Both stop and reset clear it.
     */
    boolean isNetworkLimit = false;
    /**
     * finish reads fromCache, errorCode and errorMsg from this object.
     */
    private DownloadResponse response = new DownloadResponse();

    /**
     * Stamps enterQueueTime, which finish uses to compute the elapsed time passed to onCompleted.
     */
    void attachQueue(RequestQueue queue) {
        requestQueue = queue;
        enterQueueTime = System.currentTimeMillis();
    }

    /**
     * Returns the request to STARTED with no network limit, before resume re-queues it.
     */
    void reset() {
        status = Status.STARTED;
        isNetworkLimit = false;
    }

    public void setIsNetworkLimit(boolean netLimit) {
        isNetworkLimit = netLimit;
    }

    public synchronized Status getStatus() {
        return status;
    }

    public synchronized void setStatus(Status status) {
        this.status = status;
    }

    boolean hasUrl() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * name为空、cachePath为空或cachePath已存在且不是目录时为不可用
     */
    boolean isTargetPathUsable() {
        File file = null;
        if (!TextUtils.isEmpty(cachePath)) {
            file = new File(cachePath);
        }

        if (TextUtils.isEmpty(name) || file == null || (file.exists() && !file.isDirectory())) {
            return false;
        }
        return true;
    }

    public boolean isSupportRange() {
        return supportRange;
    }

    public void setSupportRange(boolean supportRange) {
        this.supportRange = supportRange;
    }

    public synchronized boolean checkIsPauseOrCancel() {
        return status == Status.PAUSED || status == Status.CANCELED;
    }

    /**
     * Only a STARTED request can be paused, and any other status is logged and left unchanged.
     * Clearing isNetworkLimit makes the later onPaused report false.
     */
    public synchronized void stop() {
        if (status == Status.STARTED) {
            if (DLog.isPrintLog(1))
                DLog.d("Request", "stop", getSeq());
            status = Status.PAUSED;
            isNetworkLimit = false;
        } else {
            DLog.w("Request", "stop", getSeq(), "illegal status", status);
        }
    }

    /**
     * Only PAUSED, COMPLETED or FAILED requests are resumed. The request is reset and re-added to
     * the same queue, so attachQueue must have run first, or requestQueue is null.
     */
    public synchronized void resume() {
        if (status == Status.STARTED || status == Status.CANCELED) {
            DLog.w("Request", "resume", getSeq(), "illegal status", status);
            return;
        }
        if (DLog.isPrintLog(1))
            DLog.d("Request", "resume", getSeq());
        reset();
        requestQueue.add(this);
    }

    /**
     * Unlike stop, this sets CANCELED from any status.
     */
    synchronized void cancel() {
        if (DLog.isPrintLog(2))
            DLog.i("Request", "cancel", getSeq());
        status = Status.CANCELED;
    }

    /**
     * A cached file counts only if caching is on, the file cachePath/name exists and is non-empty,
     * its length matches size when size is non-zero, and its MD5 matches md5 case-insensitively
     * when md5 is set. The checks stop at the first failure, so the file is hashed only last. For
     * example, with size 0 and no md5, any non-empty file is accepted.
     */
    boolean isCached() {
        File localFile;
        if (!useCache
                || !(localFile = new File(cachePath, name)).exists()
                || localFile.length() <= 0
                || (size != 0 && size != localFile.length())
                || (!TextUtils.isEmpty(md5) && !md5.equalsIgnoreCase(Md5Util.getFileMd5(localFile)))) {
            return false;
        } else {
            return true;
        }
    }

    public synchronized void finish() {
        // A STARTED request is still running, so the queue is notified only for other statuses,
        // and the switch below does nothing for STARTED.
        if (status != Status.STARTED) {
            if (DLog.isPrintLog(1))
                DLog.d("Request", "finish", getSeq(), "status", status);
            requestQueue.onRequestFinished(this);
        }
        // Exceptions from the listener, including a null listener, are caught and logged here, so
        // they never escape finish.
        try {
            switch (status) {
                case STARTED: {
                    break;
                }
                case COMPLETED: {
                    listener.onCompleted(response.fromCache, System.currentTimeMillis() - enterQueueTime);
                    break;
                }
                case PAUSED: {
                    listener.onPaused(isNetworkLimit);
                    break;
                }
                case CANCELED: {
                    listener.onCanceled();
                    break;
                }
                case FAILED: {
                    listener.onError(response.errorCode, response.errorMsg);
                    break;
                }
            }
        } catch (Throwable t) {
            DLog.w("Request", "finish", getSeq(), t, new Object[0]);
        }
    }

    @Override
    public int compareTo(Request another) {
        // Foreground requests go first. Otherwise a higher priority ordinal sorts earlier, and
        // equal priorities fall back to ascending seqNo. For example, this HIGH (2) against NORMAL
        // (1) gives 1-2 = -1, so HIGH comes first. A null priority counts as 0, like LOW.
        if (foreground && !another.foreground) {
            return -1;
        } else if (!foreground && another.foreground) {
            return 1;
        } else {
            int leftPriority = this.priority == null ? 0 : this.priority.ordinal();
            int rightPriority = another.priority == null ? 0 : another.priority.ordinal();

            return leftPriority == rightPriority ?
                    seqNo - another.seqNo : rightPriority - leftPriority;
        }
    }

    /**
     * Joins url, name and cachePath with spaces, so requests for the same url saved to the same
     * path and name share a key.
     */
    public String getUniqueKey() {
        return new StringBuilder(url).append(" ").append(name).append(" ").append(cachePath).toString();
    }

    public DownloadResponse getResponse() {
        return response;
    }

    public long getEnterQueueTime() {
        return enterQueueTime;
    }

    /**
     * Builds the id once as batchId-seqNo and caches it. For example, batch 5 with seq 12 gives
     * "5-12".
     */
    public String getSeq() {
        if (TextUtils.isEmpty(seq)) {
            if (seqNo == 0 || batchId == 0) {
                return null;
            }
            seq = String.valueOf(batchId) + '-' + seqNo;
        }
        return seq;
    }

    /**
     * Keeps identity equality and hash, so two separately built requests with equal fields are
     * never equal. getUniqueKey gives the field-based identity.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "Request{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                ", md5='" + md5 + '\'' +
                ", tag='" + tag + '\'' +
                ", cachePath='" + cachePath + '\'' +
                ", useCache=" + useCache +
                ", size=" + size +
                ", headers=" + headers +
                ", method=" + method +
                ", priority=" + priority +
                ", network=" + network +
                '}';
    }


    /**
     * Fluent builder. The setters for url, name, md5, tag, cachePath, bizId, headers, priority,
     * network and retryPolicy ignore empty or null input, while the others store whatever they are
     * given.
     */
    public static class Build {
        private String url;
        private String name; // local file name
        private String md5;
        private String tag;
        private String cachePath;
        private boolean useCache = true;
        private long size;
        private boolean followRedirects = true;

        private Map<String, String> headers;
        private Method method = Method.GET;
        private String bodyContentType;
        private byte[] body;

        private Priority priority = Priority.NORMAL;
        /**
         * retryPolicy and listener have no default and stay null unless set.
         */
        private Network network = Network.MOBILE;
        private IRetryPolicy retryPolicy;
        private ILoaderListener listener;
        private String bizId;

        public Build setUrl(String url) {
            if (!TextUtils.isEmpty(url)) {
                this.url = url;
            }
            return this;
        }

        public Build setName(String name) {
            if (!TextUtils.isEmpty(name)) {
                this.name = name;
            }
            return this;
        }

        public Build setMd5(String md5){
            if(!TextUtils.isEmpty(md5)){
                this.md5 = md5;
            }
            return this;
        }

        public Build setTag(String tag) {
            if (!TextUtils.isEmpty(tag)) {
                this.tag = tag;
            }
            return this;
        }

        public Build setCachePath(String cachePath) {
            if (!TextUtils.isEmpty(cachePath)) {
                this.cachePath = cachePath;
            }
            return this;
        }

        public Build setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Build setSize(long size) {
            this.size = size;
            return this;
        }

        public Build setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Build setHeaders(Map<String, String> headers) {
            if (headers != null) {
                this.headers = headers;
            }
            return this;
        }

        public Build setMethod(Method method) {
            this.method = method;
            return this;
        }

        public Build setBodyContentType(String bodyContentType) {
            this.bodyContentType = bodyContentType;
            return this;
        }

        public Build setBody(byte[] body) {
            this.body = body;
            return this;
        }

        public Build setPriority(Priority priority) {
            if (priority != null) {
                this.priority = priority;
            }
            return this;
        }

        public Build setBizId(String bizId) {
            if (!TextUtils.isEmpty(bizId)) {
                this.bizId = bizId;
            }
            return this;
        }

        public Build setNetwork(Network network) {
            if (network != null) {
                this.network = network;
            }
            return this;
        }

        public Build setRetryPolicy(IRetryPolicy retryPolicy) {
            if (retryPolicy != null) {
                this.retryPolicy = retryPolicy;
            }
            return this;
        }

        public Build setListener(ILoaderListener listener) {
            this.listener = listener;
            return this;
        }


        /**
         * Copies each field into a new Request. netConnection, foreground, supportRange and the
         * queue fields keep Request's defaults, and headers and body are shared by reference.
         */
        public Request build() {
            Request req = new Request();
            req.url = this.url;
            req.name = this.name;
            req.md5 = this.md5;
            req.size = this.size;
            req.bizId = this.bizId;
            req.tag = this.tag;
            req.cachePath = this.cachePath;
            req.useCache = this.useCache;
            req.followRedirects = this.followRedirects;
            req.headers = this.headers;
            req.method = this.method;
            req.bodyContentType = this.bodyContentType;
            req.body = this.body;
            req.priority = this.priority;
            req.network = this.network;
            req.retryPolicy = this.retryPolicy;
            req.listener = this.listener;
            return req;
        }

    }// end of builder

}
