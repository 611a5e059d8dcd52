/*
 * Process-wide application object that publishes itself as a static singleton and starts
 * BootManager on create, releasing it on terminate. It also answers the multi-process base class's
 * hooks and reports APP as its record origin.
 */
package cn.pelnevik.www.covermedia;

import app.module.MultiProcessApplication;
import cn.pelnevik.www.covermedia.callback.WhereProvider;
import cn.pelnevik.www.covermedia.helper.BootManager;
import cn.pelnevik.www.covermedia.record.RecordManager;

public class FMApplication extends MultiProcessApplication implements WhereProvider {
    private static FMApplication instance;
    public static FMApplication getInstance() {
        return instance;
    }

    public static void setInstance(FMApplication instance) {
        FMApplication.instance = instance;
    }

    @Override
    public String getMainProcessName() {
        return "com.aheading.news.langzhong";
    }

    @Override
    public boolean isMainProcessOnly() {
        return false;
    }

    @Override
    public RecordManager.Where getWhere() {
        return RecordManager.Where.APP;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before BootManager.init, so code run from init can already call getInstance. Before
        // onCreate, getInstance returns null.
        setInstance(this);
        BootManager.init(this);

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BootManager.release(this);
    }
}
