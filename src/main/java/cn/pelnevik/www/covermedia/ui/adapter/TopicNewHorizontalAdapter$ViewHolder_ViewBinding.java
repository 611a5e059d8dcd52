/*
 * Binds and unbinds the eight view fields of a TopicNewHorizontalAdapter$ViewHolder. The
 * constructor finds each view under source by its id and stores it in the holder. unbind nulls
 * them all and drops the target, so it may run only once per binding.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.BigSingleImageView;
import cn.pelnevik.www.covermedia.ui.widget.NewsInfoAtBottom;
import cn.pelnevik.www.covermedia.ui.widget.TagImageView;

import com.aheading.news.langzhong.R;

public class TopicNewHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicNewHorizontalAdapter$ViewHolder target;

  public TopicNewHorizontalAdapter$ViewHolder_ViewBinding(TopicNewHorizontalAdapter$ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class, and
    // the error names the quoted field; custom widgets such as BigSingleImageView must match what
    // the layout declares.
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.sub_item_bg, "field 'itemBg'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sub_imageView, "field 'imageView'", BigSingleImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.sub_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.sub_textView_brief, "field 'textViewBrief'", TextView.class);
    target.boxInfo = Utils.findRequiredViewAsType(source, R.id.sub_rl, "field 'boxInfo'", NewsInfoAtBottom.class);
    // viewEffect is a plain View, so only its presence is checked, not its type.
    target.viewEffect = Utils.findRequiredView(source, R.id.sub_view_effect, "field 'viewEffect'");
    target.imageViewVideoIcon = Utils.findRequiredViewAsType(source, R.id.imageView_video_icon, "field 'imageViewVideoIcon'", ImageView.class);
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagIv'", TagImageView.class);
  }

  @Override
  public void unbind() {
    TopicNewHorizontalAdapter$ViewHolder target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields, so a repeat
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.imageView = null;
    target.textViewTitle = null;
    target.textViewBrief = null;
    target.boxInfo = null;
    target.viewEffect = null;
    target.imageViewVideoIcon = null;
    target.tagIv = null;
  }
}
