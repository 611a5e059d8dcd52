/*
 * Player view bound to one ImageItem, with a switch for who handles the start button. By default
 * the button toggles playback here. A subclass that returns true from isStartHandledExternally
 * blocks automatic playNow, and its clicks post a Range(type, position) on EventBus, which
 * AbsController.onEvent receives. setVideo stops playback only when the URL changes, then resets
 * the view and loads the new item and its cover.
 */
package cn.pelnevik.fuction.player.ctrl.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.aheading.news.langzhong.R;
import cn.pelnevik.fuction.player.ctrl.model.ImageItem;
import cn.pelnevik.fuction.player.ctrl.model.Range;
import app.player.view.BasePlayerView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 播放控制器
 */

public abstract class PlayerControlView extends BasePlayerView {
    protected ImageItem videoInfo;

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void releasePlayer() {
        setPlayer(null);
    }

    public void attachPlayer() {
        // Reattaches the player that getPlayerOfInstance returns; releasePlayer detaches by
        // passing null.
        setPlayer(getPlayerOfInstance());
    }

    /**
     * A subclass returns true to take over starting. Then playNow does nothing and
     * start-button clicks go to handleStartClick.
     */
    protected boolean isStartHandledExternally() {
        return false;
    }

    @Override
    protected void playNow() {
        if (isStartHandledExternally()) {
            // 外部处理播放
            return;
        }
        super.playNow();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lib_exo_video_player_start) {
            if (isStartHandledExternally()) {
                handleStartClick(view);
            } else {
                // The default path stops when playing and otherwise calls togglePlay.
                if (videoPlayer.isPlaying()) {
                    stopPlay();
                } else {
                    togglePlay();
                }
            }
        } else {
            super.onClick(view);
        }
    }

    public boolean hasVideo() {
        return videoInfo != null;
    }

    public void setVideo(ImageItem videoInfo) {
        // Stops only when both items exist and their URLs differ; the same URL keeps playing.
        // TextUtils.equals treats two null URLs as equal.
        if (this.videoInfo != null && videoInfo != null && !TextUtils.equals(this.videoInfo.getUrl(), videoInfo.getUrl())) {
            stopPlay();
        }
        this.videoInfo = videoInfo;
        // The reset runs even for a null item, so passing null clears the view without loading
        // anything.
        onReset();
        if (videoInfo != null) {
            this.playSingle(videoInfo);
            showCoverImage(videoInfo.getImg_url());
        }
    }

    protected void onVideoChanged() {
    }

    protected void handleStartClick(View view) {
        boolean isPlaying = false;
        // Example: playing with active data stops and posts Range(2, position). When not playing,
        // togglePlay runs and Range(1, position) is posted.
        int type = 1;
        if (videoPlayer != null) {
            isPlaying = videoPlayer.isPlaying();
            if (hasActiveData()) {
                if (isPlaying) {
                    stopPlay();
                    type = 2;
                } else {
                    togglePlay();
                }
            }
        }
        if (videoInfo != null) {
            // The event is posted even when the player is null or has no active data, with type 1.
            // The Range start holds the type and its end holds the list position.
            EventBus.getDefault().post(new Range(type, videoInfo.getPosition()));
        }
    }

}
