/*
 * Binds the text bubble and avatar of a text row to RobotRecyclerViewAdapter.TextHolder, and nulls
 * both in unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

import com.aheading.news.langzhong.R;

public class RobotRecyclerViewAdapter$TextHolder_ViewBinding implements Unbinder {
  private RobotRecyclerViewAdapter.TextHolder target;

  public RobotRecyclerViewAdapter$TextHolder_ViewBinding(RobotRecyclerViewAdapter.TextHolder target,
      View source) {
    this.target = target;

    // The bubble must be a RobotEmotionTextView, the same class MeTextHolder and AudioHolder use
    // for R.id.textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", RobotEmotionTextView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotRecyclerViewAdapter.TextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewAvatar = null;
  }
}
