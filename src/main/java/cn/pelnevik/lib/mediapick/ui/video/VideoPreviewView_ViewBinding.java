/*
 * Connects VideoPreviewView to its inflated children in the form ButterKnife.bind expects: a class
 * named after the target with a _ViewBinding suffix. The constructor looks up each required child
 * by resource id under source, casts it and stores it in the target's public fields. It also wires
 * the play icon's clicks to target.onClick. unbind reverses this by clearing every field and the
 * click listener, and it may run only once.
 */
package cn.pelnevik.lib.mediapick.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.ResourceIds;

public class VideoPreviewView_ViewBinding implements Unbinder {
    private VideoPreviewView target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been cleared.
     */
    private View playView;

    public VideoPreviewView_ViewBinding(final VideoPreviewView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view has another type, so a
        // layout mismatch fails here rather than later.
        target.mVideoView = Utils.findRequiredViewAsType(source, ResourceIds.video_view, "field 'mVideoView'", VideoView.class);
        target.mBottomLL = Utils.findRequiredViewAsType(source, ResourceIds.ll_bottom, "field 'mBottomLL'", LinearLayout.class);
        target.mTimeLeftTv = Utils.findRequiredViewAsType(source, ResourceIds.tv_time_left, "field 'mTimeLeftTv'", TextView.class);
        target.mTimeRightTv = Utils.findRequiredViewAsType(source, ResourceIds.tv_time_right, "field 'mTimeRightTv'", TextView.class);
        target.mProgressSeekbar = Utils.findRequiredViewAsType(source, ResourceIds.seekbar_progress, "field 'mProgressSeekbar'", SeekBar.class);
        // One lookup serves both the mPlayIv field and the click handler.
        view = Utils.findRequiredView(source, ResourceIds.iv_play, "field 'mPlayIv' and method 'onClick'");
        target.mPlayIv = Utils.castView(view, ResourceIds.iv_play, "field 'mPlayIv'", ImageView.class);
        playView = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap does not toggle playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.image_audio_icon = Utils.findRequiredViewAsType(source , ResourceIds.image_audio_icon ,"field 'image_audio_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoPreviewView target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;
        target.mBottomLL = null;
        target.mTimeLeftTv = null;
        target.mTimeRightTv = null;
        target.mProgressSeekbar = null;
        target.mPlayIv = null;
        target.image_audio_icon = null;

        playView.setOnClickListener(null);
        playView = null;
    }
}
