/*
 * Process-wide singleton. init, which MultiProcessApplication.onCreate calls, stores the
 * application and wraps its package name as the application id. Both getters return null until
 * init has run.
 */
package app.module;

import android.app.Application;

/**
 * Holds the running application for modules that have no context of their own.
 */
public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();

    private Application application;
    private AppInfo appInfo;

    public static ModuleManager getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
        this.appInfo = new AppInfo(application.getPackageName());
    }

    public Application getApplication() {
        return application;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public static class AppInfo {
        private final String applicationId;

        public AppInfo(String applicationId) {
            this.applicationId = applicationId;
        }

        public String getApplicationId() {
            return applicationId;
        }
    }
}
