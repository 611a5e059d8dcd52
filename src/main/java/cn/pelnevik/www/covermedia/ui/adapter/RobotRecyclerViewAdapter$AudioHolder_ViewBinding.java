/*
 * Wires the five view fields of RobotRecyclerViewAdapter.AudioHolder to an inflated audio row, and
 * later releases them. The constructor must run first and looks up each view in source by id.
 * unbind then nulls the same fields and may be called only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

import com.aheading.news.langzhong.R;

public class RobotRecyclerViewAdapter$AudioHolder_ViewBinding implements Unbinder {
  private RobotRecyclerViewAdapter.AudioHolder target;

  public RobotRecyclerViewAdapter$AudioHolder_ViewBinding(RobotRecyclerViewAdapter.AudioHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view is of another class, and the
    // quoted field name goes into that error. textView here must be a RobotEmotionTextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", RobotEmotionTextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textView_duration, "field 'textViewDuration'", TextView.class);
    target.gifImageViewWave = Utils.findRequiredViewAsType(source, R.id.imageView_wave, "field 'gifImageViewWave'", ImageView.class);
    target.imageViewCircle = Utils.findRequiredViewAsType(source, R.id.imageView_circle, "field 'imageViewCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotRecyclerViewAdapter.AudioHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewAvatar = null;
    target.textViewDuration = null;
    target.gifImageViewWave = null;
    target.imageViewCircle = null;
  }
}
