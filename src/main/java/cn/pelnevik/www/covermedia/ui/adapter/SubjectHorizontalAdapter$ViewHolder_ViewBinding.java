/*
 * Finds the seven views of a SubjectHorizontalAdapter item by id, casts each to its field's type,
 * and stores them in the ViewHolder; unbind nulls them all and may run only once.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class SubjectHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectHorizontalAdapter.ViewHolder target;

  public SubjectHorizontalAdapter$ViewHolder_ViewBinding(SubjectHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes ButterKnife throw, with the quoted field description in the message.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.sub_item_bg, "field 'itemBg'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sub_imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.sub_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.sub_textView_brief, "field 'textViewBrief'", TextView.class);
    // viewEffect is looked up as a plain View with no cast, since the adapter only sets its
    // background.
    target.viewEffect = Utils.findRequiredView(source, R.id.sub_view_effect, "field 'viewEffect'");
    target.imageViewVideoIcon = Utils.findRequiredViewAsType(source, R.id.imageView_video_icon, "field 'imageViewVideoIcon'", ImageView.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagIv'", TagImageView.class);
  }

  @Override
  public void unbind() {
    SubjectHorizontalAdapter.ViewHolder target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the holder from holding views after unbind.
    target.itemBg = null;
    target.imageView = null;
    target.textViewTitle = null;
    target.textViewBrief = null;
    target.viewEffect = null;
    target.imageViewVideoIcon = null;
    target.tagIv = null;
  }
}
