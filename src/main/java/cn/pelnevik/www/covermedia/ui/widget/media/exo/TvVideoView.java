/*
 * Drives a player view for TV and live streams by mapping each numeric play state to one layout of
 * its overlay. setPlayStateWithError stores the state and calls onReset, onPrepare, onPlay,
 * onStopped, onError or onNeedConfirm; each of these sets the controls' visibility, and all but
 * onNeedConfirm send a matching event to the optional audio callback. Clicks on the controls go
 * through onClick back into play, stop, mute, fullscreen and the mobile-data confirmation. The
 * standalone flag splits two modes: a bound view shares its mute setting through ParamHolder and
 * asks for confirmation off wifi, while a standalone view runs its own progress timer and skips
 * both.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.www.covermedia.cache.CacheStore;
import cn.pelnevik.www.covermedia.ui.widget.media.music.listener.IAudioCallBack;

import com.aheading.news.langzhong.R;

import app.player.VideoPlayer;
import app.player.exo.util.NetworkPolicy;
import app.player.exo.util.TimeFormatter;
import app.player.view.BasePlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Video view for TV / live playback, optionally reporting its state to an audio callback
 */
public class TvVideoView extends BasePlayerView {
    
    
    /**
     * Filled in by initControllerView; the state methods, onProgressUpdate and the fullscreen
     * methods use these views without null checks, so they depend on that lookup having run.
     */
    ImageView startButton,backButton,muteButton,fullscreenButton,thumbView;
    TextView titleView,watcherNumView,errorDescView,currentTimeView,totalTimeView,confirmButton;
    ProgressBar loadingBar;
    View maskView;
    
    ViewGroup topContainer,bottomContainer,midContainer;
    SeekBar seekBar;
    /**
     * When true, the time labels and seek bar become INVISIBLE (keeping their space) in the reset,
     * prepare, stopped and play layouts; the error and confirm layouts hide them with GONE either
     * way.
     */
    boolean hideProgressTime =false;
    
    /**
     * Optional and may stay null. Events sent: onReset and onStopped send pause, onPrepare sends
     * onStop, onPlay and togglePlay send play, onError sends onCompletion, player state 4 sends
     * onBuffering, and the start button sends onPrepared.
     */
    private IAudioCallBack audioCallBack;
    /**
     * When true, the view leaves ParamHolder and CacheStore untouched, ignores state 100, plays
     * without wifi confirmation in setSourceAndPlay, and starts and stops its own progress timer.
     */
    public boolean standalone = false;

    public TvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Flips the mute state when given the current isMuted() value. Muted in: clears the global
     * flag and unmutes with tips. Unmuted in: sets the global flag and mutes. A set global flag
     * pairs with mute(), as in refreshMuteUi.
     */
    private void setGlobalMute(boolean isMuted) {
        if (isMuted) {
            if (!standalone)
                ParamHolder.getInstance().setEnabled(false);//设置全局的声音是开的
            unmute(true);//立即取消该视频的静音
        } else {
            if (!standalone)
                ParamHolder.getInstance().setEnabled(true);//设置全局的声音是静音
            mute();//立即设置该视频播放的的静音
        }
    }

    /**
     * Applies the global mute setting from ParamHolder to this video
     */
    private void refreshMuteUi() {
        // A set flag means muted here: true calls mute(), false calls unmute(true), which may show
        // tips.
        if (ParamHolder.getInstance().isEnabled()) {
            mute();
        } else {
            unmute(true);
        }
    }

    
    /**
     * Override this function besides the super's to change default params
     */
    @Override
    protected void loadAttributes(AttributeSet attrs) {
        // Runs after super, so these two values replace whatever the attribute set supplied: wifi
        // confirmation on, and surface type 0.
        super.loadAttributes(attrs);
        needWifiConfirm = true;
        videoSurfaceType = 0;
    }
    @Override
    public void mute() {
        super.mute();
    }

    @Override
    public void unmute(boolean showTips) {
        super.unmute(showTips);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        super.onPlayerStateChanged(playWhenReady,playbackState);
        // State 4 counts as buffering only when a callback is set; without one, a state-4 change
        // with playWhenReady falls through to the next branch.
        if (playbackState==4 && audioCallBack!=null){
            audioCallBack.onBuffering();
        }else if (playWhenReady){
            // Any other change with playWhenReady set calls togglePlay. That also sends the
            // callback's play event and, for a standalone view, starts the progress timer.
            togglePlay();
            // Ready and playing is state 3, which shows the pause button (togglePlay only prepares).
            if (playbackState == 3)
                setPlayState(3);
        }
    }
    
    /**
     * This function will update the player state then layout UI and UX
     * if the state could be update, delegate every view control to its function
     * @param playState
     */
    @Override
    public void setPlayStateWithError(int playState,ExoPlaybackException error) {
        // Stored even when there is no active data, so playState follows the request while the UI
        // below is left as it was.
        this.playState = playState;
        // Fullscreen is offered only for landscape video. 1280x720 gives true; 720x1280 and a
        // square 720x720 both give false.
        videoCanFullscreen = videoWidth >videoHeight;
        if (!hasActiveData())
            return;
        
        // State values not listed below leave the UI untouched.
        switch (playState) {
            // States 0 and 5 share the idle layout.
            case 0:
            case 5:
                onReset();
                break;
                
            case 1:
                onPrepare();
                break;
                
            case 3:
                onPlay();
                break;
                
            case 4:
                onStopped();
                break;
                
            case 2:
                onError(error);
                break;
                
            // waiting for the user to confirm playing without wifi
            case 100:
                // A standalone view never shows the confirmation overlay, even when state 100
                // arrives.
                if (!standalone)
                    onNeedConfirm();
                break;
        }
    }
    
    /**
     * Call this to interrupt the whole playing flow
     */
    @Override
    public void stopPlay() {
        // Super runs first. Only a standalone view has its timer cancelled here; a bound view's
        // timer, started by onPlay, keeps running.
        super.stopPlay();
        // for the standalone video view, we had better stop the process
        if (standalone)
            cancelProgressTimer();
    }
    
    @Override
    protected boolean exitFullscreen() {
        // Title and icon are restored only when super reports an exit, so a call outside
        // fullscreen changes nothing and returns false.
        boolean exited = super.exitFullscreen();
        if (!exited)
            return false;
        
        titleView.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(R.mipmap.fullscreen_circle);
        return true;
    }
    @Override
    protected void initControllerView() {
        super.initControllerView();
        startButton = (ImageView) findViewById(R.id.lib_exo_video_player_start);
        fullscreenButton = (ImageView) findViewById(R.id.lib_exo_video_player_fullscreen);
        backButton = (ImageView) findViewById(R.id.live_back);
        titleView = (TextView) findViewById(R.id.live_title);
        muteButton = (ImageView) findViewById(R.id.lib_exo_video_player_mute_btn);
        topContainer = (ViewGroup) findViewById(R.id.live_top_container);
        bottomContainer = (ViewGroup) findViewById(R.id.live_bottom_container);
        midContainer = (ViewGroup) findViewById(R.id.live_mid_container);
        loadingBar = (ProgressBar) findViewById(R.id.lib_exo_video_player_loading);
        currentTimeView = (TextView) findViewById(R.id.lib_exo_video_player_current);
        totalTimeView = (TextView) findViewById(R.id.lib_exo_video_player_total);
        seekBar = (SeekBar) findViewById(R.id.lib_exo_video_player_progress);
        maskView = findViewById(R.id.lib_exo_video_player_mask);
        confirmButton = (TextView) findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
        errorDescView = (TextView) findViewById(R.id.lib_exo_video_player_error_desc);
        watcherNumView = (TextView) findViewById(R.id.live_watcher_num);
        thumbView = (ImageView) findViewById(R.id.thumb);
        // Called only after every lookup, because it sets the visibility of most of these views.
        // If a callback is already set, it also receives pause.
        onReset();
        // All five buttons share this view as listener; onClick tells them apart by id.
        backButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Stores every change, including the setProgress calls from onProgressUpdate,
                    // since fromUser is not checked. The value is on the same percentage scale
                    // that onProgressUpdate writes.
                    seekOffset = progress;
                }
                
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                
                }
                
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // On release, seeks with the stored bar value unchanged; a release at 0 does
                    // not seek at all.
                    if (seekOffset > 0)
                        seekToWindow(seekOffset);
                }
            });
        }
    }
    @Override
    protected void onProgressUpdate() {
        
        // Returns early with no player, and when the duration is zero or negative, which also
        // keeps the percentage below from dividing by zero.
        if (videoPlayer ==null) {
            return;
        }
        
        long currentPos = videoPlayer.getPosition();
        long totalDur = videoPlayer.getDuration();
    
        if (totalDur <= 0)
            return;
        if (audioCallBack!=null) {
            // The percentage is computed in long before the cast: position 30000 of duration
            // 120000 gives 25. The callback and the seek bar get the same value.
            audioCallBack.onSongChanged((int) (currentPos * 100 / totalDur), TimeFormatter.format(currentPos), TimeFormatter.format(totalDur));
        }
    
        currentTimeView.setText(TimeFormatter.format(currentPos));
        totalTimeView.setText(TimeFormatter.format(totalDur));
        seekBar.setProgress((int) (currentPos * 100 / totalDur));
    }
    
    /** The controller lies over the surface: the player's box holds both. */
    @Override
    protected int getLayoutId() {
        return R.layout.tv_video_player_layout;
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.tv_live_view;
    }
    
    /**
     * Returns the underlying player
     */
    public VideoPlayer getPresenter() {
        // May be null before a player is attached; onClick checks it before use.
        return videoPlayer;
    }
    
    public int getSeekToPos() {
        // Returns the last stored value, which the seek bar listener overwrites on every progress
        // change.
        return seekOffset;
    }
    
    @Override
    public void showController(boolean force) {
        // The bare block below runs unconditionally: after super, all three containers are shown
        // and the mask hidden, whatever force is.
        super.showController(force);
        {
            topContainer.setVisibility(View.VISIBLE);
            midContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            maskView.setVisibility(View.GONE);
        }
        
    }
    @Override
    protected void onError(ExoPlaybackException error) {
        // Sends completion, then shows the thumbnail, a replay icon and the message from
        // getErrorMessageRes. The progress widgets are hidden with GONE even when hideProgressTime
        // is false.
        if (audioCallBack!=null)
            audioCallBack.onCompletion();
        
        maskView.setVisibility(View.GONE);
        thumbView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.drawable.ic_replay_24dp);
        startButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        errorDescView.setText(getErrorMessageRes(error));
        errorDescView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        currentTimeView.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeView.setVisibility(View.GONE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE :View.GONE );
    }
    
    public void setVideoSeek(int sec) {
        // Passes sec straight to seekToWindow without changing seekOffset.
        seekToWindow(sec);
    }
    @Override
    public void togglePlay() {
        super.togglePlay();
        // Play is reported right after super returns, before the player reports any state change.
        if (audioCallBack!=null)
            audioCallBack.play();
        // if this video view being used as independence(without any relationship with the playlist), we had better
        // update the video state separately
        if (standalone)
            startProgressTimer();
    }

    @Override
    protected void onPrepare() {
        // Sends onStop, not play, while loading. Only the top container stays visible, with the
        // spinner and the init message shown in the error view.
        if (audioCallBack!=null)
            audioCallBack.onStop();
        maskView.setVisibility(View.GONE);
        thumbView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        errorDescView.setText(R.string.player_init);
        errorDescView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.GONE);
        midContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        bottomContainer.setVisibility(View.GONE);
        currentTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        seekBar.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        totalTimeView.setVisibility(hideProgressTime ? View.INVISIBLE :View.VISIBLE);
        
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE :View.GONE );
    }
    
    @Override
    protected void onReset() {
        // Idle layout: play icon and thumbnail shown, error text cleared. It differs from
        // onStopped only in showing the thumbnail.
        if (audioCallBack!=null)
            audioCallBack.pause();
        maskView.setVisibility(View.GONE);
        thumbView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_media_play);
        startButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        errorDescView.setText("");
        errorDescView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        currentTimeView.setVisibility(hideProgressTime ? View.INVISIBLE :View.VISIBLE);
        seekBar.setVisibility(hideProgressTime ?View.INVISIBLE : View.VISIBLE);
        totalTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE );
    }
    
    @Override
    protected void onStopped() {
        // Same as the idle layout except the thumbnail is hidden.
        if (audioCallBack!=null)
            audioCallBack.pause();
        maskView.setVisibility(View.GONE);
        thumbView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_media_play);
        startButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        errorDescView.setText("");
        errorDescView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        currentTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        seekBar.setVisibility(hideProgressTime ?View.INVISIBLE : View.VISIBLE);
        totalTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE );
    }
    
    @Override
    protected void onPlay() {
        // Shows the pause icon, then starts the progress timer for every view, bound or
        // standalone, and schedules the controller to hide.
        if (audioCallBack!=null)
            audioCallBack.play();
        maskView.setVisibility(View.GONE);
        thumbView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_media_pause);
        startButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        errorDescView.setText("");
        errorDescView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        currentTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        seekBar.setVisibility(hideProgressTime ?View.INVISIBLE : View.VISIBLE);
        totalTimeView.setVisibility(hideProgressTime ? View.INVISIBLE : View.VISIBLE);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE :View.GONE );
        startProgressTimer();
        scheduleHideController();
    }
    
    @Override
    protected void onNeedConfirm() {
        // Sends no callback event. The start button is hidden, so playback goes on through the
        // confirm button, and fullscreen is hidden whatever the orientation.
        maskView.setVisibility(View.VISIBLE);
        thumbView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        startButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        errorDescView.setText(R.string.tips_not_wifi);
        errorDescView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        midContainer.setVisibility(View.VISIBLE);
        topContainer.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.GONE);
        seekBar.setVisibility(View.GONE);
        totalTimeView.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.live_back) {
            onBackOrExit();
        } else if (id == R.id.lib_exo_video_player_start) {
            // Ignored while there is no player. Otherwise onPrepared is sent first, then a playing
            // video is stopped and any other is toggled.
            if (videoPlayer !=null){
                if (audioCallBack!=null){
                    audioCallBack.onPrepared();
                }
                if(videoPlayer.isPlaying())
                    stopPlay();
                else
                    togglePlay();
            }
        } else if (id == R.id.lib_exo_video_player_mute_btn) {
            // Passes the current state, so setGlobalMute flips it.
            setGlobalMute(isMuted());
        } else if (id == R.id.lib_exo_video_player_fullscreen) {
            // Toggles between the two modes; each method also swaps the title visibility and the
            // button icon.
            if (fullscreen)
                exitFullscreen();
            else
                enterFullscreen();
        } else if (id == R.id.lib_exo_video_player_confirm_ok_btn) {
            //通知全局设置 网络是继续打开
            NetworkPolicy.setMobileDataAllowed(true);
            
            //play this video immediately
            playNow();
        } else {
            // Any other id goes to the base class handler.
            super.onClick(v);
        }
    }
    
    @Override
    public void onVolumeChanged(int volume) {
        // For a bound view, volume 0 sets the global flag (muted) and any other volume clears it;
        // volume 5 clears it and unmutes. A standalone view skips this and only re-applies the
        // current global flag.
        if (!standalone) {
            ParamHolder.getInstance().setEnabled(volume==0);
            setMuted(ParamHolder.getInstance().isEnabled());
        }
        refreshMuteUi();
    }
    @Override
    protected void setSurfaceSize(int surfaceWidth, int surfaceHeight) {
        super.setSurfaceSize(surfaceWidth, surfaceHeight);
        // Ties the container height to its width at 4:3 and ignores surfaceHeight: width 1080
        // gives 810, and integer division turns 1001 into 750.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) surfaceContainer.getLayoutParams();
        params.width =  surfaceWidth;
        params.height = surfaceWidth*3/4;
    }
    @Override
    protected void onMuteChanged(boolean isMuted) {
        if (!standalone) {
            // Only a bound view records its mute state in CacheStore.loaded; the icon is updated
            // either way.
            CacheStore.loaded=isMuted;
        }
        muteButton.setImageResource(isMuted ? R.mipmap.ic_video_muted : R.mipmap.ic_video_mute);
    }
    
    public void setAudioCallBack(IAudioCallBack audioCallBack) {
        // May be set to null; every use checks for null first.
        this.audioCallBack = audioCallBack;
    }
    
    public void setSeekToPos(int seekOffset) {
        // Does not seek by itself; the value is used by the next release of the seek bar unless a
        // progress change overwrites it first.
        this.seekOffset = seekOffset;
    }
    
    public void setTitle(String title) {
        titleView.setText(title);
    }
    
    @Override
    protected void enterFullscreen() {
        // The title is hidden before super switches to fullscreen, and the icon changes after;
        // exitFullscreen reverses both.
        titleView.setVisibility(View.GONE);
        super.enterFullscreen();
        fullscreenButton.setImageResource(R.mipmap.fullscreen_circle_back);
    }
    
    @Override
    public void hideController() {
        // The controller hides only while playing (state 3); in any other state it stays up. Even
        // when hidden, the top container stays visible.
        if (playState != 3)
            return;
        
        super.hideController();
        maskView.setVisibility(View.GONE);
        topContainer.setVisibility(View.VISIBLE);
        midContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
    }
    
    /**
     * Used directly when you want to start a video view as an independence one, just like showing welcome video
     * or
     * when you want to set a new video dataSource to use from a Playlist
     * @param source
     * @param hideProgressTime
     *
     */
    public void setSourceAndPlay(StreamSource source, boolean hideProgressTime) {
        // For a bound view, the global flag is read before playSingle and written back after it,
        // so this call leaves the shared mute setting as it found it.
        boolean initEnabled = ParamHolder.getInstance().isEnabled();
        playSingle(source);
        if (!standalone) {
            ParamHolder.getInstance().setEnabled(initEnabled);
            setMuted(initEnabled);
            refreshMuteUi();
            detachPlayerBinding();
        }
        // Stored after playSingle, so it applies only to state layouts drawn after this line.
        this.hideProgressTime = hideProgressTime;
        // if this video view being used as independence(without any relationship with the playlist), we disable the network
        // checking
        if (standalone) {
            // A standalone view skips the wifi check and goes straight into the preparing layout
            // before togglePlay; a bound view is switched back to needing confirmation.
            needWifiConfirm = false;
            setPlayState(1);
        }
        else
            needWifiConfirm = true;
        togglePlay();
    }
}
