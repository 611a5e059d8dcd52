/*
 * Binds TopicNormalHolder's annotated fields to the views with matching ids in the item view, and
 * clears them again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicNormalHolder_ViewBinding implements Unbinder {
  private TopicNormalHolder target;

  public TopicNormalHolder_ViewBinding(TopicNormalHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws while binding, and
    // the quoted text names the field in the error.
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.focusIv = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'focusIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTv'", TextView.class);
    target.descIconIv = Utils.findRequiredViewAsType(source, R.id.iv_desc_icon, "field 'descIconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TopicNormalHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping views once it is unbound.
    target.imageIv = null;
    target.titleTv = null;
    target.focusIv = null;
    target.descTv = null;
    target.descIconIv = null;
  }
}
