/*
 * Base for controllers that decide when a list's player should start, pause or stop, driven by
 * host page lifecycle calls and by Range events from EventBus. A host gets the controller through
 * monitor(), then forwards onCreate, visibility changes, notifyStart, notifyStop and onDestroy to
 * it. A start is deferred by posting a Runnable on a main-looper Handler, and only one such
 * runnable is kept in notifyStartRunnable. Every start, pause, stop or notifyStop cancels it
 * first. Starting needs a ScrollController from setPlayerProcessor, a network connection and the
 * controllerParam flags. Subclasses get the chosen position through onPlayerStarted and forwarded
 * events through onPlayerOptEvent.
 */
package cn.pelnevik.fuction.player.ctrl.base;

import android.os.Handler;
import android.os.Looper;

import cn.pelnevik.fuction.player.ctrl.ControllerParam;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;
import cn.pelnevik.fuction.player.ctrl.callback.LifecycleCallback;
import cn.pelnevik.fuction.player.ctrl.model.Range;
import cn.pelnevik.fuction.player.ctrl.network.NetworkUtils;
import cn.pelnevik.fuction.player.ctrl.scroll.ScrollController;
import cn.pelnevik.lib.common.utils.Logger;

import lib.exo.player.config.PlayerConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @describe 基本控制器
 */
public abstract class AbsController implements LifecycleCallback {
    /**
     * Delay in milliseconds before a start runnable runs; the visible variant below adds 300,
     * giving 500 ms.
     */
    protected static final long DELAY_NOTIFY_START = 200;
    protected ScrollController playerProcessor;
    /**
     * Set by notifyStart and cleared by notifyStop; onEvent forwards only while it is true.
     */
    protected boolean flagStarted = false;
    /**
     * Written only by onVisibleChanged; it gates scheduling in notifyStart, pausing in notifyStop
     * and event forwarding.
     */
    protected boolean isPageVisibleToUser = false;
    protected ControllerHost hostPage;
    protected ControllerParam controllerParam;
    /**
     * Bound to the main looper, so posted starts run on the UI thread whichever thread built the
     * controller.
     */
    protected Handler handler;
    protected Runnable notifyStartRunnable;

    public AbsController(ControllerHost hostPage, ControllerParam controllerParam) {
        this.handler = new Handler(Looper.getMainLooper());
        this.hostPage = hostPage;
        this.controllerParam = controllerParam;
        // Fails at construction, so later methods can dereference hostPage and controllerParam
        // without checks.
        checkParam();
    }

    protected void checkParam() {
        if (hostPage == null) {
            throw new NullPointerException("hostPage is null");
        }
        if (controllerParam == null) {
            throw new NullPointerException("controllerParam is null");
        }
    }

    protected String getMsgHead() {
        // The identity hash tells apart two live instances of the same page class in the log.
        return hostPage.getClass().getSimpleName() + "(" + System.identityHashCode(hostPage) + ") ";
    }

    protected long getPlayerStartDelayTime() {
        return DELAY_NOTIFY_START;
    }

    protected long getPlayerStartDelayTimeWhenVisible() {
        return DELAY_NOTIFY_START + 300;
    }

    /**
     * Registering adds the controller to the host's dispatch list. The unchecked cast hands back
     * the caller's type, and a wrong T fails with ClassCastException at the call site.
     */
    public <T extends AbsController> T monitor() {
        if (hostPage != null) {
            hostPage.registerCallback(this);
        }
        return (T) this;
    }

    @Override
    public void notifyStart() {
        // A repeated notifyStart first runs notifyStop, which cancels any pending start and pauses
        // the processor before starting over.
        if (flagStarted) {
            notifyStop();
        }
        Logger.debug("AbsController", getMsgHead() + " notifyStart");
        flagStarted = true;
        // Clearing userPaused is needed, because playerDelayStart refuses to schedule while it is
        // set.
        controllerParam.userPaused = false;
        if (isPageVisibleToUser) {
            if (controllerParam.listPlayEnabled) {
                if (playerProcessor != null) {
                    playerProcessor.reset();
                }
                // Example: visible and list play on, so the processor is reset and a start with
                // type 2 is posted for 200 ms later.
                playerDelayStart(2, getPlayerStartDelayTime());
            }
        }
    }

    @Override
    public void notifyStop() {
        // Makes notifyStop idempotent; only the first call after a start does work.
        if (!flagStarted) {
            return;
        }
        Logger.debug("AbsController", getMsgHead() + " notifyStop");
        flagStarted = false;
        removeAllRunnable();
        if (isPageVisibleToUser) {
            if (playerProcessor != null) {
                playerProcessor.onScrollStateChanged(1);
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        Logger.debug("AbsController", getMsgHead() + " onBackPressed");
        if (playerProcessor != null) {
            return playerProcessor.onBackPressed();
        }
        return false;
    }

    @Override
    public void onCreate() {
        Logger.debug("AbsController", getMsgHead() + " onCreate");
        // EventBus throws if the same subscriber registers twice, so the guard lets onCreate run
        // more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        Logger.debug("AbsController", getMsgHead() + " onDestroy");
        // The pending start is cancelled before hostPage and controllerParam are nulled, because
        // its run() would reach the processor after teardown.
        removeAllRunnable();
        hostPage.unregisterCallback(this);
        hostPage = null;
        controllerParam.clearRecyclerView();
        controllerParam = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEvent(Range range) {
        // Events are dropped while the page is hidden or the controller is not started.
        if (isPageVisibleToUser && flagStarted) {
            Logger.debug("AbsController", getMsgHead() + " onEvent PlayerOptEvent type=" + range.getStart() + ", position=" + range.getEnd());
            onPlayerOptEvent(range);
        }
    }

    protected abstract void onPlayerOptEvent(Range range);

    protected void onPlayerStarted(int position, int startType) {
    }

    @Override
    public void onStart() {
        Logger.debug("AbsController", getMsgHead() + " onStart");
    }

    @Override
    public void onStop() {
        Logger.debug("AbsController", getMsgHead() + " onStop");
    }

    @Override
    public void onVisibleChanged(boolean visible, boolean invokeInResumeOrPause) {
        Logger.debug("AbsController", getMsgHead() + " onVisibleChanged visible=" + visible + ", invokeInResumeOrPause=" + invokeInResumeOrPause);
        // Only records visibility; nothing starts or pauses here.
        isPageVisibleToUser = visible;
    }

    protected void playerDelayStart(final int type, long millis) {
        // With no flags given, 16 is passed as the start type to onPlayerStarted.
        playerDelayStart(type, millis, 16);
    }

    protected void playerDelayStart(final int type, long millis, final int flags) {
        // Cancelling first keeps at most one start pending, so the latest request wins.
        removeAllRunnable();
        if (playerProcessor == null) {
            return;
        }
        if (!NetworkUtils.isConnected(hostPage.getHostContext())) {
            return;
        }
        if (controllerParam != null && controllerParam.listPlayEnabled && !controllerParam.userPaused) {
            // On Wi-Fi, with neither keepPlaying nor PlayerConfig enabled, control goes at once to
            // onScrolled. No runnable is posted and onPlayerStarted is not called.
            if (NetworkUtils.isWifiConnected(hostPage.getHostContext())
                    && !controllerParam.keepPlaying && !PlayerConfig.isEnabled()) {
                playerProcessor.onScrolled();
                return;
            }
            notifyStartRunnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable clears its own reference first, so a later cancel does not
                    // touch a callback that has already run.
                    removeNotifyStartRunnable();
                    final int targetPosition = playerProcessor.findTargetPosition(type);
                    onPlayerStarted(targetPosition, flags);
                }
            };
            handler.postDelayed(notifyStartRunnable, millis);
        }
    }

    protected void playerPause(int type) {
        removeAllRunnable();
        if (playerProcessor == null) {
            return;
        }
        playerProcessor.onScrollStateChanged(type);
    }

    protected void playerStart(int type) {
        playerStart(type, type);
    }

    protected void playerStart(final int type, final int flags) {
        // Even with zero delay the start is posted, so it runs after the current main-thread
        // message.
        playerDelayStart(type, 0, flags);
    }

    protected void playerStartNext() {
        removeAllRunnable();
        // Unlike a delayed start, this also needs playNextEnabled and does not check connectivity.
        // It then starts at once at the processor's current position with start type 256.
        if (controllerParam == null || !controllerParam.listPlayEnabled || controllerParam.userPaused || !controllerParam.playNextEnabled) {
            return;
        }
        if (NetworkUtils.isWifiConnected(hostPage.getHostContext())
                && !controllerParam.keepPlaying && !PlayerConfig.isEnabled()) {
            playerProcessor.onScrolled();
            return;
        }
        if (playerProcessor == null) {
            return;
        }
        final int targetPosition = playerProcessor.getCurrentPosition();
        onPlayerStarted(targetPosition, 256);
    }

    protected void playerStop() {
        removeAllRunnable();
        if (playerProcessor == null) {
            return;
        }
        playerProcessor.stop();
    }


    protected void removeAllRunnable() {
        removeNotifyStartRunnable();
    }

    protected void removeNotifyStartRunnable() {
        if (notifyStartRunnable != null) {
            handler.removeCallbacks(notifyStartRunnable);
            notifyStartRunnable = null;
        }
    }

    public void setPlayerProcessor(ScrollController playerProcessor) {
        // The previous processor is released before the new one is stored.
        if (this.playerProcessor != null) {
            this.playerProcessor.release();
            this.playerProcessor = null;
        }
        this.playerProcessor = playerProcessor;
    }
}
