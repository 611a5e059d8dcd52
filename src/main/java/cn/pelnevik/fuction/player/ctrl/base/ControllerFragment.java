/*
 * Fragment that hosts controllers. It keeps the same registry as the activity host but sends
 * visibility through PlayerLifecycleHelper. setUserVisibleHint, onActivityCreated, onResume and
 * onPause go to the helper. Controllers get visibility only through dispatchVisibleChanged, and
 * their onCreate comes from onViewCreated. Start, stop and destroy go straight to every registered
 * controller over a copy of the list. Full-screen state and player readiness are held by the
 * helper.
 */
package cn.pelnevik.fuction.player.ctrl.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.pelnevik.www.covermedia.ui.fragment.BaseFragment;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;
import cn.pelnevik.fuction.player.ctrl.callback.LifecycleCallback;
import cn.pelnevik.fuction.player.ctrl.network.PlayerLifecycleHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 控制器宿主Fragment基类
 */

public abstract class ControllerFragment extends BaseFragment implements PlayerLifecycleHelper.PlayerLifecycleCallback, ControllerHost {
    protected PlayerLifecycleHelper lifecycleHelper;
    protected List<LifecycleCallback> controllers;

    public ControllerFragment() {
        // The helper gets this fragment for both constructor arguments.
        this.lifecycleHelper = new PlayerLifecycleHelper(this, this);
        this.controllers = new ArrayList<>();
    }

    @Override
    public boolean handleBackPressed() {
        boolean handled = false;
        // Every controller is asked even after one has handled the press. The result is true if
        // any of them returned true.
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            final boolean result = controller.onBackPressed();
            if (result && !handled) {
                handled = true;
            }
        }
        return handled;
    }

    public boolean isFullScreen() {
        return lifecycleHelper.isFullScreen();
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

    @Override
    public void setFullScreenState(boolean isFull) {
        lifecycleHelper.setFullScreenState(isFull);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifecycleHelper.onHostCreated();
    }

    @Override
    public void unregisterCallback(LifecycleCallback callback) {
        controllers.remove(callback);
    }

    @Override
    public void registerCallback(LifecycleCallback callback) {
        if (!controllers.contains(callback)) {
            controllers.add(callback);
        }
    }

    @Override
    public Context getHostContext() {
        // Fragment.getContext() returns null while the fragment is not attached, and controllers
        // pass this value to the network checks.
        return getContext();
    }

    @Override
    public void dispatchVisibleChanged(boolean visible, boolean invokeInResumeOrPause) {
        // Walks a copy so a controller may unregister while visibility is being sent out.
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onVisibleChanged(visible, invokeInResumeOrPause);
        }
    }

    @Override
    public boolean isPlayerReady() {
        return lifecycleHelper.isPlayerReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onDestroy();
        }
    }

    /**
     * Calls the superclass method directly, bypassing this class's setUserVisibleHint override, so lifecycleHelper
     * is not notified again.
     */
    @Override
    public void callSuperVisibleHint(boolean visible) {
        // The hint is recorded without calling lifecycleHelper again.
        super.setUserVisibleHint(visible);
    }

    @Override
    public <T extends View> T findView(int id) {
        // Returns null when getView() is null.
        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The Fragment records the hint first, then the helper is told.
        lifecycleHelper.setUserVisibleHint(visible);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Controllers get no direct call here; only the helper learns of the pause.
        lifecycleHelper.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onStop();
        }
    }

    /**
     * Controllers receive onCreate from here, while onActivityCreated only informs lifecycleHelper.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Can run again when the view is recreated; AbsController.onCreate guards its EventBus
        // registration for that case.
        for (LifecycleCallback controller : new ArrayList<>(controllers)) {
            controller.onCreate();
        }
    }
}
