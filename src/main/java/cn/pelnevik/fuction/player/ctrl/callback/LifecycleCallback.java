/*
 * Declares the lifecycle, start/stop notification, visibility and back-press events that a
 * registered callback receives.
 */
package cn.pelnevik.fuction.player.ctrl.callback;

public interface LifecycleCallback {

    void onCreate();

    void onStart();

    void onStop();

    void notifyStart();

    void notifyStop();

    void onDestroy();

    void onVisibleChanged(boolean visibleToUser, boolean invisibleToUser);

    boolean onBackPressed();

}
