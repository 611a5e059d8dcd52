/*
 * Binds the video player view for `TextVideoBroadcastFragment` on top of the parent binding. The
 * constructor lets the parent bind its views first, then looks up `R.id.videoView` as a
 * `LiveVideoView`.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.media.exo.LiveVideoView;

import com.aheading.news.langzhong.R;

public class TextVideoBroadcastFragment_ViewBinding extends TextBroadcastFragment_ViewBinding {
    private TextVideoBroadcastFragment target;

    public TextVideoBroadcastFragment_ViewBinding(TextVideoBroadcastFragment target, View view) {
        super(target, view);
        this.target = target;

        target.mVideoView = Utils.findRequiredViewAsType(view, R.id.videoView, "field 'mVideoView'", LiveVideoView.class);
    }

    @Override
    public void unbind() {
        TextVideoBroadcastFragment target = this.target;
        // A second `unbind` throws. The subclass field is cleared before the parent clears its own
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoView = null;

        super.unbind();
    }
}
