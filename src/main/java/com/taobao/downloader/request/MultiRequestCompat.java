/*
 * Runs several download requests together and reports them to one DownloadListener as if they were
 * a single download. start2 builds a queue with one thread per request and gives each request a
 * MultiRequestListener; these listeners share this object's size map, total size, error flag and
 * finish counter. Progress callbacks first collect each request's total size, and only once every
 * size is known do they report a combined percentage. The aggregated onFinish fires once, after
 * every request has completed or failed, and then the queue is stopped.
 */
package com.taobao.downloader.request;

import com.taobao.downloader.api.QueueConfig;
import com.taobao.downloader.api.Request;
import com.taobao.downloader.api.RequestQueue;
import com.taobao.downloader.util.DLog;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 兼容历史多资源下载策略，统计所有请求的进度之和返回
 */
@Deprecated
public class MultiRequestCompat {
    DownloadListener listener;
    RequestQueue queue;                              // 请求队列
    boolean networkLimitEnabled = false;
    Map<Request, Boolean> requestMap;    // 当前有效的请求，key是request，value表示该请求的请求大小是否已经获取到
    AtomicLong totalSize = new AtomicLong(0); // 请求的总大小
    /**
     * Set by any request's onError; read only when the last request ends, to decide the argument
     * passed to onFinish.
     */
    AtomicBoolean hasError = new AtomicBoolean(false);
    /**
     * False until every value in requestMap is true; while false, progress callbacks only record
     * sizes and report no percentage.
     */
    AtomicBoolean sizesReady = new AtomicBoolean(false);
    /**
     * Counts completed plus failed requests; reaching requestMap.size() triggers the single
     * aggregated onFinish.
     */
    AtomicInteger finishedCount = new AtomicInteger(0);

    public MultiRequestCompat(List<Request> requests, boolean networkLimitEnabled, DownloadListener listener) {
        this.requestMap = new ConcurrentHashMap<>();
        // Requests are map keys, so requests that are equal collapse into one entry, and a null
        // element makes ConcurrentHashMap throw NullPointerException.
        for (Request request : requests) {
            requestMap.put(request, false);
        }
        this.networkLimitEnabled = networkLimitEnabled;
        this.listener = listener;
    }

    /**
     * 记录请求的大小到requestMap中，所有请求大小都已获取时置位sizesReady
     */
    private void updateRequestMap(Request request, long totalBytes) {
        for (Map.Entry<Request, Boolean> entry : this.requestMap.entrySet()) {
            // Matches by identity and adds a size only while the flag is false, so repeated
            // progress callbacks never count one request's total twice.
            if (request == entry.getKey() && !entry.getValue()) {
                totalSize.addAndGet(totalBytes);
                entry.setValue(true);
            }
        }
        if (!sizesReady.get()) {
            for (Boolean mapValue : requestMap.values()) {
                if (!mapValue) {
                    return;
                }
            }
            sizesReady.set(true);
            if (DLog.isPrintLog(1)) {
                DLog.d("MultiCompat", "updateRequestMap", null, "totalReqsSize", totalSize.get());
            }
        }
    }

    /**
     * 汇总所有请求的进度，所有请求结束后统一回调finish
     */
    class MultiRequestListener extends RequestListener {
        MultiRequestListener(Request req, boolean networkLimitEnabled, DownloadListener listener) {
            super(req, networkLimitEnabled, listener);
            // With this flag set, the superclass neither calls onFinish nor reports its own
            // per-request percentage.
            suppressFinish = true;
        }

        private void checkAllFinished() {
            int curFinishCount = finishedCount.incrementAndGet();
            // Uses equality with the map size, so with 3 requests only the third completion or
            // error triggers the callback.
            if (curFinishCount == requestMap.size() && listener != null) {
                listener.onFinish(!hasError.get());

                if (queue != null) {
                    queue.stop();
                }
            }
        }

        @Override
        public void onCompleted(boolean hasNext, long size) {
            super.onCompleted(hasNext,size);
            // Records a size of 0 only if no size was recorded yet, so a request that ends without
            // any progress callback still lets sizesReady become true.
            updateRequestMap(request, 0);
            checkAllFinished();
        }

        @Override
        public void onError(int code, String msg) {
            super.onError(code, msg);
            updateRequestMap(request, 0);
            hasError.set(true);
            checkAllFinished();
        }

        @Override
        public void onProgress(long current, long total) {
            super.onProgress(current, total);
            if (sizesReady.get()) {
                synchronized (this) {
                    Set<Request> keys = requestMap.keySet();
                    for (Request key : keys) { // 累加集合中其他请求的已下载大小
                        if (request != key) { // 非当前
                            // Adds the other requests' downloaded bytes to this request's current
                            // bytes, e.g. 300 here plus 200 elsewhere gives 500.
                            current += key.getResponse().downloadedLength;
                        }
                    }

                    if (listener != null && totalSize.get() > 0) {
                        // With totals of 400 and 600, totalSize is 1000, so 500 downloaded gives
                        // 500 * 100 / 1000 = 50 percent.
                        int percent = (int) (current * 100 / totalSize.get());
                        listener.onDownloadProgress(percent);
                    }
                }
            } else { // 没有就更新对应的Map中total.
                updateRequestMap(request, total);
            }
        }
    }

    @Deprecated
    public void start2(){
        if (DLog.isPrintLog(1)) {
            DLog.d("MultiCompat", "start", null, "mRequestMap", requestMap.keySet());
        }
        try {
            //开启请求,
            QueueConfig queueConfig = new QueueConfig.Build().setThreadPoolSize(requestMap.size()).build();
            queue = new RequestQueue(null, queueConfig);
            queue.start();
            Set<Request> keys = requestMap.keySet();
            for (Request request : keys) {
                // Every request gets its own aggregating listener, and all of them share this
                // object's counters.
                request.listener = new MultiRequestListener(request, networkLimitEnabled, listener);
                queue.add(request);
            }
        } catch (Throwable e) {
            DLog.e("MultiCompat", "start", null, e);
        }
    }

}
