/*
 * Fills the robot news row holder's image, title, divider and background views by id, and nulls
 * them when unbind runs.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RobotMultiNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RobotMultiNewsAdapter.ViewHolder target;

  public RobotMultiNewsAdapter$ViewHolder_ViewBinding(RobotMultiNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    // line is a plain View field, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RobotMultiNewsAdapter.ViewHolder target = this.target;
    // unbind may run once; after that target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewTitle = null;
    target.line = null;
    target.viewBg = null;
  }
}
