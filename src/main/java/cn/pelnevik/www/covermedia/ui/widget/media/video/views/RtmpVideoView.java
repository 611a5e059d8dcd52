/*
 * Plays video through the shared PlayerManager player, rendered into a RenderSurfaceView whose
 * surface is handed to that player. Player callbacks and touch gestures are turned into UI changes
 * and CurrentVideoEvent posts on EventBus. Surface, prepare and size callbacks lead into
 * resumeOrStart and refreshSurface, and refreshSurface rebinds the surface every 30 ms until
 * rendering starts. A position cached per videoId is loaded on prepare, applied at the first
 * rendering start or buffering end, and saved on pause and completion. In fullscreen, horizontal
 * drags seek and vertical drags change the music volume.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.PlayerUtils;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.render.MediaControllerView;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.render.RenderSurfaceView;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.PlayPositionCache;

import com.aheading.news.langzhong.R;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public  class RtmpVideoView extends CoverBasePlayer implements MediaControllerView.PlayerViewCallback {
    public static String TAG = "RtmpVideoView";

    /**
     * A drag is classified once, on the first move past the threshold. At most one of these two
     * flags is set per gesture, and both are reset on touch down.
     */
    protected boolean volumeChanging = false;
    protected boolean progressChanging = false;
    protected float downX;
    protected float downY;
    /**
     * Pending seek target in milliseconds. onInfo applies only positive values, so -1 means none.
     */
    protected long seekPosition;
    /**
     * Playback position captured when a horizontal drag is recognised; drag offsets are added to
     * it.
     */
    protected long seekStartPosition;
    protected Dialog volumeDialog;
    protected ProgressBar volumeProgressBar;
    /**
     * Surface wrapping the render view's texture. refreshSurface does nothing while it is null.
     */
    protected Surface surface;
    /**
     * Distance in pixels a drag must travel on either axis before it counts as a seek or a volume
     * gesture.
     */
    protected int seekThreshold = 80;
    protected ProgressBar seekProgressBar;
    protected TextView seekTimeText;
    protected TextView seekTotalTimeText;
    protected ImageView seekDirectionIcon;

    public RtmpVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRenderView();
    }


    /**
     * Notifies the shared player's current listener, if any, that playback completed, then
     * releases the player. It is static, so callers need no view instance.
     */
    public static void stopPlayback() {
        if (PlayerManager.getInstance().hasPlayer()&& PlayerManager.getInstance().getListener()!=null) {
            PlayerManager.getInstance().getListener().onCompletion(PlayerManager.getInstance().getMediaPlayer());
        }
        PlayerManager.getInstance().releasePlayer();
    }
    /****************************************播放相关******************************************/
    private int aspectRatio = 4;
    /**
     * Gives the surface to the shared player, then drops any queued surfaceUpdater so that at most
     * one is pending. Until the player reports that rendering has started, the surface is re-sent
     * 30 ms later, which repeats the loop.
     */
    private void refreshSurface() {
        if (surface == null) {
            return;
        }
        PlayerManager.getInstance().setSurface(surface);
        try {
            handler.removeCallbacks(surfaceUpdater);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(!PlayerManager.getInstance().isRenderingStarted()){
            handler.postDelayed(surfaceUpdater, 30);
        }

    }



    protected Runnable surfaceUpdater = new Runnable() {
        @Override
        public void run() {
            refreshSurface();
        }
    };
    /**
     * The old render view is unregistered from callbacks and removed first, and a null argument
     * stops there. The new view gets the aspect setting, plus video size and sample aspect ratio
     * when they are positive. It is centred and fills the texture container.
     */
    private void setRenderView(MediaControllerView renderView) {
        if (mediaView != null) {
            View renderUIView = mediaView.getView();
            mediaView.removeRenderCallback(this);
            mediaView = null;
            removeView(renderUIView);
        }

        if (renderView == null)
            return;

        mediaView = renderView;
        renderView.setAspectRatio(aspectRatio);
        if (videoWidth > 0 && videoHeight > 0) {
            mediaView.setVideoSize(videoWidth, videoHeight);
        }
        if (sarNum > 0 && sarDen > 0) {
            mediaView.setVideoSampleAspectRatio(sarNum, sarDen);
        }

        View renderUIView = mediaView.getView();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        renderUIView.setLayoutParams(lp);
        mTextureViewContainer.addView(renderUIView);
        // Touches on the texture container feed the seek and volume gestures in onTouch.
        mTextureViewContainer.setOnTouchListener(this);

        mediaView.addRenderCallback(this);
        mediaView.setVideoRotation(rotation);
    }


    @Override
    protected void startPlayback() {
        super.startPlayback();
        // The surface is rebound after the parent starts playback.
        refreshSurface();
        // Sound stays on only if the manager is not muted and the music volume is above zero, or
        // no audio manager is set; every other case mutes.
        if(!PlayerManager.getInstance().isMuted())
        {
            if(audioManager==null||audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)>0){
                setMuted(false);
                return;
            }
        }
        mute();
    }


    @Override
    public void pausePlayback() {
        super.pausePlayback();
        // The position and duration cached here are what onPrepared later restores for this
        // videoId.
        PlayPositionCache.getInstance().updatePosition(videoId, PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
    }

    @Override
    public void resumeOrStart() {
        // Nothing happens when the source is not playable or the device is offline. The surface is
        // still rebound before the network check.
        if (!isPlayable()) {
            return;
        }
        refreshSurface();
        if(!NetworkUtils.isConnected(getContext())){
            return;
        }
        if(PlayerManager.getInstance().hasPlayer()){
            // State 3 is chosen if the view is already playing or in a playing state; otherwise
            // state 1. With no player at all, the state falls back to 0.
            setStateAndUi((isPlayingState()||isPlaying())?3:1);
            PlayerManager.getInstance().startPlayer();
        }else {
            setStateAndUi(0);
        }
    }

    @Override
    public void seekTo(long timeMs) {
        // Only positive targets reach the player; zero or a negative target stops and toggles
        // instead.
        if(timeMs>0){
            super.seekTo(timeMs);
        }else {
            stopAndToggle();
        }
    }

    @Override
    public void resumePlayback() {
        // A playing state goes through resumeOrStart, with its checks and surface rebind;
        // otherwise the shared player is started directly.
        if(isPlayingState()){
            resumeOrStart();
        }else {
            PlayerManager.getInstance().startPlayer();
        }
        // The progress timer runs only when next-item tips are enabled.
        if(hasNextTips) {
            startProgressEventTimer();
        }
    }
    /*************************************renderCallback********************************************************/
    @Override
    public void onSurfaceTextureAvailable(MediaControllerView.SurfaceTextureHolder holder, int width, int height) {
        // Callbacks from a render view other than the current one are logged and ignored.
        if (holder.getRenderView() != mediaView) {
            Log.e(TAG, "onSurfaceCreated: unmatched render callback\n");
            return;
        }

        // Each time the texture becomes available, a new Surface wraps it, and the next
        // refreshSurface hands it to the player.
        surface = new Surface(holder.getSurfaceTexture());

        if(!isPlayingState()){
            resumeOrStart();
        }
    }

    @Override
    public void onSurfaceTextureDestroyed(MediaControllerView.SurfaceTextureHolder holder) {
        if (holder.getRenderView() != mediaView) {
            Log.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(MediaControllerView.SurfaceTextureHolder holder, int format, int w, int h) {
        if (holder.getRenderView() != mediaView) {
            Log.e(TAG, "onSurfaceChanged: unmatched render callback\n");
            return;
        }
        boolean isPreparing = isPreparing();
        boolean shouldWaitForResize = true;
        // Playback may proceed only when the render view needs no resize, or the surface already
        // matches the video size.
        if (!mediaView.shouldWaitForResize() || (videoWidth == w && videoHeight == h)) {
            shouldWaitForResize = false;
        }

        if (PlayerManager.getInstance().hasPlayer() && isPreparing && !shouldWaitForResize) {
            //can start preparing
            if (sourceRetries != 0) {
                seekTo(sourceRetries);
            }
            if(!isPlayingState()){
                resumeOrStart();
            }
        }
    }
    /**********************************状态调整***************************************************/

    @Override
    public void exitFullscreen() {
        // Event 5 is posted only when leaving a real fullscreen state, before the parent switches
        // out of it.
        if (isFullscreen) {
            EventBus.getDefault().post(new CurrentVideoEvent(5, videoId));
        }
        super.exitFullscreen();
        postVideoEvent();
    }

    public long getNewsId() {
        return videoId;
    }
    protected void dismissSeekDialog() {
        if (seekDialog != null) {
            seekDialog.dismiss();
        }
    }

    protected void dismissVolumeDialog() {
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
    }

    protected void initRenderView() {
        mRightContainer.setVisibility(GONE);
        RenderSurfaceView controllerView=new RenderSurfaceView(getContext());
        // If the shared player already exists, the new surface view is bound to it and gets its
        // current size, sample aspect ratio and aspect setting before being installed.
        if(PlayerManager.getInstance().hasPlayer()){
            controllerView.getSurfaceHolder().bindToMediaPlayer(PlayerManager.getInstance().getMediaPlayer());
            controllerView.setVideoSize(PlayerManager.getInstance().getVideoWidth(),PlayerManager.getInstance().getVideoHeight());
            controllerView.setVideoSampleAspectRatio(PlayerManager.getInstance().getVideoSarNum(),PlayerManager.getInstance().getVideoSarDen());
            controllerView.setAspectRatio(aspectRatio);
        }
        setRenderView(controllerView);
    }


    public void playNews(long videoId, String url, Object... objects) {
        // Only ordinary items update videoId and reset its cached position to 0. Fullscreen, live,
        // recorded and preview types keep the previous id.
        if(!isFullscreenType()&&!isLive()&&!isRecorded()&&!isPreview()) {
            this.videoId = videoId;
            PlayPositionCache.getInstance().savePosition(videoId, 0);
        }
        super.setDataSource(url, objects);
    }

    @Override
    protected void updateStatusUi() {
        super.updateStatusUi();
        // In state 1 while the player is actually playing, resumeOrStart re-syncs the state to 3.
        if (playState == 1&&isPlaying()) {
            resumeOrStart();
        }
    }

    protected void showThumb() {
        // Resets to the thumbnail only when not in fullscreen and the shared player is not busy
        // with another source; release runs first.
        if (!isFullscreen && !PlayerManager.getInstance().isPlayingOther(sourceUri)) {
            release();
            mThumbImageView.setVisibility(VISIBLE);
            mBottomContainer.setVisibility(INVISIBLE);
            mStartButton.setImageResource(R.mipmap.ic_media_play);
        }
    }

    @Override
    protected void updateViewsForState(int state, boolean objectSwitched) {
        super.updateViewsForState(state, objectSwitched);
        // Once state 4 is reached the thumbnail is hidden, whatever the parent did with it.
        if(state==4){
            mThumbImageView.setVisibility(INVISIBLE);
        }

        // Event 3 is posted on each state change unless objectSwitched is true.
        if(objectSwitched){
            return;
        }
        EventBus.getDefault().post(new CurrentVideoEvent(3,videoId));
    }

    protected void hideController() {
        super.hideController();
        EventBus.getDefault().post(new CurrentVideoEvent(4, videoId));
    }

    /**
     * Any earlier timer is cancelled so only one runs. updateProgressEvent is then called at once
     * and every second after that, on the Timer's background thread.
     */
    protected void startProgressEventTimer() {
        if (progressEventTimer != null) {
            progressEventTimer.cancel();
        }
        progressEventTimer = new Timer();
        progressEventTimer.schedule(new ProgressTimerTask(), 0, 1000);
    }
    private Timer progressEventTimer;
    protected void updateProgressEvent(){
        // Nothing is posted while the duration is unknown. With less than 5000 ms left, event 10
        // is posted and the timer stops; otherwise event 11 is posted. For example, duration 60000
        // and position 56000 leave 4000, so event 10 fires once.
        if (getDuration() > 0) {
            long remianPosition = getDuration() - getCurrentPosition();
            if (remianPosition < 5000) {
                EventBus.getDefault().post(new CurrentVideoEvent(10, videoId));
                if (progressEventTimer != null) {
                    progressEventTimer.cancel();
                    progressEventTimer = null;
                }
            } else {
                EventBus.getDefault().post(new CurrentVideoEvent(11, videoId));
            }
        }
    }
    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        super.onBufferingUpdate(mp, percent);
        updateProgressEvent();
        // When the manager's current URL is not this view's, the surface is bound again.
        if(!PlayerManager.getInstance().isCurrentUrl(getUrl())){
            refreshSurface();
        }

    }
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        super.onCompletion(iMediaPlayer);
        // Clearing the pending seek keeps a later rendering start or buffering end from seeking.
        seekPosition=-1;
        PlayPositionCache.getInstance().updatePosition(videoId, PlayerManager.getInstance().getCurrentPosition(), PlayerManager.getInstance().getDuration());
        EventBus.getDefault().post(new CurrentVideoEvent(2,videoId));
        // Stopping the timer here prevents further event 10 or 11 posts after the video ends.
        if(progressEventTimer!=null){
            progressEventTimer.cancel();
            progressEventTimer=null;
        }
    }

    /**
     * Timer task that calls updateProgressEvent on each tick.
     */
    class ProgressTimerTask extends TimerTask {
        @Override
        public boolean cancel() {
            return super.cancel();
        }

        @Override
        public void run() {
            updateProgressEvent();
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer is cancelled on detach, so a detached view posts no more progress events.
        if (progressEventTimer != null) {
            progressEventTimer.cancel();
            progressEventTimer = null;
        }
        showThumb();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        switch (what) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                // The rotation is stored so that setRenderView can apply it to a later render
                // view.
                rotation = extra;
                Log.d(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
                if (mediaView != null)
                    mediaView.setVideoRotation(extra);
                break;
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                // A pending position (cached from onPrepared or set by a swipe) is applied once,
                // at the first rendering start or buffering end while seekPosition is positive.
                if(seekPosition>0){
                    seekTo(seekPosition);
                    seekPosition=-1;
                }
                break;
            default:
                break;
        }
        return super.onInfo(iMediaPlayer, what, extra);
    }
    @Override
    public void onPrepared(IMediaPlayer mp) {
        super.onPrepared(mp);
        // The cached position for videoId becomes the pending seek target before the external
        // prepared listener runs.
        seekPosition= PlayPositionCache.getInstance().getPosition(videoId);
        if(preparedListener!=null){
            preparedListener.onPrepared(mp);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only touches on the surface container are handled; all others fall through to the false
        // return.
        if (v.getId() == R.id.surface_container) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.i(TAG, "onTouch surfaceContainer actionDown [" + this.hashCode() + "] ");
                    isSeeking=true;
                    downX = x;
                    downY = y;
                    volumeChanging = false;
                    progressChanging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i(TAG, "onTouch surfaceContainer actionMove [" + this.hashCode() + "] ");
                    float deltaX = x - downX;
                    float deltaY = y - downY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    if (isFullscreen) {
                        // Only in fullscreen, the first move past the threshold picks the gesture.
                        // Horizontal wins when both axes pass, and a completed video gets no seek
                        // gesture.
                        if (!progressChanging && !volumeChanging && (absDeltaX > seekThreshold || absDeltaY > seekThreshold)) {
                            if (absDeltaX > seekThreshold) {
                                progressChanging = !isCompleted();
                                seekStartPosition = getCurrentPosition();
                            } else {
                                volumeChanging = true;
                                volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            }
                        }
                    }
                    // Live sources never get a seek preview, even when a horizontal drag was
                    // recognised.
                    if (progressChanging && isNotLive()&&isNotLiveAgain()) {
                        long duration = getDuration();
                        // A full screen-width drag spans the whole duration. For example, start
                        // 30000, duration 600000, deltaX 270 and width 1080 give 30000 + 150000 =
                        // 180000. The result is clamped to the range 0 to duration.
                        seekPosition=(long) (seekStartPosition + duration * deltaX / screenWidth);
                        if (seekPosition> duration) {
                            seekPosition=duration;
                        }
                        if (seekPosition < 0) {
                            seekPosition = 0;
                        }
                        showSeekDialog(deltaX, PlayerUtils.formatTime(seekPosition), seekPosition, PlayerUtils.formatTime(duration), duration);
                    }
                    if (volumeChanging) {
                        // Y is negated so that dragging up raises the volume, and a drag of one
                        // third of the screen height spans the full range. For example, max 15,
                        // screenHeight 1920, start level 5 and a 320 px drag up give deltaV 7 and
                        // a dialog value of 33 + 50 = 83.
                        deltaY=-deltaY;
                        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        int deltaV = (int) (max * deltaY * 3 / screenHeight);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel + deltaV, 0);
                        int newVolume=(int) (volumeLevel * 100 / max + deltaY * 3 * 100 / screenHeight);
                        showVolumeDialog(newVolume);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i(TAG, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] ");
                    // The real seek happens only on lift. It goes through super.seekTo, so a
                    // target clamped to 0 is not turned into a stop by this class's seekTo.
                    isSeeking=false;
                    //隐藏
                    dismissSeekDialog();
                    dismissVolumeDialog();
                    if (progressChanging && isNotLive()&&isNotLiveAgain()) {
                        super.seekTo(seekPosition);
                    }
                    if (progressChanging) {
                        long duration = getDuration();
                        // A zero duration is replaced by 1 to avoid dividing by zero.
                        int progress = (int) (seekPosition * 100 / (duration == 0 ? 1 : duration));
                        mBottomProgressBar.setProgress(progress);

                    }
                    // A touch with no recognised gesture is treated as a tap and toggles the UI.
                    if (!progressChanging && !volumeChanging) {
                        Log.i(TAG, "onTouch surfaceContainer actionUp [" + this.hashCode() + "] " + "showUI");
                        toggleUi();
                    }
                    break;
            }
        }
        // Returning false does not consume the event.
        return false;

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        super.onVideoSizeChanged(mp, width, height, sarNum, sarDen);
        // Size and sample aspect ratio reach the render view only once both dimensions are
        // nonzero.
        if (videoWidth != 0 && videoHeight != 0) {
            if (mediaView != null) {
                mediaView.setVideoSize(videoWidth, videoHeight);
                mediaView.setVideoSampleAspectRatio(this.sarNum, this.sarDen);
            }
            onVideoSizeUpdated();
        }
    }

    /**
     * Empty hook that subclasses can override to react to a new video size.
     */
    protected void onVideoSizeUpdated(){

    }
    protected void showSeekDialog(float deltaX, String seekCurrent, long currentPosition, String totalTime, long totalTimeDuration) {
        // The dialog is built once and reused. Its window is not focusable or touchable, so the
        // drag keeps reaching the video, and it sits at the top centre.
        if (seekDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.media_progress_dialog, null);
            seekProgressBar = (ProgressBar) view.findViewById(R.id.duration_progressbar);
            seekTimeText = (TextView) view.findViewById(R.id.tv_current);
            seekTotalTimeText = (TextView) view.findViewById(R.id.tv_duration);
            seekDirectionIcon = (ImageView) view.findViewById(R.id.duration_image_tip);

            seekDialog = new Dialog(getContext(), R.style.jc_style_dialog_progress);
            seekDialog.setContentView(view);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            seekDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            seekDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams localLayoutParams = seekDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            localLayoutParams.y = getResources().getDimensionPixelOffset(R.dimen.jc_progress_dialog_margin_top);
            seekDialog.getWindow().setAttributes(localLayoutParams);
        }

        if (!seekDialog.isShowing()) {
            seekDialog.show();
        }

        seekTimeText.setText(seekCurrent);
        seekTotalTimeText.setText(getContext().getString(R.string.video_time_place,totalTime));
        // The progress bar and direction icon update only for a positive total; a positive deltaX
        // shows the forward icon.
        if (totalTimeDuration > 0) {
            seekProgressBar.setProgress((int) (currentPosition * 100 / totalTimeDuration));
            if (deltaX > 0) {
                seekDirectionIcon.setBackgroundResource(R.mipmap.ic_media_forward);
            } else {
                seekDirectionIcon.setBackgroundResource(R.mipmap.ic_media_backward);
            }
        }
    }

    protected void showVolumeDialog(int volumePercent) {
        // Built once, like the seek dialog, but placed at the left edge and centred vertically.
        if (volumeDialog == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.media_volume_dialog, null);
            volumeProgressBar = (ProgressBar) view.findViewById(R.id.volume_progressbar);
            volumeDialog = new Dialog(getContext(), R.style.jc_style_dialog_progress);
            volumeDialog.setContentView(view);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            volumeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            volumeDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams localLayoutParams = volumeDialog.getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            localLayoutParams.x = getContext().getResources().getDimensionPixelOffset(R.dimen.jc_volume_dialog_margin_left);
            volumeDialog.getWindow().setAttributes(localLayoutParams);
        }
        if (!volumeDialog.isShowing()) {
            volumeDialog.show();
        }
        volumeProgressBar.setProgress(volumePercent);
    }


    @Override
    public void togglePlayPause() {
        // If the shared player is on another source, that source's completion listener is notified
        // before the parent toggles.
        if(PlayerManager.getInstance().isPlayingOther(sourceUri)){
            PlayerManager.getInstance().getListener().onCompletion(PlayerManager.getInstance().getMediaPlayer());
        }
        super.togglePlayPause();
    }
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        this.preparedListener = onPreparedListener;
    }

    private IMediaPlayer.OnPreparedListener preparedListener;

    @Override
    protected void initView() {
        super.initView();
        // A live view enters state 1 as soon as its views are built.
        if(isLive()){
            setStateAndUi(1);
        }
    }
}
