/*
 * Adapts the RTMP video view for use in a list. Playback starts muted and looping, most controls
 * stay hidden, and taps go to a TapListener instead of toggling the controls. Play/pause presses
 * are routed to onCloseRequested(false), which also ends in the tap callback.
 * onCloseRequested(true) first finishes this view's source if the shared player is playing it,
 * then starts playback again. On completion the position is stored in PlayPositionCache, and the
 * base completion handling is not run.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;

import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.util.PlayPositionCache;

import com.aheading.news.langzhong.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ListVideoView extends RtmpVideoView {

    TapListener listener;

    public ListVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void startPlayback() {
        // Without a URL nothing starts, so muting and looping are not applied either.
        if (!hasUrl()) {
            return;
        }
        super.startPlayback();
        this.mute();

        // Looping is set on the shared player that super.startPlayback just started.
        PlayerManager.getInstance().getMediaPlayer().setLooping(true);

    }

    @Override
    public void mute() {
        PlayerManager.getInstance().setVolume(0);
    }

    @Override
    public void setMuted(boolean checked) {
        // Only the checked case acts: if music volume is 0 it is raised to a third of the maximum
        // (a maximum of 15 gives 5). Flag 4 is AudioManager.FLAG_PLAY_SOUND.
        if(checked)
        {
            if(audioManager!=null)
            {
                if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)<=0)
                {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)/3,4);
                }
            }
        }
    }

    @Override
    protected void updateStartIcon() {
        mStartButton.setImageResource(R.mipmap.ic_media_play_in_list);
    }

    @Override
    public long getNewsId() {
        return videoId;
    }

    public String getNewsTitle() {
        return title;
    }

    @Override
    protected void updateStatusUi() {
        super.updateStatusUi();
        mRightContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
        mTextViewErrorDesc.setVisibility(GONE);
        mTopContainer.setVisibility(GONE);
        // The mask is shown only while playState is 1.
        mMask.setVisibility(playState==1?VISIBLE:GONE);
        mMuteBtn.setVisibility(GONE);
    }

    @Override
    protected void showThumb() {
        super.showThumb();
        mStartButton.setImageResource(R.mipmap.ic_media_play_in_list);
    }

    @Override
    protected void updateViewsForState(int previousState, boolean justStarted) {
        // Previous states 0 and 1 use the base layout, 3 hides the controller, and any other state
        // leaves the views as they are.
        switch (previousState) {
            case 0:
            case 1:
                super.updateViewsForState(previousState, justStarted);
                break;
            case 3:
                hideController();
                break;
        }

    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // Setting both to -1 clears the saved positions, so the next start does not seek.
        resumePosition = -1;
        seekPosition = -1;
        //结束记录进度
        PlayPositionCache.getInstance().updatePosition(videoId, PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Returns to the thumbnail once the view leaves its window.
        showThumb();
    }

    @Override
    public void togglePlayPause()
    {
        onCloseRequested(false);
    }

    public void setListener(TapListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDataSource(String url, Object... params ) {
        super.setDataSource(url,params);
        // Set after the base call so these values replace whatever the base set.
        hideBackButton = true;
        autoPlay = false;
    }

    @Override
    protected void initView(){
        super.initView();
        mStartButton.setImageResource(R.mipmap.ic_media_play_in_list);
        hasNextTips = false;
        mMiddleContainer.setVisibility(View.VISIBLE);
        mStartButton.setVisibility(View.VISIBLE);
        mComfirmContainer.setVisibility(View.GONE);
        mTextViewErrorDesc.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);
        mTopContainer.setVisibility(GONE);
    }
    public void onCloseRequested(boolean closed) {
        if (closed) {
            // Stops only when the shared player holds this view's source; startPlayback runs in
            // both cases.
            if(PlayerManager.getInstance().isCurrentSource(sourceUri))
            {
                // Calls the shared listener's completion directly, so completion logic runs before
                // stopping.
                PlayerManager.getInstance().getListener().onCompletion(PlayerManager.getInstance().getMediaPlayer());//强制走见听结束逻辑
                stopPlayback();
            }
            startPlayback();
        } else {
            toggleUi();
        }
    }

    @Override
    protected void toggleUi() {
        // With no listener set, taps do nothing.
        if (listener != null) {
            listener.onTap();
        }
    }
    public interface TapListener {
        void onTap();
    }
}
