/*
 * Holds one Handler bound to the main looper, created with the singleton, and routes main-thread
 * work through it. post and postDelayed always queue the task, while runOnUiThread runs it
 * directly when already on the main thread. runInBackground uses ThreadPoolManager's pool instead.
 */
package cn.pelnevik.lib.common.manager;

import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

/**
 * The main thread and the shared background pool, for the libraries.
 */
public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether the caller is the main thread; there the task runs
        // before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public void runInBackground(Runnable runnable) {
        ThreadPoolManager.getInstance().execute(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts in milliseconds from now, and the task still runs on the main thread.
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
