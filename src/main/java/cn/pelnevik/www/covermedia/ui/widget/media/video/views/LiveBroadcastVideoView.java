/*
 * Adapts the RTMP player view for an inline live broadcast. Playback loops, and the fullscreen
 * button shows only when the source is playable. After a source is set, the back button is hidden
 * and autoplay is off. A registered OnBackListener is told when the UI is toggled while nothing
 * plays. Play/pause taps go through togglePlayback, which either restarts the shared player for
 * this source or pauses, resumes or toggles the UI.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.util.PlayPositionCache;

import com.aheading.news.langzhong.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LiveBroadcastVideoView extends RtmpVideoView {
    public LiveBroadcastVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void toggleUi() {
       updateStatusUi();
        // The listener fires only when the view is not playing, so a toggle during playback just
        // refreshes the status UI.
        if(!isPlaying()&&listener!=null){
            listener.onBack();
        }
    }

    @Override
    protected void startPlayback() {
        if (hasUrl()) {
            super.startPlayback();
            // Looping is set on the shared player after super.startPlayback has run, and only if a
            // player exists.
            if(PlayerManager.getInstance().getMediaPlayer()!=null) {
                PlayerManager.getInstance().getMediaPlayer().setLooping(true);
            }
        }
    }

    @Override
    protected void adjustPlayerHeight() {
        if (getMeasuredWidth() <= 0) {
            measure(0,0);
        }
        int margin=getContext().getResources().getDimensionPixelSize(R.dimen.live_video_width_margin);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mPlayerContainer.getLayoutParams();
        lp.width=screenWidth-margin;
        // The height keeps 16:9 of the reduced width. For example, screenWidth 1080 and margin 60
        // give width 1020 and height 9180/16 = 573 (integer division).
        lp.height=(lp.width)*9/16;
    }

    @Override
    public long getNewsId() {
        return videoId;
    }

    public String getNewsTitle(){
        return title;
    }

    @Override
    protected void showThumb() {
        super.showThumb();
        mStartButton .setImageResource(R.mipmap.ic_media_play_in_list);
    }

    @Override
    protected void updateViewsForState(int state, boolean objectSwitched) {
        super.updateViewsForState(state, objectSwitched);
        // States 2 and 100 hide the bottom bar, and the right container is hidden in every state.
        if(state==2||state==100){
            mBottomContainer.setVisibility(GONE);
        }
        mRightContainer.setVisibility(GONE);
        mFullscreenButton.setVisibility(isPlayable()?VISIBLE:GONE);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // super.onCompletion is not called, so the parent's completion event is not posted. Only
        // the pending positions are cleared and the final position is cached.
        resumePosition=-1;
        seekPosition=-1;
        PlayPositionCache.getInstance().updatePosition(videoId, PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        showThumb();
    }

    @Override
    public void togglePlayPause() {
        // A tap never forces a restart; togglePlayback(false) pauses, resumes or toggles the UI.
        togglePlayback(false);
    }


    public void setListener(OnBackListener listener) {
        this.listener = listener;
    }
    public interface OnBackListener{
        void onBack();

    }

    @Override
    public void setDataSource(String path, Object... objects) {
        super.setDataSource(path, objects);
        // These are set after super.setDataSource, so they are the values that hold after the
        // parent call.
        hideBackButton=true;
        autoPlay=false;
    }

    public void togglePlayback(boolean needStart) {
        if(needStart){
            // If the shared player holds another source, that source's completion listener is
            // notified and the player is released before this source starts.
            if(PlayerManager.getInstance().isPlayingOther(sourceUri)){
                PlayerManager.getInstance().getListener().onCompletion(PlayerManager.getInstance().getMediaPlayer());
                release();
            }
            startPlayback();
        }else {
            if (isPlaying()) {
                pausePlayback();
            } else {
                // When not playing, a playing state resumes the shared player; otherwise the UI is
                // toggled, which can notify the back listener.
                if (isPlayingState()) {
                    resumeOrStart();
                } else {
                    toggleUi();
                }
            }
        }
    }

    protected void initView() {
        super.initView();

        mStartButton.setImageResource(R.mipmap.ic_media_play_in_list);
        // With tips off, resumePlayback never starts the progress timer.
        hasNextTips=false;

        // The initial layout shows only the middle play button; the dialogs, error text, spinner
        // and top and bottom bars stay hidden until the state changes.
        mMiddleContainer.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
        mComfirmContainer.setVisibility(GONE);
        mTextViewErrorDesc.setVisibility(GONE);
        mLoadingProgressBar.setVisibility(GONE);
        mTopContainer.setVisibility(GONE);
        mBottomContainer.setVisibility(GONE);
    }
    OnBackListener listener;
}
