/*
 * Queues download requests and runs them as NetworkTask runnables on a fixed-size thread pool
 * whose PriorityBlockingQueue holds the waiting tasks. add fills in a request's unset fields from
 * the QueueConfig. It fails the request at once when it has no URL or no usable target path,
 * completes it at once when the file is already cached, and otherwise hands it to the pool,
 * starting the pool if needed. currentRequests holds each request from add until
 * onRequestFinished, so stop can pause them. start and stop register and unregister the queue with
 * ReqQueueReceiver.
 */
package com.taobao.downloader.api;

import android.content.Context;

import com.taobao.downloader.impl.DownloadResponse;
import com.taobao.downloader.impl.GlobalLoader;
import com.taobao.downloader.loader.NetworkTask;
import com.taobao.downloader.util.DLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs requests on a pool of config.threadPoolSize threads, in Request order (priority, then
 * arrival). A cached file completes at once without a download.
 */
public class RequestQueue {
    /**
     * Shared by all queues, so each queue gets its own batch id, counting up from 1.
     */
    private static final AtomicInteger batchSeq = new AtomicInteger(0);

    private final QueueConfig config;
    private final int batchId;
    /**
     * Per-queue counter; a request keeps the first number it is given, because add assigns one
     * only while seqNo is still 0.
     */
    private final AtomicInteger seqNo = new AtomicInteger(0);
    /**
     * Guarded by synchronizing on the set itself, so add and onRequestFinished do not take the
     * queue's own lock.
     */
    private final Set<Request> currentRequests = new HashSet<>();
    private final List<Request> networkLimitRequests = new ArrayList<>();
    private ThreadPoolExecutor executor;

    public RequestQueue(Context context, QueueConfig config) {
        if (context != null && GlobalLoader.context == null) {
            GlobalLoader.context = context.getApplicationContext();
        }
        // A null config falls back to the built defaults; either way the thread count is
        // normalized and the cache path is set before any request reads them.
        this.config = config == null ? new QueueConfig.Build().build() : config;
        this.config.normalizeThreadPoolSize();
        this.config.initCachePath();
        this.batchId = batchSeq.incrementAndGet();
        if (DLog.isPrintLog(1))
            DLog.d("RequestQueue", "new", getQueueId(), "config", this.config);
    }

    public String getQueueId() {
        return String.valueOf(batchId);
    }

    public synchronized void start() {
        if (executor == null) {
            // Core and maximum size are equal, so the thread count stays fixed; the 30 s
            // keep-alive has no effect unless core threads are allowed to time out.
            executor = new ThreadPoolExecutor(config.threadPoolSize, config.threadPoolSize, 30, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>());
            ReqQueueReceiver.addReqQueue(this);
        }
    }

    /**
     * Pauses the running requests when the config allows it, and ends the threads.
     */
    public synchronized void stop() {
        if (config.allowStop) {
            synchronized (currentRequests) {
                for (Request request : currentRequests) {
                    request.stop();
                }
            }
        }
        if (executor != null) {
            // shutdown still runs tasks that were already submitted; nulling executor makes a
            // later add or start build a new pool.
            executor.shutdown();
            executor = null;
        }
        ReqQueueReceiver.removeReqQueue(this);
    }

    /**
     * Fills what the request leaves unset from the config, then completes it from the cache or
     * queues it. A request with no URL or no usable target path fails at once.
     */
    public void add(Request request) {
        request.attachQueue(this);
        if (request.seqNo == 0) {
            request.seqNo = seqNo.incrementAndGet();
            request.batchId = batchId;
        }
        if (request.cachePath == null) {
            request.cachePath = config.cachePath;
        }
        // A name set by the caller wins; otherwise the config's generator derives one from the
        // URL.
        if (request.name == null && request.hasUrl()) {
            request.name = config.fileNameGenerator.generate(request.url);
        }
        if (request.retryPolicy == null) {
            request.retryPolicy = config.retryPolicy;
        }
        if (request.netConnection == null) {
            request.netConnection = config.netConnection;
        }
        // The request is tracked before the early returns below, so it counts as current even when
        // it ends at once.
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        DownloadResponse response = request.getResponse();
        if (!request.hasUrl() || !request.isTargetPathUsable()) {
            // A negative code, like the downloader's other own errors, so it cannot be confused
            // with an HTTP status.
            response.errorCode = -100;
            response.errorMsg = "url or target path not usable";
            request.setStatus(Request.Status.FAILED);
            request.finish();
            return;
        }
        // A file that is already in place completes without using the pool; fromCache lets
        // listeners tell it apart from a new download.
        if (request.isCached()) {
            response.fromCache = true;
            request.setStatus(Request.Status.COMPLETED);
            request.finish();
            return;
        }
        ThreadPoolExecutor pool;
        // executor is read under the queue lock so a concurrent stop cannot null it between the
        // check and the read; execute then runs outside the lock.
        synchronized (this) {
            if (executor == null) {
                start();
            }
            pool = executor;
        }
        if (DLog.isPrintLog(1))
            DLog.d("RequestQueue", "add", request.getSeq(), "request", request);
        pool.execute(new NetworkTask(request));
    }

    /**
     * Called by a request when it leaves the running state. Requests paused by the network rule are
     * kept for resumeNetworkLimitRequests when the config asks for it.
     */
    void onRequestFinished(Request request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
        // Only pauses caused by the network rule are kept, and only while autoResumeLimitReq is
        // on; any other pause stays paused.
        if (request.getStatus() == Request.Status.PAUSED && request.isNetworkLimit && config.autoResumeLimitReq) {
            synchronized (networkLimitRequests) {
                networkLimitRequests.add(request);
            }
        }
    }

    void resumeNetworkLimitRequests() {
        List<Request> requests;
        synchronized (networkLimitRequests) {
            // The list is copied and cleared under the lock, and the requests are resumed after it
            // is released, so a request paused again during resume goes into the emptied list for
            // the next round.
            requests = new ArrayList<>(networkLimitRequests);
            networkLimitRequests.clear();
        }
        for (Request request : requests) {
            request.resume();
        }
    }
}
