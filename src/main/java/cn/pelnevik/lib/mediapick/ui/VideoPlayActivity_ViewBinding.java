/*
 * Binds VideoPlayActivity's player field and close button to the inflated layout. Close taps pass
 * through a debouncing listener to onClick along with the clicked view, so the activity can check
 * its id. unbind clears the player field and the listener, and throws if it is called twice.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.ResourceIds;
import cn.pelnevik.lib.mediapick.ui.video.VideoPreviewView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  private View closeView;

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoPlayView = Utils.findRequiredViewAsType(source, ResourceIds.video_preview, "field 'mVideoPlayView'", VideoPreviewView.class);
    // The close button has no field in the activity, so only a listener is set. The view is kept
    // so that unbind can detach the listener.
    view = Utils.findRequiredView(source, ResourceIds.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mVideoPlayView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
