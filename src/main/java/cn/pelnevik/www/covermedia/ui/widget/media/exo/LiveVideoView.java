/*
 * Drives a live or replay player view on BasePlayerView. Each show or hide of controls, time row
 * or seek bar depends on playMode. Mode 0 shows only the top bar and thumbnail and ignores
 * controller show and hide; mode 2 shows the time row and seek bar; other nonzero modes keep those
 * invisible but laid out. The mute choice is shared through the ParamHolder singleton, whose
 * enabled flag means muted, so mute state carries across views. loadVideo starts a stream.
 * onPlayerStateChanged maps ExoPlayer states (1 idle, 2 buffering, 3 ready, 4 ended) to internal
 * play states, and setPlayStateWithError turns each change into one UI hook. A PlaybackListener,
 * if set, hears each ready report.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.lib.imageloader.ImageLoader;
import app.player.PlaybackController;
import app.player.exo.util.NetworkPolicy;
import app.player.exo.util.TimeFormatter;
import app.player.view.BasePlayerView;

import com.aheading.news.langzhong.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;

public class LiveVideoView extends BasePlayerView {

    ViewGroup topContainer;
    ViewGroup midContainer;
    ViewGroup bottomContainer;
    ImageView backButton;
    ImageView startButton;
    ImageView muteButton;
    ImageView fullscreenButton;
    ImageView thumbImage;
    TextView titleText;
    TextView watcherNumText;
    TextView errorDescText;
    TextView currentTimeText;
    TextView totalTimeText;
    TextView confirmOkButton;
    ProgressBar loadingProgress;
    SeekBar seekBar;

    /**
     * Assigned in initControllerView but not read in this class.
     */
    View controllerMask;
    View maskView;

    /**
     * Set by loadVideo. It stays 0 until then, so the time row and seek bar are invisible in the
     * states shown before the first load.
     */
    int playMode;

    /**
     * True while the user drags the seek bar; onProgressUpdate skips updates so it does not pull
     * the thumb back mid-drag.
     */
    private boolean seeking = false;

    /**
     * Optional; null means ready reports go nowhere.
     */
    private PlaybackListener listener;

    public LiveVideoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * Used when the URL is the "live_pre" marker: thumbnail, top bar and back button are shown
     * with no start button and no player controls.
     */
    private void showPreviewState() {
        maskView.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(VISIBLE);
        topContainer.setVisibility(View.VISIBLE);
        backButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        startButton.setVisibility(GONE);
        loadingProgress.setVisibility(View.GONE);
        errorDescText.setText("");
        errorDescText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.INVISIBLE);
        seekBar.setVisibility(View.INVISIBLE);
        totalTimeText.setVisibility(View.INVISIBLE);
        fullscreenButton.setVisibility(View.GONE);
        muteButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies the shared flag: enabled means mute, disabled means unmute.
     */
    private void syncMuteState() {
        if (ParamHolder.getInstance().isEnabled()) {
            mute();
        } else {
            unmute(true);
        }
    }

    /**
     * Called with the current mute state, so it toggles. If the view is muted (true) it clears the
     * flag and unmutes; otherwise it sets the flag and mutes.
     */
    private void setGlobalMute(boolean mute) {
        if (mute) {
            ParamHolder.getInstance().setEnabled(false);
            unmute(true);
        } else {
            ParamHolder.getInstance().setEnabled(true);
            mute();
        }
    }

    @Override
    protected void loadAttributes(AttributeSet attr) {
        super.loadAttributes(attr);
        // The inline layout is 16:9. fitWindow false makes setPlayStateWithError always allow
        // fullscreen.
        video16x9 = true;
        fitWindow = false;
    }

    public void loadVideo(StreamSource info, int playMode) {
        // Playback starts before playMode is updated; the flag-based mute is then applied to the
        // new stream.
        playSingle(info);
        setMuted(ParamHolder.getInstance().isEnabled());
        syncMuteState();

        detachPlayerBinding();
        this.playMode = playMode;
        // The default 16:9 image serves as both placeholder and error image, so a missing or
        // broken thumbnail URL still shows it.
        ImageLoader.getInstance().loadSized(getContext(), info.getThumbUrl(), thumbImage, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
        // Mode 0 shows only the top bar and thumbnail; setPlayStateWithError and the controller
        // methods also leave this layout alone.
        if (this.playMode == 0) {
            topContainer.setVisibility(View.VISIBLE);
            midContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            thumbImage.setVisibility(VISIBLE);
        } else {
            // The "live_pre" URL shows the preview state instead of preparing playback; every
            // other URL moves to state 1.
            if ("live_pre".equals(info.getUrl())) {
                showPreviewState();
            } else {
                setPlayState(1);
            }
        }
        // Mute is applied again after the state change.
        setMuted(ParamHolder.getInstance().isEnabled());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the four ExoPlayer states are handled; the base method is called only for the ended
        // state.
        switch (playbackState) {
            case 1:
                // Idle drops the player binding and resets the UI through state 0.
                setPlayer(null);
                setPlayState(0);
                break;
            case 2:
                // Buffering shows the preparing UI only when coming from playing; other states
                // keep their current UI.
                if (playState == 3) {
                    setPlayState(1);
                }
                break;
            case 3:
                // Ready with playWhenReady false does not change state, but the listener is still
                // notified.
                if (playWhenReady) {
                    setPlayState(3);
                }
                if (listener != null) {
                    listener.onPlaybackReady();
                }
                break;
            case 4:
                // After the base handling, playState is set directly to -1, skipping the UI hooks.
                // Since -1 matches no state, the next setPlayState is never skipped as a
                // duplicate. The current data is cleared.
                super.onPlayerStateChanged(playWhenReady, playbackState);
                showController(true);
                playState = -1;
                startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
                setCurData(null);
                break;
        }
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void setPlayStateWithError(int state, ExoPlaybackException error) {
        // A repeat of the current state is dropped, so hooks run once per change.
        if (playState == state) {
            return;
        }
        // True whenever fitWindow is false; otherwise only for a video wider than tall.
        videoCanFullscreen = !fitWindow || videoWidth > videoHeight;
        playState = state;

        // playState is stored even in mode 0, but no state hook runs there.
        if (playMode == 0) {
            topContainer.setVisibility(View.VISIBLE);
            midContainer.setVisibility(GONE);
            bottomContainer.setVisibility(GONE);
            thumbImage.setVisibility(VISIBLE);
        } else {
            switch (state) {
                case 0:
                // States 0 and 5 both reset and show the controller. 100 asks for mobile-data
                // confirmation, and unknown values change only playState.
                case 5:
                    onReset();
                    showController(true);
                    break;
                case 1:
                    onPrepare();
                    break;
                case 2:
                    onError(error);
                    break;
                case 3:
                    onPlay();
                    break;
                case 4:
                    onStopped();
                    break;
                case 100:
                    onNeedConfirm();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected boolean exitFullscreen() {
        // video16x9 is restored before the base exit; the fullscreen icon changes only when the
        // base reports an actual exit.
        video16x9 = true;
        boolean exited = super.exitFullscreen();
        if (exited) {
            fullscreenButton.setImageResource(R.mipmap.ic_video_detail_go_fullscreen_btn);
            return true;
        }
        return false;
    }

    @Override
    protected void initControllerView() {
        super.initControllerView();
        startButton = findViewById(R.id.lib_exo_video_player_start);
        fullscreenButton = findViewById(R.id.lib_exo_video_player_fullscreen);
        backButton = findViewById(R.id.live_back);
        titleText = findViewById(R.id.live_title);
        muteButton = findViewById(R.id.lib_exo_video_player_mute_btn);
        topContainer = findViewById(R.id.live_top_container);
        bottomContainer = findViewById(R.id.live_bottom_container);
        midContainer = findViewById(R.id.live_mid_container);
        loadingProgress = findViewById(R.id.lib_exo_video_player_loading);
        currentTimeText = findViewById(R.id.lib_exo_video_player_current);
        totalTimeText = findViewById(R.id.lib_exo_video_player_total);
        seekBar = findViewById(R.id.lib_exo_video_player_progress);
        maskView = findViewById(R.id.lib_exo_video_player_mask);
        controllerMask = findViewById(R.id.lib_exo_video_player_controller_mask);
        confirmOkButton = findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
        errorDescText = findViewById(R.id.lib_exo_video_player_error_desc);

        watcherNumText = findViewById(R.id.live_watcher_num);
        thumbImage = findViewById(R.id.thumb);

        // Sets the initial visibilities right after the views are found; the click listeners are
        // attached afterwards.
        onReset();

        backButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        confirmOkButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int process, boolean fromUser) {
                    // Records every progress change, including those set by onProgressUpdate,
                    // since fromUser is not checked.
                    seekOffset = process;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    seeking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // A negative offset leaves seeking true, which keeps progress updates
                    // suspended.
                    if (seekOffset >= 0) {
                        seeking = false;
                        seekToWindow(seekOffset);
                    }
                }
            });
        }
    }

    @Override
    protected void onProgressUpdate() {
        // Progress is skipped while dragging, without a player, or when the duration is not
        // positive, which leaves the time row and seek bar unchanged.
        if (seeking) {
            return;
        }
        PlaybackController player = videoPlayer;
        if (player == null) {
            return;
        }
        long position = player.getPosition();
        long duration = videoPlayer.getDuration();
        if (duration <= 0) {
            return;
        }
        currentTimeText.setText(TimeFormatter.format(position));
        totalTimeText.setText(TimeFormatter.format(duration));
        // The seek bar holds a percentage: 45000 ms of 180000 ms gives 25.
        int seekBarProgress = (int) (position * 100 / duration);
        seekBar.setProgress(seekBarProgress);
        // Integer division can leave the bar short at the end (179500 of 180000 gives 99), so it
        // is set to 100 when the two formatted times match.
        if (currentTimeText.getText().toString().equals(totalTimeText.getText().toString())) {
            seekBar.setProgress(100);
        }
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_live_video_view;
    }

    @Override
    public void showController(boolean auto) {
        // Mode 0 never shows the controller; other modes show the three containers and the mask
        // after the base call.
        if (playMode == 0) {
            return;
        }
        super.showController(auto);
        topContainer.setVisibility(View.VISIBLE);
        midContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.VISIBLE);
        maskView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onError(ExoPlaybackException error) {
        maskView.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.drawable.ic_replay_24dp);
        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // The start button becomes a replay button, and the message comes from the playback error.
        errorDescText.setText(getErrorMessageRes(error));
        errorDescText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPrepare() {
        maskView.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(GONE);
        startButton.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
        // While loading, the mask shows the player-init text with the spinner; the time row
        // appears only in mode 2.
        errorDescText.setText(R.string.player_init);
        errorDescText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        seekBar.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        totalTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onReset() {
        maskView.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorDescText.setText("");
        errorDescText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        seekBar.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        totalTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStopped() {
        maskView.setVisibility(View.VISIBLE);
        // The thumbnail is hidden here, unlike reset, and the play icon is shown.
        thumbImage.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorDescText.setText("");
        errorDescText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        seekBar.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        totalTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlay() {
        maskView.setVisibility(View.VISIBLE);
        thumbImage.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_pause_btn);
        startButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorDescText.setText("");
        errorDescText.setVisibility(View.GONE);
        confirmOkButton.setVisibility(View.GONE);
        currentTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        seekBar.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        totalTimeText.setVisibility(playMode == 2 ? View.VISIBLE : View.INVISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);

        // Playing starts progress updates and schedules the controller to hide.
        startProgressTimer();
        scheduleHideController();
    }

    @Override
    protected void onNeedConfirm() {
        maskView.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.INVISIBLE);
        thumbImage.setVisibility(VISIBLE);
        topContainer.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        startButton.setVisibility(GONE);
        loadingProgress.setVisibility(View.GONE);
        errorDescText.setText(R.string.tips_not_wifi);
        errorDescText.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.VISIBLE);
        currentTimeText.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeText.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_back) {
            // The back button first tries onBackPressed; if that does not handle it, the Activity
            // context, if there is one, is finished.
            if (!onBackPressed() && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        } else if (id == R.id.lib_exo_video_player_start) {
            PlaybackController session = videoPlayer;
            // With no player, a tap on the start button does nothing; otherwise it stops a playing
            // stream or toggles a stopped one.
            if (session != null) {
                if (session.isPlaying()) {
                    stopPlay();
                } else {
                    togglePlay();
                }
            }
        } else if (id == R.id.lib_exo_video_player_mute_btn) {
            // Passing the current mute state makes this a toggle that also updates the shared
            // flag.
            setGlobalMute(isMuted());
        } else if (id == R.id.lib_exo_video_player_fullscreen) {
            if (fullscreen) {
                exitFullscreen();
            } else {
                enterFullscreen();
            }
        } else if (id == R.id.lib_exo_video_player_confirm_ok_btn) {
            // Mobile-data playback is allowed globally before playing starts, so later streams are
            // not asked again.
            NetworkPolicy.setMobilePlayAllowed(true);
            playNow();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onVolumeChanged(int volume) {
        // A volume of 0 counts as muted and any other volume as unmuted; the flag is then applied
        // to this view.
        ParamHolder.getInstance().setEnabled(volume == 0 ? true : false);
        setMuted(ParamHolder.getInstance().isEnabled());
        syncMuteState();
    }

    @Override
    protected void onMuteChanged(boolean mute) {
        // The icon follows each mute change, whether it came from a tap, the volume or the shared
        // flag.
        muteButton.setImageResource(mute ? R.mipmap.ic_video_muted : R.mipmap.ic_video_mute);
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPlayer(Player player) {
        // A new or first player goes through the base binding. The same non-null player is
        // re-attached to the current surface and listeners without rebinding.
        if (this.player != player || this.player == null) {
            super.setPlayer(player);
        } else {
            ExoPlayer.VideoComponent videoComponent = ((ExoPlayer) this.player).getVideoComponent();
            // Without a video component only the player listener is re-added.
            if (videoComponent != null) {
                if (videoSurface instanceof TextureView) {
                    videoComponent.setVideoTextureView((TextureView) videoSurface);
                } else if (videoSurface instanceof SurfaceView) {
                    videoComponent.setVideoSurfaceView((SurfaceView) videoSurface);
                }
                videoComponent.addVideoListener(playerListener);
            }
            this.player.addListener(playerListener);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
    }

    public void setWatcherNum(String watcherNum) {
        // The watcher count is written only if the layout has that view.
        if (watcherNumText != null) {
            watcherNumText.setText(watcherNum);
            watcherNumText.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void enterFullscreen() {
        // video16x9 is turned off before the base enters fullscreen, and exitFullscreen turns it
        // back on.
        video16x9 = false;
        super.enterFullscreen();
        fullscreenButton.setImageResource(R.mipmap.ic_video_detail_quit_fullscreen_btn);
    }

    @Override
    public void hideController() {
        // Mode 0 keeps its top bar; other modes hide the mask and all three containers after the
        // base call.
        if (playMode == 0) {
            return;
        }
        super.hideController();
        maskView.setVisibility(GONE);
        topContainer.setVisibility(View.GONE);
        midContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
    }


    /**
     * onPlaybackReady is called on every ready report from the player, whether or not
     * playWhenReady is set.
     */
    public interface PlaybackListener {

        void onPlaybackReady();
    }

}
