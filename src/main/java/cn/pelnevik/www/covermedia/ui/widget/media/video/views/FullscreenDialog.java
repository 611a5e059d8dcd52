/*
 * Shows a player's video full screen by moving the player's container into a frame owned by this
 * dialog while the dialog is visible, and moving it back when the dialog stops. The constructor
 * resumes playback and keeps the screen on. onStart reparents the container and stretches it to
 * fill the frame. onStop puts the container back in the player and restores the layout parameters
 * saved in onStart.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.percentlayout.widget.PercentFrameLayout;

import com.aheading.news.langzhong.R;

class FullscreenDialog extends Dialog {

    private PercentFrameLayout frameLayout;
    private CoverBasePlayer player;
    FullscreenDialog(Context context, CoverBasePlayer player) {
        super(context, R.style.FullscreenDialog);
        this.player=player;
        player.resumeOrStart();
        frameLayout =new PercentFrameLayout(context);
        this.setContentView(frameLayout);
        if (this.getWindow() != null) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onBackPressed() {
        player.onBackPressed();
        if (this.getWindow() != null) {
            // The keep-screen-on flag added in the constructor is cleared here, after the player
            // has handled back.
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private ViewGroup.LayoutParams savedParams = null;
    @Override
    protected void onStart() {
        super.onStart();
        container = player.mPlayerContainer;
        player.removeView(container);
        frameLayout.addView(container);
        savedParams=container.getLayoutParams();
        // The two -1 values are MATCH_PARENT, so the container fills the whole dialog.
        container.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
    }
    private ViewGroup container;
    @Override
    protected void onStop() {
        frameLayout.removeView(container);
        player.addView(container);
        super.onStop();
        // The saved parameters are applied only after the container is back in the player.
        container.setLayoutParams(savedParams);
    }
}
