/*
 * Binds the seven views of a horizontal news item (background, image, title, brief, overlay, video
 * icon and tag) from the source view into the holder, and unbind clears the holder reference and
 * then every field.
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

public class TopicHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicHorizontalAdapter.ViewHolder target;

  public TopicHorizontalAdapter$ViewHolder_ViewBinding(TopicHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredViewAsType(source, R.id.sub_item_bg, "field 'itemBg'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.sub_imageView, "field 'imageView'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.sub_textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.sub_textView_brief, "field 'textViewBrief'", TextView.class);
    // viewEffect is looked up without a type check because the field is a plain View; the adapter
    // only sets its background.
    target.viewEffect = Utils.findRequiredView(source, R.id.sub_view_effect, "field 'viewEffect'");
    target.imageViewVideoIcon = Utils.findRequiredViewAsType(source, R.id.imageView_video_icon, "field 'imageViewVideoIcon'", ImageView.class);
    // tagIv must be a TagImageView in the layout, or the typed lookup throws.
    target.tagIv = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'tagIv'", TagImageView.class);
  }

  @Override
  public void unbind() {
    TopicHorizontalAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared a
    // second time through a stale binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.imageView = null;
    target.textViewTitle = null;
    target.textViewBrief = null;
    target.viewEffect = null;
    target.imageViewVideoIcon = null;
    target.tagIv = null;
  }
}
