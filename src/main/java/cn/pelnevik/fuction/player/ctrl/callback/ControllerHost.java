/*
 * Declares what a host offers its controllers: adding and removing lifecycle callbacks, its
 * Context, and lookup of views by id.
 */
package cn.pelnevik.fuction.player.ctrl.callback;

import android.content.Context;
import android.view.View;

public interface ControllerHost {

    void registerCallback(LifecycleCallback callback);

    void unregisterCallback(LifecycleCallback callback);

    Context getHostContext();

    <T extends View> T findView(int viewId);

}
