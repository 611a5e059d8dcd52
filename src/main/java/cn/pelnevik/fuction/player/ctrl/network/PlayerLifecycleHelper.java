package cn.pelnevik.fuction.player.ctrl.network;

import androidx.fragment.app.Fragment;

/**
 * Works out, for a fragment that hosts players, when its page becomes visible or hidden (created,
 * resumed and shown in its pager) and tells the host, which passes it on to its controllers.
 */
public class PlayerLifecycleHelper {
    private final Fragment fragment;
    private final PlayerLifecycleCallback callback;
    private boolean hostCreated;
    private boolean fullScreen;
    private boolean visible;

    public PlayerLifecycleHelper(Fragment fragment, PlayerLifecycleCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreenState(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void onHostCreated() {
        hostCreated = true;
    }

    /**
     * Ready once the page has been created and is the one shown.
     */
    public boolean isPlayerReady() {
        return hostCreated && visible;
    }

    /**
     * While a player is full screen, the page stays visible: a hide from the pager is undone.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fullScreen && !isVisibleToUser) {
            callback.callSuperVisibleHint(true);
            return;
        }
        if (hostCreated && fragment.isResumed()) {
            changeVisible(isVisibleToUser, false);
        }
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            changeVisible(true, true);
        }
    }

    public void onPause() {
        if (fragment.getUserVisibleHint()) {
            changeVisible(false, true);
        }
    }

    private void changeVisible(boolean isVisible, boolean invokeInResumeOrPause) {
        if (visible == isVisible) {
            return;
        }
        visible = isVisible;
        callback.dispatchVisibleChanged(isVisible, invokeInResumeOrPause);
    }

    public interface PlayerLifecycleCallback {
        void setFullScreenState(boolean isFull);

        void dispatchVisibleChanged(boolean visible, boolean invokeInResumeOrPause);

        boolean isPlayerReady();

        void callSuperVisibleHint(boolean visible);
    }
}
