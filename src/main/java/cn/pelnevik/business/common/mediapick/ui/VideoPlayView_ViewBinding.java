/*
 * Generated binding for VideoPlayView: the constructor looks up the video view, bottom bar, both
 * time labels, seek bar and play button in the inflated layout and assigns them to the view's
 * public fields. It also attaches a debouncing click listener that forwards play-button taps to
 * the view's onClick. unbind nulls all six fields and detaches the listener. It may run only once,
 * because it clears its target reference and throws if called again.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class VideoPlayView_ViewBinding implements Unbinder {
    private VideoPlayView target;

    private View playView;

    public VideoPlayView_ViewBinding(final VideoPlayView target, View source) {
        this.target = target;

        View view;
        // Each lookup fails when its id is missing or has the wrong type, naming the field in the
        // message.
        target.mVideoView = Utils.findRequiredViewAsType(source, ViewIds.video_view, "field 'mVideoView'", VideoView.class);
        target.mBottomLL = Utils.findRequiredViewAsType(source, ViewIds.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
        target.mTimeLeftTv = Utils.findRequiredViewAsType(source, ViewIds.tv_time_left, "field 'mTimeLeftTv'", TextView.class);
        target.mTimeRightTv = Utils.findRequiredViewAsType(source, ViewIds.tv_time_right, "field 'mTimeRightTv'", TextView.class);
        target.mProgressSeekbar = Utils.findRequiredViewAsType(source, ViewIds.seekbar_progress, "field 'mProgressSeekbar'", SeekBar.class);
        // The play button serves as both a field and a click target, so it is looked up once and
        // then cast to ImageView separately.
        view = Utils.findRequiredView(source, ViewIds.iv_play, "field 'mPlayIv' and method 'onClick'");
        target.mPlayIv = Utils.castView(view, ViewIds.iv_play, "field 'mPlayIv'", ImageView.class);
        playView = view;
        // Rapid repeat taps are dropped before they reach onClick, so playback is not started
        // twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling mVideoView here has the same effect as VideoPlayView.release, so playback
        // methods must not run after unbinding.
        target.mVideoView = null;
        target.mBottomLL = null;
        target.mTimeLeftTv = null;
        target.mTimeRightTv = null;
        target.mProgressSeekbar = null;
        target.mPlayIv = null;

        // The stored reference lets the listener be detached even though mPlayIv on the target has
        // just been nulled.
        playView.setOnClickListener(null);
        playView = null;
    }
}
