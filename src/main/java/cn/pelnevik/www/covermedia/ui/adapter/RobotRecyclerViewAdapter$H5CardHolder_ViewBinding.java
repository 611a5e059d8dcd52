/*
 * Looks up the five views of an H5 card row for RobotRecyclerViewAdapter.H5CardHolder and drops
 * them again in unbind, which throws if the bindings were already cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.MaskedLayout;
import cn.pelnevik.www.covermedia.ui.widget.ImageNormal;

import com.aheading.news.langzhong.R;

public class RobotRecyclerViewAdapter$H5CardHolder_ViewBinding implements Unbinder {
  private RobotRecyclerViewAdapter.H5CardHolder target;

  public RobotRecyclerViewAdapter$H5CardHolder_ViewBinding(RobotRecyclerViewAdapter.H5CardHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageNormal.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", MaskedLayout.class);
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    // createItemViewHolder inflates robot_item_news_detail both for this holder and for
    // NewsHolder. Only this binding requires imageView_detail_label, so that id must stay in the
    // shared layout.
    target.imageViewLabel = Utils.findRequiredViewAsType(source, R.id.imageView_detail_label, "field 'imageViewLabel'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobotRecyclerViewAdapter.H5CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.rootView = null;
    target.imageViewAvatar = null;
    target.imageViewLabel = null;
  }
}
