/*
 * Displays a network or local video with its own controller overlay (top, middle and bottom bars,
 * a mini progress bar and a cover image) on top of PlayerControlView. ExoPlayer state callbacks (1
 * idle, 2 buffering, 3 ready, 4 ended) become this view's playState codes through setPlayState and
 * setPlayStateWithError: 0 reset, 1 preparing, 2 error, 3 playing, 4 stopped, 5 reset, and 100
 * waiting for the user to allow mobile data. Each code has a handler that sets which controls are
 * visible. The surface is sized inline as a 16:9 box of the screen width, or to the whole screen
 * when fullscreen. Mute is kept in the flag of ParamHolder.getInstance(), which setVideoInfo,
 * togglePlay and volume changes read back.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.fuction.player.ctrl.base.PlayerControlView;
import cn.pelnevik.lib.common.utils.LogUtil;
import cn.pelnevik.www.covermedia.event.HideVideoGuideEvent;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.NewsDetailFragmentLinearLayout;

import com.aheading.news.langzhong.R;

import com.google.android.exoplayer2.ExoPlaybackException;

import org.greenrobot.eventbus.EventBus;

import app.playlist.MediaItem;
import app.player.VideoPlayer;
import app.player.exo.util.TimeFormatter;
import app.util.ProgressCache;
import app.player.exo.util.NetworkPolicy;

/**
 * The controller is split into three containers whose target visibilities sit in topVisibility,
 * midVisibility and bottomVisibility; showController applies them while autoShowController is set.
 */
public class NormalVideoView extends PlayerControlView {
    /**
     * Called by onPlaybackComplete before the view exits fullscreen, stops, rewinds to 0 and
     * clears its progress UI.
     */
    public interface CompleteCallback {
        void onComplete();
    }

    /**
     * While true, showController uses the per-state visibilities. onError sets it false so that
     * all three bars show. hideController and pauseIfPlaying set it back to true.
     */
    boolean autoShowController = true;
    protected ViewGroup topContainer;
    protected ViewGroup midContainer;

    ImageView muteButton, backButton, fullscreenButton, thumbImage;
    protected ImageView startButton;
    protected View maskView;
    protected ProgressBar loadingProgress, miniProgress;
    protected TextView titleText, errorText, confirmOkButton;

    protected ViewGroup bottomContainer;
    protected SeekBar seekBar;
    protected TextView currentTimeText, totalTimeText;
    /**
     * Last height given to setVideoHeight while the video size was known; restoreHeight applies it
     * again, and it is 0 until the first such call.
     */
    private int targetHeight;

    /**
     * Each state in setPlayStateWithError first sets all three to 0 (View.VISIBLE), and the
     * state's handler may then change bottomVisibility.
     */
    protected int topVisibility, midVisibility, bottomVisibility;
    /**
     * True while the user drags the seek bar; updateProgress skips its updates and hideController
     * returns early while it is set.
     */
    private boolean seeking = false;
    protected long duration = 0;
    /**
     * Layout size saved by enterFullscreen and put back by exitFullscreen.
     */
    private int savedWidth = 0, savedHeight = 0;

    /**
     * Set by setVideoHeight; once set, setSurfaceSize leaves the surface container alone unless
     * the view is fullscreen.
     */
    boolean layoutFixed = false;
    private NewsDetailFragmentLinearLayout.VideoSizeInitCallback videoSizeCallback;
    private CompleteCallback completeCallback;

    /**
     * The source last given to setVideoInfo; togglePlay plays it again when the player has no
     * active data.
     */
    private StreamSource lastVideoInfo;
    /**
     * Height in pixels the video would take at full screen width, worked out in
     * onVideoSizeChanged.
     */
    private int maxVideoHeight = 0;
    /**
     * Set by onPlaybackComplete; from then on buffering no longer moves the view to preparing (1),
     * so the rewind after completion does not bring up the loading UI.
     */
    private boolean prepared = false;
    /**
     * Set when state 100 is entered during playback. The next ready-and-paused callback clears it
     * and calls setPlayStateWithError(100) instead of onStopped.
     */
    private boolean pendingCompletion = false;

    public NormalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after super.loadAttributes, so these values replace whatever super set: loop playback,
     * start in 16:9 mode, no auto-play when ready, and no fit-window sizing. With fitWindow false,
     * setPlayStateWithError always sets videoCanFullscreen to true.
     */
    @Override
    protected void loadAttributes(AttributeSet attrs) {
        super.loadAttributes(attrs);
        videoLoop = true;
        video16x9 = true;
        autoPlayWhenReached = false;
        fitWindow = false;
    }

    /**
     * Builds the player manager, then wraps it in a VideoPlayer with the current mute state. The
     * item is registered with ProgressCache only when caching is on, and the cover is loaded from
     * the item's URL.
     */
    @Override
    protected void startPlayback(MediaItem mediaItem, boolean autoPlay) {
        initPlayerManager(autoPlay, mediaItem.isHttp());
        videoPlayer = new VideoPlayer(mediaItem, getPlayerOfInstance(), isMuted());
        if (videoUseCache) {
            ProgressCache.getInstance().addItem(mediaItem);
        }
        loadCover(mediaItem.getUrl());
    }

    /**
     * Requests music-stream audio focus with no focus listener as soon as the view is built; if
     * there is no AudioManager, the request is skipped.
     */
    @Override
    protected void initView(AttributeSet attrs) {
        super.initView(attrs);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * Only the middle bar counts. hideController leaves the top bar visible but sets the middle
     * one to GONE, so this still reports hidden.
     */
    @Override
    protected boolean isControllerVisible() {
        return midContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Letterboxes the video into the box. If the box is wider than the video, the height is
     * filled; otherwise the width is. Example: a 1080x607 box and a 1280x960 video give box ratio
     * 1.78 > 1.33, so y = 607 and x = 607*1280/960 = 809. A 1920x800 video gives 1.78 < 2.4, so x
     * = 1080 and y = 1080*800/1920 = 450.
     */
    protected Point computeFitSize(int maxWidth, int maxHeight) {
        Point result = new Point();
        int vidWidth = videoWidth;
        int vidHeight = videoHeight;
        if (maxWidth * 1.0f / maxHeight > vidWidth * 1.0f / vidHeight) {
            result.y = maxHeight;
            result.x = (int) (maxHeight * vidWidth * 1.0f / vidHeight);
        } else {
            result.x = maxWidth;
            result.y = (int) (maxWidth * vidHeight * 1.0f / vidWidth);
        }
        return result;
    }

    /**
     * Landscape video is fitted with computeFitSize. Portrait or square video always fills
     * maxHeight and scales its width, e.g. 720x1280 in a 607-high box gives 607*720/1280 = 341.
     */
    protected Point computeVideoSize(int maxWidth, int maxHeight) {
        if (videoWidth > videoHeight) {
            return computeFitSize(maxWidth, maxHeight);
        } else {
            Point result = new Point();
            result.y = maxHeight;
            result.x = (int) (maxHeight * videoWidth * 1.0f / videoHeight);
            return result;
        }
    }

    /**
     * The SeekBar is null-checked, but the mute and fullscreen buttons are dereferenced directly,
     * so the controller layout must contain them.
     */
    protected void initBottomControls() {
        muteButton = findViewById(R.id.video_mute_btn);
        muteButton.setOnClickListener(this);
        currentTimeText = findViewById(R.id.lib_exo_video_player_current);

        seekBar = findViewById(R.id.lib_exo_video_player_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // fromUser is not checked, so programmatic setProgress calls from
                    // updateProgress also overwrite seekOffset.
                    seekOffset = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The seek is applied only for a non-negative offset. The state moves to
                    // preparing (1) before seeking, so the loading UI shows while the player
                    // seeks.
                    if (seekOffset >= 0) {
                        seeking = false;
                        LogUtil.d("vplayer", "[onStopTrackingTouch] exec [VideoSettings.STATE_PREPARING]");
                        setPlayState(1);
                        seekToWindow(seekOffset);
                    }
                }
            });
        }

        totalTimeText = findViewById(R.id.lib_exo_video_player_total);
        fullscreenButton = findViewById(R.id.lib_exo_video_player_fullscreen);
        fullscreenButton.setVisibility(View.GONE);                  /*默认不显示全屏按钮*/
        fullscreenButton.setOnClickListener(this);
    }

    /**
     * 当前是否正在播放中
     */
    @Override
    public boolean isCurrentlyPlaying() {
        // A video in preparing state (1) also counts as playing, so stopPlay and state 100 treat a
        // loading video like a playing one.
        return super.isCurrentlyPlaying() || playState == 1;
    }

    /**
     * Each button registered here is handled by onClick through its view id.
     */
    protected void initMidControls() {
        startButton = findViewById(R.id.lib_exo_video_player_start);
        startButton.setOnClickListener(this);
        loadingProgress = findViewById(R.id.lib_exo_video_player_loading);
        errorText = findViewById(R.id.lib_exo_video_player_error_desc);
        confirmOkButton = findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
        confirmOkButton.setOnClickListener(this);
    }

    protected void initTopControls() {
        titleText = findViewById(R.id.normal_video_title_tv);
        backButton = findViewById(R.id.lib_exo_video_player_video_back);
        backButton.setOnClickListener(this);
    }

    //提示非wifi网络时点击确认按钮
    protected void confirmPlayOnMobile() {
        // The mobile-data flag is set before playback is retried. setPlayState(1) comes before
        // togglePlay, which returns at once while playState is still 100.
        LogUtil.d("vplayer", "[confirmPlayNotWifi] exec [VideoSettings.STATE_PREPARING]");
        NetworkPolicy.setMobileNetworkAllowed(true);
        setPlayState(1);
        togglePlay();
    }

    /**
     * Empty hook for subclasses; onPlaybackComplete calls it after the completion callback and
     * before the view stops.
     */
    protected void onVideoCompleted() {
    }

    /**
     * Reached both from handleStateUpdate(0) and from the player's ended state. The order matters:
     * prepared is set before seekToWindow(0), so the buffering caused by the rewind does not
     * switch the view back to preparing.
     */
    protected void onPlaybackComplete() {
        if (completeCallback != null) {
            completeCallback.onComplete();
        }
        onVideoCompleted();
        if (fullscreen) {
            //对于视频全屏后播放结束,退出全屏
            this.exitFullscreen();
        }
        stopPlay();
        prepared = true;
        seekToWindow(0);
        resetProgressUi();
        hideController();
    }

    /**
     * Stores the source for later replays by togglePlay, starts it, then moves to preparing. Mute
     * is reapplied from the ParamHolder flag because each new playback starts from that setting.
     */
    public void setVideoInfo(StreamSource videoInfo) {
        LogUtil.d("vplayer", "[initVideoInfo] exec [VideoSettings.STATE_PREPARING]");
        lastVideoInfo = videoInfo;
        playSingle(videoInfo);
        setPlayState(1);
        setMuted(ParamHolder.getInstance().isEnabled());
        applyMuteState();
        detachPlayerBinding();
    }

    /**
     * The parameter is ignored; the field videoHeight is compared instead. The result is true
     * whenever video16x9 is set, and otherwise only when the video is at least as wide as it is
     * tall.
     */
    @Override
    protected boolean shouldUseFullscreenSize(int videoHeight) {
        if (video16x9) {
            return true;
        }
        return videoWidth >= this.videoHeight;
    }

    /**
     * currentTimeText is used without a null check, while the two progress bars are checked.
     */
    protected void resetProgressUi() {
        currentTimeText.setText(getContext().getResources().getString(R.string.text_video_current_time, TimeFormatter.formatTime(0L)));
        if (miniProgress != null) miniProgress.setProgress(0);
        if (seekBar != null) seekBar.setProgress(0);
    }

    /**
     * Progress is a percentage of the duration, computed in long before the cast. Example:
     * position 30000 and duration 120000 give 30. The only caller here, onProgressUpdate, returns
     * before this when duration is 0 or less.
     */
    protected void updateProgress(long position, long duration) {
        if (seeking) return;
        currentTimeText.setText(getContext().getResources().getString(R.string.text_video_current_time, TimeFormatter.formatTime(position)));
        totalTimeText.setText(TimeFormatter.formatTime(duration));
        int progress = (int) (position * 100 / duration);
        miniProgress.setProgress(progress);
        seekBar.setProgress(progress);
    }

    /**
     * Only state 0 is acted on here, as a completed playback; other states are handled through
     * onPlayerStateChanged.
     */
    @Override
    protected void handleStateUpdate(int state) {
        if (state == 0) {
            onPlaybackComplete();
        }
    }

    /**
     * 设置视频布局的宽高，集中处理
     *
     * @param width  布局宽度
     * @param height 布局高度
     */
    protected void setVideoLayoutSize(int width, int height) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        params.gravity = Gravity.CENTER;
        videoSurface.setLayoutParams(params);
        videoSurface.requestLayout();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Callbacks are ignored when there is no player or no active data, so stale events after a
        // release change nothing.
        if (videoPlayer == null)
            return;
        if (hasActiveData()) {
            switch (playbackState) {
                case 1: // idle
                    // Idle after an error keeps the error state, from which the start button prepares again.
                    if (playState != 2)
                        setPlayState(0);
                    break;
                case 2: // buffering
                    LogUtil.d("vplayer", "[onPlayerStateChange][Player.STATE_BUFFERING] exec [VideoSettings.STATE_PREPARING]");
                    // After the first completion, prepared stays true, and buffering then leaves
                    // the current state as it is.
                    if (!prepared) {
                        setPlayState(1);
                        prepared = false;
                    }
                    break;
                case 3: // ready
                    LogUtil.d("vplayer", "[onPlayerStateChange][Player.STATE_READY]");
                    if (playWhenReady) {
                        togglePlay();
                        // Ready and playing is state 3, which shows the pause button (togglePlay only prepares).
                        if (playState == 1)
                            setPlayState(3);
                    } else {
                        //Paused
                        if (pendingCompletion) {
                            pendingCompletion = false;
                            this.setPlayStateWithError(100, null);
                        } else {
                            this.onStopped();
                        }
                    }
                    break;
                case 4: // ended
                    // The completion steps run first, and setPlayState(0) then shows the reset UI
                    // with the start button.
                    LogUtil.d("vplayer", "[onPlayerStateChange][Player.STATE_ENDED]");
                    onPlaybackComplete();
                    setPlayState(0);
                    break;
            }
        }
    }

    /**
     * Returns while the video height is unknown (0 or less), which also keeps the width division
     * below from dividing by zero. The height goes on this view, the surface container and the
     * surface. The width keeps the aspect ratio, e.g. height 600 with a 720x1280 video gives
     * 600*720/1280 = 337.
     */
    public synchronized void setVideoHeight(int height) {
        if (videoHeight <= 0) return;
        targetHeight = height;
        layoutFixed = true;
        refreshController();

        getLayoutParams().height = height;
        surfaceContainer.getLayoutParams().height = height;

        videoSurface.getLayoutParams().height = height;
        videoSurface.getLayoutParams().width = height * videoWidth / videoHeight;
        videoSurface.requestLayout();
    }

    @Override
    public void onRenderedFirstFrame() {
        // The first frame is passed on only in the playing state (3).
        if (playState != 3) return;

        super.onRenderedFirstFrame();
    }

    /**
     * The ParamHolder flag being true means muted. Both this and setVideoInfo read the same flag,
     * so every player view that reads it follows one global setting.
     */
    protected void applyMuteState() {
        if (ParamHolder.getInstance().isEnabled()) {
            mute();
        } else {
            unmute(true);
        }
    }

    /**
     * Separate hook used by togglePlay, so a subclass can change how mute is refreshed after a
     * toggle.
     */
    protected void refreshMuteState() {
        applyMuteState();
    }

    @Override
    public void setPlayStateWithError(int status, ExoPlaybackException e) {
        // With fitWindow off (as loadAttributes sets it), fullscreen is always offered; otherwise
        // it is offered only for video at least as wide as it is tall.
        if (fitWindow) {
            videoCanFullscreen = videoWidth >= videoHeight;
        } else {
            videoCanFullscreen = true;
        }
        //request audio focus when playing starts
        if (status == 3) {
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
        Log.e("vplayer", "onStateChange status:" + status);

        // A repeated status changes nothing beyond the two steps above. Each branch sets the
        // default visibilities before calling the state's handler, so a handler such as onPrepare
        // can still override bottomVisibility.
        if (playState != status) {
            playState = status;
            if (status == 0) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = 0;
                onReset();
            } else if (status == 1) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = 0;
                LogUtil.d("vplayer", "[onStateChange][VideoSettings.STATE_PREPARING]");
                onPrepare();
            } else if (status == 2) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = 0;
                onError(e);
            } else if (status == 3) {
                // When useController is false, the playing state leaves the visibilities and the
                // play UI as they were.
                if (useController) {
                    Log.e("vplayer", "onStateChange status useController");
                    topVisibility = 0;
                    midVisibility = 0;
                    bottomVisibility = 0;
                    onPlay();
                }
                // Returning here skips refreshController; hideController sets the playing layout
                // itself.
                if (autoShowController) {
                    Log.e("vplayer", "onStateChange status autoShowController");
                    hideController();
                    return;
                }
            } else if (status == 4) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = 0;
                onStopped();
            } else if (status == 5) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = 0;
                onReset();
            } else if (status == 100) {
                topVisibility = 0;
                midVisibility = 0;
                bottomVisibility = INVISIBLE;
                //正在播放时
                if (isCurrentlyPlaying()) {
                    pendingCompletion = true;
                    stopPlay();
                } else {
                    onNeedConfirm();
                }
            }

            Log.e("vplayer", "onStateChange status bottomVisible:" + bottomVisibility);
            refreshController();
        }
    }

    /**
     * Applies targetHeight again. Before any setVideoHeight it is 0, and setVideoHeight returns
     * early until the video height is known.
     */
    protected void restoreHeight() {
        setVideoHeight(targetHeight);
    }

    @Override
    public void stopPlay() {
        // Preparing (1) counts here too, so a loading video is stopped and its pending auto-hide
        // cancelled.
        if (isCurrentlyPlaying()) {
            super.stopPlay();
            cancelHideController();
        }
    }

    @Override
    protected void pauseIfPlaying() {
        Context context = getContext();
        // Skips the pause when the context is not a BaseActivity or the activity is finishing, but
        // always resets autoShowController.
        if (context instanceof BaseActivity &&
                !((BaseActivity) context).isFinishing()) {
            super.pauseIfPlaying();
        }
        autoShowController = true;
    }

    @Override
    public void seekToWindow(int position) {
        super.seekToWindow(position);
    }

    /**
     * 退出全屏
     */
    @Override
    protected boolean exitFullscreen() {
        video16x9 = true;
        if (super.exitFullscreen()) {
            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = savedWidth;
            params.height = savedHeight;
            fullscreenButton.setImageResource(R.mipmap.ic_video_detail_go_fullscreen_btn);
            layoutVideo(savedWidth, savedHeight);

            setVideoHeight(savedHeight);
            refreshController();
            return true;
        }
        return false;
    }

    @Override
    protected void initControllerView() {
        super.initControllerView();
        topContainer = findViewById(R.id.lib_video_controller_top_container);
        initTopControls();

        bottomContainer = findViewById(R.id.lib_video_controller_bottom_container);
        initBottomControls();

        midContainer = findViewById(R.id.lib_video_controller_mid_container);
        initMidControls();

        maskView = findViewById(R.id.lib_exo_video_player_mask);
        miniProgress = findViewById(R.id.lib_video_player_mini_progress);

        thumbImage = findViewById(R.id.thumb_image_view);
    }

    @Override
    protected void onProgressUpdate() {
        if (videoPlayer == null)
            return;

        long position = videoPlayer.getPosition();
        // A duration of 0 or less means the length is not known yet. Returning here also keeps
        // updateProgress from dividing by zero.
        duration = videoPlayer.getDuration();

        //duration not ready yet
        if (duration <= 0) return;

        updateProgress(position, duration);
    }

    /**
     * Width of the inline 16:9 box used by layoutVideo; subclasses can override it for a narrower
     * container.
     */
    protected int getContainerWidth() {
        return screenWidth;
    }

    /** The controller lies over the surface: the player's box holds both (as the TV player's). */
    @Override
    protected int getLayoutId() {
        return R.layout.tv_video_player_layout;
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_normal_video;
    }

    /**
     * Subtracted from the screen width when enterFullscreen has to replace a negative (match or
     * wrap) layout width; it is 0 here.
     */
    protected int getHorMargin() {
        return 0;
    }

    /**
     * Set by onVideoSizeChanged; it is 0 until the first size change.
     */
    public int getMaxVideoHeight() {
        return maxVideoHeight;
    }

    /**
     * 显示视频控制器
     *
     * @param stick 是否显示后停留
     */
    @Override
    public void showController(boolean stick) {
        // While autoShowController is set, the per-state visibilities apply; after an error, all
        // bars are forced visible. The mini progress bar is hidden whenever the full controller
        // shows.
        if (autoShowController) {
            topContainer.setVisibility(topVisibility);
            midContainer.setVisibility(midVisibility);
            bottomContainer.setVisibility(bottomVisibility);
        } else {
            topContainer.setVisibility(VISIBLE);
            midContainer.setVisibility(VISIBLE);
            bottomContainer.setVisibility(VISIBLE);
        }
        maskView.setVisibility(View.VISIBLE);
        miniProgress.setVisibility(INVISIBLE);

        if (!stick) {
            scheduleHideController();
        }
    }

    @Override
    protected void onError(ExoPlaybackException e) {
        autoShowController = false;
        onReset();
        errorText.setText(getErrorMessageRes(e));
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void togglePlay() {
        // Does nothing while waiting for mobile-data confirmation (100); confirmPlayOnMobile
        // leaves that state first.
        if (playState == 100) return;

        // Once the player has no active data (for example after a release), the last source from
        // setVideoInfo is loaded again before toggling.
        if (lastVideoInfo != null && !hasActiveData()) {
            playSingle(lastVideoInfo);
        }
        super.togglePlay();
        refreshMuteState();
    }

    @Override
    protected void onPrepare() {
        // The cover stays visible only when there is no player or the position is still at 0, so
        // it does not cover the video when playback resumes mid-video.
        thumbImage.setVisibility(videoPlayer == null || videoPlayer.getPosition() <= 0 ? VISIBLE : GONE);
        backButton.setVisibility(View.VISIBLE);
        bottomVisibility = INVISIBLE;
        startButton.setVisibility(View.GONE);
        errorText.setText(R.string.load_tips);
        errorText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.GONE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        loadingProgress.setVisibility(View.VISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onReset() {
        cancelHideController();
        bottomVisibility = INVISIBLE;
        maskView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);

        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        resetProgressUi();
    }

    @Override
    protected void onStopped() {
        // bottomVisibility is set before showController so the bottom bar appears.
        // shouldAutoShowController decides whether it stays up, and the progress timer stops while
        // paused.
        bottomVisibility = VISIBLE;
        cancelHideController();
        showController(shouldAutoShowController());
        cancelProgressTimer();
        maskView.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
        backButton.setVisibility(View.VISIBLE);

        maskView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
    }

    @Override
    protected void onPlay() {
        startProgressTimer();
        backButton.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText("");
        errorText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);

        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
        thumbImage.setVisibility(GONE);

        maskView.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_pause_btn);
    }

    /**
     * 当提醒用户网络非wifi状态的时候，要隐藏底部的播放、进度等控制栏
     * 数据加载等提示栏不变
     */
    @Override
    protected void onNeedConfirm() {
        // The start button is hidden and the confirm button shown, so the only way forward is the
        // confirm button, which onClick sends to confirmPlayOnMobile.
        bottomVisibility = INVISIBLE;
        maskView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorText.setText(R.string.tips_not_wifi);
        errorText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeText.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute ? View.VISIBLE : View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);

        startButton.setVisibility(View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
    }

    @Override
    public void onClick(View v) {
        // The mute button passes the current mute state to setGlobalMute, which flips it: muted
        // (true) unmutes, and unmuted (false) mutes.
        int i = v.getId();
        if (i == R.id.video_mute_btn)
            setGlobalMute(isMuted());
        else if (i == R.id.lib_exo_video_player_fullscreen) {
            if (fullscreen)
                exitFullscreen();
            else
                enterFullscreen();
        } else if (i == R.id.lib_exo_video_player_video_back)
            onBackPressed();
        else if (i == R.id.lib_exo_video_player_confirm_ok_btn)
            confirmPlayOnMobile();
        else
            super.onClick(v);
    }

    @Override
    public void onVolumeChanged(int volume) {
        Log.e("vvolume-log", System.identityHashCode(this) + ".onVolumeChanged: " + volume);
        ParamHolder.getInstance().setEnabled(0 == volume);

        setMuted(ParamHolder.getInstance().isEnabled());
        applyMuteState();
    }

    @Override
    public boolean onBackPressed() {
        // When not fullscreen and waiting for mobile-data confirmation, the player is released
        // before the usual back handling.
        if (!fullscreen) {
            if (playState == 100) {
                release(true);
            }
        }
        return super.onBackPressed();
    }

    @Override
    protected synchronized void setSurfaceSize(int videoWidth, int videoHeight) {
        if (layoutFixed && !fullscreen) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        if (fullscreen) {
            params.width = this.videoWidth > this.videoHeight ? screenHeight : screenWidth;
            params.height = this.videoWidth > this.videoHeight ? screenWidth : screenHeight;
        } else {
            params.width = screenWidth;
            params.height = (int) (screenWidth * 9.0F / 16.0F);
        }

        surfaceContainer.setLayoutParams(params);
        layoutVideo(videoWidth, videoHeight);
    }

    @Override
    protected void onMuteChanged(boolean isMute) {
        muteButton.setImageResource(isMute
                ? R.mipmap.ic_video_detail_mute_status_on
                : R.mipmap.ic_video_detail_mute_status_off);
        muteButton.invalidate();
    }

    @Override
    protected void onResetInFullscreen() {
        stopPlay();
    }

    public void setCompleteCallBack(CompleteCallback callback) {
        completeCallback = callback;
    }

    /**
     * The argument is the current mute state. True clears the global flag and unmutes; false sets
     * it and mutes.
     */
    protected void setGlobalMute(boolean enabled) {
        if (enabled) {
            ParamHolder.getInstance().setEnabled(false);
            unmute(true);
        } else {
            ParamHolder.getInstance().setEnabled(true);
            mute();
        }
    }

    /**
     * The title view is always hidden; the text is still set for later use.
     */
    public void setTitle(String title) {
        titleText.setVisibility(View.GONE);
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * Called from onVideoSizeChanged once the display size is known. Without it, narrow video
     * falls back to restoreHeight.
     */
    public void setVideoSizeInitCallback(NewsDetailFragmentLinearLayout.VideoSizeInitCallback callback) {
        videoSizeCallback = callback;
    }

    @Override
    protected void layoutVideo(int width, int height) {
        int videoWidth = this.videoWidth;
        int videoHeight = this.videoHeight;

        // Inline landscape video is letterboxed into a box of container width and 16:9 height;
        // everything else goes to super. Example: a 1080 container gives a 1080x607 box, and a
        // 1920x800 size then fits to 1080x450.
        if (videoWidth > 0 &&
                videoHeight > 0 &&
                videoWidth > videoHeight &&
                !fullscreen) {
            int vidWidth = getContainerWidth();
            int vidHeight = (int) (vidWidth * 9.0f / 16.0f);
            Point size = computeVideoSize(vidWidth, vidHeight);
            setVideoLayoutSize(size.x, size.y);
            return;
        }
        super.layoutVideo(width, height);
    }

    @Override
    protected void onVideoSizeChanged(int videoWidth, int videoHeight, float widthVsHeight, int rotation, View.OnLayoutChangeListener relayoutTask) {
        // The ratio includes the pixel aspect; a zero width or height falls back to 1 (square).
        float aspectRatio = videoHeight != 0 && videoWidth != 0 ? videoWidth * widthVsHeight / videoHeight : 1;
        //make sure this is not 0 anymore
        if (screenWidth == 0 || screenHeight == 0) {
            updateScreenSize();
        }
        int width, height;
        // Wide or square video fills the screen width. Taller video uses at most the screen
        // height, and at most its own height, so it is never scaled up.
        if (aspectRatio >= 1.0f) {
            width = screenWidth;
            height = (int) (width / aspectRatio);
        } else {
            height = screenHeight;
            if (videoHeight <= height) height = videoHeight;
            width = (int) (height * aspectRatio);
        }

        // From here on the fields hold the display size, not the source size; computeVideoSize and
        // setVideoHeight read these values.
        this.videoWidth = width;
        this.videoHeight = height;
        float zoomAspect = (float) videoWidth / videoHeight;

        // Example: a 720x1280 source on a 1080x1920 screen gives ratio 0.5625, height 1280 and
        // width 720. It is narrower than 16:9, so maxVideoHeight = 1280*1080/720 = 1920.
        if (zoomAspect < 16.0f / 9)       //narrower than 16:9
        {
            maxVideoHeight = (int) ((float) height * screenWidth / width);
            video16x9 = false;

            if (videoSizeCallback != null) {
                videoSizeCallback.onVideoSizeReady();
            } else {
                restoreHeight();
            }
            setSurfaceSize(width, height);
            if (videoSurface instanceof TextureView) {
                // The old relayout listener is removed only if a rotation was active, and added
                // again only for a non-zero new rotation, so it is never registered twice.
                if (textureRotation != 0) {
                    videoSurface.removeOnLayoutChangeListener(relayoutTask);
                }
                textureRotation = rotation;
                if (textureRotation != 0) {
                    videoSurface.addOnLayoutChangeListener(relayoutTask);
                }
                applyTextureRotation((TextureView) videoSurface, textureRotation);
            }
        } else
        {
            // Wide video gets a 16:9 height of the screen width, e.g. 1080 gives 607, and super
            // does the layout.
            maxVideoHeight = (int) (screenWidth * 9.0f / 16);
            super.onVideoSizeChanged(videoWidth, videoHeight, widthVsHeight, rotation, relayoutTask);
            if (videoSizeCallback != null) {
                videoSizeCallback.onVideoSizeReady();
            }
        }
    }

    @Override
    protected void enterFullscreen() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Negative sizes mean match or wrap layout params. They become the screen width less
        // getHorMargin, and a 16:9 height of that width, e.g. 1080 gives 607, so exitFullscreen
        // can restore real pixel sizes.
        savedWidth = params.width;
        savedHeight = params.height;

        if (savedWidth < 0) {
            if (screenWidth <= 0) updateScreenSize();
            savedWidth = screenWidth - getHorMargin();
        }
        //KEEP 16 : 9
        if (savedHeight < 0) savedHeight = (int) (savedWidth / (16.0F / 9));
        // video16x9 is cleared before super runs and set again in exitFullscreen. The guide is
        // told to hide through the default EventBus.
        video16x9 = false;
        super.enterFullscreen();
        fullscreenButton.setImageResource(R.mipmap.ic_video_detail_quit_fullscreen_btn);
        EventBus.getDefault().post(new HideVideoGuideEvent());
    }

    @Override
    public void hideController() {
        // Acts only while playing (3). autoShowController is reset even while seeking, but the
        // bars are left as they are until the drag ends.
        if (playState != 3) return;

        autoShowController = true;
        if (seeking) return;

        if (hasController()) {
            // The top bar stays visible and the middle bar goes, which isControllerVisible reads
            // as hidden; the mini progress bar takes the bottom bar's place.
            topContainer.setVisibility(View.VISIBLE);
            midContainer.setVisibility(GONE);
            bottomContainer.setVisibility(View.INVISIBLE);
        }
        miniProgress.setVisibility(View.VISIBLE);
        cancelHideController();
    }
}
