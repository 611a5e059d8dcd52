/*
 * Generated binding for VideoPlayAppFragment: the constructor looks up the player view and the
 * close button in the inflated layout and assigns or wires them. unbind then reverses this exactly
 * once.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class VideoPlayAppFragment_ViewBinding implements Unbinder {
    private VideoPlayAppFragment target;

    /**
     * Kept so that unbind can detach the click listener it attached.
     */
    private View closeView;

    public VideoPlayAppFragment_ViewBinding(final VideoPlayAppFragment target, View source) {
        this.target = target;

        View view;
        target.mVideoPlayView = Utils.findRequiredViewAsType(source, ViewIds.video_play_view, "field 'mVideoPlayView'", VideoPlayView.class);
        // findRequiredView fails when the id is missing from the layout, and the text names the
        // member in the error message.
        view = Utils.findRequiredView(source, ViewIds.iv_close, "method 'onClick'");
        closeView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoPlayAppFragment target = this.target;
        // A second unbind is rejected because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayView = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
