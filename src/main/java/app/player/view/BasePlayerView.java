/*
 * Hosts video playback inside a layout and drives it through a numeric play state. The player it
 * binds to the surface comes from the PlayerCacheManager singleton, looked up by a string key.
 * Construction reads XML attributes, inflates the layout, creates a TextureView or SurfaceView and
 * sizes it. togglePlay or playNow then reaches preparePlayer, which stores this view's playlist
 * for the key, loads the VideoPlayer and attaches its player through setPlayer. PlayerListener
 * callbacks feed onPlayerStateChanged and setPlayStateWithError, which call the abstract hooks: 1
 * onPrepare, 3 onPlay, 4 onStopped, 2 onError, 100 onNeedConfirm, and 0 or 5 onReset. Most
 * callbacks act only while hasActiveData shows that the playlist stored for the key is still this
 * view's.
 */
package app.player.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.video.VideoListener;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Timeline;
import app.R;
import app.cache.PlayerCacheManager;
import app.cache.VolumeMonitor;
import app.playlist.MediaItem;
import app.playlist.MediaPlaylist;
import app.player.VideoPlayer;
import app.player.exo.util.NetworkPolicy;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import app.util.ProgressCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses supply the controller layout and the state hooks. They may override getKeyOfPlayer so
 * that their player, playlist and volume entries in PlayerCacheManager are kept apart from other
 * views.
 */
public abstract class BasePlayerView extends RelativeLayout implements View.OnClickListener, VolumeMonitor.VolumeListener {
    /**
     * Created in startPlayback and null until then; most playback methods return early while it is
     * null.
     */
    public VideoPlayer videoPlayer;
    /**
     * The Player currently bound to the surface and listener. isCurrentPlayer compares it by
     * reference with the keyed shared instance.
     */
    protected Player player;
    protected View videoSurface;
    protected View controllerView;
    protected ViewStub controllerStub;
    protected boolean useController;
    protected View playerContainer;
    protected boolean fullscreen;
    /**
     * Captured in enterFullscreen and written back to the decor view in exitFullscreen.
     */
    int savedSystemUiVisibility;
    protected boolean fitWindow;
    /**
     * 1 creates a TextureView in addSurfaceView, any other value a SurfaceView. Without XML
     * attributes it stays 0, which gives a SurfaceView.
     */
    protected int videoSurfaceType;
    /**
     * Filled by updateScreenSize; applyOrientation swaps the two values when it sizes the surface
     * for fullscreen.
     */
    protected int screenWidth;
    protected int screenHeight;
    /**
     * Scaled display size computed in onVideoSizeChanged, not the raw stream size. It stays 0
     * until the first size event, and layoutVideo uses it only when both values are positive.
     */
    protected int videoWidth;
    protected int videoHeight;
    protected boolean video16x9;
    protected boolean videoCanFullscreen;
    /**
     * Rotation last applied to the TextureView. A nonzero value means the layout-change listener
     * is currently registered on the surface.
     */
    protected int textureRotation;
    protected boolean videoCanMute = true;
    protected boolean videoLoop;
    protected boolean canPlayWhenCache;
    /**
     * Starts at -1 so the first setPlayState call, whatever its code, passes the duplicate check.
     */
    protected int playState = -1;
    protected boolean videoUseCache;
    protected boolean autoPlayWhenReached;
    protected boolean keepContentOnPlayerReset;
    protected boolean showBuffering;
    protected int controllerShowTimeoutMs;
    protected boolean controllerHideOnTouch;
    protected boolean controllerAutoShow;
    protected HideControllerTask hideControllerTask;
    protected PlayerListener playerListener;
    protected FrameLayout surfaceContainer;
    protected boolean needWifiConfirm = true;
    protected int seekOffset = 0;
    protected Timer progressTimer;
    protected ProgressTask progressTask;
    /**
     * Bound to the looper of the thread that constructs the view. Progress ticks and controller
     * hiding are posted through it, so they run there rather than on the Timer thread.
     */
    protected Handler handler = new Handler();
    /**
     * Period of the progress Timer; 30 ms gives about 33 onProgressUpdate calls per second while
     * playing.
     */
    protected int progressPeriodMs = 30;

    /**
     * Subclass field initializers run only after this constructor returns, so overridden hooks
     * called from initView, such as getLayoutId or getControllerLayoutId, see those fields at
     * their default values.
     */
    public BasePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * 切换播放器
     */
    public static void swapPlayerView(BasePlayerView lastPlayerView, BasePlayerView curPlayerView) {
        // With two different views, the old one is released with keepContent true, which clears
        // the shared playlist, and is then unbound before the new one starts. When both arguments
        // are the same view, it is simply toggled; two nulls do nothing.
        if (lastPlayerView != curPlayerView) {
            if (lastPlayerView != null) {
                lastPlayerView.release(true);
                lastPlayerView.setPlayer(null);
            }
            if (curPlayerView != null) {
                curPlayerView.togglePlay();
            }
        } else if (lastPlayerView != null) {
            lastPlayerView.togglePlay();
        }
    }

    protected void loadAttributes(AttributeSet attrs) {
        // With null attrs every field keeps its declared default: no controller, a timeout of 0, a
        // SurfaceView, and so on.
        if (attrs != null) {
            TypedArray a = getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.CoverBasePlayerView, 0, 0);
            try {
                useController =
                        a.getBoolean(R.styleable.CoverBasePlayerView_use_controller, true);
                videoSurfaceType =
                        a.getInt(R.styleable.CoverBasePlayerView_video_surface_type, 1);//默认textureview
                controllerShowTimeoutMs =
                        a.getInt(R.styleable.CoverBasePlayerView_show_controller_time_ms,
                                3000);
                controllerHideOnTouch =
                        a.getBoolean(R.styleable.CoverBasePlayerView_hide_controller_on_touch, true);
                controllerAutoShow =
                        a.getBoolean(R.styleable.CoverBasePlayerView_controller_auto_show, true);
                showBuffering =
                        a.getBoolean(R.styleable.CoverBasePlayerView_show_buffering_duration, true);
                keepContentOnPlayerReset =
                        a.getBoolean(R.styleable.CoverBasePlayerView_keep_content_on_player_reset, true);
                videoCanFullscreen =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_can_fullscreen, false);
                video16x9 =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_use_16_9_ratio, false);
                videoLoop =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_loop, true);
                videoUseCache =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_use_cache, false);
                autoPlayWhenReached =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_auto_play_when_reached, false);
                fitWindow =
                        a.getBoolean(R.styleable.CoverBasePlayerView_video_fit_window, true);
                a.getBoolean(R.styleable.CoverBasePlayerView_can_lock, false);
                a.getBoolean(R.styleable.CoverBasePlayerView_video_can_set_speed, false);
                videoCanMute = a.getBoolean(R.styleable.CoverBasePlayerView_video_can_mute, true);
                needWifiConfirm = a.getBoolean(
                        R.styleable.CoverBasePlayerView_video_need_wifi_confirm,
                        true);
                canPlayWhenCache = a.getBoolean(
                        R.styleable.CoverBasePlayerView_video_can_play_when_cache,
                        true);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    protected void initListener() {
        // One listener instance per view is reused across setPlayer calls, so every removeListener
        // matches the earlier addListener.
        playerListener = new PlayerListener();
    }

    protected void loadCover(String cover) {

        // Skips the cover when there is no surface, the string is empty or this view is already
        // playing, so a poster never replaces running video. startPlayback passes the media URL
        // here.
        if (videoSurface == null || cover == null || (TextUtils.isEmpty(cover)
                || isCurrentlyPlaying())) {
            return;
        }
        // Default implementation does nothing; subclasses render the image.
        showCoverImage(cover);
    }

    /**
     * 设置播放进度
     *
     */
    protected void onProgressUpdate() {

    }

    /**
     * 显示缩略图
     */
    protected void showCoverImage(String cover) {

    }

    //update screen size
    protected void updateScreenSize() {
        // With an Activity and fitWindow, getRealSize gives the full display size including system
        // bars. Otherwise the display metrics are used, which can be smaller.
        if (getContext() instanceof Activity && fitWindow) {
            Point point = new Point();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay()
                    .getRealSize(point);
            screenWidth = point.x;
            screenHeight = point.y;
        } else {
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        }
    }

    protected void startPlayback(MediaItem mediaItem, boolean prepare) {
        //init configuration
        initPlayerManager(prepare, mediaItem.isHttp());
        // initPlayerManager must run first so that getPlayerOfInstance returns the player
        // PlayerCacheManager prepared for this key.
        videoPlayer = new VideoPlayer(mediaItem, getPlayerOfInstance(), isMuted());
        if(videoUseCache){
            ProgressCache.getInstance().addItem(mediaItem);
        }
        loadCover(mediaItem.getUrl());
        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // onVolumeChanged maps a level of 0 to mute and any positive level to unmute. This
            // syncs the new VideoPlayer with the current music-stream volume, or forces mute when
            // isMuted reports true.
            int level = isMuted() ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            onVolumeChanged(level);
        }
    }

    /**
     * 播放器配置初始化
     */
    protected void initPlayerManager(boolean autoPlay, boolean network) {

        // The autoPlay argument comes from startPlayback's prepare flag. network comes from
        // MediaItem.isHttp, and the referer comes from an overridable hook.
        PlayerCacheManager.getInstance().prepare(
                getContext(),
                autoPlay,
                canPlayWhenCache,
                getKeyOfPlayer(),
                network,
                getReferer());
    }

    protected void initView(AttributeSet attrs) {

        // Order matters: attributes set fitWindow before updateScreenSize reads it, and inflation
        // must happen before findViews looks up the container, stub and surface container.
        // setSurfaceSize needs surfaceContainer to be non-null.
        loadAttributes(attrs);
        updateScreenSize();
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        findViews();
        initListener();
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        surfaceContainer =
                (FrameLayout) findViewById(R.id.lib_exo_video_player_surface_container);
        addSurfaceView();
        setSurfaceSize(screenWidth, screenHeight);
        // Without a controller stub the hide delay becomes 0 and useController is forced off,
        // whatever the XML said.
        controllerShowTimeoutMs = hasController() ? controllerShowTimeoutMs : 0;
        useController = useController && hasController();

    }

    protected int getLayoutId() {
        return R.layout.lib_exo_video_player_layout;
    }

    protected void detachPlayerBinding() {
        // Registers this view as the VolumeListener for its key, so onVolumeChanged receives
        // volume updates. preparePlayer calls it before each load.
        PlayerCacheManager.getInstance().setVolumeListener(this, getKeyOfPlayer());
    }

    protected boolean isControllerVisible() {
        // Visible only when a controller exists and its view is VISIBLE; GONE and INVISIBLE both
        // count as hidden.
        return hasController()
                && controllerView.getVisibility() == View.VISIBLE;
    }

    public boolean isCurrentPlayer() {
        // False after setPlayer(null), or when another key's instance is bound.
        return player == getPlayerOfInstance();
    }

    public boolean isMuted() {
        // Reports PlayerCacheManager.isPlaying for this key. preparePlayer and startPlayback use
        // the result to choose between mute and unmute.
        return PlayerCacheManager.getInstance().isPlaying(getKeyOfPlayer());
    }

    public boolean isCurrentlyPlaying() {
        if (videoPlayer == null) {
            return false;
        }
        return isCurrentPlayer() && videoPlayer.isPlaying();
    }

    protected boolean hasActiveData() {
        // Becomes false as soon as any view with the same key stores a different playlist, or when
        // setCurData(null) clears it. That silences this view's state and progress handling.
        return videoPlayer != null && PlayerCacheManager.getInstance()
                .isSamePlaylist(videoPlayer.getPlaylist(), getKeyOfPlayer());
    }

    protected void showControllerIfNeeded(boolean showAnyway) {
        if (useController) {
            boolean wasShowing = isControllerVisible();
            boolean needShow = shouldAutoShowController();
            // Shows the controller when forced, when it is already visible (restarting the timer)
            // or when auto-show applies. Passing needShow as showAnyway keeps it up without a hide
            // timer while auto-show wants it visible.
            if (showAnyway || wasShowing || needShow) {
                showController(needShow);
            }
        }
    }

    public void mute() {
        // onMuteChanged fires only when VideoPlayer.setVolume reports success. With no videoPlayer
        // nothing changes.
        if (setVolumeLevel(0.0f, true)) {
            onMuteChanged(true);
        }
    }

    public void unmute(boolean recoverIfZero) {
        if (setVolumeLevel(1.0f, true)) {
            AudioManager audioManager =
                    (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

            // When requested and the music stream is silent, the stream is raised to a third of
            // its maximum using integer division; a maximum of 15 gives 5.
            if (recoverIfZero
                    && audioManager != null
                    && (audioManager.getStreamVolume(
                    AudioManager.STREAM_MUSIC) <= 0)) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3,
                        AudioManager.FLAG_PLAY_SOUND);
            }
            onMuteChanged(false);
        }
    }

    protected void onMuteChanged(boolean mute) {
    }

    protected boolean shouldUseFullscreenSize(int rotation) {
        // True for 16:9 mode or a wider-than-tall video: 1920x1080 gives true and 720x1280 gives
        // false. Before any size event both values are 0, so the result is false unless video16x9
        // is set.
        if (video16x9) {
            return true;
        }
        return videoWidth > videoHeight;
    }

    public void onPlayWhenReadyChanged(boolean play) {
    }

    protected void onRepeatModeChanged(int repeatMode) {
        // Only a switch to REPEAT_MODE_OFF while in fullscreen reaches the hook.
        if (repeatMode == Player.REPEAT_MODE_OFF) {
            if (fullscreen) {
                onResetInFullscreen();
            }
        }
    }

    protected void onResetInFullscreen() {
    }

    public void onPlayerStateChanged(boolean playWhenReady, int playbackstate) {
        // Ignored when no VideoPlayer exists or another view now owns the shared playlist.
        if (videoPlayer == null) {
            return;
        }
        if (!hasActiveData()) {
            return;
        }
        switch (playbackstate) {
            case Player.STATE_ENDED: // ended
                // The state is set before the playlist is cleared because setPlayState needs
                // hasActiveData. Clearing first would drop state 5 and its onReset call.
                setPlayState(5);
                setCurData(null);
                break;
            case Player.STATE_READY: // ready
                // READY only resumes playback when playWhenReady is set; state 3 is not set here.
                if (playWhenReady) {
                    videoPlayer.play();
                }
                break;
            case Player.STATE_BUFFERING: // buffering
                setPlayState(1);
                break;
            case Player.STATE_IDLE: // idle
                // An idle player in the error state stays in state 2. Otherwise it restarts
                // through togglePlay if playback is wanted, or resets to state 0.
                if (playState == 2) {
                    break;
                }
                if (playWhenReady) {
                    togglePlay();
                } else {
                    setPlayState(0);
                }
                break;
            default:
                break;
        }

    }

    public void onRenderedFirstFrame() {
    }

    public void setPlayState(int state) {
        setPlayStateWithError(state, null);
    }

    public void setPlayStateWithError(int state, ExoPlaybackException error) {

        // Calls are dropped when this view no longer owns the shared playlist or the state is
        // unchanged, so each hook runs once per transition.
        if (!hasActiveData()) {
            return;
        }
        if (playState == state) {
            return;
        }
        playState = state;
        // The generic hook runs before the state-specific hook. The error argument matters only
        // for state 2.
        handleStateUpdate(state);
        switch (state) {
            case 1:
                onPrepare();
                break;
            case 3:
                onPlay();
                // Each entry into state 3 replaces the progress timer; startProgressTimer cancels
                // the previous one.
                startProgressTimer();
                break;
            case 4:
                onStopped();
                break;
            case 2:
                onError(error);
                break;
            case 100:
                onNeedConfirm();
                break;
            case 0:
                onReset();
                break;
            case 5:
                onReset();
                break;
            default:
                break;
        }
        // Runs after every accepted transition. In state 3 auto-show is off, so the controller is
        // shown and a hide is scheduled; in other states it stays visible when controllerAutoShow
        // is set.
        refreshController();
    }

    protected void handleStateUpdate(int state) {
    }

    protected abstract void onPlay();

    protected abstract void onPrepare();

    protected abstract void onError(ExoPlaybackException error);

    protected abstract void onNeedConfirm();

    protected abstract void onStopped();

    protected abstract void onReset();

    public void stopPlay() {
        // Progress is saved before pausing so that the position stored in ProgressCache is the one
        // shown when stopped.
        saveProgress();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        setPlayState(4);
    }

    /**
     * 开始播放
     */
    protected void playNow() {
        preparePlayer(true);
    }

    /**
     * 指定播放
     * <p>
     * prepare player
     */
    protected void preparePlayer(boolean prepare) {
        if (videoPlayer == null) {
            return;
        }
        detachPlayerBinding();

        // The playlist is stored for the key before load, so player callbacks triggered by loading
        // already pass the hasActiveData check.
        setCurData(videoPlayer.getPlaylist());
        // Looping applies only to single-item playlists with videoLoop. The start position comes
        // from ProgressCache for a single item and is 0 otherwise, matching what saveProgress
        // stores.
        videoPlayer.load(
                getContext(),
                getKeyOfPlayer(),
                prepare,
                videoPlayer.getPlaylist().isSingleItem()&&videoLoop,
                videoPlayer.getPlaylist().isSingleItem() ?
                        ProgressCache.getInstance().getProgress(videoPlayer.getPlaylist().getCurrentItem()) :
                        0L);

        // Binding must follow load so that the player attached to the surface is the one load set
        // up.
        setPlayer(videoPlayer.getPlayer());

        if (isMuted()) {
            mute();
        } else {
            unmute(false);
        }
        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Focus is requested with a null listener, so later focus changes are not reported to
            // this view.
            audioManager
                    .requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * 取消延时自动隐藏控制器
     */
    protected void cancelHideController() {
        if (hideControllerTask == null) {
            return;
        }
        handler.removeCallbacks(hideControllerTask);
    }

    protected void scheduleHideController() {
        if (hideControllerTask == null) {
            hideControllerTask = new HideControllerTask();
        }
        cancelHideController();
        // The single task is removed and posted again, so only one hide is pending. It fires after
        // controllerShowTimeoutMs, which is 0 when there is no controller.
        handler.postDelayed(hideControllerTask, controllerShowTimeoutMs);
    }

    /**
     * 页面从屏幕中移出则停止播放
     */
    protected void pauseIfPlaying() {
        if (videoPlayer == null) {
            return;
        }
        // Releases rather than pauses: in release(true) the shared playlist is cleared and the
        // player is unbound. Fullscreen views are left playing.
        if (!fullscreen && hasActiveData()) {
            release(true);
        }
    }

    protected void applyTextureRotation(TextureView textureView, int videoRotation) {
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        // A zero-sized view or a rotation of 0 resets the transform to identity.
        if (viewWidth == 0f || viewHeight == 0f || videoRotation == 0) {
            textureView.setTransform(null);
        } else {
            Matrix transformMatrix = new Matrix();
            float pivotX = viewWidth / 2;
            float pivotY = viewHeight / 2;
            // Rotates about the centre, then scales the rotated bounds back into the view. For a
            // 400x300 view at 90 degrees the rotated box is 300x400, so the scales are 400/300 ≈
            // 1.33 and 300/400 = 0.75.
            transformMatrix.postRotate(videoRotation, pivotX, pivotY);
            RectF originalViewRect = new RectF(0, 0, viewWidth, viewHeight);
            RectF rotatedViewRect = new RectF();
            transformMatrix.mapRect(rotatedViewRect, originalViewRect);
            //scale
            transformMatrix.postScale(viewWidth / rotatedViewRect.width(),
                    viewHeight / rotatedViewRect.height(), pivotX, pivotY);
            textureView.setTransform(transformMatrix);
        }
    }

    /**
     * 拖动进度条到某一位置
     */
    public void seekToWindow(int position) {
        if (videoPlayer == null) {
            return;
        }
        // Negative positions are ignored; others go to VideoPlayer.seekToPercent and reset
        // seekOffset.
        if (position >= 0) {
            videoPlayer.seekToPercent(position);
            seekOffset = 0;
        }
    }

    protected boolean exitFullscreen() {
        if (getContext() instanceof Activity) {
            // fullscreen is cleared before updateOrientation, so applyOrientation requests
            // portrait and sizes the surface to the stored screen size.
            fullscreen = false;
            updateOrientation();
            ViewGroup decor = (ViewGroup) ((Activity) getContext()).findViewById(
                    android.R.id.content);
            decor.removeView(playerContainer);
            RelativeLayout.LayoutParams lpSurface =
                    (LayoutParams) surfaceContainer.getLayoutParams();
            lpSurface.width = screenWidth;
            // Without 16:9 mode and with a known size, height follows the stored video aspect:
            // screen width 1080 and video 1280x720 give 1080*720/1280 = 607. Otherwise 16:9 is
            // used, which also gives 607.
            lpSurface.height = (!video16x9) && videoWidth > 0 ?
                    screenWidth * videoHeight / videoWidth :
                    (screenWidth * 9) / 16;
            LayoutParams lpRoot = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            BasePlayerView.this.addView(playerContainer, lpRoot);
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);

            // Returns false, with nothing changed, when the context is not an Activity.
            return true;
        }
        return false;
    }

    /**
     * 拖动进度条到某一位置
     *
     * @param position 某一位置
     */
    public void seekToPositionMs(long position) {
        if (videoPlayer == null) {
            return;
        }
        if (position >= 0) {
            // Negative positions are ignored; a valid seek also resets seekOffset.
            videoPlayer.seekTo(position);
            seekOffset = 0;
        }
    }

    /**
     * Returning -1 means no controller layout is inflated.
     */
    protected abstract int getControllerLayoutId();

    protected void initControllerView() {

        if (getControllerLayoutId() == -1) {
            return;
        }
        // The stub's layout is set and then inflated. A ViewStub can only be inflated once, since
        // inflating removes it from its parent.
        controllerStub.setLayoutResource(getControllerLayoutId());
        controllerView = controllerStub.inflate();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.KEYCODE_BACK:
                if (fullscreen) {
                    onBackPressed();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                unmute(false);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager =
                        (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                        mute();
                        return true;
                    }
                }
                unmute(false);
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    protected void findViews() {
        playerContainer = findViewById(R.id.lib_exo_video_player_container);
        // Clicks on the container reach onClick and then onPlayerClick, which toggles the
        // controller.
        playerContainer.setOnClickListener(this);
        controllerStub =
                (ViewStub) findViewById(R.id.lib_exo_video_controller_container);
        initControllerView();
        // Also assigned in initView; both lookups use the same id.
        surfaceContainer =
                (FrameLayout) findViewById(R.id.lib_exo_video_player_surface_container);
    }

    /**
     * 设置播放音量
     *
     * @param volume     音量
     * @return 是否设置成功
     */
    protected boolean setVolumeLevel(float volume, boolean remeberVol) {
        // Returns false when no VideoPlayer exists. Otherwise VideoPlayer.setVolume decides the
        // result, with the per-key volume saved when remeberVol is set.
        if (videoPlayer != null) {
            return videoPlayer.setVolume(volume, remeberVol, getKeyOfPlayer());
        }
        return false;
    }

    protected void cancelProgressTimer() {
        // A cancelled Timer cannot schedule again, which is why startProgressTimer always creates
        // a new Timer and task.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    protected boolean shouldAutoShowController() {
        // Auto-show applies in every state except 3, so a playing video hides its controller after
        // the timeout.
        return controllerAutoShow && playState != 3;
    }

    /**
     * 根据全屏状态切换屏幕方向
     */
    @SuppressLint("SourceLockedOrientationActivity")
    void applyOrientation(Activity activity) {
        int displayWidth;
        int displayHeight;
        // Fullscreen requests sensor landscape and swaps the stored dimensions, so a stored
        // 1080x2340 becomes a 2340-wide, 1080-high surface. Leaving fullscreen requests portrait
        // with the dimensions unswapped.
        if (fullscreen) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            displayWidth = screenHeight;
            displayHeight = screenWidth;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            displayWidth = screenWidth;
            displayHeight = screenHeight;
        }
        setSurfaceSize(displayWidth, displayHeight);
    }

    public void refreshController() {
        // needShow doubles as showAnyway: while auto-show applies the controller stays up without
        // a timer, otherwise it is shown and a hide is scheduled.
        boolean needShow = shouldAutoShowController();
        showController(needShow);
    }

    public boolean getControllerAutoShow() {
        return controllerAutoShow;
    }

    public boolean getControllerHideOnTouch() {
        return controllerHideOnTouch;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    protected String getKeyOfPlayer() {
        // Every view that does not override this shares one player, playlist and volume entry in
        // PlayerCacheManager.
        return "default";
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * 获取单例播放器
     * <p>
     * return one of instance player
     */
    protected ExoPlayer getPlayerOfInstance() {
        // The shared ExoPlayer that PlayerCacheManager holds for this view's key.
        return PlayerCacheManager.getInstance().getPlayer(getKeyOfPlayer());
    }

    protected String getReferer() {
        // Overridden by subclasses to supply the referer passed to PlayerCacheManager.prepare.
        return "";
    }

    public FrameLayout getSurfaceContainer() {
        return surfaceContainer;
    }

    protected void updateOrientation() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            int currentOrientation = activity.getRequestedOrientation();

            // Landscape or 16:9 video goes through applyOrientation, which also rotates the
            // activity. Other video keeps the screen-sized surface with the orientation unchanged.
            if (shouldUseFullscreenSize(currentOrientation)) {
                applyOrientation(activity); //video hor,screen ver
            } else {
                setSurfaceSize(screenWidth, screenHeight); //change to normal disply
            }
        }
    }

    public void showController(boolean showAnyway) {
        if (!useController || !hasController()) {
            return;
        }
        // A hide pending from an earlier call is not cancelled when showAnyway is true.
        controllerView.setVisibility(View.VISIBLE);
        if (!showAnyway) {
            scheduleHideController();
        }
    }

    public void onTimelineUpdated() {
    }

    /**
     * 处理播放,控制播放流程
     */
    public void togglePlay(){
        // On a mobile network, with confirmation required and mobile play not allowed, playback
        // stops at state 100. That state is only recorded when this view already owns the shared
        // playlist.
        if (NetworkUtils.isMobileNetwork(getContext()) && needWifiConfirm && !NetworkPolicy.isMobilePlayAllowed()) {
            setPlayState(100);
            return;
        }

        if (videoPlayer == null) {
            return;
        }

        boolean needToPrepare = true;

        // Re-preparing is skipped only when the last state was not an error and this view still
        // owns the shared playlist.
        if (playState != 2 && hasActiveData()) {
            needToPrepare = false;
        }

        // State 1 is entered unless the view is already playing, which avoids a 3→1→3 flicker on a
        // repeat toggle.
        if (playState != 3) {
            setPlayState(1);
        }
        // The fast path resumes the existing VideoPlayer and rebinds the keyed instance. A failed
        // play() or a needed prepare falls back to a full playNow.
        if (!needToPrepare && videoPlayer.play()) {
            setPlayer(getPlayerOfInstance());
        } else {
            playNow();
        }
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        // Starts immediately and repeats every progressPeriodMs on the Timer's own thread;
        // ProgressTask moves the work to the handler.
        progressTimer.schedule(progressTask, 0, progressPeriodMs);
    }

    public void release(boolean keepContent) {
        // Progress is saved while the position is still valid, and state 0 is set before the
        // playlist is cleared, because setPlayState needs hasActiveData.
        saveProgress();
        if (videoPlayer != null) {
            videoPlayer.setMuted(keepContent);
        }
        setPlayState(0);

        // With keepContent true the shared playlist is cleared and the player is unbound from the
        // surface. With false both stay in place and only the state and timer are reset.
        if (keepContent) {
            setCurData(null);
            setPlayer(null);
        }
        cancelProgressTimer();
    }

    protected void unregisterPlayer() {
        // Stops the volume monitor for this key; onBackPressed calls it when finishing the
        // activity.
        PlayerCacheManager.getInstance().stopVolumeMonitor(getKeyOfPlayer());
    }

    protected void onPlayerUpdated() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // autoPlay runs 500 ms after attachment and only acts when autoPlayWhenReached is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoPlay();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks on the container or the controller stub id go to onPlayerClick; other ids are
        // ignored.
        if (id == R.id.lib_exo_video_player_container
                || id == R.id.lib_exo_video_controller_container) {
            onPlayerClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Leaving the window releases playback unless the view is fullscreen.
        pauseIfPlaying();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Gaining focus may start playback through autoPlay; losing it releases playback like a
        // detach.
        if (gainFocus) {
            autoPlay();
        } else {
            pauseIfPlaying();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back is consumed only in fullscreen. Volume keys are always consumed, so super.onKeyUp
        // never sees them.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (fullscreen) {
                    onBackPressed();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                unmute(false);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                AudioManager audioManager =
                        (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    // Volume down mutes only when the music stream is already at 0; any other
                    // level unmutes without changing the stream.
                    if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                        mute();
                        return true;
                    }
                }
                unmute(false);
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // Trackball events are consumed only when a controller is in use and a player is bound;
        // the controller is then forced visible.
        if (!useController || player == null) {
            return false;
        }
        showControllerIfNeeded(true);
        return true;
    }

    @Override
    public void onVolumeChanged(int volume) {
        // VolumeListener callback: any positive level unmutes without raising the stream, and 0
        // mutes.
        if (volume > 0) {
            unmute(false);
        } else {
            mute();
        }
    }

    protected void onPlayerClick() {
        // Taps show a hidden controller; a visible one is hidden only when controllerHideOnTouch
        // is set.
        if (useController && player != null) {
            if (!isControllerVisible()) {
                showControllerIfNeeded(true);
            } else if (controllerHideOnTouch) {
                hideController();
            }
        }
    }

    protected void onBackOrExit() {
        // Fullscreen is left first. Otherwise an Activity is finished, and any other context only
        // gets release(false), which keeps the playlist and player bound.
        if (fullscreen) {
            exitFullscreen();
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        } else {
            release(false);
        }
    }

    public boolean onBackPressed() {
        // exitFullscreen returns false for a non-Activity context, so that case falls through to
        // the cleanup below.
        if (fullscreen && exitFullscreen()) {
            return true;
        }
        cancelProgressTimer();
        cancelHideController();
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
            // Returns false even after finishing, so a caller's own back handling still runs.
            unregisterPlayer();
            return false;
        }
        return false;
    }

    protected void saveProgress() {
        if (videoPlayer == null) {
            return;
        }

        // Only single-item playlists with caching enabled store position and duration.
        // preparePlayer reads the same entry back as the start position.
        if(videoUseCache && videoPlayer.isSingleItem()){
            ProgressCache.getInstance().saveProgress(
                    videoPlayer.getPlaylist().getCurrentItem(),
                    videoPlayer.getPosition(),videoPlayer.getDuration());
        }
    }

    protected void setSurfaceSize(int videoWidth, int videoHeight) {
        RelativeLayout.LayoutParams surlp =
                (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        surlp.width = videoWidth;
        // 16:9 mode overrides the height, so a width of 1080 gives 607. layoutVideo still receives
        // the unmodified arguments as its bounds.
        if (video16x9) {
            surlp.height = (videoWidth * 9) / 16;
        } else {
            surlp.height = videoHeight;
        }
        layoutVideo(videoWidth, videoHeight);
    }

    protected void addSurfaceView() {
        if (surfaceContainer == null) {
            videoSurface = null;
            return;
        }
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        // Inserted at index 0 so other children of the surface container draw above the video.
        View surface = videoSurfaceType == 1 ?
                new TextureView(getContext()) :
                new SurfaceView(getContext());
        videoSurface = surface;
        videoSurface.setLayoutParams(params);
        surfaceContainer.addView(videoSurface, 0);
    }

    protected void layoutVideo(int videoWidth, int videoHeight) {
        if (videoSurface == null) {
            return;
        }

        // With no video size yet, the passed bounds are used unchanged.
        int maxWidth = videoWidth;
        int maxHeight = videoHeight;

        if (this.videoWidth > 0 && this.videoHeight > 0) {

            // fitWindow scales to the screen width, or in fullscreen to a height equal to
            // screenWidth. A 1280x720 video on a 1080-wide screen gives 1080x607 normally and
            // 1920x1080 in fullscreen.
            if (fitWindow) {
                if (fullscreen) {
                    maxHeight = screenWidth;
                    maxWidth = this.videoWidth * maxHeight / this.videoHeight;
                } else {
                    maxWidth = screenWidth;
                    maxHeight = this.videoHeight * maxWidth / this.videoWidth;
                }
            } else {
                if (fullscreen) {
                    Activity activity = null;
                    if (getContext() instanceof Activity) {
                        activity = (Activity) getContext();
                    }

                    int reqOrientation =
                            activity != null ? activity.getRequestedOrientation() : 0;

                    switch (reqOrientation) {
                        case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                        case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                            maxHeight = screenWidth;

                            // The height is fitted first and then capped by width: on a 1080x2340
                            // screen, a 2560x1080 video gives 2560 > 2340, so the result is 2340
                            // wide and 987 high.
                            maxWidth = maxHeight * this.videoWidth / this.videoHeight;

                            if (maxWidth > screenHeight) {
                                maxWidth = screenHeight;
                                maxHeight = this.videoHeight * maxWidth / this.videoWidth;
                            }

                            break;

                        default:
                            maxWidth = screenWidth;
                            maxHeight = this.videoHeight * maxWidth / this.videoWidth;
                            break;
                    }
                } else {
                    if (video16x9) {
                        maxHeight = (screenWidth * 9) / 16;
                    }

                    // Taller-than-wide video keeps the height bound, either the passed one or 16:9
                    // of the screen width, and scales the width: 720x1280 with height 607 gives
                    // width 341. Other video fills the screen width.
                    if (this.videoHeight > this.videoWidth) {
                        maxWidth = this.videoWidth * maxHeight / this.videoHeight;
                    } else {
                        maxWidth = screenWidth;
                        maxHeight = this.videoHeight * maxWidth / this.videoWidth;
                    }
                }
            }
        }

        setVideoLayout(maxWidth, maxHeight);
    }

    protected void setCurData(MediaPlaylist playlist) {
        // The stored playlist is the ownership marker that hasActiveData checks; null clears it
        // for the whole key.
        PlayerCacheManager.getInstance().setPlaylist(playlist, getKeyOfPlayer());
    }

    public void setPlayer(Player player) {

        // Progress is saved while the outgoing player is still referenced.
        saveProgress();
        if (this.player != null) {
            this.player.removeListener(playerListener);
            // The outgoing player is cast to ExoPlayer so the video listener and this view's
            // surface can be detached from it.
            ExoPlayer.VideoComponent videoComponent = ((ExoPlayer) this.player).getVideoComponent();
            if (videoComponent != null) {
                videoComponent.removeVideoListener(playerListener);
                View surface = videoSurface;
                if (surface instanceof TextureView) {
                    videoComponent.clearVideoTextureView((TextureView) surface);
                } else if (surface instanceof SurfaceView) {
                    videoComponent.clearVideoSurfaceView((SurfaceView) surface);
                }
            }
        }
        // The field is updated before onPlayerUpdated so the hook sees the new player.
        this.player = player;
        onPlayerUpdated();
        if (player != null) {
            ExoPlayer.VideoComponent videoComponent = ((ExoPlayer) player).getVideoComponent();
            if (videoComponent != null) {
                View surface = videoSurface;
                if (surface instanceof TextureView) {
                    videoComponent.setVideoTextureView((TextureView) surface);
                } else if (surface instanceof SurfaceView) {
                    videoComponent.setVideoSurfaceView((SurfaceView) surface);
                }
                videoComponent.addVideoListener(playerListener);
            }
            player.addListener(playerListener);
            // A newly bound player shows the controller only if it is visible already or auto-show
            // applies.
            showControllerIfNeeded(false);
        } else {
            // With no player, an auto-shown controller stays visible with its timer cancelled;
            // otherwise it is hidden.
            if (shouldAutoShowController()) {
                cancelHideController();
            } else {
                hideController();
            }
        }
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setControllerHideDuringAds(boolean controllerHideDuringAds) {
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        // Assertions.checkState throws IllegalStateException when the layout has no controller
        // stub.
        Assertions.checkState(hasController());
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        Assertions.checkState(hasController());
        this.controllerShowTimeoutMs = controllerShowTimeoutMs;
        // A visible controller is refreshed so a pending hide is reposted with the new timeout.
        if (isControllerVisible()) {
            refreshController();
        }
    }

    public void setKeepContentOnPlayerReset(boolean keepContentOnPlayerReset) {
        if (this.keepContentOnPlayerReset != keepContentOnPlayerReset) {
            this.keepContentOnPlayerReset = keepContentOnPlayerReset;
        }
    }

    protected void setMuted(boolean mute) {
        // Forwards the flag to PlayerCacheManager.setBuffering for this key.
        PlayerCacheManager.getInstance().setBuffering(mute, getKeyOfPlayer());
    }

    /**
     * 设置视频画面尺寸
     */
    public void setVideoLayout(int videoWidth, int videoHeight) {

        ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();
        if (lp == null) {
            // Params are created as FrameLayout params, or cast to them, because the surface lives
            // in the FrameLayout surface container. Centre gravity places a surface smaller than
            // its container in the middle.
            lp = new FrameLayout.LayoutParams(videoWidth, videoHeight);
        } else {
            lp.width = videoWidth;
            lp.height = videoHeight;
        }
        ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
        videoSurface.setLayoutParams(lp);
        videoSurface.requestLayout();
    }

    public void setShowBuffering(boolean showBuffering) {
        // onPlayerUpdated runs only on an actual change.
        if (this.showBuffering != showBuffering) {
            this.showBuffering = showBuffering;
            onPlayerUpdated();
        }
    }

    protected void setSpeed(float speed) {
        // No-op before startPlayback.
        if (videoPlayer == null) {
            return;
        }
        videoPlayer.setSpeed(speed);
    }

    public void setUseController(boolean useController) {
        // Turning the controller on refreshes it right away; turning it off hides any existing
        // controller.
        if (this.useController == useController) {
            return;
        }
        this.useController = useController;
        if (useController) {
            refreshController();
        } else if (hasController()) {
            hideController();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only a SurfaceView gets the same visibility set on it directly.
        if (videoSurface instanceof SurfaceView) {
            videoSurface.setVisibility(visibility);
        }
    }

    protected int getErrorMessageRes(ExoPlaybackException error) {
        // Starts from the live-error string, which applies to types that no case matches.
        int errorTipRes = R.string.text_live_error;

        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                // Source errors default to the format message. An HTTP invalid-response error
                // gives the no-such-URL message for 404 and the URL message for any other code.
                errorTipRes = R.string.text_player_error_format;
                IOException e = error.getSourceException();
                if (e instanceof HttpDataSource.HttpDataSourceException) {
                    HttpDataSource.HttpDataSourceException sourceE = (HttpDataSource.HttpDataSourceException) e;
                    DataSpec requestDataSpec = sourceE.dataSpec;
                    if (e instanceof HttpDataSource.InvalidResponseCodeException) {
                        int errorResponceCode = ((HttpDataSource.InvalidResponseCodeException) sourceE).responseCode;
                        if (errorResponceCode == 404) {
                            errorTipRes = R.string.text_player_error_no_such_url;
                        } else {
                            errorTipRes = R.string.text_player_error_url;
                        }

                    }
                }
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                error.getRendererException();
                // Renderer and unexpected errors return -1, meaning there is no message resource.
                errorTipRes = -1;
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                error.getUnexpectedException();
                errorTipRes = -1;
                break;
            case 3:
                // Type 3 maps to the timeout message.
                errorTipRes = R.string.text_player_error_time_out;
                break;
            default:
                break;
        }

        return errorTipRes;
    }

    public void playSingle(MediaItem mediaItem) {

        List<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(mediaItem);
        MediaPlaylist playlist = new MediaPlaylist(mediaItems);
        // Wraps the item in a one-item playlist. The player is prepared only when
        // PlayerCacheManager does not hold an equal playlist for this key.
        startPlayback(mediaItem, !PlayerCacheManager.getInstance().isSamePlaylist(playlist, getKeyOfPlayer()));
    }

    protected void enterFullscreen() {
        if (getContext() instanceof Activity) {
            // fullscreen is set before updateOrientation so applyOrientation requests landscape
            // and swaps the dimensions.
            fullscreen = true;
            updateOrientation();
            BasePlayerView.this.removeView(playerContainer);

            ViewGroup decor = (ViewGroup) ((Activity) getContext()).findViewById(
                    android.R.id.content);
            RelativeLayout.LayoutParams lpRoot =
                    new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            // The container moves from this view to the activity's content root at match_parent,
            // so it covers the whole content area.
            decor.addView(playerContainer, lpRoot);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Read after FLAG_FULLSCREEN is added and before immersive flags are set;
            // exitFullscreen writes this value back.
            savedSystemUiVisibility = ((Activity) getContext()).getWindow().getDecorView().getSystemUiVisibility();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            else
                ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * 根据视频真实大小进行展示 need to check screen && video
     */
    protected void onVideoSizeChanged(int videoWidth,
                                      int videoHeight,
                                      float pixelWidthHeightRatio, int videoRotation,
                                      OnLayoutChangeListener surfaceViewOnLayoutChangeListener) {
        float videoAspectRatio;
        // Zero dimensions fall back to an aspect of 1, which leaves a 0x0 size.
        if (videoWidth == 0 || videoHeight == 0) {
            videoAspectRatio = 1.0f;
        } else {
            // The pixel ratio corrects for non-square pixels: 1920x1080 at ratio 1 gives ≈1.78.
            videoAspectRatio = (videoWidth * pixelWidthHeightRatio) / videoHeight;
        }

        int myWidth = videoWidth;
        int myHeight = videoHeight;
        if (screenWidth == 0 || screenHeight == 0) {
            updateScreenSize();
        }
        // Wide video is capped at the screen width and its height derived: 1920x1080 on a
        // 1080-wide screen gives 1080x607. Tall video is capped at the screen height and its width
        // derived.
        if (videoAspectRatio >= 1f) {
            if (myWidth > screenWidth) {
                myWidth = screenWidth;
            }
            myHeight = (int) (myWidth / videoAspectRatio);
        } else {
            if (myHeight > screenHeight) {
                myHeight = screenHeight;
            }

            myWidth = (int) (myHeight * videoAspectRatio);
        }

        // The scaled size is stored for later use by layoutVideo, exitFullscreen and
        // shouldUseFullscreenSize.
        this.videoHeight = myHeight;
        this.videoWidth = myWidth;

        layoutVideo(myWidth, myHeight);

        if (videoSurface instanceof TextureView) {
            //remove and add OnLayoutChangeListener
            if (textureRotation != 0) {
                // The listener is removed while the old rotation was nonzero and added when the
                // new one is nonzero, so it is registered at most once.
                videoSurface.removeOnLayoutChangeListener(surfaceViewOnLayoutChangeListener);
            }
            textureRotation = videoRotation;
            if (videoRotation != 0) {
                videoSurface.addOnLayoutChangeListener(surfaceViewOnLayoutChangeListener);
            }
            applyTextureRotation((TextureView) videoSurface, textureRotation);
        }
    }

    protected void autoPlay() {
        if (!autoPlayWhenReached) {
            return;
        }
        // Calls playNow directly, without togglePlay's network check or state change.
        playNow();
    }

    protected class ProgressTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread and posts to the view's handler. The ownership check
            // happens there, at run time, not when the tick fires.
            handler.post(() -> {
                if (hasActiveData()) {
                    onProgressUpdate();
                }
            });
        }
    }

    protected final class HideControllerTask implements Runnable {

        @Override
        public void run() {
            // Posted by scheduleHideController after controllerShowTimeoutMs.
            hideController();
        }
    }

    public void hideController() {
        if (hasController()) {
            // Also drops any pending hide task, so a later timer cannot act on a controller that
            // is already hidden.
            controllerView.setVisibility(View.GONE);
        }
        cancelHideController();
    }

    protected boolean hasController() {
        // Only checks whether the layout contains the controller stub.
        return controllerStub != null;
    }

    /**
     * A single object receives player events, video-size changes and layout changes of the
     * TextureView, and forwards them to the enclosing view.
     */
    public final class PlayerListener implements TextOutput, VideoListener,
            OnLayoutChangeListener, Player.EventListener {

        protected PlayerListener() {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
            onTimelineUpdated();
        }

        @Override
        public void onSeekProcessed() {
            if (videoPlayer == null) {
                return;
            }

            if (!hasActiveData()) {
                return;
            }
            // After a seek, a player set to play moves to state 3, which restarts the progress
            // timer.
            if (videoPlayer.getPlayer().getPlayWhenReady()) {
                setPlayState(3);
            }
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees,
                      final float pixelWidthHeightRatio) {
            if (videoPlayer == null) {
                return;
            }

            if (!hasActiveData() || surfaceContainer == null) {
                return;
            }

            // Passes itself as the layout listener so the same instance is added to and removed
            // from the surface.
            BasePlayerView.this.onVideoSizeChanged(width, height, pixelWidthHeightRatio, unappliedRotationDegrees, this);
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters params) {
        }

        @Override
        public void onIsPlayingChanged(boolean play) {
            BasePlayerView.this.onPlayWhenReadyChanged(play);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            BasePlayerView.this.onRepeatModeChanged(repeatMode);
        }

        @Override
        public void onPlayerError(final ExoPlaybackException error) {
            // Recording state 2 makes the next togglePlay re-prepare, and keeps an IDLE callback
            // from restarting playback.
            setPlayStateWithError(2, error);
        }

        @Override
        public void onRenderedFirstFrame() {
            BasePlayerView.this.onRenderedFirstFrame();
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Registered only on a TextureView when the rotation is nonzero. Each layout change
            // reapplies the rotation to the new size, except in fullscreen.
            if (!fullscreen) {
                applyTextureRotation((TextureView) view, textureRotation);
            }
        }

        @Override
        public void onCues(List<com.google.android.exoplayer2.text.Cue> cues) {
        }

        @Override
        public void onPlayerStateChanged(final boolean play, final int state) {
            // Forwards every state change; the enclosing method filters by ownership.
            BasePlayerView.this.onPlayerStateChanged(play, state);
        }
    }

}
