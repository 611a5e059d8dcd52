/*
 * Controls a page with one player view, found by playerResId. It starts the player after a delay
 * when the page starts or becomes visible again. It stops and releases the player when the page
 * stops or is hidden. playingWhenInvisible records whether the player was playing when the page
 * was hidden, so only a player that was playing is resumed on becoming visible.
 */
package cn.pelnevik.fuction.player.ctrl;

import cn.pelnevik.fuction.player.ctrl.base.AbsController;
import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.fuction.player.ctrl.model.Range;
import cn.pelnevik.fuction.player.ctrl.callback.ControllerHost;

/**
 * 播放器控制类<br>
 * 适应场景：有且只有一个播放器<br>
 * 功能：<br>
 * 1.自动播放。<br>
 * 2.暂停/继续播放。<br>
 * 3.隐藏时暂停/显示时继续播放。<br>
 */

public class SinglePlayerController extends AbsController {

    protected PlayerControlView currentPlayer;
    protected boolean playingWhenInvisible = false;

    public SinglePlayerController(ControllerHost controllerHost, ControllerParam controllerParam) {
        super(controllerHost, controllerParam);
    }

    @Override
    protected void checkParam() {
        super.checkParam();

        if (controllerParam.playerResId <= 0)
            throw new IllegalArgumentException("controllerParam.playerResId is 0");
    }

    protected PlayerControlView getCurrentPlayer() {
        // The view is looked up once and cached. A null result is not cached, so the lookup
        // repeats on later calls until the view is found.
        if (currentPlayer == null)
            currentPlayer = (PlayerControlView) hostPage.findView(controllerParam.playerResId);
        return currentPlayer;
    }

    @Override
    public void notifyStart() {
        super.notifyStart();

        if (isPageVisibleToUser && getCurrentPlayer() != null)
            playerDelayStart(1, getPlayerStartDelayTime());
    }

    @Override
    public void notifyStop() {
        super.notifyStop();

        // Pausing on stop uses event 2, while pausing on hiding uses event 1.
        if (isPageVisibleToUser && getCurrentPlayer() != null)
            playerPause(2);
    }

    @Override
    public boolean onBackPressed() {
        if (getCurrentPlayer() == null)
            return false;

        return getCurrentPlayer().onBackPressed();
    }

    @Override
    protected void onPlayerOptEvent(Range range) {
    }

    @Override
    public void onVisibleChanged(boolean visibleToUser, boolean skip) {
        super.onVisibleChanged(visibleToUser, skip);

        if (!flagStarted)
            return;
        if (getCurrentPlayer() == null)
            return;

        if (visibleToUser) {
            if (playingWhenInvisible)
                playerDelayStart(1, getPlayerStartDelayTimeWhenVisible());
        } else {
            // Captured before playerPause stops the player, so it reflects the player's state
            // while the page was still visible.
            playingWhenInvisible = getCurrentPlayer().isCurrentlyPlaying();
            playerPause(1);
        }
    }

    @Override
    protected void playerDelayStart(int event, long delay) {
        removeAllRunnable();

        notifyStartRunnable = new Runnable() {
            @Override
            public void run() {
                getCurrentPlayer().togglePlay();
                getCurrentPlayer().attachPlayer();
            }
        };
        handler.postDelayed(notifyStartRunnable, getPlayerStartDelayTimeWhenVisible());
    }

    @Override
    protected void playerPause(int event) {
        removeAllRunnable();

        //暂停播放
        getCurrentPlayer().stopPlay();
        // The player is stopped and then released. A later start calls togglePlay and then
        // attachPlayer again.
        getCurrentPlayer().releasePlayer();
    }


}
