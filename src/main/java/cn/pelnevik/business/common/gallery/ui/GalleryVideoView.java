/*
 * Gallery video player built on BasePlayerView. bindMedia shows a cover, sizes the surface to a
 * 16:9 box of the screen width, and starts one item on a background task. The base class reports
 * numeric states into setPlayStateWithError, whose switch sets the start, loading, thumbnail and
 * confirm views through the onPrepare, onPlay, onReset and onNeedConfirm hooks. Every handler
 * reads views that stay null until findViews has run. Toggle and seek are skipped while there is
 * no network connection, and a disabled view ignores all state changes until enablePlayback.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.business.common.gallery.data.MediaGalleryEntity;
import cn.pelnevik.lib.common.manager.TaskExecutor;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.lib.imageloader.ImageLoader;

import app.playlist.MediaItem;
import app.player.view.BasePlayerView;
import app.res2.IconResources;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import app.player.exo.util.TimeFormatter;

public class GalleryVideoView extends BasePlayerView {
    /**
     * Callback that onPlayerClick invokes when the player area is tapped while nothing is playing.
     */
    public interface BackListener {
        void onBack();
    }

    protected ViewGroup topLayout;
    protected ViewGroup middleLayout;
    protected ViewGroup bottomLayout;

    protected ImageView backButton;
    protected ImageView thumbImage;
    protected ImageView startButton;
    protected ImageView fullscreenButton;
    protected ImageView muteButton;

    protected ProgressBar loadingBar;

    protected TextView currentTime;
    protected TextView totalTime;

    protected SeekBar seekBar;
    /**
     * Written by onProgressChanged on every bar change and applied as a seek only when the touch
     * ends.
     */
    protected int seekProgress = 0;

    protected View maskView;
    protected TextView errorDesc;
    protected TextView confirmButton;

    /**
     * Frame size as reported by the player, kept apart from videoWidth/videoHeight; layoutVideo
     * reads these to keep a landscape video's aspect ratio.
     */
    protected int realVideoWidth;
    protected int realVideoHeight;

    protected BackListener backListener;

    /**
     * When false, setPlayStateWithError returns at once, so the controls keep their last state;
     * cleared by disablePlayback and set again by enablePlayback.
     */
    protected boolean enabled = true;

    /**
     * Copied into videoCanFullscreen on every state change that is handled, so
     * setShowFullScreenBtn takes effect at the next state.
     */
    protected boolean showFullScreenBtn = true;

    public GalleryVideoView(Context context,
                            AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs from the confirm button under the non-Wi-Fi notice; needWifiConfirm is cleared before
     * the state moves to preparing and playback is toggled, so the flag is already off when
     * togglePlay runs.
     */
    protected void onConfirm() {
        needWifiConfirm = false;
        setPlayState(1);
        togglePlay();
    }

    @Override
    protected void loadCover(String url) {

    }

    /**
     * A null entity or one without a URL is ignored. The cover falls back to the video URL when
     * the entity has none. Playback of a single item with id 1 runs on TaskExecutor instead of the
     * calling thread, and sound is turned on with false for the toast flag.
     */
    public void bindMedia(final MediaGalleryEntity entity, final BackListener backListener) {
        if (entity == null || TextUtils.isEmpty(entity.getUrl())) {
            return;
        }
        this.backListener = backListener;
        showCoverImage(TextUtils.isEmpty(entity.getCover()) ? entity.getUrl() : entity.getCover());
        applyAspectLayout();
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                playSingle(new MediaItem(1L, entity.getUrl()));
                unmute(false);
            }
        });

    }

    public boolean isFullScreen() {
        return fullscreen;
    }

    /**
     * Centers the surface at full screen width and a 16:9 height; with screenWidth 1080 the height
     * is 9*1080/16 = 607 after integer division. The surface must already carry FrameLayout
     * params, since they are cast and changed in place.
     */
    protected void applyAspectLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        params.gravity = Gravity.CENTER;
        int w = screenWidth;
        params.width = w;
        params.height = 9 * w / 16;
        videoSurface.setLayoutParams(params);
    }


    @Override
    protected void initView(AttributeSet attrs) {
        super.initView(attrs);
        // Asks for lasting audio focus on the music stream once the views exist; with a null
        // listener, focus loss is not reported back to this view.
        AudioManager audio = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    public void enablePlayback() {
        enabled = true;

    }

    /**
     * Shows the controller and cancels its auto-hide, so the play icon stays on screen after
     * playback ends.
     */
    public void showReplay() {
        super.showController(true);
        cancelHideController();
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(IconResources.com_ic_video_detail_play_btn);
        middleLayout.setVisibility(VISIBLE);
    }

    @Override
    protected boolean isControllerVisible() {
        // The bottom bar stands for the whole controller; hideController leaves it visible while
        // not playing, so the controller counts as visible then.
        return bottomLayout.getVisibility() == VISIBLE;
    }

    /**
     * The flag is cleared after stopPlay, so any state change made during that call still updates
     * the controls.
     */
    public void disablePlayback() {
        stopPlay();
        cancelHideController();
        enabled = false;
    }

    @Override
    public void mute() {
        super.mute();
        // The icon follows the mute state after the base class has changed it.
        muteButton.setImageResource(IconResources.com_ic_video_detail_mute_status_on);
    }

    @Override
    public void unmute(boolean toast) {
        super.unmute(toast);
        muteButton.setImageResource(IconResources.com_ic_video_detail_mute_status_off);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        super.onPlayerStateChanged(playWhenReady, playbackState);
        // 4: playback ended
        if (playbackState == 4) {
            showReplay();
        }
    }

    @Override
    public void setPlayStateWithError(int state, ExoPlaybackException error) {
        // A disabled view drops the state entirely, including the base-class update.
        if (!enabled) {
            return;
        }
        videoCanFullscreen = showFullScreenBtn;

        super.setPlayStateWithError(state, error);
        switch (state) {
            case 1: // preparing
                startButton.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                // Progress updates pause while preparing and restart in the playing case.
                cancelProgressTimer();
                onPrepare();
                break;
            case 0: // idle
                cancelProgressTimer();
                startButton.setImageResource(IconResources.com_ic_video_detail_play_btn);
                // The back arrow only appears in fullscreen, where its click leaves fullscreen.
                backButton.setVisibility(fullscreen ? VISIBLE : GONE);
                middleLayout.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);
                topLayout.setVisibility(VISIBLE);
                muteButton.setVisibility(VISIBLE);
                thumbImage.setVisibility(VISIBLE);
                break;
            case 3: // playing
                startButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                onPlay();
                startProgressTimer();
                break;
            case 5: // completed
                // Rewinds the bar and the player to position 0 before stopping; without a network
                // connection seekToWindow returns early and only the bar is reset.
                seekBar.setProgress(0);
                seekToWindow(0);
                stopPlay();
                break;
            case 100: // waiting for confirmation to play without Wi-Fi
                onNeedConfirm();
                cancelProgressTimer();
                break;
            // Any other code, including 2 and 4, falls back to the thumbnail and play button with
            // the timer stopped.
            default:
                thumbImage.setVisibility(VISIBLE);
                startButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                cancelProgressTimer();
                onReset();
        }
    }

    /**
     * Does nothing offline or for a negative position. When nothing is playing it starts the
     * player, attaches it to the view and marks the state playing before seeking, so a seek from a
     * paused or stopped view also resumes playback.
     */
    @Override
    public void seekToWindow(int positionMs) {
        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }
        if (positionMs < 0) {
            return;
        }
        if (!isCurrentlyPlaying()) {
            videoPlayer.play();
            setPlayer(videoPlayer.getPlayer());
            setPlayState(3);
        }
        super.seekToWindow(positionMs);
    }

    /**
     * Returns true when already windowed. Otherwise icon, window flag and back button are restored
     * only if the base class really left fullscreen, and its false is passed on.
     */
    @Override
    public boolean exitFullscreen() {
        if (fullscreen) {
            if (super.exitFullscreen()) {
                fullscreenButton.setImageResource(IconResources.com_ic_video_detail_go_fullscreen_btn);
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                backButton.setVisibility(GONE);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Shows position and duration and sets the bar as a percentage: 30000 ms of 120000 ms gives
     * 30000*100/120000 = 25. The multiplication is done in long before the cast, and a duration of
     * zero or less skips the update, which avoids dividing by zero.
     */
    @Override
    protected void onProgressUpdate() {
        if (videoPlayer == null) {
            return;
        }
        long current = videoPlayer.getPosition();
        long duration = videoPlayer.getDuration();

        if (duration <= 0) {
            return;
        }
        currentTime.setText(TimeFormatter.formatTime(current));
        totalTime.setText(TimeFormatter.formatTime(duration));
        seekBar.setProgress((int) (current * 100 / duration));
    }

    /**
     * Looks up every control in the controller layout and wires its listeners; all view fields are
     * null before this runs.
     */
    @Override
    protected void findViews() {
        super.findViews();
        thumbImage = (ImageView) findViewById(ViewIds.thumb_image_view);
        startButton = (ImageView) findViewById(ViewIds.lib_exo_video_player_start);
        fullscreenButton = (ImageView) findViewById(ViewIds.lib_exo_video_player_fullscreen);
        backButton = (ImageView) findViewById(ViewIds.lib_exo_video_player_video_back);
        muteButton = (ImageView) findViewById(ViewIds.lib_exo_video_player_mute_btn);
        topLayout = (ViewGroup) findViewById(ViewIds.lib_exo_video_player_layout_top);
        middleLayout = (ViewGroup) findViewById(ViewIds.lib_exo_video_player_layout_middle);
        bottomLayout = (ViewGroup) findViewById(ViewIds.lib_exo_video_player_layout_bottom);
        loadingBar = (ProgressBar) findViewById(ViewIds.lib_exo_video_player_loading);
        currentTime = (TextView) findViewById(ViewIds.lib_exo_video_player_current);
        totalTime = (TextView) findViewById(ViewIds.lib_exo_video_player_total);
        seekBar = (SeekBar) findViewById(ViewIds.lib_exo_video_player_progress);
        maskView = findViewById(ViewIds.lib_exo_video_player_mask);
        errorDesc = (TextView) findViewById(ViewIds.lib_exo_video_player_error_desc);
        confirmButton = (TextView) findViewById(ViewIds.lib_exo_video_player_confirm_ok_btn);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the start button sets the Wi-Fi confirmation flag again before
                // playback is toggled.
                needWifiConfirm = true;
                if (isCurrentlyPlaying()) {
                    stopPlay();
                    onStopped();
                } else {
                    // Only a view that is not yet the current player passes through the preparing
                    // state before the toggle.
                    if (!isCurrentPlayer()) {
                        setPlayState(1);
                    }
                    onPlay();
                    togglePlay();
                }
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fullscreen) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside fullscreen the back button does nothing; every path that leaves
                // fullscreen also hides it.
                if (fullscreen) {
                    exitFullscreen();
                }
            }
        });

        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer == null) {
                    return;
                }
                // A volume of exactly 0 counts as muted; any other level mutes. Unmuting here
                // passes true for the toast flag, unlike bindMedia.
                if (videoPlayer.getVolume() == 0) {
                    unmute(true);
                } else {
                    mute();
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A release at 100 is sent as 99; every other value is passed to seekToWindow
                // unchanged.
                if (seekProgress >= 0) {
                    seekToWindow(seekProgress == 100 ? seekProgress - 1 : seekProgress);
                }

            }
        });

    }

    @Override
    protected int getControllerLayoutId() {
        // Layout that holds every id findViews looks up.
        return LayoutRes.com_vw_gallery_video;
    }

    @Override
    public void showController(boolean immediately) {
        // Restores all bars, unlike hideController, which keeps the bottom bar while not playing;
        // the back arrow again follows fullscreen.
        super.showController(immediately);
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
        middleLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        topLayout.setVisibility(VISIBLE);
        muteButton.setVisibility(VISIBLE);
    }

    @Override
    protected void showCoverImage(final String uri) {
        // Skips loading when the context is not an Activity, when that Activity is finishing, or
        // while the state is playing, so the thumbnail does not cover a running video. The load is
        // posted to the view's queue, and the 16:9 default image is passed for both drawable
        // arguments of the loader.
        if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing()) {
            return;
        }
        if (playState == 3) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                thumbImage.setVisibility(VISIBLE);
                ImageLoader.getInstance().loadSized(getContext(), uri, thumbImage, IconResources.com_icon_default_img_16_9, IconResources.com_icon_default_img_16_9);
            }
        });
    }

    @Override
    protected void onError(ExoPlaybackException error) {
        // On error both the notice text and its confirm button are hidden.
        errorDesc.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    @Override
    public void togglePlay() {
        // With no network connection the toggle is dropped without feedback.
        if (!NetworkUtils.isConnected(getContext())) {
            return;
        }
        super.togglePlay();
    }

    @Override
    protected void onPrepare() {
        startButton.setImageResource(isCurrentlyPlaying() ? IconResources.com_ic_video_detail_pause_btn : IconResources.com_ic_video_detail_play_btn);
        bottomLayout.setVisibility(VISIBLE);
        errorDesc.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
        // The thumbnail stays only when there is no player or its position is 0 or less.
        thumbImage.setVisibility(videoPlayer == null || videoPlayer.getPosition() <= 0 ? VISIBLE : GONE);
    }

    @Override
    protected void onReset() {
        startButton.setImageResource(IconResources.com_ic_video_detail_play_btn);
        errorDesc.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    @Override
    public void release(boolean isReset) {
        super.release(isReset);
    }

    @Override
    protected void onStopped() {
        // Unlike onReset, a stopped view also hides the thumbnail and the loading bar.
        startButton.setImageResource(IconResources.com_ic_video_detail_play_btn);
        startButton.setVisibility(VISIBLE);
        thumbImage.setVisibility(GONE);
        errorDesc.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
    }

    @Override
    protected void onPlay() {
        thumbImage.setVisibility(GONE);
        startButton.setImageResource(IconResources.com_ic_video_detail_pause_btn);
        errorDesc.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
    }

    @Override
    protected void onNeedConfirm() {
        // Shows the non-Wi-Fi notice with its confirm button, whose click runs onConfirm.
        errorDesc.setText(StringResources.tips_not_wifi);
        errorDesc.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    @Override
    public void setPlayer(Player session) {
        super.setPlayer(session);
        // Detaching the player returns the controls to idle with the thumbnail shown.
        if (session == null) {
            setPlayState(0);
            thumbImage.setVisibility(VISIBLE);
        }
    }

    public void setShowFullScreenBtn(boolean showFullScreenBtn) {
        // Takes effect at the next handled state change, when it is copied into
        // videoCanFullscreen.
        this.showFullScreenBtn = showFullScreenBtn;
    }

    // Landscape videos fill the screen width keeping their aspect ratio; others fill the screen.
    @Override
    protected void layoutVideo(int frameWidth, int frameHeight) {
        if (videoSurface == null) {
            return;
        }
        int surfaceWidth;
        int surfaceHeight;

        // Screen size is read on first use when it is still 0.
        if (screenWidth == 0) {
            updateScreenSize();
        }

        // With no known video size it falls back to the player's size, or the frame size when
        // there is no player; if a dimension is still 0, nothing is laid out.
        if (videoWidth == 0 || videoHeight == 0) {
            videoWidth = videoPlayer != null ? videoPlayer.getWidth() : frameWidth;
            videoHeight = videoPlayer != null ? videoPlayer.getHeight() : frameHeight;
        }
        surfaceWidth = screenWidth;
        surfaceHeight = screenHeight;
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        // Only landscape videos get an aspect-ratio height, e.g. 1920x1080 on a 1080-wide screen
        // gives 1080*1080/1920 = 607; portrait or square videos keep the full screen height.
        if (this.realVideoWidth > this.realVideoHeight) {
            surfaceHeight = (int) (this.realVideoHeight * surfaceWidth * 1.0f / this.realVideoWidth);
        }
        // Creates params when the surface has none, otherwise resizes the existing ones in place.
        if (params == null) {
            params = new FrameLayout.LayoutParams(surfaceWidth, surfaceHeight);
        } else {
            params.width = surfaceWidth;
            params.height = surfaceHeight;
        }
        params.gravity = Gravity.CENTER;
        videoSurface.setLayoutParams(params);
        videoSurface.requestLayout();
    }

    @Override
    protected void onVideoSizeChanged(int width, int height,
                                      final float ratio,
                                      int rotation,
                                      final View.OnLayoutChangeListener listener) {
        // Screen size must be known before it is copied into videoWidth/videoHeight below.
        if (screenWidth == 0) {
            updateScreenSize();
        }
        // The real video size is kept in realVideoWidth/realVideoHeight, while videoWidth/videoHeight
        // are set to the screen size for the surface and session.
        this.realVideoWidth = width;
        this.realVideoHeight = height;
        videoWidth = screenWidth;
        videoHeight = screenHeight;
        setSurfaceSize(videoWidth, videoHeight);
        // The player is resized only when hasActiveData reports true.
        if (hasActiveData()) {
            videoPlayer.setSize(videoWidth, videoHeight);
        }

    }

    @Override
    protected void enterFullscreen() {
        // Counterpart of exitFullscreen: swaps the icon, hides the status bar through
        // FLAG_FULLSCREEN when hosted in an Activity, and shows the back arrow.
        super.enterFullscreen();
        fullscreenButton.setImageResource(IconResources.com_ic_video_detail_quit_fullscreen_btn);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        backButton.setVisibility(VISIBLE);
    }

    @Override
    protected void onPlayerClick() {
        // A tap while nothing is playing goes to the back listener and skips the base handler;
        // while playing, or with no listener, the base class handles it.
        if (!isCurrentlyPlaying() && backListener != null) {
            backListener.onBack();
            return;
        }
        super.onPlayerClick();
    }

    @Override
    protected boolean hasController() {
        // The controller counts as present once findViews has found the bottom bar.
        return bottomLayout != null;
    }

    @Override
    public void hideController() {
        // The top bar always hides. While playing, the base class hides and the bottom bar goes
        // too; otherwise the middle row turns INVISIBLE, keeping its space, the bottom bar stays,
        // and the mute button goes.
        topLayout.setVisibility(GONE);
        if (isCurrentlyPlaying()) {
            super.hideController();
            bottomLayout.setVisibility(GONE);
        } else {
            middleLayout.setVisibility(INVISIBLE);
            bottomLayout.setVisibility(VISIBLE);
            muteButton.setVisibility(GONE);
        }
    }
}
