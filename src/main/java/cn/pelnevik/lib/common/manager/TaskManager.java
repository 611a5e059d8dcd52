/*
 * Gives library code one entry for three kinds of work: execute sends a task to
 * ThreadPoolManager's pool, while runOnUiThread and postDelayed go through ThreadManager's
 * main-thread handler.
 */
package cn.pelnevik.lib.common.manager;

import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;

/**
 * Background tasks and main-thread work, for the libraries.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        ThreadPoolManager.getInstance().execute(runnable);
    }

    /**
     * Runs at once when the caller is already on the main thread, otherwise queues it there.
     */
    public void runOnUiThread(Runnable runnable) {
        ThreadManager.getInstance().runOnUiThread(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        ThreadManager.getInstance().postDelayed(runnable, delayMillis);
    }
}
