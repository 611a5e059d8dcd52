/*
 * Holds one process-wide download queue. The first init call with a context builds and starts a
 * RequestQueue, and later calls only log a warning. getRequestQueue returns null until init has
 * run.
 */
package com.taobao.downloader.api;

import android.content.Context;

import com.taobao.downloader.util.DLog;

public class DLFactory {

    /**
     * The JVM initializes this nested holder on first access, so getInstance creates the factory
     * lazily without any locking.
     */
    static class SingletonHolder{
        static DLFactory instance = new DLFactory();
    }
    public static DLFactory getInstance(){
        return SingletonHolder.instance;
    }

    private RequestQueue requestQueue;
    private DLFactory() {
    }

    public RequestQueue getRequestQueue(){
        return requestQueue;
    }

    @Deprecated
    public void init(Context context){
        init(context,null);
    }

    public synchronized void init(Context context,QueueConfig config){
        if(requestQueue ==null){
            DLog.i("DLFactory","init",(String)null);
            requestQueue = new RequestQueue(context,config);
            requestQueue.start();
        }else{
            DLog.w("DLFactory","init fail as already complete",(String)null);
        }
    }
}
