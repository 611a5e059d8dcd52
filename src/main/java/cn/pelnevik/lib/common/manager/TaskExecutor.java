package cn.pelnevik.lib.common.manager;

/**
 * Runs a task later on the main thread, after the current message (views and players live there).
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        ThreadManager.getInstance().post(runnable);
    }
}
