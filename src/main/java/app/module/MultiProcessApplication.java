package app.module;

import android.app.Application;

/**
 * Application that registers itself with ModuleManager and knows which process is the main one.
 */
public abstract class MultiProcessApplication extends Application {

    /**
     * Name of the main process (the application id).
     */
    public abstract String getMainProcessName();

    /**
     * Whether the modules run in the main process only.
     */
    public abstract boolean isMainProcessOnly();

    @Override
    public void onCreate() {
        super.onCreate();
        ModuleManager.getInstance().init(this);
    }
}
