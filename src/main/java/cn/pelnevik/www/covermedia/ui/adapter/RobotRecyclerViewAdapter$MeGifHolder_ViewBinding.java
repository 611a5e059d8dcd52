/*
 * Looks up the GIF, attention and avatar views of a user GIF row for
 * RobotRecyclerViewAdapter.MeGifHolder, and nulls them in unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RobotRecyclerViewAdapter$MeGifHolder_ViewBinding implements Unbinder {
  private RobotRecyclerViewAdapter.MeGifHolder target;

  public RobotRecyclerViewAdapter$MeGifHolder_ViewBinding(RobotRecyclerViewAdapter.MeGifHolder target,
      View source) {
    this.target = target;

    // The field named imageView is bound to imageView_gif, not to R.id.imageView, matching the id
    // in the holder's @BindView annotation.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView_gif, "field 'imageView'", ImageView.class);
    target.imageViewAttention = Utils.findRequiredViewAsType(source, R.id.imageView_attention, "field 'imageViewAttention'", ImageView.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotRecyclerViewAdapter.MeGifHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewAttention = null;
    target.imageViewAvatar = null;
  }
}
