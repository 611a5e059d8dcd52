/*
 * Butter Knife binding that looks up ll_root as the activity's mRootLL when created and clears it
 * on unbind.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class VideoPlayAppActivity_ViewBinding implements Unbinder {
  private VideoPlayAppActivity target;

  public VideoPlayAppActivity_ViewBinding(VideoPlayAppActivity target, View source) {
    this.target = target;

    target.mRootLL = Utils.findRequiredViewAsType(source, ViewIds.ll_root, "field 'mRootLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayAppActivity target = this.target;
    // A second unbind throws because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLL = null;
  }
}
