/*
 * Binds the text, attention and avatar views of a user text row to
 * RobotRecyclerViewAdapter.MeTextHolder, and releases them once in unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.RobotEmotionTextView;

import com.aheading.news.langzhong.R;

public class RobotRecyclerViewAdapter$MeTextHolder_ViewBinding implements Unbinder {
  private RobotRecyclerViewAdapter.MeTextHolder target;

  public RobotRecyclerViewAdapter$MeTextHolder_ViewBinding(RobotRecyclerViewAdapter.MeTextHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", RobotEmotionTextView.class);
    // imageView_attention is the icon MeTextHolder shows for a failed send. It is required, so the
    // user text layout must contain it.
    target.imageViewAttention = Utils.findRequiredViewAsType(source, R.id.imageView_attention, "field 'imageViewAttention'", ImageView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotRecyclerViewAdapter.MeTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.imageViewAttention = null;
    target.imageViewAvatar = null;
  }
}
