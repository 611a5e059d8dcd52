/*
 * Plays one video inside a custom layout with a play/pause icon, a seek bar and elapsed/total time
 * labels, and reports playback events to an optional PreviewCallback. setVideoPath hands a URI to
 * the VideoView. When the player is prepared, onPrepared sizes the view to fit the screen and
 * calls start, which begins a once-per-second handler loop that refreshes the seek bar and labels.
 * pause records the position so resume can seek back to it, and the seek bar listener suspends the
 * loop while the user drags. Completion and error callbacks post messages to the same handler, so
 * their UI changes run on its looper. release must come last, because it drops the VideoView
 * reference.
 */
package cn.pelnevik.lib.mediapick.ui.video;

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

import cn.pelnevik.lib.common.utils.ScreenUtils2;
import cn.pelnevik.lib.mediapick.DrawableResources;
import cn.pelnevik.lib.mediapick.LayoutIds;
import cn.pelnevik.lib.mediapick.R2;
import cn.pelnevik.lib.mediapick.ResourceIds;

import java.util.Formatter;

/**
 * Registers itself as the VideoView's prepared, completion and error listener, so the player
 * lifecycle drives the controls directly.
 */
public class VideoPreviewView extends RelativeLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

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
    @BindView(R2.id.image_audio_icon)
    public ImageView image_audio_icon;
    /**
     * The bottom controls start shown; the progress loop stops as soon as this turns false.
     */
    private boolean controlsVisible = true;
    /**
     * Set only by pause, so resume acts only after a pause that actually stopped playing video.
     */
    private boolean pausedByUser = false;
    /**
     * True while the user drags the seek bar, which halts the progress loop so it does not move
     * the thumb under the finger.
     */
    private boolean seeking;
    /**
     * Position in milliseconds, captured by pause and restored by resume.
     */
    private int savedPosition;

    private Context context;

    private PreviewCallback outerCallBack;

    /**
     * Created on the thread that builds the view, so its messages run on that thread's looper.
     * What 1 is a progress tick, 2 resets the icon after completion, and 3 tears playback down
     * after an error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int position = updateProgress();
                    // The loop ends here without rescheduling; start, resume and the end of a seek
                    // drag each send a fresh 1 to restart it.
                    if (seeking || !controlsVisible || null  == mVideoView || !mVideoView.isPlaying()) {
                        return;
                    }
                    // Aligns the next tick to the next whole second of playback: at 2350 ms the
                    // delay is 650, so the following tick lands near 3000 ms.
                    sendMessageDelayed(obtainMessage(1), 1000 - (position % 1000));
                    if (outerCallBack != null) {
                        outerCallBack.onProgress(position);
                    }
                    break;
                case 2:
                    mPlayIv.setImageResource(DrawableResources.ic_player_play);
                    break;
                case 3:
                    stop();
                    updateProgress();
                    // Hiding the controls after an error also keeps any later tick from
                    // rescheduling itself.
                    setControlsVisible(false);
                    handler.removeMessages(1);
                    mPlayIv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must be inflated into this view before binding, because binding looks the
     * children up under it and fails if any is absent.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutIds.video_preview_view, this, true);
        ButterKnife.bind(this);
        setControlsVisible(true);
        bindPlayerListeners();
        mProgressSeekbar.setOnSeekBarChangeListener(seekListener);

    }

    private void bindPlayerListeners() {
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnErrorListener(this);
    }

    /**
     * 时间进度更新
     */
    private int updateProgress() {
        // Treats the seek bar as a 0 to 100 percentage, matching the seek listener: 45000 ms of
        // 180000 ms gives 25. A zero or unknown duration leaves the bar untouched but still
        // updates both labels. Returns the current position in milliseconds for the tick loop.
        int current = mVideoView.getCurrentPosition();
        int total = mVideoView.getDuration();
        if (null != mProgressSeekbar && total > 0) {
            mProgressSeekbar.setProgress(current * 100 / total);
        }
        if (null != mTimeRightTv) {
            mTimeRightTv.setText(formatTime(total));
        }
        if (null != mTimeLeftTv) {
            mTimeLeftTv.setText(formatTime(current));
        }
        return current;
    }

    /**
     * Keeps the flag in step with the bottom bar, because the tick loop reads the flag rather than
     * the view.
     */
    private void setControlsVisible(boolean visible) {
        mBottomLL.setVisibility(visible ? View.VISIBLE : View.GONE);
        controlsVisible = visible;
    }

    /**
     * Holds the target position during a drag and seeks only once, when the finger is released.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        // Target position in milliseconds, not seek bar units.
        int progress;
        boolean progressChanged = false;

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (null == mVideoView) {
                return;
            }
            if (fromUser) {
                // Converts a percentage to milliseconds, and the long cast keeps duration times
                // progress from overflowing int. With a 200000 ms video, progress 30 gives 60000.
                this.progress = (int) (mVideoView.getDuration() * (long) progress / 100L);
                progressChanged = true;
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            if (null == mVideoView) {
                return;
            }
            seeking = true;
            // Cancels pending ticks so the loop cannot move the thumb during the drag.
            handler.removeMessages(1);
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            if (null == mVideoView) {
                return;
            }
            // A touch that changed nothing skips the seek and only restarts the loop.
            if (progressChanged) {
                mVideoView.seekTo(progress);
                if (mTimeLeftTv != null)
                    mTimeLeftTv.setText(formatTime(progress));
                progressChanged = false;
            }
            seeking = false;
            updateProgress();
            // Restarts the loop, which stops again at once if the video is not playing.
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Uses h:mm:ss when the time is at least an hour, otherwise mm:ss: 3725000 gives 1:02:05 and
     * 65000 gives 01:05.
     */
    private String formatTime(int millisecond) {
        int seconds = (millisecond / 1000) % 60;
        int minutes = (millisecond / 1000 / 60) % 60;
        int hour = (millisecond / 1000 / 3600);
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb);
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * After this, mVideoView is null, and only the methods that check for null keep working.
     */
    public void release() {
        stop();
        handler.removeMessages(1);
        mVideoView.suspend();
        mVideoView = null;
    }

    /**
     * Does nothing unless the video is playing, so pausedByUser reflects only a real pause.
     */
    public void pause() {
        if (null != mVideoView && mVideoView.isPlaying()) {
            if (outerCallBack != null) {
                outerCallBack.pause();
            }
            mVideoView.pause();
            pausedByUser = true;
            handler.removeMessages(1);
            savedPosition = mVideoView.getCurrentPosition();
            mPlayIv.setImageResource(DrawableResources.ic_player_play);
        }
    }

    /**
     * Starts playback and the tick loop; it is reached from onPrepared and from a play click while
     * the video is not playing.
     */
    public void start() {
        if (outerCallBack != null) {
            outerCallBack.start();
        }
        mVideoView.start();
        handler.sendEmptyMessage(1);
        mPlayIv.setImageResource(DrawableResources.ic_player_pause);
    }


    /**
     * Seeks back to the position pause saved and restarts the tick loop; without an earlier pause
     * it does nothing.
     */
    public void resume() {
        if (pausedByUser) {
            if (outerCallBack != null) {
                outerCallBack.onResume();
            }
            mVideoView.seekTo(savedPosition);
            pausedByUser = false;
            handler.sendEmptyMessage(1);
        }
    }


    /**
     * Toggles playback based on the VideoView's current state; the binding class routes play icon
     * clicks here.
     */
    @OnClick(R2.id.iv_play)
    void onClick(View view) {
        if (view.getId() == ResourceIds.iv_play) {
            if (mVideoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (outerCallBack != null) {
            outerCallBack.onCompletion();
        }
        // Only the icon is reset; the position, labels and controls keep their last state.
        handler.sendEmptyMessage(2);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (outerCallBack != null) {
            outerCallBack.onError();
        }
        handler.sendEmptyMessage(3);
        // Returning true tells MediaPlayer the error is handled, so it does not also call the
        // completion listener.
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        float maxWidth = ScreenUtils2.getScreenWidth(context);
        float maxHeight = ScreenUtils2.getScreenHeight(context);
        // Scale is the larger of the width and height ratios, so the video fits the screen in both
        // directions and keeps its aspect ratio. A 1920x1080 video on a 1080x1920 screen gives
        // ratios 1.78 and 0.56, so the view becomes about 1080x608.
        float scale = (float) videoWidth / maxWidth > (float) videoHeight / maxHeight ? (float) videoWidth / maxWidth : (float) videoHeight / maxHeight;
        int width = (int) Math.ceil((float) videoWidth / scale);
        int height = (int) Math.ceil((float) videoHeight / scale);
        mVideoView.getLayoutParams().width = width;
        mVideoView.getLayoutParams().height = height;
        // Playback starts automatically once the player is prepared.
        start();
        setControlsVisible(true);
    }

    public void showAudioIcon() {
        image_audio_icon.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the callback before stopping; release and the error message also run through here.
     */
    public void stop() {
        if (outerCallBack != null)
            outerCallBack.stop();
        if (null != mVideoView)
            mVideoView.stopPlayback();
        mPlayIv.setImageResource(DrawableResources.ic_player_play);
    }

    /**
     * May be null, and every notification checks for that before calling it.
     */
    public void setOuterVideoCallBack(PreviewCallback callback) {
        this.outerCallBack = callback;
    }

    /**
     *
     * @param videoPath 视频path
     */
    public void setVideoPath(String videoPath){
        // A plain path with no scheme also parses as a URI; the VideoView opens it and calls
        // onPrepared when it is ready.
        Uri uri = Uri.parse(videoPath);
        mVideoView.setVideoURI(uri);
    }

}
