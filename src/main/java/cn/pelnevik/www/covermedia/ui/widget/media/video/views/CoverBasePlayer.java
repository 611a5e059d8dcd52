/*
 * A FrameLayout video player that inflates its own controls, drives the shared PlayerManager
 * instance and shows the player's state in those controls. Callers configure it through
 * setDataSource, whose positional extras set auto-play, video type, back-button hiding, title and
 * thumbnail before setVideoPath decides whether to start. Player callbacks and user clicks feed
 * integer states into setStateAndUi. That method stores the state; updateStatusUi then arms or
 * cancels three Timers, and updateViewsForState lays out the controls. playState holds the drawn
 * state, while lastState is set to 3 by a start request and to other values on pause, completion
 * or an empty source; onPrepared resumes only when it is 3. Failures are retried by releasing and
 * preparing again until a count is exceeded, then a message is shown, and EventBus network-change
 * events can pause playback behind a confirmation prompt.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.video.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.www.covermedia.event.CurrentVideoEvent;
import cn.pelnevik.www.covermedia.event.LiveEvent;
import cn.pelnevik.www.covermedia.event.NetStatusChangeEvent;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.EventActivity;
import cn.pelnevik.www.covermedia.ui.activity.NewsDetailActivity;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.MediaCallback;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.PlayerUtils;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.render.MediaControllerView;
import cn.pelnevik.www.covermedia.ui.widget.videoplayer.core.manager.PlayerManager;
import cn.pelnevik.www.covermedia.util.Logger;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import app.common.manager.ActivityStack;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements its own click, seek-bar, touch and player listeners, so one instance receives every
 * control event and, once startPlayback registers it, every PlayerManager callback.
 */
public class CoverBasePlayer extends android.widget.FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener, PlayerManager.PlayerListener {


    /**
     * The views below are injected by ButterKnife.bind in initView after the layout is inflated,
     * and are null before that call.
     */
    @BindView(R.id.surface_container)
    ViewGroup mTextureViewContainer;
    @BindView(R.id.start)
    ImageView mStartButton;
    @BindView(R.id.thumb)
    ImageView mThumbImageView;
    @BindView(R.id.loading)
    ProgressBar mLoadingProgressBar;
    @BindView(R.id.watcher_num)
    TextView mWatcherNumTextView;
    @BindView(R.id.error_desc)
    TextView mTextViewErrorDesc;
    @BindView(R.id.layout_right)
    ViewGroup mRightContainer;
    @BindView(R.id.fullscreen)
    ImageView mFullscreenButton;
    @BindView(R.id.progress)
    SeekBar mProgressBar;
    @BindView(R.id.bottom_progressbar)
    ProgressBar mBottomProgressBar;
    @BindView(R.id.current)
    TextView mCurrentTimeTextView;
    @BindView(R.id.total)
    TextView mTotalTimeTextView;
    @BindView(R.id.mask)
    View mMask;
    @BindView(R.id.layout_bottom)
    ViewGroup mBottomContainer;
    @BindView(R.id.layout_top)
    ViewGroup mTopContainer;
    @BindView(R.id.video_back)
    ImageView mBackButton;
    @BindView(R.id.video_title)
    TextView mTitleTextView;
    @BindView(R.id.switch_stereo)
    ImageView mSwitchStereo;
    @BindView(R.id.lock_motion)
    ImageView mLockMotionBtn;
    @BindView(R.id.vr_stereo_back)
    ImageView mSterroBackBtn;
    @BindView(R.id.controller_container)
    ViewGroup mControllerContainer;
    @BindView(R.id.layout_middle)
    ViewGroup mMiddleContainer;
    @BindView(R.id.mute_btn)
    ImageView mMuteBtn;
    @BindView(R.id.player_container)
    ViewGroup mPlayerContainer;
    @BindView(R.id.comfirm_ok_btn)
    View mComfirmContainer;
    protected MediaControllerView mediaView;
    protected ProgressBar dialogProgressBar;
    protected TextView dialogTextView;
    protected TextView dialogSubTextView;
    protected ImageView dialogIcon;

    /**
     * Video size and sample aspect ratio are copied from the player in onVideoSizeChanged;
     * rotation comes from a rotation-changed info event in onInfo.
     */
    protected int videoWidth;
    protected int videoHeight;
    protected int sarNum;
    protected int sarDen;
    protected int rotation;
    /**
     * Last value from onBufferingUpdate; getBufferPercentage reports it only while the manager has
     * a player.
     */
    protected int bufferPercent;

    /**
     * Display size in pixels, read once in initView; adjustPlayerHeight derives the player height
     * from the width.
     */
    protected int screenWidth;
    protected int screenHeight;

    protected int volumeLevel;
    protected AudioManager audioManager;
    /**
     * Reset to zero whenever setSource installs a new source.
     */
    protected int sourceRetries;

    /**
     * Bound to the looper of the thread that constructs the view; ProgressUpdateTask posts through
     * it to leave the Timer thread.
     */
    protected Handler handler = new Handler();
    protected Uri sourceUri = null;
    protected Map<String, String> headers;
    protected Object[] extras;
    protected String title;
    /**
     * Each Timer is replaced rather than reused: the schedule methods cancel the old timer and
     * task and create new ones, because a cancelled java.util.Timer cannot schedule again.
     */
    protected Timer hideTimer, progressTimer, errorTimer;
    protected HideControllerTask hideTask;
    protected ProgressUpdateTask progressTask;
    protected ErrorTimeoutTask errorTimeoutTask;
    /**
     * Switched by enterFullscreen and exitFullscreen; read for orientation, back-button visibility
     * and routing of surface clicks.
     */
    protected boolean isFullscreen = false;
    /**
     * While true, updateProgress leaves the primary seek-bar progress unchanged.
     */
    protected boolean isSeeking = false;
    /**
     * Set true by updateViewsForState when it shows the controls and false by hideController;
     * toggleUi and HideControllerTask branch on it.
     */
    protected boolean controllerVisible = false;
    protected boolean hideBackButton;
    protected Dialog seekDialog;
    protected FullscreenDialog fullscreenDialog = null;
    /**
     * When false, updateViewsForState keeps the bottom container gone in every state and draws
     * nothing for the mobile-network prompt.
     */
    private boolean showController = true;

    protected boolean hasNextTips = false;
    /**
     * Set when a network change brings up the mobile-network prompt; cleared in the fallback
     * branch of handlePlayError.
     */
    boolean wasDisconnected = false;

    /**
     * Static, so one callback is shared by every player instance; each use checks it for null
     * first.
     */
    protected static MediaCallback mCallback;

    protected DisplayMode displayMode = DisplayMode.NORMAL;
    /**
     * pendingSeek holds a position requested before playback could seek, seekTarget the position
     * computed during a drag, and resumePosition the position to restore after prepare, set to -1
     * on completion so nothing is restored.
     */
    long pendingSeek = 0;
    long seekTarget = 0;
    long resumePosition = 0;
    /**
     * Set by setDataSource and read by setVideoPath to choose between starting playback and
     * showing state 0.
     */
    protected boolean autoPlay = false;

    /**
     * 重试次数
     */
    protected int retryTimes = 0;

    /**
     * playState starts at -1 so the first setStateAndUi call is never skipped by its equality
     * check. lastState is 3 after a start request, 4 after a pause, 5 after completion and 0 for
     * an empty source; isPreparing and onPrepared test it.
     */
    protected int playState = -1;
    protected int lastState = -1;
    /**
     * The default 10003 matches none of isVodType, isRecordType, isLive, isRecorded or isPreview,
     * so every type-dependent branch takes its fallback until setDataSource sets a type.
     */
    protected int videoType = 10003;

    enum DisplayMode {
        NORMAL,
        FULLSCREEN_NORMAL,
        FULLSCREEN_STEREO
    }

    /**
     * initView builds the whole control tree and also registers with EventBus, so each instance
     * needs a matching unregisterEventBus call.
     */
    public CoverBasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * While retryTimes is at most 5, the player is released without resetting the count and
     * prepared again, so consecutive failures get six retries (counts 0 through 5) before the
     * error branch runs. A state-3 update in updateStatusUi resets the count. The error branch
     * picks a message from framework_err, or from arg2 when framework_err is neither server-died
     * nor progressive-unsupported.
     */
    private void handlePlayError(int framework_err, int arg2) {
        if (retryTimes <= 5) {
            // Passing false keeps retryTimes; release with no argument would reset it to 0, so the
            // count could never pass 5.
            release(false);
            retryTimes++;
            startPlayback();
        } else {
            switch (framework_err) {
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
                    stopPlayback();
                    mTextViewErrorDesc.setText(R.string.text_live_error);
                    mLoadingProgressBar.setVisibility(View.GONE);
                    mStartButton.setVisibility(View.VISIBLE);
                    break;
                }
                case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: {
                    stopPlayback();
                    mTextViewErrorDesc.setText(R.string.text_player_error_not_support);
                    mLoadingProgressBar.setVisibility(View.GONE);
                    mStartButton.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    // arg2 carries the detail code; IO and timeout errors on a live stream try to
                    // resume with the loading spinner, while other types stop and show the start
                    // button.
                    switch (arg2) {
                        case MediaPlayer.MEDIA_ERROR_IO: {

                            if (isLive()) {
                                resumePlayback();
                                mTextViewErrorDesc.setText(R.string.text_live_connection_broken);
                                mLoadingProgressBar.setVisibility(View.VISIBLE);
                                mStartButton.setVisibility(View.GONE);
                            } else {
                                stopPlayback();
                                mTextViewErrorDesc.setText(R.string.text_live_error);
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mStartButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
                            if (isLive()) {
                                resumePlayback();
                                mTextViewErrorDesc.setText(R.string.text_player_error_time_out);
                                mLoadingProgressBar.setVisibility(View.VISIBLE);
                                mStartButton.setVisibility(View.GONE);
                            } else {
                                stopPlayback();
                                mTextViewErrorDesc.setText(R.string.text_live_error);
                                mLoadingProgressBar.setVisibility(View.GONE);
                                mStartButton.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                        case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: {
                            stopPlayback();
                            mTextViewErrorDesc.setText(R.string.text_player_error_not_support);
                            mLoadingProgressBar.setVisibility(View.GONE);
                            mStartButton.setVisibility(View.VISIBLE);
                            break;
                        }
                        case MediaPlayer.MEDIA_ERROR_MALFORMED: {
                            stopPlayback();
                            mTextViewErrorDesc.setText(R.string.text_player_error_format);
                            mLoadingProgressBar.setVisibility(View.GONE);
                            mStartButton.setVisibility(View.VISIBLE);
                            break;
                        }
                        // Unmatched detail codes change no view; only the disconnect flag is
                        // cleared before the final state update.
                        default: {
                            if (wasDisconnected) {
                                wasDisconnected = false;
                            }
                            break;
                        }
                    }
                    break;
                }

            }
            // Every path that has used up its retries ends in state 2, for which updateStartIcon
            // shows the error image; if the state is already 2, nothing is redrawn.
            setStateAndUi(2);
        }
    }

    /**
     * Does nothing unless the view is playable or already in state 1. It then chooses a state
     * before starting the existing player: 3 if already playing or paused, 1 while a start request
     * is pending (lastState 3), otherwise 0.
     */
    public void resumeOrStart() {
        if (!isPlayable() && playState != 1) {
            return;
        }
        if (isPlaying() || isPlayingState()) {
            setStateAndUi(3);
        } else if (isPreparing()) {
            setStateAndUi(1);
        } else {
            setStateAndUi(0);
        }
        PlayerManager.getInstance().start();
    }

    /**
     * True when the manager has a player and this view is in state 4, the state pausePlayback
     * sets; callers use it to treat a paused player as resumable.
     */
    public boolean isPlayingState() {
        return PlayerManager.getInstance().hasPlayer() && playState == 4;
    }

    /**
     * The manager's playing flag is ignored while this view is in state 0 or 2, because isPlayable
     * is checked first.
     */
    public boolean isPlaying() {
        return isPlayable() && PlayerManager.getInstance().isPlaying();
    }


    /**
     * The vod (10001) and record (10000) types get fixed landscape in fullscreen and a visible
     * right-hand container.
     */
    boolean isFullscreenType() {
        return isVodType() || isRecordType();
    }

    boolean isVodType() {
        return videoType == 10001;
    }

    boolean isRecordType() {
        return videoType == 10000;
    }

    /**
     * The icon changes only when the manager reports that setVolume succeeded.
     */
    public void mute() {
        if (PlayerManager.getInstance().setVolume(0)) {
            updateMuteIcon(true);
        }
    }

    /**
     * Sets player volume to 1 and shows the unmuted icon when that succeeds. With juggleVolume set
     * and the music stream at 0, it also raises the system volume to a third of the maximum so
     * playback is audible; for example, a maximum of 15 gives 5.
     */
    public void setMuted(boolean juggleVolume) {
        if (PlayerManager.getInstance().setVolume(1)) {
            updateMuteIcon(false);
            if (juggleVolume && audioManager != null) {
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (volume <= 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 3,
                            AudioManager.FLAG_PLAY_SOUND);
                }
            }
        }
    }

    /**
     * Based only on lastState, which startPlayback, togglePlayPause and resumePlayback set to 3; a
     * later pause or completion changes it, so onPrepared no longer resumes.
     */
    boolean isPreparing() {
        return lastState == 3;
    }

    /**
     * Empty hooks for subclasses, reached from the stereo, back-from-stereo and lock buttons in
     * onClick.
     */
    protected void onSwitchStereo() {
    }

    protected void onStereoBack() {
    }

    protected void onLockMotion() {
    }

    /**
     * Sizes the container to full screen width at 16:9; for example, 1080 px wide gives 1080 * 9 /
     * 16 = 607 px after integer division. It edits the existing LayoutParams object in place.
     */
    protected void adjustPlayerHeight() {
        FrameLayout.LayoutParams params = (LayoutParams) mPlayerContainer.getLayoutParams();
        params.width = screenWidth;
        params.height = params.width * 9 / 16;
    }

    /**
     * Ignored for the preview type. A visible controller is hidden; otherwise updateStatusUi
     * redraws the current state, which marks the controller visible again and re-arms the timers
     * that state needs.
     */
    protected void toggleUi() {
        Log.i("CoverMediaController", "onClickUiToggle status = " + playState + " , visible = " + (mBottomContainer.getVisibility() == View.VISIBLE));
        if (!isPreview()) {
            if (controllerVisible)
                hideController();
            else {
                updateStatusUi();
            }
        }
    }

    protected void updateMuteIcon(boolean isMuted) {
        mMuteBtn.setImageResource(isMuted ? R.mipmap.ic_video_muted : R.mipmap.ic_video_mute);
    }

    /**
     * Counterpart of the registration in initView; until it runs, EventBus keeps a reference to
     * this view and keeps delivering events to it.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the same event codes togglePlayPause uses, 6 while playing and 7 otherwise, tagged
     * with videoId.
     */
    protected void postVideoEvent() {
        if (isPlaying()) {
            EventBus.getDefault().post(new CurrentVideoEvent(6, videoId));
        } else {
            EventBus.getDefault().post(new CurrentVideoEvent(7, videoId));
        }
    }

    void setDisplayMode(DisplayMode mode) {
        this.displayMode = mode;
    }

    /**
     * An empty argument list or true resets retryTimes, and false keeps it. The player is stopped
     * but not released, and state 5 is shown.
     */
    public void stopPlayback(boolean... autoDestroy) {
        if (autoDestroy.length <= 0 || autoDestroy[0]) {
            retryTimes = 0;
        }
        PlayerManager.getInstance().stop();
        setStateAndUi(5);
    }

    /**
     * lastState is set even when nothing is playing, so a prepare still in progress is not resumed
     * by onPrepared.
     */
    public void pausePlayback() {
        lastState = 4;
        if (isPlaying()) {
            setStateAndUi(4);
            PlayerManager.getInstance().pause();
        }
    }

    /**
     * When PlayerUtils.shouldShowNetworkTips is true, it only shows the prompt; with no source, it
     * shows a toast and releases the manager. Otherwise the manager prepares sourceUri and this
     * view becomes its listener. A throw during preparation is retried by recursion with a
     * released player until retryTimes reaches 5. onError then takes over, and its own retry rule
     * may allow one more attempt before the error display.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected synchronized void startPlayback() {
        if (PlayerUtils.shouldShowNetworkTips(getContext())) {
            showWifiWarning();
            return;
        }
        if (!hasUrl()) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.no_url));
            PlayerManager.getInstance().release();
            return;
        }
        // A non-Activity context makes this cast throw ClassCastException; the window flag keeps
        // the screen on during playback.
        Activity activity = (Activity) getContext();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            PlayerManager.getInstance().prepare(sourceUri);
            PlayerManager.getInstance().setListener(this);
        } catch (Exception ex) {
            Log.w("CoverMediaController", "Unable to open content: " + getUrl(), ex);
            if (retryTimes >= 5) {
                onError(PlayerManager.getInstance().getMediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            } else {
                retryTimes++;
                PlayerManager.getInstance().release();
                startPlayback();
            }
            return;
        }
        // State 1 shows the loading views, and lastState 3 marks the pending start that onPrepared
        // checks before resuming.
        setStateAndUi(1);
        lastState = 3;

        requestLayout();
        invalidate();
    }

    /**
     * release sets state 0, which makes isPlaying false, so togglePlayPause takes its start branch
     * whenever a source is set and the type is not preview.
     */
    public void stopAndToggle() {
        release();
        togglePlayPause();
    }

    /**
     * Clears both seek-bar progress levels and shows the default time text; the total comes from
     * getDuration, which is -1 when this view is not playable.
     */
    protected void resetProgressUi() {
        mProgressBar.setProgress(0);
        mProgressBar.setSecondaryProgress(0);
        mCurrentTimeTextView.setText(R.string.text_default_video_time);
        mTotalTimeTextView.setText(PlayerUtils.formatTime(getDuration()));
    }

    /**
     * The callback fires on every call, even without a source. When not playing, an existing
     * player whose source is unchanged is resumed; otherwise lastState is set to 3 and the source
     * is prepared afresh. When playing, the pause event is posted and playback paused.
     */
    public void togglePlayPause() {
        Log.i("CoverMediaController", "onClick start [" + this.hashCode() + "] ");
        if (mCallback != null) {
            mCallback.onStartClick(getUrl(), extras);
        }
        if (!hasUrl()) {
            setStateAndUi(0);
            return;
        }
        if (isPreview()) {
            return;
        }
        if (!isPlaying()) {
            if (!hasUrl()) {
                setStateAndUi(0);
                return;
            }
            EventBus.getDefault().post(new CurrentVideoEvent(6, videoId));
            if (PlayerManager.getInstance().hasPlayer() && !PlayerManager.getInstance().isSourceChanged(sourceUri)) {
                resumeOrStart();
            } else {
                lastState = 3;
                startPlayback();
            }
        } else {
            EventBus.getDefault().post(new CurrentVideoEvent(7, videoId));
            Log.d("CoverMediaController", "pauseVideo [" + this.hashCode() + "] ");
            pausePlayback();
        }
    }

    /**
     * Seeking is applied immediately only while playing or paused. Otherwise it is stored and replayed from
     * onInfo.
     */
    public void seekTo(long position) {
        // pendingSeek is cleared after an immediate seek so a later onInfo does not repeat it.
        if (isPlaying() || isPlayingState()) {
            PlayerManager.getInstance().seekTo(position);
            pendingSeek = 0;
        } else {
            pendingSeek = position;
        }
    }

    /**
     * Played percentage of the duration, with 0 replaced by 1 to avoid dividing by zero; for
     * example, 30000 ms of 120000 ms gives 100 * 30000 / 120000 = 25. When the view is not
     * playable, position is 0 and duration -1, so progress is 0.
     */
    protected void setTextAndProgress(int secProgress) {
        long position = getCurrentPosition();
        long duration = getDuration();
        if (duration == 0) {
            duration = 1;
        }
        // update progress bar
        int progress = (int) (100L * position / duration);
        updateProgress(progress, secProgress, position, getDuration());
    }

    /**
     * Zero values are skipped, so a zero reading leaves the bar where it was, and the primary
     * progress is also left alone while isSeeking is true. Both time labels are always rewritten.
     */
    protected void updateProgress(int progress, int secProgress, long currentTime, long totalTime) {

        if (!isSeeking) {
            if (progress != 0)
                mProgressBar.setProgress(progress);
        }
        if (secProgress != 0)
            mProgressBar.setSecondaryProgress(secProgress);

        Logger.logError("laffey", " time + " + currentTime + "\n" + getContext().getResources().getString(R.string.video_time_place_2, PlayerUtils.formatTime(currentTime), PlayerUtils.formatTime(totalTime)));
        mCurrentTimeTextView.setText(PlayerUtils.formatTime(currentTime));
        mTotalTimeTextView.setText(PlayerUtils.formatTime(totalTime));
    }

    /**
     * Acts only when the top activity is a NewsDetailActivity or EventActivity. Fullscreen vod and
     * record types lock landscape, other fullscreen types follow the sensor within landscape, and
     * non-fullscreen forces portrait, so isFullscreen must be updated before this call.
     */
    void updateOrientation() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity instanceof NewsDetailActivity || activity instanceof EventActivity) {
            activity.setRequestedOrientation(isFullscreen ? (isFullscreenType() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Repeating the current state does nothing, so timers and views are not reset. Without a
     * source, every state becomes 0; for example, setStateAndUi(3) with an empty URI stores 0 and
     * draws the idle views.
     */
    protected void setStateAndUi(int state) {
        if (playState == state) {
            return;
        }
        playState = !hasUrl() ? 0 : state;
        updateStatusUi();
    }

    /**
     * Only stores the values; no player call happens until startPlayback.
     */
    protected void setSource(Uri uri, Map<String, String> headers) {
        sourceUri = uri;
        this.headers = headers;
        sourceRetries = 0;
    }

    /**
     * State 100 draws the confirmation prompt that the comfirm_ok_btn click answers in onClick.
     */
    public void showWifiWarning() {
        setStateAndUi(100);
    }

    /**
     * A paused view goes through resumeOrStart. Otherwise state 1 is shown and, if nothing plays
     * yet, lastState is set to 3 so onPrepared can start it, and then the manager is told to
     * start.
     */
    public void resumePlayback() {
        if (isPlayingState()) {
            resumeOrStart();
        } else {
            setStateAndUi(1);
            if (!isPlaying()) {
                lastState = 3;
            }
            PlayerManager.getInstance().start();
        }
    }

    /**
     * Hides the controls 2500 ms after the most recent call; each call cancels the previous timer,
     * so touches that reschedule postpone hiding.
     */
    protected void scheduleHideController() {
        cancelHideTimer();
        hideTimer = new Timer();
        hideTask = new HideControllerTask();
        hideTimer.schedule(hideTask, 2500);
    }

    /**
     * After 30000 ms, ErrorTimeoutTask ends a state-1 wait as a timeout error. updateStatusUi
     * re-arms it on every state 0, 1 or 5 update, and hideController cancels it.
     */
    protected void scheduleErrorTimeout() {
        cancelErrorTimer();
        errorTimer = new Timer();
        errorTimeoutTask = new ErrorTimeoutTask();
        errorTimer.schedule(errorTimeoutTask, 30000);
    }

    protected void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        if (hideTask != null) {
            hideTask.cancel();
        }
    }

    protected void cancelErrorTimer() {
        if (errorTimer != null) {
            errorTimer.cancel();
        }
        if (errorTimeoutTask != null) {
            errorTimeoutTask.cancel();
        }
    }

    /**
     * Runs ProgressUpdateTask at once and then every 200 ms; started in state 3 for non-live types
     * and when a seek-bar touch ends.
     */
    protected void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressUpdateTask();
        progressTimer.schedule(progressTask, 0, 200);
    }

    protected void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Stops, releases and detaches from the shared manager, then shows state 0; retryTimes resets
     * unless false is passed, which handlePlayError does to keep counting.
     */
    public void release(boolean... autoDestroy) {
        if (autoDestroy.length <= 0 || autoDestroy[0]) {
            retryTimes = 0;
        }
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().release();
        PlayerManager.getInstance().setListener(null);
        setStateAndUi(0);
    }

    /**
     * isFullscreen is cleared first so updateOrientation picks portrait and the back button
     * follows hideBackButton alone. The dialog is dismissed and dropped, so the next
     * enterFullscreen builds a new one.
     */
    public void exitFullscreen() {
        isFullscreen = false;
        updateOrientation();
        if (fullscreenDialog != null) {
            fullscreenDialog.dismiss();
            fullscreenDialog = null;
        }
        mFullscreenButton.setImageResource(R.drawable.fullscreen_btn);
        mBackButton.setVisibility((hideBackButton && !isFullscreen) ? View.GONE : View.VISIBLE);
    }

    /**
     * When the manager reports this URL as playing in a list, the state-0 views and the list icon
     * are shown and no timer changes. Otherwise the cases fall through: 0 and 5 reset progress for
     * non-live types, 0, 5 and 1 arm the error timeout, and these plus 2, 4 and 100 stop the
     * progress and hide timers. State 3 starts progress updates for non-live types, clears
     * retryTimes and schedules hiding.
     */
    protected void updateStatusUi() {
        if (PlayerManager.getInstance().isPlayingInList(getUrl())) {
            updateViewsForState(0, controllerVisible);
            mStartButton.setImageResource(R.mipmap.ic_media_play_in_list);
            return;
        }
        switch (playState) {
            case 0:
            case 5:
                if (!isLive()) {
                    resetProgressUi();
                }
                // fall through
            case 1:
                scheduleErrorTimeout();
                // fall through
            case 2:
            case 4:
            case 100:
                cancelProgressTimer();
                cancelHideTimer();
                break;
            case 3:
                if (!isLive()) {
                    startProgressTimer();
                }
                retryTimes = 0;
                scheduleHideController();
                break;
        }
        Logger.logError("laffey", getUrl() + " current status " + playState);
        updateViewsForState(playState, controllerVisible);
    }

    /**
     * Preview type returns before anything changes. When visible is false, the controller is
     * marked visible and the thin bottom bar hidden because the full controls replace it. The text
     * colour is reset on each call because state 100 switches the message to white.
     */
    protected void updateViewsForState(int state, boolean visible) {
        if (isPreview()) {
            return;
        }
        if (!visible) {
            controllerVisible = true;
            mBottomProgressBar.setVisibility(View.INVISIBLE);
        }
        // Hidden on every call; only state 100 turns the confirm view back on.
        mComfirmContainer.setVisibility(GONE);
        if (Build.VERSION.SDK_INT >= 23) {
            mTextViewErrorDesc.setTextColor(getContext().getColor(R.color.b4_day));
        } else {
            mTextViewErrorDesc.setTextColor(getContext().getResources().getColor(R.color.b4_day));
        }
        switch (state) {
            case 0:
                mTopContainer.setVisibility(View.VISIBLE);
                mBackButton.setVisibility((hideBackButton && !isFullscreen) ? View.GONE : View.VISIBLE);
                // Vod and live types never show the centre start button in states 0, 3 or 4.
                mStartButton.setVisibility((isVodType() || isLive()) ? GONE : VISIBLE);
                mLoadingProgressBar.setVisibility(View.GONE);
                mTextViewErrorDesc.setVisibility((isLive()) ? View.VISIBLE : View.GONE);
                mThumbImageView.setVisibility(View.VISIBLE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                mBottomContainer.setVisibility(View.INVISIBLE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
                break;
            // This case leaves the start button, loading bar and message text as handlePlayError
            // set them.
            case 2:
                mTopContainer.setVisibility(View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
                mThumbImageView.setVisibility(View.VISIBLE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mTextViewErrorDesc.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                break;
            case 1:
                mTextViewErrorDesc.setVisibility(View.VISIBLE);
                mTopContainer.setVisibility(View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
                mLoadingProgressBar.setVisibility(View.VISIBLE);
                mThumbImageView.setVisibility(View.INVISIBLE);
                mStartButton.setVisibility(View.GONE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
                mTextViewErrorDesc.setText(R.string.player_init);
                break;
            case 3:
                mTextViewErrorDesc.setVisibility(View.GONE);
                mTopContainer.setVisibility(View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
                mThumbImageView.setVisibility(View.INVISIBLE);
                mMask.setVisibility(View.VISIBLE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mLoadingProgressBar.setVisibility(View.GONE);
                mStartButton.setVisibility((isVodType() || isLive()) ? GONE : VISIBLE);

                break;
            case 4:
                mMask.setVisibility(View.VISIBLE);
                mTopContainer.setVisibility(View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
                mStartButton.setVisibility((isVodType() || isLive()) ? GONE : VISIBLE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                mLoadingProgressBar.setVisibility(View.GONE);
                mTextViewErrorDesc.setVisibility(View.GONE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mThumbImageView.setVisibility(View.VISIBLE);
                break;
            // Live streams show the live-over text, and other types rewind the bar and labels to
            // zero.
            case 5:
                if (isLive()) {
                    mTextViewErrorDesc.setText(R.string.text_live_over);
                } else {
                    mProgressBar.setProgress(0);
                    mCurrentTimeTextView.setText(PlayerUtils.formatTime(0));
                    mTotalTimeTextView.setText(PlayerUtils.formatTime(getDuration()));
                }
                mTextViewErrorDesc.setVisibility(isLive() ? View.VISIBLE : View.GONE);
                mStartButton.setVisibility((isLive()) ? View.GONE : View.VISIBLE);
                mLoadingProgressBar.setVisibility(View.GONE);
                mBackButton.setVisibility((hideBackButton && !isFullscreen) ? View.GONE : View.VISIBLE);
                mBottomContainer.setVisibility(View.VISIBLE);
                mThumbImageView.setVisibility(View.VISIBLE);
                mMiddleContainer.setVisibility(View.VISIBLE);
                mMask.setVisibility(View.VISIBLE);
                mRightContainer.setVisibility((isFullscreenType()) ? View.VISIBLE : View.INVISIBLE);
                break;
            case 100: {
                // With showController false, state 100 changes nothing in this block, so the
                // previous views stay.
                if (showController) {
                    mBottomContainer.setVisibility(View.INVISIBLE);
                    mMiddleContainer.setVisibility(View.VISIBLE);
                    mMask.setVisibility(View.VISIBLE);
                    mStartButton.setVisibility(View.GONE);
                    mLoadingProgressBar.setVisibility(View.GONE);
                    mTopContainer.setVisibility(isFullscreen ? View.VISIBLE : View.GONE);
                    mTextViewErrorDesc.setVisibility(View.VISIBLE);
                    mTextViewErrorDesc.setText(R.string.tips_not_wifi);
                    mTextViewErrorDesc.setTextColor(Color.WHITE);
                    mComfirmContainer.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        // Applied after the switch, so showController overrides every case for the bottom
        // container.
        mBottomContainer.setVisibility(showController ? VISIBLE : GONE);
        updateStartIcon();
    }

    /**
     * Pause image in state 3, error image in state 2, play image otherwise.
     */
    protected void updateStartIcon() {
        switch (playState) {
            case 3:
                mStartButton.setImageResource(R.mipmap.ic_media_pause);
                break;
            case 2:
                mStartButton.setImageResource(R.mipmap.ic_media_error_normal);
                break;
            default:
                mStartButton.setImageResource(R.mipmap.ic_media_play);
                break;
        }
    }

    /**
     * Controls are hidden only for playable views, vod types or the prompt state, but the error
     * timer is cancelled in every case. For non-live vod types, the thin bottom progress bar takes
     * over from the hidden controls.
     */
    protected void hideController() {
        if (isPlayable() || isVodType() || playState == 100) {
            controllerVisible = false;
            mTopContainer.setVisibility(View.INVISIBLE);
            mBottomContainer.setVisibility(View.INVISIBLE);
            if (!isLive() && (isVodType())) {
                mBottomProgressBar.setVisibility(View.VISIBLE);
            } else {
                mBottomProgressBar.setVisibility(View.INVISIBLE);
            }
            mMiddleContainer.setVisibility(View.INVISIBLE);
            mThumbImageView.setVisibility(View.INVISIBLE);
            mMask.setVisibility(View.INVISIBLE);
            mRightContainer.setVisibility(View.INVISIBLE);
            mComfirmContainer.setVisibility(View.GONE);
        }
        cancelErrorTimer();
    }

    /**
     * False for null and for a URI whose string form is empty, which setVideoPath produces from a
     * null path.
     */
    boolean hasUrl() {
        return sourceUri != null && !TextUtils.isEmpty(sourceUri.toString());
    }

    boolean isLive() {
        return videoType == 10002;
    }

    boolean isRecorded() {
        return videoType == 10004;
    }

    boolean isPreview() {
        return videoType == 10005;
    }

    public boolean isNotLive() {
        return !isLive();
    }

    public int getBufferPercentage() {
        if (PlayerManager.getInstance().hasPlayer()) {
            return bufferPercent;
        }
        return 0;
    }

    /**
     * Returns 0 unless the view is playable, so progress updates read 0 in states 0 and 2.
     */
    public long getCurrentPosition() {
        if (isPlayable()) {
            return PlayerManager.getInstance().getCurrentPosition();
        } else {
            return 0;
        }
    }

    /**
     * True only for state 5 while the manager still holds a player.
     */
    boolean isCompleted() {
        return PlayerManager.getInstance().hasPlayer() && playState == 5;
    }

    DisplayMode getDisplayMode() {
        return displayMode;
    }

    /**
     * Returns -1 rather than 0 when not playable, so callers can tell an unknown duration from a
     * zero-length one.
     */
    public long getDuration() {
        if (isPlayable()) {
            return PlayerManager.getInstance().getDuration();
        } else {
            return -1L;
        }
    }

    String getUrl() {
        return sourceUri == null ? "" : sourceUri.toString();
    }

    /**
     * States 0 and 2, which release and the error path set, make the view unplayable even when the
     * manager holds a player.
     */
    public boolean isPlayable() {
        return PlayerManager.getInstance().hasPlayer() && playState != 2 && playState != 0;
    }

    public boolean isNotLiveAgain() {
        return !isLive();
    }

    //------------------------------- 以下是播放器接口、事件处理回调 --------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetStatusChangeEvent event) {
        // Delivered on the main thread by EventBus. When the network tip check passes, playback
        // pauses into state 4, the prompt state 100 is drawn, and wasDisconnected is set.
        if (PlayerUtils.shouldShowNetworkTips(getContext())) {
            pausePlayback();
            setStateAndUi(100);
            wasDisconnected = true;
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
        bufferPercent = percent;
    }

    /**
     * Dispatches by view id. The fullscreen toggle first stores the current position in
     * resumePosition so a later prepare can seek back to it. The confirm button sets
     * PlayerUtils.allowMobileNetwork before calling startPlayback, whose first step is the network
     * tip check. The mute button toggles according to the manager's current mute state, and
     * unmuting also raises a silent system volume.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.surface_container:
                if (mCallback != null) {
                    if (isFullscreen) {
                        mCallback.onFullscreenSurfaceClick(getUrl(), extras);
                    } else {
                        mCallback.onSurfaceClick(getUrl(), extras);
                    }
                }
                break;
            case R.id.fullscreen:
                Log.i("CoverMediaController", "onClick fullscreen [" + this.hashCode() + "] ");
                long position = PlayerManager.getInstance().getCurrentPosition();
                resumePosition = position;
                if (isFullscreen) {
                    exitFullscreen();
                } else {
                    enterFullscreen();
                }
                break;
            case R.id.start:
                togglePlayPause();
                break;
            case R.id.switch_stereo:
                onSwitchStereo();
                break;
            case R.id.lock_motion:
                onLockMotion();
                break;
            case R.id.vr_stereo_back:
                onStereoBack();
                break;
            case R.id.video_back:
                onBackPressed();
                break;
            case R.id.controller_container:
                hideController();
                break;
            case R.id.comfirm_ok_btn:
                PlayerUtils.allowMobileNetwork = true;
                startPlayback();
                break;
            case R.id.mute_btn: {
                if (PlayerManager.getInstance().isMuted()) {
                    setMuted(true);
                } else {
                    mute();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * resumePosition is set to -1 so onPrepared does not seek. Live streams return to loading and
     * resume; other types record completion in lastState and state 5, leave fullscreen and detach
     * the display view.
     */
    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        resumePosition = -1;
        if (isLive()) {
            setStateAndUi(1);
            resumePlayback();
        } else {
            lastState = 5;
            setStateAndUi(5);
            if (isFullscreen) {
                exitFullscreen();
            }
            PlayerManager.getInstance().setDisplayView(null);
        }
    }

    /**
     * LiveEvent is posted only while the view is attached to a window. Code -38 is posted but kept
     * out of handlePlayError. Returning true reports the error as handled to the player.
     */
    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int framework_err, int arg2) {
        if (getWindowToken() != null) {
            EventBus.getDefault().post(new LiveEvent(framework_err));
        }
        if (framework_err != -38) {
            handlePlayError(framework_err, arg2);
        }
        return true;
    }

    /**
     * Buffering start shows the loading state. Buffering end or the first rendered frame shows
     * state 3 and replays a stored pendingSeek. Always returns true.
     */
    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                setStateAndUi(1);
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                setStateAndUi(3);
                if (pendingSeek > 0) {
                    seekTo(pendingSeek);
                }
                break;
            }
            case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                this.rotation = extra;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Starts playback only while a start is pending (lastState 3), so a pause before preparation
     * finishes keeps the player stopped. Audio focus is requested only when the back button is not
     * hidden, and a positive resumePosition is sought once and then cleared.
     */
    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        if (isPreparing()) {
            resumePlayback();
            if (!hideBackButton) {
                AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            if (resumePosition > 0) {
                seekTo(resumePosition);
                resumePosition = 0;
            }
        }
    }

    /**
     * Only user drags compute a target; for example, progress 40 of a 200000 ms video gives 40 *
     * 200000 / 100 = 80000 ms. The seek itself happens in onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekTarget = (progress) * getDuration() / 100;
            Logger.logError("laffey", "time:" + seekTarget + " progress:" + progress + " duration:" + getDuration());
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mediaPlayer) {
        Logger.logError("laffey", " time " + mediaPlayer.getCurrentPosition() + " total " + mediaPlayer.getDuration());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Applies the drag target through seekTo, which defers it when not playing, and records the
     * drag with RecordManager.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTo(seekTarget);
        RecordManager.record(RecordManager.Where.PAGE_VIDIO, RecordManager.Action.DRAG_VIDIO_SEEKBAR);
    }

    /**
     * Only the seek bar is handled, and other views get false. On press, each ancestor is told not
     * to intercept touches so a scrolling parent cannot take the drag, and hiding is postponed. On
     * release, interception is allowed again, progress updates restart for non-live types, and
     * hiding is rescheduled. Returning false lets the SeekBar process the event itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id != R.id.progress) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("CoverMediaController", "onTouch bottomProgress actionUp [" + this.hashCode() + "] ");
                ViewParent vpdown = getParent();
                if (vpdown != null)
                    while (vpdown != null) {
                        vpdown.requestDisallowInterceptTouchEvent(true);
                        vpdown = vpdown.getParent();
                    }
                cancelHideTimer();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("CoverMediaController", "onTouch bottomProgress actionDown [" + this.hashCode() + "] ");
                if (!isLive()) {
                    startProgressTimer();
                }
                ViewParent vpup = getParent();
                if (vpup != null)
                    while (vpup != null) {
                        vpup.requestDisallowInterceptTouchEvent(false);
                        vpup = vpup.getParent();
                    }
                scheduleHideController();
                break;
        }
        return false;
    }

    /**
     * Reads size and sample aspect ratio from the player object rather than from the callback
     * arguments.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        this.sarNum = mediaPlayer.getVideoSarNum();
        this.sarDen = mediaPlayer.getVideoSarDen();
    }

    /**
     * Keys pass to the superclass while this URL plays in a list. Back exits fullscreen only when
     * in fullscreen. Volume down with a zero stream mutes; at any higher volume it falls through
     * to the volume-up case, which unmutes the player without changing the system volume.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (PlayerManager.getInstance().isPlayingInList(getUrl())) {
            return super.onKeyUp(keyCode, event);
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isFullscreen)
                    return super.onKeyUp(keyCode, event);
                onBackPressed();
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                    mute();
                    return true;
                }
            case KeyEvent.KEYCODE_VOLUME_UP:
                setMuted(false);
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }


    /**
     * Outside fullscreen, only a NewsDetailActivity on top of the stack is finished; other
     * activities stay open.
     */
    public void onBackPressed() {
        if (isFullscreen) {
            exitFullscreen();
        } else {
            Activity activity = ActivityStack.getInstance().getCurrentActivity();
            if (activity instanceof NewsDetailActivity) {
                activity.finish();
            }
        }
    }

    /**
     * The dialog is created once and reused, and shown only if hidden. With isFullscreen true, the
     * back button is always visible here.
     */
    public void enterFullscreen() {
        isFullscreen = true;
        updateOrientation();
        if (fullscreenDialog == null) {
            fullscreenDialog = new FullscreenDialog(getContext(), this);
        }
        if (!fullscreenDialog.isShowing())
            fullscreenDialog.show();
        mTopContainer.setVisibility(View.VISIBLE);
        mFullscreenButton.setImageResource(R.drawable.fullscreen_back_btn);
        mBackButton.setVisibility((hideBackButton && !isFullscreen) ? View.GONE : View.VISIBLE);
    }

    //------------------------------- 结束 --------------------------------

    //------------------------------- 以下是业务暴露接口 --------------------------------
    public void setDefaultImage(String url) {
        ImageLoader.getInstance().loadImage(getContext(), url, mThumbImageView, R.mipmap.rmt_no_logo_default_image_16_9, R.mipmap.rmt_no_logo_default_image_16_9);
    }

    /**
     * Binding must follow inflation because ButterKnife looks up the ids in the inflated tree. The
     * view takes focus so onKeyUp receives key events. The seek bar gets both a change listener
     * and a touch listener. Screen size is read before adjustPlayerHeight uses the width.
     */
    protected void initView() {
        View.inflate(getContext(), R.layout.media_layout_live, this);
        ButterKnife.bind(this);
        videoWidth = 0;
        videoHeight = 0;
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        mStartButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        mBottomContainer.setOnClickListener(this);
        mTextureViewContainer.setOnClickListener(this);
        mSwitchStereo.setOnClickListener(this);
        mLockMotionBtn.setOnClickListener(this);
        mProgressBar.setOnTouchListener(this);
        mSterroBackBtn.setOnClickListener(this);
        mControllerContainer.setOnTouchListener(this);
        mBackButton.setOnClickListener(this);
        mComfirmContainer.setOnClickListener(this);
        mMuteBtn.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);

        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Subscribes to NetStatusChangeEvent; unregisterEventBus undoes this.
        EventBus.getDefault().register(this);
        // The mute icon starts from the shared manager's state rather than a per-view flag.
        updateMuteIcon(PlayerManager.getInstance().isMuted());
        adjustPlayerHeight();
    }

    public void setTitleText(String title) {
        this.title = title;
        mTitleTextView.setText(title);
    }

    /**
     * Tag sent with each CurrentVideoEvent this view posts.
     */
    protected long videoId;

    public void setHasNextTips(boolean hasNextTips) {
        this.hasNextTips = hasNextTips;
    }

    public void setShowController(boolean showController) {
        this.showController = showController;
    }

    /**
     * 配置视频地址
     */
    public void setVideoPath(String videoPath) {
        // A null path becomes an empty URI, so hasUrl is false, and the current headers are kept.
        // With a source, autoPlay chooses between startPlayback and state 0. Without one,
        // lastState is also reset to 0 so onPrepared will not resume.
        setSource(Uri.parse(videoPath == null ? "" : videoPath), headers);
        if (hasUrl()) {
            if (autoPlay) {
                startPlayback();
            } else {
                setStateAndUi(0);
            }
        } else {
            setStateAndUi(0);
            lastState = 0;
        }
    }

    /**
     * 设置视频类型
     *
     * @param videoType
     */
    void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    /**
     * 设置观众数量
     *
     * @param watcherNum
     */
    public void setWatcherNum(String watcherNum) {
        // The count is shown only for the live, recorded and preview types.
        mWatcherNumTextView.setText(watcherNum);
        if (isLive() || isRecorded() || isPreview()) {
            mWatcherNumTextView.setVisibility(VISIBLE);
        } else {
            mWatcherNumTextView.setVisibility(GONE);
        }
    }

    /**
     * 设置dataSource
     *
     * @param url      视频地址
     * @param objects  ({@link Boolean} 是否立即播放、{@link Integer} 视频类型 {@code videoType}和{@link Boolean} 是否隐藏返回键|[{@link String} 标题]、[{@link String}默认图片地址]})
     */
    public void setDataSource(String url, Object... objects) {
        // Each extra is cast by position, so a value of the wrong type throws ClassCastException;
        // autoPlay also requires a non-empty url. The type is set before the per-type visibility
        // block, and setVideoPath runs last so it sees the new autoPlay and type.
        if (objects.length > 0) {
            autoPlay = (boolean) objects[0] && !TextUtils.isEmpty(url);
        }
        if (objects.length > 1) {
            setVideoType((int) objects[1]);
        }
        if (objects.length > 2) {
            hideBackButton = (boolean) objects[2];
        }
        if (objects.length > 3) {
            setTitleText((String) objects[3]);
        }
        if (objects.length > 4) {
            setDefaultImage((String) objects[4]);
        }
        // Kept and passed to the callback on start and surface clicks.
        extras = objects;
        // State 0 is drawn first and the per-type block then overrides it; the default type 10003
        // matches no branch and leaves the state-0 layout.
        setStateAndUi(0);
        // The preview type shows only the thumbnail and title bar; updateViewsForState returns
        // early for preview, so these settings stay.
        if (isPreview()) {
            mBottomContainer.setVisibility(INVISIBLE);
            mMiddleContainer.setVisibility(INVISIBLE);
            mRightContainer.setVisibility(INVISIBLE);
            mThumbImageView.setVisibility(View.VISIBLE);
            mTopContainer.setVisibility(VISIBLE);
            mTitleTextView.setVisibility(VISIBLE);
        } else if (isLive()) {
            mProgressBar.setVisibility(View.INVISIBLE);
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            mTotalTimeTextView.setVisibility(View.INVISIBLE);
            mTitleTextView.setVisibility(View.VISIBLE);
        } else if (isRecorded()) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mCurrentTimeTextView.setVisibility(View.VISIBLE);
            mTotalTimeTextView.setVisibility(View.VISIBLE);
        } else if (isVodType()) {
            mTopContainer.setVisibility(View.VISIBLE);
            mMask.setVisibility(View.INVISIBLE);
            mBottomContainer.setVisibility(View.VISIBLE);
            mMiddleContainer.setVisibility(View.INVISIBLE);
            mRightContainer.setVisibility(View.VISIBLE);
            mThumbImageView.setVisibility(View.INVISIBLE);
            mTitleTextView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            mCurrentTimeTextView.setVisibility(View.INVISIBLE);
            mTotalTimeTextView.setVisibility(View.INVISIBLE);
        } else if (isRecordType()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mCurrentTimeTextView.setVisibility(View.VISIBLE);
            mTotalTimeTextView.setVisibility(View.VISIBLE);
        }
        mBackButton.setVisibility((hideBackButton && !isFullscreen) ? View.GONE : View.VISIBLE);
        setVideoPath(url);
    }
    //------------------------------- 结束 --------------------------------

    //------------------------------- 以下是定时任务处理 --------------------------------
    private class ProgressUpdateTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so the update is posted to handler to touch views on that
            // handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setTextAndProgress(0);
                }
            });
        }
    }

    private class HideControllerTask extends TimerTask {
        @Override
        public void run() {
            // Needs an Activity context to reach the UI thread, and checks controllerVisible again
            // there because it may have changed since scheduling.
            if (getContext() == null || !(getContext() instanceof Activity))
                return;
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (controllerVisible) {
                        hideController();
                    }
                }
            });
        }
    }

    private class ErrorTimeoutTask extends TimerTask {
        @Override
        public void run() {
            // Ignored while this URL plays in a list. The state-1 test reads playState on the
            // Timer thread; only the error handling moves to the UI thread.
            if (PlayerManager.getInstance().isPlayingInList(getUrl())) {
                return;
            }
            if (playState == 1) {
                if (getContext() == null || !(getContext() instanceof Activity))
                    return;
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //阻止进入重试
                        retryTimes = 10;
                        // MEDIA_ERROR_UNKNOWN falls to the arg2 switch, where TIMED_OUT resumes a
                        // live stream with the timeout message and stops other types before state
                        // 2 is set.
                        handlePlayError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_TIMED_OUT);
                    }
                });
            } else {
                // Any state other than 1 means loading has ended, so the task cancels itself.
                cancel();
            }
        }
    }
    //------------------------------- 结束 --------------------------------
}
