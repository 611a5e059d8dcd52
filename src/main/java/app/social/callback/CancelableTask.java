package app.social.callback;

/**
 * 可以被取消的任务
 */
public interface CancelableTask {

    /**
     * 取消任务时
     */
    public void cancel();

    /**
     * 运行任务时
     */
    public void run();
}
