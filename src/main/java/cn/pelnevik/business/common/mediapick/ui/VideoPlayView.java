/*
 * Custom layout that wraps a VideoView with a bottom bar (elapsed time, total time, seek bar) and
 * a play button. Setting a path makes the VideoView prepare. onPrepared sizes the view to fit the
 * screen, starts playback and shows the bar. A Handler on the constructing thread refreshes the
 * bar about once per second while playing. Completion and error post messages that hide the bar
 * and show the play button. The shared flags seeking, controlsVisible and pausedByUser decide
 * whether updates keep rescheduling. release must be the last call because it nulls mVideoView.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pelnevik.lib.common.utils.ScreenUtils;

import app.res2.LayoutRes;
import app.res2.R2;
import app.res2.ViewIds;

import java.util.Formatter;

/**
 * description: video play
 */

public class VideoPlayView extends RelativeLayout implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    /**
     * Set by ButterKnife.bind in initView and set to null by release.
     */
    @BindView(R2.id.video_view)
    public VideoView mVideoView;

    @BindView(R2.id.ll_bottom)
    public LinearLayout mBottomLL;

    @BindView(R2.id.tv_time_left)
    public TextView mTimeLeftTv;

    @BindView(R2.id.tv_time_right)
    public TextView mTimeRightTv;

    @BindView(R2.id.seekbar_progress)
    public SeekBar mProgressSeekbar;

    @BindView(R2.id.iv_play)
    public ImageView mPlayIv;

    protected Context context;
    /**
     * Playback position in milliseconds recorded by pausePlayback and restored by resumePlayback.
     */
    protected int savedPosition;
    /**
     * True while the user drags the seek bar; stops the periodic update from moving the thumb
     * under the finger.
     */
    protected boolean seeking;
    protected boolean controlsVisible = true;
    /**
     * Set only when pausePlayback actually paused a playing video, so resumePlayback does nothing
     * otherwise.
     */
    protected boolean pausedByUser = false;

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    /**
     * Pending progress messages are removed so the handler does not fire after the view is gone;
     * afterwards every method that touches mVideoView directly would hit null.
     */
    public void release(){
        this.stopPlayback();
        this.progressHandler.removeMessages(ACT_PROGRESS);
        mVideoView.suspend();
        mVideoView = null;
    }

    protected void setPlayerListeners(){
        this.mVideoView.setOnPreparedListener(this);
        this.mVideoView.setOnCompletionListener(this);
        this.mVideoView.setOnErrorListener(this);
    }

    /**
     * ButterKnife.bind must come before the listeners are set, because the bound fields are null
     * until then.
     */
    protected void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.com_video_play_view, this, true);
        ButterKnife.bind(this);
        this.setPlayerListeners();

        this.mProgressSeekbar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Stops the periodic updates and records the position so that resumePlayback can return to it.
     */
    public void pausePlayback(){
        if(this.mVideoView.isPlaying()){
            this.mVideoView.pause();
            this.pausedByUser = true;
            this.progressHandler.removeMessages(ACT_PROGRESS);
            savedPosition = this.mVideoView.getCurrentPosition();
        }
    }

    public void startPlayback(){
        this.mVideoView.start();
        this.progressHandler.sendEmptyMessage(ACT_PROGRESS);
    }

    /**
     * Seeks back to the recorded position and posts one progress update, which reschedules itself
     * only if the video is playing.
     */
    public void resumePlayback(){
        if(this.pausedByUser){
            this.mVideoView.seekTo(savedPosition);
            this.pausedByUser = false;
            this.progressHandler.sendEmptyMessage(ACT_PROGRESS);
        }
    }

    /**
     * Progress is a percentage. For example, position 45,000 ms of duration 180,000 ms sets the
     * bar to 25. The duration > 0 check avoids dividing by zero before the media is prepared. It
     * returns the position so the handler can align its next tick.
     */
    protected int updateProgress(){
        int pos = this.mVideoView.getCurrentPosition();
        int duration = this.mVideoView.getDuration();
        if(this.mProgressSeekbar != null && duration > 0){
            this.mProgressSeekbar.setProgress(pos*100 / duration);
        }

        if(this.mTimeRightTv != null){
            this.mTimeRightTv.setText(formatTime(duration));
        }
        if(this.mTimeLeftTv != null){
            this.mTimeLeftTv.setText(formatTime(pos));
        }
        return pos;
    }

    /**
     * Message codes for progressHandler: periodic refresh, playback completed, and playback error.
     */
    protected static final int ACT_PROGRESS = 1,
        ACT_COMPLETION = 2,
        ACT_ERROR = 3;
    /**
     * Created without an explicit Looper, so it runs on the thread that constructs the view,
     * normally the UI thread.
     */
    protected Handler progressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case ACT_PROGRESS:
                    int progress = updateProgress();
                    // schedule the next update at the next full second
                    if(!seeking && controlsVisible && mVideoView != null
                            && mVideoView.isPlaying()){
                        // The delay lands the next update on a whole second. For example, at
                        // 12,340 ms it waits 660 ms and fires at 13,000 ms. The chain stops while
                        // seeking, when the controls are hidden, after release, or when playback
                        // is not running.
                        sendMessageDelayed(obtainMessage(ACT_PROGRESS), 1000 - progress % 1000);
                    }
                    break;
                case ACT_COMPLETION:
                case ACT_ERROR:
                    // Completion and error share one branch: refresh the times once more, hide the
                    // bar, stop periodic updates and offer the play button again.
                    updateProgress();
                    setControlsVisible(false);
                    progressHandler.removeMessages(ACT_PROGRESS);
                    mPlayIv.setVisibility(VISIBLE);
                    break;
            }
        }
    };

    protected void setControlsVisible(boolean isVisible){
        mBottomLL.setVisibility(isVisible ? VISIBLE : GONE);
        controlsVisible = isVisible;
    }

    /**
     * The seek target is remembered during the drag and applied only when the touch ends, so the
     * video seeks once and not on every step.
     */
    protected SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        int seekTarget = 0;
        boolean seekChanged = false;
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mVideoView != null && fromUser){
                // Converts percent to milliseconds through long, so the product cannot overflow
                // int. For example, progress 30 of 200,000 ms gives 60,000 ms.
                seekTarget = (int)((long)mVideoView.getDuration() * progress / 100);
                seekChanged = true;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if(mVideoView == null){
                return;
            }

            seeking = true;
            progressHandler.removeMessages(ACT_PROGRESS);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if(mVideoView == null){
                return;
            }
            // A touch without a user-made change does not seek.
            if(seekChanged){
                mVideoView.seekTo(seekTarget);
                seekChanged = false;
                if(mTimeLeftTv != null){
                    mTimeLeftTv.setText(formatTime(seekTarget));
                }
            }
            seeking = false;
            updateProgress();
            // Restarts the periodic updates that onStartTrackingTouch removed.
            progressHandler.sendEmptyMessage(ACT_PROGRESS);
        }
    };


    public void stopPlayback(){
        this.mVideoView.stopPlayback();
    }

    /**
     * Splits milliseconds into h:mm:ss when an hour or more, else mm:ss. For example, 3,725,000 ms
     * gives 1:02:05 and 65,000 ms gives 01:05.
     */
    protected String formatTime(int timeMs){
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        Formatter f =  new Formatter();
        String m = (hours > 0) ? f.format("%d:%02d:%02d",
                hours, minutes, seconds).toString() : f.format("%02d:%02d", minutes, seconds).toString();
        return m;
    }

    @OnClick(R2.id.iv_play)
    void onClick(View view) {
        // The reverse of the completion branch: it starts playback, shows the bar and hides the
        // play button.
        if (view.getId() == ViewIds.iv_play) {
            this.startPlayback();
            this.setControlsVisible(true);
            mPlayIv.setVisibility(GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.progressHandler.sendEmptyMessage(ACT_COMPLETION);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.progressHandler.sendEmptyMessage(ACT_ERROR);
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The scale is the larger of the width and height ratios, so both sides fit. For example,
        // a 1920x1080 video on a 1080x2340 screen gives scale 1.78, or 1080x608. Videos smaller
        // than the screen get a scale below 1 and are enlarged.
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        // fit the video into the screen, keeping its aspect ratio
        float maxWidth = ScreenUtils.getScreenWidth(context);
        float maxHeight = ScreenUtils.getScreenHeight(context);
        float scale = Math.max((float) videoWidth / maxWidth, (float) videoHeight / maxHeight);
        videoHeight = (int) Math.ceil((float) videoHeight / scale);
        videoWidth = (int) Math.ceil((float) videoWidth / scale);
        mVideoView.getLayoutParams().width = videoWidth;
        mVideoView.getLayoutParams().height = videoHeight;
        this.startPlayback();
        this.setControlsVisible(true);
    }

    /**
     * The string is parsed as a URI; preparing it later leads to onPrepared or onError.
     */
    public void setVideoPath(String path){
        Uri uri = Uri.parse(path);
        this.mVideoView.setVideoURI(uri);
    }
}
