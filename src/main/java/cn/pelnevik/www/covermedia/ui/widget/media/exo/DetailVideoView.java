/*
 * Drives the video detail screen: a single video is bound, played through the inherited ExoPlayer
 * session, and shown with overlay controls, account details, counters and ad links. bindEntity
 * starts a session and calls setEntityAndRefresh, which runs bindVideoInfo to fill every info view
 * from the held VideoEntity. Playback changes arrive through setPlayStateWithError, which records
 * the new state code and routes to onReset, onPrepare, onError, onPlay, onStopped or
 * onNeedConfirm; each sets which controls show, and showController and hideController then apply
 * the saved container visibilities. Clicks come through onClick and the per-button listeners,
 * which log an analytics record and then call the host callback or a server endpoint. EventBus
 * events from elsewhere in the app change the praise, collect, comment and follow views so they
 * match other screens; bindEntity registers the view for them.
 */
package cn.pelnevik.www.covermedia.ui.widget.media.exo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.util.StatusBarUtils;
import app.http.client.HttpResultObserver;
import app.http.client.HttpUtil;
import app.social.callback.CancelableTask;
import app.social.core.LoginManager;

import cn.pelnevik.fuction.player.ctrl.ParamHolder;
import cn.pelnevik.lib.common.manager.EmotionManager;
import cn.pelnevik.lib.http.data.entity.HttpResultEntity;
import cn.pelnevik.lib.imageloader.ImageLoader;
import cn.pelnevik.lib.third.data.BaseLoginResultEntity;
import cn.pelnevik.lib.views.imageview.WrapHeightImageView;
import cn.pelnevik.www.covermedia.FMApplication;
import cn.pelnevik.www.covermedia.data.entity.VideoEntity;
import cn.pelnevik.www.covermedia.event.CollectStateChangeEvent;
import cn.pelnevik.www.covermedia.event.CommentModifyEvent;
import cn.pelnevik.www.covermedia.event.DynamicNewCommentEvent;
import cn.pelnevik.www.covermedia.event.FansFollowEvent;
import cn.pelnevik.www.covermedia.event.HideVideoGuideEvent;
import cn.pelnevik.www.covermedia.event.PraiseStateChangeEvent;
import cn.pelnevik.www.covermedia.event.ProfileUpdateEvent;
import cn.pelnevik.www.covermedia.helper.ChannelSession;
import cn.pelnevik.www.covermedia.helper.ScoreTaskManager;
import cn.pelnevik.www.covermedia.helper.ThreadPoolManager;
import cn.pelnevik.www.covermedia.module.topic.home.TopicHomeActivity;
import cn.pelnevik.www.covermedia.navigation.FollowActions;
import cn.pelnevik.www.covermedia.record.RecordManager;
import cn.pelnevik.www.covermedia.ui.activity.BaseActivity;
import cn.pelnevik.www.covermedia.ui.widget.ExpandTextView;
import cn.pelnevik.www.covermedia.ui.widget.GsonProvider;
import cn.pelnevik.www.covermedia.ui.widget.floating.FloatingText;
import cn.pelnevik.www.covermedia.util.NavigationBarUtils;
import cn.pelnevik.www.covermedia.util.NetworkUtils;
import cn.pelnevik.www.covermedia.util.NumberFormatUtils2;
import cn.pelnevik.www.covermedia.util.ToastUtils;

import com.aheading.news.langzhong.R;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;

import app.player.exo.util.NetworkPolicy;
import app.util.ProgressCache;
import app.player.exo.util.TimeFormatter;
import app.player.view.BasePlayerView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 视频详情页
 */
public class DetailVideoView extends BasePlayerView {
    /**
     * Dimming layer over the video; every state handler and showController make it visible.
     */
    protected View maskView;
    /**
     * Stays visible outside fullscreen even when hideController runs, so isControllerVisible does
     * not check it.
     */
    protected ViewGroup topContainer;//上部标题和按钮区
    protected ViewGroup bottomContainer;
    protected ViewGroup midContainer;//中部按钮容器

    ViewGroup infoButtons;//点赞评论底部操作区
    ViewGroup accountInfoContainer;//账号视图
    /**
     * Selects how controls are shown. When true, showController applies the saved top/mid/bottom
     * visibilities and the state handlers take their fuller branch. When false, all three
     * containers are shown and the handlers take the shorter branch. hideController and
     * pauseIfPlaying set it. stopPlayback, onError, onPlayerClick and an offline togglePlay clear
     * it.
     */
    boolean controlsVisibleFlag = true;
    protected ImageView startButton;
    protected TextView currentTimeView;//进度时间
    protected TextView totalTimeView;//总时间
    ImageView fullscreenButton;//全屏设置按钮
    ViewGroup infoAboveAdContainer;
    protected SeekBar seekBar;

    protected TextView errorDescView;
    protected TextView confirmOkButton;//移动网络继续播放按钮

    TextView sourceNameView;
    TextView praiseButton;//点赞
    TextView commentButton;//评论
    TextView shareButton;//分享
    TextView collectButton;//收藏
    TextView goAdButton;
    ImageView adTagView;
    TextView topicNameView;
    ImageView backButton;
    ImageView muteButton;
    /**
     * Entity currently bound. Most methods read it without a null check, so bindEntity or
     * setEntityAndRefresh must run before clicks, events or state changes arrive.
     */
    VideoEntity videoEntity;
    /**
     * Host hooks for comment, share, play and link actions. Every call site checks it for null, so
     * an unset callback just drops those actions.
     */
    VideoDetailCallback callback;

    protected  ProgressBar miniProgress;
    protected  ProgressBar loadingProgress;

    /**
     * Saved visibility for the top container. setPlayStateWithError writes these three values for
     * each state, and showController reads them while controlsVisibleFlag is true.
     */
    protected int topVisibility;
    protected int midVisibility;
    protected int bottomVisibility;

    ViewGroup moreInfoContainer;
    WrapHeightImageView thumbImageView;

    View controllerMaskView;

    ExpandTextView summaryTitleView;

    private FloatingText praiseToast;

    /**
     * Remembers whether the brief is expanded, so that when bindVideoInfo runs again it restores
     * the summary view's visibility and does not collapse it.
     */
    private boolean summaryExpanded = false;

    /**
     * Guard for startHideTimer. Nothing in this class sets it back to false, so from here the
     * timer is started at most once for each view instance.
     */
    private boolean hideTimerRunning = false;

    ImageView accountAvatarView;
    ImageView accountTagView;
    TextView accountNameView;
    ImageView followButton;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void loadCover(String url) {

    }

    @Override
    protected void initView(AttributeSet attrs) {
        super.initView(attrs);
        // Takes audio focus for music playback as soon as the view is built. setPlayStateWithError
        // asks for it again on each entry to the playing state.
        AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (null != audioManager) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // The builder needs an Activity, so this view must be inflated with an Activity context or
        // this cast throws ClassCastException.
        FloatingText.FloatingTextBuilder builder = new FloatingText.FloatingTextBuilder((Activity) getContext());
        builder.setTextColor(Color.RED);
        builder.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.trans_font_size));
        // The offset is negative so the "+1" floating text appears above the praise button it is
        // shown over.
        builder.setOffsetY(0 - getContext().getResources().getDimensionPixelSize(R.dimen.trans_y_offset));
        builder.setText("+1");
        praiseToast = builder.build();
        video16x9=false;
    }

    @Override
    protected boolean isControllerVisible() {
        // Top is left out because hideController keeps the top container visible outside
        // fullscreen. Only the mid or bottom container counts as the controller being shown.
        return hasController()&&(midContainer.getVisibility() == VISIBLE||bottomContainer.getVisibility() == VISIBLE);
    }

    protected void initProgressControls() {
        currentTimeView = findViewById(R.id.lib_exo_video_player_current);
        seekBar = findViewById(R.id.lib_exo_video_player_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // Converts the 0–100 bar position into milliseconds. For example, a 200000
                        // ms video with the thumb at 25 gives 200000 × 25 / 100 = 50000. Position
                        // 0 gives 0 and no seek happens, because seekToWindow ignores values that
                        // are not positive.
                        seekOffset = (int) (videoPlayer.getDuration() * progress / 100);
                        if (seekOffset > 0)
                            seekToWindow(seekOffset);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
        }
        totalTimeView = findViewById(R.id.lib_exo_video_player_total);
        fullscreenButton = findViewById(R.id.lib_exo_video_player_fullscreen);
        // Hidden at first. setPlayStateWithError and the state handlers show it again when
        // videoCanFullscreen is true.
        fullscreenButton.setVisibility(GONE);
        fullscreenButton.setOnClickListener(this);

    }

    protected void initStartControls() {
        startButton = findViewById(R.id.lib_exo_video_player_start);
        // This listener replaces any click handling for the start button through onClick. Pressing
        // it pauses a playing video through stopPlay; in any other state it goes through
        // togglePlay's network and confirmation checks.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((isCurrentlyPlaying())) {
                    stopPlay();
                } else {
                    togglePlay();
                }
            }
        });
        loadingProgress = findViewById(R.id.lib_exo_video_player_loading);
        errorDescView = findViewById(R.id.lib_exo_video_player_error_desc);
        confirmOkButton = findViewById(R.id.lib_exo_video_player_confirm_ok_btn);
        // The continue-on-mobile button is handled in onClick, which calls confirmPlayOnMobile.
        confirmOkButton.setOnClickListener(this);
    }

    protected void initTopControls() {
        backButton = findViewById(R.id.lib_exo_video_player_video_back);
        muteButton = findViewById(R.id.player_mute_btn);
        muteButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * Finds the info-area views and routes their clicks to onClick. Praise and collect get their
     * own listeners later in updatePraiseButton and updateCollectButton, because those listeners
     * hold per-entity state.
     */
    private void initViews() {
        infoAboveAdContainer = findViewById(R.id.info_above_ad_btn_container);
        accountInfoContainer = findViewById(R.id.account_info_container);

        accountAvatarView = findViewById(R.id.account_avatar);
        accountTagView = findViewById(R.id.account_tag);
        accountNameView = findViewById(R.id.account_nickname);

        followButton = findViewById(R.id.account_follow_btn);

        topicNameView = findViewById(R.id.topic_name);

        summaryTitleView = findViewById(R.id.video_desc_title);
        summaryView = findViewById(R.id.tv_summary);
        infoButtons = findViewById(R.id.info_btns);
        praiseButton = findViewById(R.id.video_praise_btn);
        commentButton = findViewById(R.id.video_comment_btn);
        shareButton = findViewById(R.id.video_share_btn);
        collectButton = findViewById(R.id.video_collect_btn);
        sourceNameView = findViewById(R.id.source_name);

        adTagView = findViewById(R.id.video_detail_ad_tag);
        goAdButton = findViewById(R.id.video_detail_go_ad_btn);
        controllerMaskView = findViewById(R.id.lib_exo_video_player_controller_mask);

        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        topicNameView.setOnClickListener(this);
        accountNameView.setOnClickListener(this);
        followButton.setOnClickListener(this);
        accountAvatarView.setOnClickListener(this);
        accountTagView.setOnClickListener(this);
        goAdButton.setOnClickListener(this);
        sourceNameView.setOnClickListener(this);

    }

    /**
     * Called with the current mute state, so it flips it. When muted, it stores false in the
     * shared ParamHolder flag and unmutes. When unmuted, it stores true and mutes.
     * toggleMuteByGlobal reads the same flag, so the choice carries over to later binds and to
     * playback restarts.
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

    public void stopPlayback(boolean clear) {
        // The flag is cleared before release so that the reset to state 0 takes onReset's short
        // branch, which shows the cover image again.
        controlsVisibleFlag = false;
        release(clear);
    }

    protected void cancelHideTimer() {
        if (null != hideTimer) {
            hideTimer.cancel();
        }
    }

    protected void confirmPlayOnMobile() {
        // Stores the user's approval of mobile-data playback before retrying, so togglePlay's
        // NetworkPolicy check can move on to playNow.
        NetworkPolicy.setMobilePlayAllowed(true);
        togglePlay();
    }

    public VideoEntity getVideoData() {
        return videoEntity;
    }

    /**
     * Five-second countdown that ticks once each progress period. A score task is counted only if
     * the last tick saw at most two periods remaining. For example, with a 1000 ms period, a tick
     * at 2000 ms or less sets nearEnd, and onFinish then calls onVideoDetail.
     */
    CountDownTimer hideTimer = new CountDownTimer(5000, progressPeriodMs) {
        boolean nearEnd = false;

        @Override
        public void onTick(long millisUntilFinished) {
            nearEnd = millisUntilFinished <= 2 * progressPeriodMs;
        }

        @Override
        public void onFinish() {
            if (nearEnd) {
                ScoreTaskManager.getInstance().onVideoDetail();
            }
        }
    };

    /**
     * Hides the info and action areas plus the back and mute buttons. The containers keep their
     * own visibility.
     */
    public void hideControls() {
        moreInfoContainer.setVisibility(GONE);
        infoButtons.setVisibility(GONE);
        backButton.setVisibility(GONE);
        muteButton.setVisibility(GONE);
    }


    /**
     * 绑定单个视频
     */
    public void bindEntity(VideoEntity videoEntity) {
        // Order matters. The session is set up and the state is set to preparing before
        // setEntityAndRefresh stores the entity. getType on the cache line reads videoEntity, so
        // it must come after that call. Mute is first copied from the shared flag and then applied
        // to the player.
        playSingle(new StreamSource(videoEntity.getNews_id(), videoEntity.getVideoUrl()));
        setMuted(ParamHolder.getInstance().isEnabled());
        toggleMuteByGlobal();
        detachPlayerBinding();
        setPlayState(1);
        setEntityAndRefresh(videoEntity);
        layoutSurfaceForRatio();
        resetProgressViews();
        videoUseCache = getType() == 1;
        // EventBus throws if a subscriber registers twice, so a second bindEntity on the same view
        // checks first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Puts the time label, mini progress bar and seek bar back to zero. It is used on bind, reset
     * and release.
     */
    private void resetProgressViews() {
        currentTimeView.setText(TimeFormatter.formatTime(0L));
        if (null != miniProgress) {
            miniProgress.setProgress(0);
        }
        if (null != seekBar) {
            seekBar.setProgress(0);
        }
    }

    /**
     * Sizes the surface to a 16:9 box across the full screen width. For example, a width of 1080
     * gives 1080 × 9 / 16 = 607 (integer division) before the real video size is known.
     */
    private void layoutSurfaceForRatio() {
        FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) videoSurface.getLayoutParams());
        params.gravity = Gravity.CENTER;
        params.width = screenWidth;
        params.height = (params.width * 9) / 16;
        videoSurface.setLayoutParams(params);
    }

    @Override
    public void setPlayStateWithError(int playState, ExoPlaybackException error) {
        // The fullscreen button is allowed only for landscape video, judged from the last reported
        // video width and height. It is checked again on every call, even when the state code does
        // not change.
        videoCanFullscreen = videoWidth > videoHeight;
        fullscreenButton.setVisibility(videoCanFullscreen?View.VISIBLE:View.GONE);
        if (playState == 3) {
            AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }
        // State codes used here: 0 and 5 reset, 1 preparing, 2 error, 3 playing, 4 stopped, 100
        // waiting for mobile-data confirmation. A repeated code changes nothing, so the handlers
        // run once for each transition.
        if (this.playState != playState) {
            this.playState = playState;
            switch (playState) {
                case 0:
                case 5: {
                    bottomVisibility=View.VISIBLE;
                    topVisibility=View.VISIBLE;
                    midVisibility=View.VISIBLE;
                    onReset();
                }
                break;
                case 1: {
                    bottomVisibility=View.VISIBLE;
                    topVisibility=View.VISIBLE;
                    midVisibility=View.VISIBLE;
                    onPrepare();
                }
                break;
                case 2: {
                    bottomVisibility=View.VISIBLE;
                    topVisibility=View.VISIBLE;
                    midVisibility=View.VISIBLE;
                    onError(error);
                }
                break;
                case 3: {
                    // With no controller, playing does not run onPlay here.
                    if (useController) {
                        bottomVisibility=View.VISIBLE;
                        topVisibility=View.VISIBLE;
                        midVisibility=View.VISIBLE;
                        onPlay();
                    }
                    // If controls are meant to be hidden, the controller is hidden and the method
                    // returns early, which skips refreshController for this transition.
                    if (controlsVisibleFlag) {
                        hideController();
                        return;
                    }
                }
                break;
                case 4: {
                    bottomVisibility=View.VISIBLE;
                    topVisibility=View.VISIBLE;
                    midVisibility=View.VISIBLE;
                    onStopped();
                }
                break;
                case 100: {
                    // The progress row is invisible but still takes space while confirmation is
                    // asked, so the layout does not shift.
                    bottomVisibility=View.INVISIBLE;
                    topVisibility=View.VISIBLE;
                    midVisibility=View.VISIBLE;
                    onNeedConfirm();
                }
                break;
                default:
                    break;
            }
            refreshController();
        }
    }

    @Override
    public void stopPlay() {
        super.stopPlay();
        // Also cancels the controller auto-hide, so the controls stay on screen while paused.
        cancelHideController();
    }

    @Override
    protected void pauseIfPlaying() {
        // The base pause runs only when the host is a BaseActivity that is not finishing. The
        // state reset, cover and summary collapse always run.
        if (getContext() instanceof BaseActivity && !((BaseActivity) getContext()).isFinishing()) {
            super.pauseIfPlaying();
        }
        controlsVisibleFlag = true;
        setPlayState(1);
        if (null != videoEntity) {
            showCoverImage(videoEntity.getImg_url());
        }
        summaryTitleView.reset();
    }

    @Override
    protected void preparePlayer(boolean canPlay) {
        // Ad videos log one play record each time the player is prepared, tagged with the video
        // and the current channel.
        if (videoEntity.isAd()) {
            HashMap ops = new HashMap();
            ops.put("videoId", videoEntity.getVideo_id());
            ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            RecordManager.recordWithOps(RecordManager.getCurrentWhere(), RecordManager.Action.AD_PLAY_AMOUNT_IN_VIDEO_DETAIL, ops);
        }
        // The current data is taken at once; the job, posted to the main thread (ExoPlayer is used
        // only on the thread that made it), then prepares the session with the cached progress
        // for that data's cache key.
        setCurData(videoPlayer.getPlaylist());
        ThreadPoolManager.getInstance().postToMainThread(() -> {
            detachPlayerBinding();
            if (null != videoPlayer) {
                try {
                    videoPlayer.load(getContext(), getKeyOfPlayer(), canPlay, videoLoop,
                            ProgressCache.getInstance().getProgress(videoPlayer.getPlaylist().getCurrentItem()));
                } catch (Exception e) {
                    // If load fails, the full release is posted to run after this job, and
                    // reportPlayed and player setup are skipped for this attempt.
                    e.printStackTrace();
                    post(()->release(true));
                    return;
                }
                // Player setup is posted after this job. The played report is sent right away and
                // does not wait for setup to run.
                ThreadPoolManager.getInstance().postToMainThread(new PlayerSetupRunnable(this));
                reportPlayed();
            }
        });

    }

    protected void setSurfaceRealSize(int width, int height) {
        Log.e("video-log", "setSurfaceRealSize w=" + width + ", h=" + height);
        // Builds layout params if the surface has none yet. In fullscreen, the margins are zeroed
        // so the centred surface is not offset.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoSurface.getLayoutParams();
        if (null == params) {
            params = new FrameLayout.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        params.gravity = Gravity.CENTER;
        if (fullscreen) {
            params.leftMargin = 0;
            params.topMargin = 0;
        }
        videoSurface.setLayoutParams(params);
        videoSurface.requestLayout();
    }

    @Override
    public void seekToWindow(int msec) {
        if (msec > 0) {
            // The seek is applied only when the player can take it. The pending seekOffset is
            // cleared for any positive request, even one that was not applied.
            if (isCurrentlyPlaying() || videoPlayer.isPrepared()) {
                this.videoPlayer.seekTo(msec);
            }
            seekOffset = 0;
        }
    }

    protected void startHideTimer() {
        if (hideTimerRunning) {
            return;
        }
        hideTimerRunning = true;
        // Cancelling first means the countdown always starts again from the full five seconds.
        cancelHideTimer();
        hideTimer.start();
    }

    @Override
    protected void findViews() {
        // The base lookups run first. The containers are found before their init methods, and
        // initViews runs last because it wires clicks to views found above.
        super.findViews();
        topContainer = findViewById(R.id.lib_video_controller_top_container);
        initTopControls();
        bottomContainer = findViewById(R.id.lib_video_controller_bottom_container);
        initProgressControls();
        midContainer = findViewById(R.id.lib_video_controller_mid_container);
        initStartControls();
        maskView = findViewById(R.id.lib_exo_video_player_mask);
        miniProgress = findViewById(R.id.lib_video_player_mini_progress);
        thumbImageView = findViewById(R.id.thumb_image_view);
        moreInfoContainer = findViewById(R.id.more_info_container);
        initViews();
    }

    public void refreshEntity(VideoEntity videoEntity) {
        // updateFollowButton writes the status to the entity held before this swap, so a previous
        // entity must already be bound. The action buttons then redraw from the new entity.
        updateFollowButton(videoEntity.getFollow_status());
        this.videoEntity = videoEntity;
        updateActionButtons(getType(), getTargetId(getType()));
    }

    private long getTargetId(int type) {
        // Type 0 (news) uses the news id. Any other type uses the dynamic id.
        return type == 0 ? videoEntity.getNews_id() : videoEntity.getDynamic_id();
    }

    /**
     * 更新视频关联的动态/新闻收藏/点赞/评论/分享数据
     */
    private void updateActionButtons(int type, long id) {
        // A negative id hides a button. The collect button is also hidden for dynamics and ads.
        updatePraiseButton(type, id, videoEntity.getPraise_count(), videoEntity.isIs_praise());
        updateCommentButton(type, id, videoEntity.getReply_count());
        updateShareButton(type, id);
        updateCollectButton(type, id, videoEntity.isIs_collect());
    }

    private int getType() {
        // A positive dynamic id marks the video as a dynamic (1). Zero or negative means it is a
        // news item (0).
        return videoEntity.getDynamic_id() > 0 ? 1 : 0;
    }

    private void updateCollectButton(final int type, final long id, final boolean isCollected) {
        if (type == 1 || id < 0 || videoEntity.isAd()) {
            collectButton.setVisibility(GONE);
        } else {
            int drawableId = isCollected ? R.mipmap.ic_video_detail_collected : R.mipmap.ic_video_detail_collect;
            collectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
            // The listener keeps the collected state from bind time. After a successful request,
            // the CollectStateChangeEvent handler calls this method again so the next click sends
            // the opposite undo value.
            collectButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap ops = new HashMap();
                    ops.put("videoId", videoEntity.getVideo_id());
                    ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                    // The record logs the intent: -1 when the click would uncollect, 1 when it
                    // would collect. It is written before the can-operate check, so blocked clicks
                    // are recorded too.
                    ops.put("on", isCollected ? -1 : 1);
                    RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_COLLECT_IN_VIDEO_DETAIL, ops);
                    if (!videoEntity.isCan_ope())
                        return;
                    requestCollect(id, isCollected, type);
                }
            });
        }
    }

    private void updateShareButton(int type, long id) {
        if (id < 0) {
            shareButton.setVisibility(GONE);
        }
    }

    private void updateCommentButton(int type, long id, long commentCount) {
        if (id < 0) {
            commentButton.setVisibility(GONE);
        } else {
            updateCommentCount(commentCount);
        }

    }

    private void updatePraiseButton(final int type, final long id, final long count, final boolean isLiked) {
        if (id < 0) {
            praiseButton.setVisibility(GONE);
        } else {
            int drawableId = isLiked ? R.mipmap.ic_video_detail_praise_selected : R.mipmap.ic_video_detail_praise_normal;
            praiseButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawableId, 0, 0);
            // A zero or negative count shows the label string instead of a number.
            if (count <= 0) {
                praiseButton.setText(R.string.topic_item_view_like);
            } else {
                String countStr = NumberFormatUtils2.formatCount(count);
                praiseButton.setText(countStr);
            }
            praiseButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap ops = new HashMap();
                    ops.put("videoId", videoEntity.getVideo_id());
                    ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                    RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_PRAISE_IN_VIDEO_DETAIL, ops);

                    // Praise can only be added here. A click on an already-liked video is recorded
                    // and does nothing else, so the undo value sent below is always false.
                    if (isLiked)
                        return;
                    if (!videoEntity.isCan_ope()) {
                        return;
                    }
                    HashMap datas = new HashMap();
                    // The id goes under news_id or dynamic_id depending on type. Any type other
                    // than 0 or 1 sends no id field.
                    switch (type) {
                        case 0:
                            datas.put("news_id", id);
                            break;
                        case 1:
                            datas.put("dynamic_id", id);
                            break;
                    }
                    datas.put("undo", isLiked);
                    datas.put("type", type);
                    HttpUtil.getInstance().postData("praise", datas, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                        @Override
                        protected void onFailure(int status, String errorMsg) {
                            super.onFailure(status, errorMsg);
                        }

                        @Override
                        protected void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        protected void onSuccess(HttpResultEntity<Object> res) {
                            super.onSuccess(res);
                            try {
                                // The response data is turned into JSON through Gson and read for
                                // praise_count. If that field is missing, a JSONException is
                                // caught, and neither the toast nor the event happens.
                                JSONObject json = new JSONObject(GsonProvider.getGson().toJson(res.getData()));
                                int count = json.getInt("praise_count");

                                praiseToast.build();
                                if (!isLiked) {
                                    praiseToast.setText(" +1");
                                    praiseToast.show(praiseButton);
                                    // The event also reaches this view's own handler, which
                                    // redraws the button with the server count and rebinds it as
                                    // liked.
                                    EventBus.getDefault().post(new PraiseStateChangeEvent(id, type, true, count));
                                } else {
                                    EventBus.getDefault().post(new PraiseStateChangeEvent(id, type, false, count));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Always shows the tag view; the kind passed in is not read here.
     */
    private void updateLabelTag(int labelKind) {
        accountTagView.setVisibility(VISIBLE);
    }

    private void updateAccountInfo(String imgUrl, String nickName, int followStatus) {
        updateFollowButton(followStatus);
        accountNameView.setText(nickName);
        ImageLoader.getInstance().loadNoTransition(
                this.getContext(),
                imgUrl,
                accountAvatarView,
                R.mipmap.rmt_ic_avatar_default_in_profile,
                R.mipmap.rmt_ic_avatar_default_in_profile
        );
        // The avatar is hidden only for an ad that has no image URL.
        accountAvatarView.setVisibility(videoEntity.isAd() && TextUtils.isEmpty(imgUrl) ? GONE : VISIBLE);
        BaseLoginResultEntity loginResult = LoginManager.getInstance().getLoginResult();
        // Follow is hidden when there is no avatar and no nickname, for ads, or when the video
        // belongs to the logged-in account.
        boolean hideFollowBtn = (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(nickName))
                || videoEntity.isAd()
                || (loginResult != null && videoEntity.getAccount_id() == loginResult.getAccount_id());
        followButton.setVisibility(hideFollowBtn ? GONE : VISIBLE);
    }

    private void updateFollowButton(int followStatus) {
        // Statuses 0 and 2 show the add-follow icon, 1 shows followed, and 3 shows mutual follow.
        // Any other value keeps the previous icon but is still stored on the entity.
        switch (followStatus) {
            case 0:
                followButton.setImageResource(R.mipmap.ic_video_detail_add_follow_btn);
                break;
            case 1:
                followButton.setImageResource(R.mipmap.ic_video_detail_followed_status);
                break;
            case 2:
                followButton.setImageResource(R.mipmap.ic_video_detail_add_follow_btn);
                break;
            case 3:
                followButton.setImageResource(R.mipmap.ic_video_detail_followed_each_status);
                break;

        }
        videoEntity.setFollow_status(followStatus);
    }

    private void requestFollow(int followStatus) {
        HashMap<String, Object> ops = new HashMap<String, Object>();
        ops.put("userId", videoEntity.getAccount_id());
        ops.put("videoId", videoEntity.getVideo_id());
        ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
        // Statuses 1 and 3 mean already following, so the click unfollows (logged as type 1).
        // Every other status follows (logged as type 0).
        ops.put("type", followStatus == 1 || followStatus == 3 ? 1 : 0);
        RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_FOCUS_IN_VIDEO_DETAIL, ops);

        if (followStatus == 1 || followStatus == 3)
            FollowActions.unfollowUser(getContext(), videoEntity.getAccount_id(), null);
        else
            FollowActions.followUser(getContext(), videoEntity.getAccount_id(), null);
    }

    private void toggleMuteByGlobal() {
        // A true shared flag means muted. bindEntity, togglePlay and onVolumeChanged call this to
        // make the player match it.
        if (ParamHolder.getInstance().isEnabled()) {
            mute();
        } else {
            unmute(true);
        }
    }

    /**
     * Fills every info view from videoEntity. ProfileUpdateEvent runs it again, so each branch
     * sets visibility both ways and does not assume a fresh layout.
     */
    private void bindVideoInfo() {
        updateAccountInfo(videoEntity.getAvatar(), videoEntity.getNickname(), videoEntity.getFollow_status());
        updateLabelTag(videoEntity.getLabel_kind());
        int type = getType();
        updateActionButtons(type, getTargetId(type));
        if (type == 0) {
            topicNameView.setVisibility(GONE);
            sourceNameView.setText(getContext().getString(R.string.text_video_detail_from_source, videoEntity.getSource_name()));
            // The source line is shown for news that has a source name. It is hidden when the
            // video has a detail link and also an avatar or nickname, because the account row
            // already covers it.
            sourceNameView.setVisibility(!TextUtils.isEmpty(videoEntity.getSource_name()) && !(videoEntity.has_detail_link() && (!TextUtils.isEmpty(videoEntity.getNickname()) || !TextUtils.isEmpty(videoEntity.getAvatar()))) ? VISIBLE : GONE);
        } else if (type == 1) {
            topicNameView.setVisibility(TextUtils.isEmpty(videoEntity.getTopic_title()) ? GONE : VISIBLE);
            topicNameView.setText(getContext().getString(R.string.text_topic_tag, videoEntity.getTopic_title()));
            sourceNameView.setVisibility(GONE);
        }
        if (videoEntity.isAd()) {
            adTagView.setVisibility(View.VISIBLE);
            goAdButton.setVisibility(videoEntity.has_detail_link() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(videoEntity.getLink_desc())) {
                goAdButton.setText(videoEntity.getLink_desc());
            }
            // An ad shows the account row only with a detail link. Any other video shows it only
            // when hasAccountInfo is true.
            accountInfoContainer.setVisibility(!videoEntity.has_detail_link() ? View.GONE : View.VISIBLE);
        } else {
            adTagView.setVisibility(View.GONE);
            goAdButton.setVisibility(View.GONE);
            accountInfoContainer.setVisibility(!videoEntity.hasAccountInfo() ? View.GONE : View.VISIBLE);
        }
        // The action row sits above the ad button when that button is visible, and is pinned to
        // the parent bottom when it is gone. The opposite rule is removed each time so the two
        // rules never apply together.
        RelativeLayout.LayoutParams infoButtonsLayoutParams = (RelativeLayout.LayoutParams) infoButtons.getLayoutParams();
        if (goAdButton.getVisibility() == View.GONE) {
            infoButtonsLayoutParams.removeRule(RelativeLayout.ABOVE);
            infoButtonsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            infoButtonsLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            infoButtonsLayoutParams.addRule(RelativeLayout.ABOVE, goAdButton.getId());
        }

        // The expand tag is offered only when there is a brief to reveal. Expanding fills and
        // shows summaryView, and collapsing hides it.
        summaryTitleView.setShowEndTag(!TextUtils.isEmpty(videoEntity.getBrief()));
        summaryTitleView.setOriginText("");
        summaryTitleView.setText(EmotionManager.getEmotionText(getContext(), videoEntity.getTitle(), summaryTitleView.getLineHeight()));
        summaryTitleView.setSpanClickListener(new ExpandTextView.OnExpandChangeListener() {

            @Override
            public void onExpandChanged(boolean isExpanded) {
                if (isExpanded) {
                    summaryView.setVisibility(View.VISIBLE);
                    summaryView.setText(EmotionManager.getEmotionText(getContext(), videoEntity.getBrief(), summaryView.getLineHeight()));
                    summaryExpanded = true;
                } else {
                    summaryView.setVisibility(View.GONE);
                    summaryExpanded = false;
                }
            }
        });
        summaryView.setVisibility(summaryExpanded ? View.VISIBLE : View.GONE);

        summaryView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on the summary, the parent may not intercept the touch,
        // so the text scrolls itself. Returning false lets the TextView still handle the event.
        summaryView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Disallow ScrollView to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Allow ScrollView to intercept touch events.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Brief text revealed under the expandable title. It is looked up in initViews.
     */
    private TextView summaryView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DynamicNewCommentEvent event) {
        // Only comment events for this dynamic change the count. The count comes from the event,
        // not from the entity.
        if (event.dynamicId == videoEntity.getDynamic_id()) {
            updateCommentCount(event.commentNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PraiseStateChangeEvent event) {
        // Matches on the id for the event's type. For example, a news praise event is compared
        // with the news id even when this entity is a dynamic.
        if (event.getId() == getTargetId(event.getType())) {
            updatePraiseButton(event.getType(), event.getId(), event.getCount(), event.isStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectStateChangeEvent event) {
        if (event.getId() == getTargetId(event.getType())) {
            updateCollectButton(event.getType(), event.getId(), event.isStatus());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentModifyEvent event) {
        if (event.getId() == getTargetId(event.getType())) {
            if (event.event_code == 1) {
                // Event code 1 adds a comment and any other code removes one. updateCommentCount
                // shows the label once the count reaches zero or less.
                videoEntity.setReply_count(videoEntity.getReply_count() + 1);
            } else {
                videoEntity.setReply_count(videoEntity.getReply_count() - 1);
            }
            updateCommentCount(videoEntity.getReply_count());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileUpdateEvent profileUpdateEvent) {
        bindVideoInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FansFollowEvent event) {
        // A follow change elsewhere updates this view only if it concerns the same account.
        if (event.fansUserId == videoEntity.getAccount_id()) {
            videoEntity.setFollow_status(event.followStatus);
            updateFollowButton(event.followStatus);
        }
    }


    @Override
    protected void onPlayerClick() {
        // A tap clears controlsVisibleFlag, so showController shows all three containers. A tap on
        // shown controls hides them only when hide-on-touch is enabled, and hideController sets
        // the flag again.
        if (useController && player != null) {
            controlsVisibleFlag = false;
            if (!isControllerVisible()) {
                resumeIfPlaying();
            } else {
                if (controllerHideOnTouch) {
                    hideController();
                }
            }
        }
    }


    private void resumeIfPlaying() {
        // Shows the controller through the base rules for whether it stays up. It does not touch
        // playback.
        if (useController && hasController()) {
            showController(shouldAutoShowController());
        }
    }

    private void openComments() {
        if (null != callback) {
            callback.onCommentClick();
        }
    }

    @Override
    protected boolean exitFullscreen() {
        if (getContext() instanceof Activity) {
            fullscreen = false;
            updateOrientation();
            // Moves the player container from the activity's content root back into this view at
            // full size, then clears fullscreen window flags and restores the info areas.
            ViewGroup vp = ((Activity) getContext()).findViewById(android.R.id.content);
            vp.removeView(playerContainer);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(playerContainer, containerParams);
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            fullscreenButton.setImageResource(R.mipmap.ic_video_detail_go_fullscreen_btn);
            moreInfoContainer.setVisibility(VISIBLE);
            infoButtons.setVisibility(VISIBLE);
            backButton.setVisibility(GONE);
            // The ad button is shown again only when the video is an ad with a detail link.
            if (videoEntity.isAd() && videoEntity.has_detail_link()) {
                goAdButton.setVisibility(VISIBLE);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        HashMap ops = new HashMap();
        Number id = -1;
        // Cases that break fall through to openAdLink: avatar, tag, nickname, source name, the ad
        // button, and follow on an ad with a detail link. Every other case returns.
        switch (view.getId()) {
            case R.id.account_avatar:
                ops.put("videoId", videoEntity.getVideo_id());
                ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                // The user id logged is the account id if positive, otherwise the source id if
                // positive. Otherwise no user id is logged.
                if (videoEntity.getAccount_id() > 0) {
                    id = videoEntity.getAccount_id();
                    ops.put("userId", id);
                } else if (videoEntity.getSource_id() > 0) {
                    id = videoEntity.getSource_id();
                    ops.put("userId", id);
                }
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_HEAD_IN_VIDEO_DETAIL, ops);
                break;
            case R.id.account_tag:
            case R.id.account_nickname:
                break;
            case R.id.source_name:
                ops.put("videoId", videoEntity.getVideo_id());
                ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                if (videoEntity.getAccount_id() > 0) {
                    id = videoEntity.getAccount_id();
                    ops.put("userId", id);
                } else if (videoEntity.getSource_id() > 0) {
                    id = videoEntity.getSource_id();
                    ops.put("userId", id);
                }
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_HEAD_IN_VIDEO_DETAIL, ops);
                break;
            case R.id.account_follow_btn:
                // On an ad with a detail link, a follow tap opens the ad link instead.
                if (videoEntity.isAd() && videoEntity.has_detail_link()) {
                    break;
                }
                requestFollow(videoEntity.getFollow_status());
                return;
            case R.id.lib_exo_video_player_start:
                if (videoPlayer.isStarted()) {
                    ops.put("videoId", videoEntity.getVideo_id());
                    RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_PLAY_IN_VIDEO_DETAIL, ops);
                    if (null != callback) {
                        callback.onPlayClick(videoEntity);
                    }
                } else {
                    ops.put("videoId", videoEntity.getVideo_id());
                    RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_PLAY_IN_VIDEO_DETAIL, ops);
                }
                return;
            case R.id.lib_exo_video_player_video_back:
                exitFullscreen();
                return;
            case R.id.player_mute_btn:
                setGlobalMute(isMuted());
                return;
            case R.id.video_comment_btn:
                ops.put("videoId", videoEntity.getVideo_id());
                ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_COMMENT_IN_VIDEO_DETAIL, ops);
                if (!videoEntity.isCan_ope())
                    return;
                if (!videoEntity.isCan_comment()) {
                    ToastUtils.showToast(getContext(), "该新闻禁止评论");
                    return;
                }
                openComments();
                return;
            case R.id.video_share_btn:
                ops.put("videoId", videoEntity.getVideo_id());
                ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_SHARE_IN_VIDEO_DETAIL, ops);
                if (null != callback && videoEntity.isCan_ope()) {
                    callback.onShareClick();
                }
                return;
            case R.id.topic_name:
                ops.put("videoId", videoEntity.getVideo_id());
                ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                ops.put("topicId", videoEntity.getTopic_id());
                RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.CLICK_TOPIC_LINK_IN_VIDEO_DETAIL, ops);
                TopicHomeActivity.start(getContext(), videoEntity.getTopic_id());
                return;
            case R.id.lib_exo_video_player_fullscreen:
                // Fullscreen is not toggled without a network connection.
                if (!NetworkUtils.isNetworkAvailable(this.getContext())) {
                    return;
                }
                if (!fullscreen) {
                    enterFullscreen();
                } else {
                    exitFullscreen();
                }
                return;
            case R.id.lib_exo_video_player_confirm_ok_btn:
                confirmPlayOnMobile();
                return;
            case R.id.video_detail_go_ad_btn:
                break;
            default:
                super.onClick(view);
                return;
        }
        //跳转链接
        openAdLink();
    }

    private void openAdLink() {
        if (null != callback) {
            // A non-ad always opens the link. An ad opens it only with a detail link, and only ad
            // openings are recorded, under the home page.
            if (!videoEntity.isAd() || videoEntity.has_detail_link()) {
                callback.onOpenLink();
                if (videoEntity.isAd()) {
                    HashMap ops = new HashMap();
                    ops.put("videoId", videoEntity.getVideo_id());
                    ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
                    RecordManager.recordWithOps(RecordManager.Where.PAGE_HOME, RecordManager.Action.OPEN_AD_LINK, ops);
                }
            }
        }
    }

    @Override
    public void showController(boolean showTinyProcessBar) {
        if (controlsVisibleFlag) {
            topContainer.setVisibility(topVisibility);
            midContainer.setVisibility(midVisibility);
            bottomContainer.setVisibility(bottomVisibility);
        } else {
            topContainer.setVisibility(View.VISIBLE);
            midContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
        }
        maskView.setVisibility(VISIBLE);
        miniProgress.setVisibility(INVISIBLE);
        // Loading and error views are kept while preparing (1), in error (2) or waiting for
        // confirmation (100). In those states they carry the status the user needs to see.
        if (playState != 1
                && playState != 2
                && playState != 100
                ) {
            loadingProgress.setVisibility(GONE);
            errorDescView.setVisibility(GONE);//网络环境提示可能不显示，所以这里要重置一下
        }
        // The start button is changed only when it is not already visible, so its play/pause icon
        // is set only at that moment. It stays as it is while preparing or confirming.
        if (playState != 1
            && playState != 100
            && startButton.getVisibility() != VISIBLE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(isCurrentlyPlaying()?R.mipmap.ic_video_detail_pause_btn:R.mipmap.ic_video_detail_play_btn);
        }

        //默认有短暂瞬现的控制，然后隐藏，如果需要保持控制显示，需传入true
        if (!showTinyProcessBar) {
            scheduleHideController();
        }
    }

    @Override
    protected void showCoverImage(String img_url) {
        // The cover is shown only in a live Activity and never while playing (state 3), so it
        // cannot cover running video.
        if (getContext() instanceof Activity
                && !((Activity) getContext()).isFinishing()
                && playState != 3) {
            thumbImageView.setVisibility(View.VISIBLE);
            thumbImageView.setImageUrl(img_url);
        }
    }

    @Override
    protected void onProgressUpdate() {
        long currentPosition = videoPlayer.getPosition();
        long duration = videoPlayer.getDuration();
        // No duration yet (zero or negative) means nothing is drawn, which also avoids dividing by
        // zero.
        if (duration <= 0) {
            return;
        }
        currentTimeView.setText(TimeFormatter.formatTime(currentPosition));
        totalTimeView.setText(TimeFormatter.formatTime(duration));
        // Progress is a whole percentage. For example, 30000 ms of a 120000 ms video gives 30000 ×
        // 100 / 120000 = 25.
        miniProgress.setProgress((int) ((currentPosition * 100) / duration));
        seekBar.setProgress((int) ((currentPosition * 100) / duration));
    }

    public void updateCommentCount(long count) {

        if (count <= 0) {
            commentButton.setText(R.string.topic_item_view_comment);
        } else {
            String countStr = NumberFormatUtils2.formatCount(count);
            commentButton.setText(countStr);
        }
    }

    @Override
    protected void onError(ExoPlaybackException error) {
        cancelProgressTimer();
        // The flag is cleared first so onReset takes its short branch and shows the cover. The
        // controller mask is then shown again over the error.
        controlsVisibleFlag = false;
        onReset();
        controllerMaskView.setVisibility(VISIBLE);
    }

    @Override
    public void togglePlay() {
        // With no network, the session is released and playback does not start.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            controlsVisibleFlag = false;
            release(true);
        } else {
            toggleMuteByGlobal();
            if (hasActiveData()) {
                // A prepared session is reattached and resumed straight away as state 3. Otherwise
                // playback goes through the mobile-data check.
                if (videoPlayer.isPrepared()) {
                    setPlayer(videoPlayer.getPlayer());
                    videoPlayer.play();
                    setPlayState(3);
                    detachPlayerBinding();
                } else {
                    // When NetworkPolicy.canPlay returns true, the view asks for confirmation
                    // (state 100) instead of calling playNow.
                    if (NetworkPolicy.canPlay(getContext())) {
                        setPlayState(100);
                    } else {
                        playNow();
                    }
                }
            } else {
                if (NetworkPolicy.canPlay(getContext())) {
                    setPlayState(100);
                } else {
                    playNow();
                }
            }
            // Any online play attempt, including one waiting for confirmation, tries to start the
            // score countdown.
            startHideTimer();
        }
    }

    public void setCallback(DetailVideoView.VideoDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void autoPlay() {
        if (videoEntity != null) {
            // Only refreshes the cover when not already playing. It does not start playback.
            if (playState != 3) {
                showCoverImage(videoEntity.getImg_url());
            }
        }
    }

    @Override
    protected void onPrepare() {
        cancelProgressTimer();
        // The thumbnail stays hidden when resuming from a saved position, and shows while loading
        // from the start.
        thumbImageView.setVisibility(videoPlayer.getPosition() > 0 ? GONE : VISIBLE);
        backButton.setVisibility(fullscreen ? VISIBLE : GONE);
        bottomVisibility = View.INVISIBLE;
        muteButton.setVisibility(videoCanMute?VISIBLE:GONE);
        loadingProgress.setVisibility(VISIBLE);
        startButton.setImageResource(isCurrentlyPlaying()?R.mipmap.ic_video_detail_pause_btn:R.mipmap.ic_video_detail_play_btn);
        fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE : View.GONE);
        startButton.setVisibility(GONE);
        controllerMaskView.setVisibility(VISIBLE);
    }

    @Override
    protected void onReset() {
        cancelProgressTimer();
        // With controlsVisibleFlag set, the whole control set is reset and auto-hide is cancelled.
        // Otherwise only the loading spinner, cover, back and fullscreen buttons are changed.
        if (controlsVisibleFlag) {
            cancelHideController();
            bottomVisibility = View.INVISIBLE;
            maskView.setVisibility(VISIBLE);
            backButton.setVisibility(fullscreen?VISIBLE:GONE);
            startButton.setVisibility(GONE);
            loadingProgress.setVisibility(GONE);
            errorDescView.setText("");
            errorDescView.setVisibility(GONE);
            confirmOkButton.setVisibility(GONE);
            currentTimeView.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            totalTimeView.setVisibility(VISIBLE);
            muteButton.setVisibility(videoCanMute?VISIBLE:GONE);
            fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE: View.GONE);
        } else {
            loadingProgress.setVisibility(GONE);
            showCoverImage(videoEntity.getImg_url());
            backButton.setVisibility(fullscreen?VISIBLE:GONE);
            fullscreenButton.setVisibility(videoCanFullscreen ? View.VISIBLE: View.GONE);
        }

        //进度重置
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        controllerMaskView.setVisibility(GONE);
        resetProgressViews();
    }

    @Override
    public void release(boolean clearPlayer) {
        // Play time is logged in whole seconds only for a started session. For example, 95400 ms
        // is logged as 95.
        if (videoPlayer.isStarted()) {
            HashMap ops = new HashMap();
            ops.put("videoId", videoEntity.getVideo_id());
            ops.put("channelId", ChannelSession.getInstance().getCurrentChannel());
            ops.put("time", videoPlayer.getPosition() / 1000);
            RecordManager.recordWithOps(RecordManager.whereOf(ChannelSession.getInstance().getChannelId()), RecordManager.Action.VIDEO_PLAY_TIME, ops);
        }
        // Progress is saved before the session is stopped, while the position is still readable.
        // The session is paused before it stops, so its idle state does not start it again.
        // Only a clearPlayer release drops the current data and player.
        saveProgress();
        setPlayState(0);
        videoPlayer.pause();
        // The player is muted only on a full release. A plain release leaves it unmuted.
        videoPlayer.setMuted(clearPlayer);
        if (clearPlayer) {
            setCurData(null);
            setPlayer(null);
        }
        resetProgressViews();
        cancelHideTimer();
    }

    @Override
    protected void onStopped() {
        cancelProgressTimer();
        // Both branches show the controller. Only the flagged branch resets the error,
        // confirmation and progress views as well.
        if (controlsVisibleFlag) {
            cancelHideController();
            showController(shouldAutoShowController());
            maskView.setVisibility(VISIBLE);
            startButton.setVisibility(VISIBLE);
            loadingProgress.setVisibility(GONE);
            errorDescView.setText("");
            errorDescView.setVisibility(GONE);
            confirmOkButton.setVisibility(GONE);
            currentTimeView.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            totalTimeView.setVisibility(VISIBLE);
            muteButton.setVisibility(videoCanMute?VISIBLE:GONE);
            fullscreenButton.setVisibility(videoCanFullscreen?VISIBLE:GONE);
            backButton.setVisibility(fullscreen?VISIBLE:GONE);
            maskView.setVisibility(VISIBLE);
        } else {
            loadingProgress.setVisibility(GONE);
            showController(shouldAutoShowController());
            backButton.setVisibility(fullscreen?VISIBLE:GONE);
            maskView.setVisibility(VISIBLE);
            fullscreenButton.setVisibility(videoCanFullscreen?VISIBLE:GONE);
        }
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
        controllerMaskView.setVisibility(GONE);
    }

    @Override
    protected void onPlay() {
        startProgressTimer();
        // Both branches hide the thumbnail and show the mask. The flagged branch also shows the
        // full control set and clears error or confirmation leftovers.
        if (controlsVisibleFlag) {
            backButton.setVisibility(fullscreen?VISIBLE:GONE);
            startButton.setVisibility(VISIBLE);
            loadingProgress.setVisibility(GONE);
            errorDescView.setText("");
            errorDescView.setVisibility(GONE);
            confirmOkButton.setVisibility(GONE);
            currentTimeView.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            totalTimeView.setVisibility(VISIBLE);
            muteButton.setVisibility(videoCanMute?VISIBLE:GONE);
            fullscreenButton.setVisibility(videoCanFullscreen?VISIBLE:GONE);

            thumbImageView.setVisibility(GONE);
            maskView.setVisibility(VISIBLE);
        } else {
            loadingProgress.setVisibility(GONE);
            thumbImageView.setVisibility(View.GONE);
            maskView.setVisibility(VISIBLE);
            fullscreenButton.setVisibility(videoCanFullscreen?VISIBLE:GONE);
        }
        startButton.setVisibility(VISIBLE);
        startButton.setImageResource(R.mipmap.ic_video_detail_pause_btn);
        controllerMaskView.setVisibility(GONE);
    }

    @Override
    protected void onNeedConfirm() {
        cancelProgressTimer();
        // Shows the not-on-wifi tip and its confirm button, and hides start so the only way
        // forward is confirmPlayOnMobile.
        bottomVisibility = View.INVISIBLE;
        maskView.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        errorDescView.setText(R.string.tips_not_wifi);
        errorDescView.setVisibility(View.VISIBLE);
        confirmOkButton.setVisibility(View.VISIBLE);
        currentTimeView.setVisibility(View.VISIBLE);
        seekBar.setVisibility(View.VISIBLE);
        totalTimeView.setVisibility(View.VISIBLE);
        muteButton.setVisibility(videoCanMute?VISIBLE:GONE);
        fullscreenButton.setVisibility(videoCanFullscreen?View.VISIBLE:View.GONE);

        startButton.setVisibility(View.GONE);
        startButton.setImageResource(R.mipmap.ic_video_detail_play_btn);
    }

    @Override
    protected int getControllerLayoutId() {
        return R.layout.vw_detail_video;
    }

    @Override
    public void setPlayer(Player player) {
        // When the same non-null player is set again, the surface and listeners are attached
        // directly and the base class is not called, so its switching logic does not run. A
        // different player or null goes to the base method.
        if (this.player == player && this.player != null) {
            ExoPlayer.VideoComponent videoComponent = ((ExoPlayer) this.player).getVideoComponent();
            if (videoComponent != null) {
                View surface = this.videoSurface;
                if (surface instanceof TextureView) {
                    videoComponent.setVideoTextureView((TextureView) surface);
                } else if (surface instanceof SurfaceView) {
                    videoComponent.setVideoSurfaceView((SurfaceView) surface);
                }
                videoComponent.addVideoListener(playerListener);
            }
            this.player.addListener(playerListener);
        } else {
            super.setPlayer(player);
        }
    }

    @Override
    public void onVolumeChanged(int percent) {
        // A volume of 0 percent sets the shared mute flag, and any other level clears it. The
        // player is then muted or unmuted to match.
        ParamHolder.getInstance().setEnabled(percent == 0);
        setMuted(ParamHolder.getInstance().isEnabled());
        toggleMuteByGlobal();
    }

    public void setEntityAndRefresh(VideoEntity videoEntity) {
        // The entity must be stored before the cover and bindVideoInfo read it.
        this.videoEntity = videoEntity;
        showCoverImage(videoEntity.getImg_url());
        bindVideoInfo();
    }

    @Override
    protected void onMuteChanged(boolean isMuted) {
        muteButton.setImageResource(isMuted ? R.mipmap.ic_video_detail_mute_status_on : R.mipmap.ic_video_detail_mute_status_off);
    }

    @Override
    protected void onResetInFullscreen() {
        stopPlay();
    }

    @Override
    protected void layoutVideo(int mMeasureWidth, int mMeasureHeight) {
        if (null == videoSurface) {
            return;
        }
        // A custom fit is used only for portrait video with a known size, fitWindow on and outside
        // fullscreen. It scales the video to fit inside the container.
        if (videoWidth > 0 && videoHeight > 0 && fitWindow && !fullscreen && videoWidth < videoHeight) {
            Rect rect = getContainerSize();
            float containerRatio = rect.width() * 1.0f / rect.height();
            float videoRatio = videoWidth * 1.0f / videoHeight;
            int videoRealWidth = 0;
            int videoRealHeight = 0;
            // If the video is wider than the container, it fills the width. Otherwise it fills the
            // height. For example, in a 1080×1800 container (0.6) a 720×1280 video (0.5625) fills
            // the height: 1800 × 720 / 1280 = 1012.5, truncated to 1012.
            if (containerRatio < videoRatio) {
                videoRealWidth = rect.width();
                videoRealHeight = (int) (videoRealWidth * videoHeight * 1.0f / videoWidth);
            } else {
                videoRealHeight = rect.height();
                videoRealWidth = (int) (videoRealHeight * videoWidth * 1.0f / videoHeight);
            }
            setSurfaceRealSize(videoRealWidth, videoRealHeight);
        } else {
            super.layoutVideo(mMeasureWidth, mMeasureHeight);
        }
    }

    protected Rect getContainerSize() {
        // Both branches give the same size: the full screen width, and the screen height minus the
        // navigation and status bar heights.
        int containerWidth = fullscreen ? screenWidth :
                this.screenWidth;
        int containerHeight = fullscreen ? screenHeight - NavigationBarUtils.getNavigationBarHeight(getContext()) -
                StatusBarUtils.getStatusBarHeight(getContext()) :
                this.screenHeight - NavigationBarUtils.getNavigationBarHeight(getContext()) - StatusBarUtils.getStatusBarHeight(getContext());
        return new Rect(0, 0, containerWidth, containerHeight);
    }

    @Override
    protected void enterFullscreen() {
        // After the base class enters fullscreen, the info, action and ad areas are hidden and the
        // back button is shown. The event asks the guide overlay to hide.
        super.enterFullscreen();
        fullscreenButton.setImageResource(R.mipmap.ic_video_detail_quit_fullscreen_btn);
        moreInfoContainer.setVisibility(GONE);
        infoButtons.setVisibility(GONE);
        goAdButton.setVisibility(GONE);
        backButton.setVisibility(VISIBLE);
        EventBus.getDefault().post(new HideVideoGuideEvent());
    }

    @Override
    public void hideController() {
        // Setting the flag means the next showController uses the saved per-state visibilities.
        // Bottom is made invisible, not gone, so it keeps its space, and the mini progress bar
        // takes its place.
        controlsVisibleFlag = true;
        if (hasController()) {
            topContainer.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
            midContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.INVISIBLE);
        }
        miniProgress.setVisibility(VISIBLE);
        cancelHideController();
    }

    private void reportPlayed() {
        // Sends all three ids, so the server gets them whether the video is news or a dynamic. The
        // response is not used.
        HashMap<String, Object> params = new HashMap<>();
        params.put("video_id", videoEntity.getVideo_id());
        params.put("news_id", videoEntity.getNews_id());
        params.put("dynamic_id", videoEntity.getDynamic_id());
        HttpUtil.getInstance().postData("/video/played", params, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
            @Override
            protected void onFailure(int status, String errorMsg) {
                super.onFailure(status, errorMsg);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onSuccess(HttpResultEntity<Object> res) {
                super.onSuccess(res);
            }
        });
    }

    private void requestCollect(final long id, final boolean wasCollected, final int type) {

        final Context context = getContext();
        // The request is wrapped in a task given to checkLoginWithCallback, which decides when
        // run() executes. cancel does nothing.
        CancelableTask task = new CancelableTask() {
            @Override
            public void cancel() {

            }

            @Override
            public void run() {
                HashMap datas = new HashMap();
                datas.put("news_id", id);
                datas.put("undo", wasCollected);
                HttpUtil.getInstance().postData("collect", datas, Object.class, new HttpResultObserver<HttpResultEntity<Object>>() {
                    @Override
                    protected void onFailure(int status, String errorMsg) {
                        super.onFailure(status, errorMsg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(HttpResultEntity<Object> res) {
                        super.onSuccess(res);
                        // Only status 0 counts as success. Uncollecting shows a toast and
                        // collecting counts a score task. Either way, the event flips the state
                        // for every listener, including this view.
                        if (res.getStatus() == 0) {
                            if (wasCollected) {
                                ToastUtils.showToast(FMApplication.getInstance(), FMApplication.getInstance().getString(R.string.uncollect_success));
                            } else {
                                ScoreTaskManager.getInstance().onCollect();
                            }
                            EventBus.getDefault().post(new CollectStateChangeEvent(id, type, !wasCollected));
                        }
                    }
                });
            }
        };
        LoginManager.getInstance().checkLoginWithCallback(context, task);


    }

    /**
     * Host hooks for actions that leave this view: opening comments, play taps, opening the detail
     * or ad link, and sharing.
     */
    public interface VideoDetailCallback {
        public void onCommentClick();

        public void onPlayClick(VideoEntity videoEntity);

        public void onOpenLink();

        public void onShareClick();
    }
}
