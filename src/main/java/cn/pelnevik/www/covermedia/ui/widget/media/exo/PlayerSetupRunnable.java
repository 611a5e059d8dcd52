/*
 * Sets the detail view's player from its videoPlayer, then re-applies the view's muted flag with
 * mute() or unmute(false).
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

class PlayerSetupRunnable implements Runnable {
    final DetailVideoView view;

    PlayerSetupRunnable(DetailVideoView view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        view.setPlayer(view.videoPlayer.getPlayer());
        if (view.isMuted())
            view.mute();
        else
            view.unmute(false);
    }
}
