/*
 * Assigns the two guide images requested by ButterKnife.bind(this) on VideoGuideView, throwing if
 * either id is missing or has the wrong type. unbind() clears both fields and may run only once; a
 * second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class VideoGuideView_ViewBinding implements Unbinder {
  private VideoGuideView target;

  public VideoGuideView_ViewBinding(VideoGuideView target, View source) {
    this.target = target;

    target.animIv = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'animIv'", ImageView.class);
    target.tipIv = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'tipIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoGuideView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animIv = null;
    target.tipIv = null;
  }
}
