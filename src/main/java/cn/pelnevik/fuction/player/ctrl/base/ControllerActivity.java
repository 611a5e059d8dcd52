/*
 * Activity that hosts controllers: it keeps a list of registered LifecycleCallbacks and forwards
 * its own lifecycle to each one. onCreate, onStart, onStop and onDestroy map one to one, while
 * onResume and onPause become onVisibleChanged(true/false, true). Each loop walks a copy of the
 * list, so a controller can unregister during dispatch, as AbsController.onDestroy does.
 * startControllers and stopControllers are left for subclasses to call.
 */
package cn.pelnevik.fuction.player.ctrl.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.common.base.BaseActivity;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;
import cn.pelnevik.fuction.player.ctrl.callback.LifecycleCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 控制器宿主Activity
 */
public abstract class ControllerActivity extends BaseActivity implements ControllerHost {
    protected List<LifecycleCallback> controllers;

    public ControllerActivity() {
        controllers = new ArrayList<>();
    }

    @Override
    public void unregisterCallback(LifecycleCallback callback) {
        controllers.remove(callback);
    }

    @Override
    public void registerCallback(LifecycleCallback callback) {
        // Duplicates are skipped by equals, so calling monitor() twice still dispatches once per
        // event.
        if (!controllers.contains(callback)) {
            controllers.add(callback);
        }
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; a controller registered after this loop never gets onCreate
        // from the activity.
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onCreate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            // Pausing is reported as losing visibility, with the flag telling controllers it came
            // from a resume or pause.
            controller.onVisibleChanged(false, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onVisibleChanged(true, true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onStop();
        }
    }

    protected void startControllers() {
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.notifyStart();
        }
    }

    protected void stopControllers() {
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.notifyStop();
        }
    }

}
