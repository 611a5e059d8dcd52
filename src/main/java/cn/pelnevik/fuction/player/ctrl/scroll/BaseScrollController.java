/*
 * Gives scroll controllers a shared, nullable player field and default behaviour. A scroll-state
 * change stops and releases the player's playback. stop releases it but keeps the field, while
 * release swaps it out through BasePlayerView.swapPlayerView and clears the field.
 * findTargetPosition toggles it and returns -1, and onBackPressed forwards to it or returns false.
 * onScrolled, reset and validateParam do nothing here.
 */
package cn.pelnevik.fuction.player.ctrl.scroll;

import app.player.view.BasePlayerView;
import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;

public abstract class BaseScrollController implements ScrollController {

    protected PlayerControlView player;

    protected void validateParam(){}

    @Override
    public void onScrollStateChanged(int scrollState) {
        if (player != null) {
            player.stopPlay();
            player.releasePlayer();
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.release(true);
        }
    }

    @Override
    public void release() {
        if (player != null) {
            BasePlayerView.swapPlayerView(player, null);
            player = null;
        }

    }

    @Override
    public void onScrolled() {

    }

    @Override
    public int findTargetPosition(int orientation) {
        if (player != null) {
            player.togglePlay();
        }
        return -1;
    }

    @Override
    public boolean onBackPressed() {
        if (player != null) {
            return player.onBackPressed();
        }
        return false;
    }

    @Override
    public void reset() {

    }
}
