/*
 * Binds TopicViewHolder's five annotated fields to the views with matching ids in the item view,
 * and clears them again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicViewHolder_ViewBinding implements Unbinder {
  private TopicViewHolder target;

  public TopicViewHolder_ViewBinding(TopicViewHolder target, View source) {
    this.target = target;

    // Each view is required and, except the layout, must have the field's type; a missing or
    // wrongly typed view throws while binding.
    target.item_topic_img = Utils.findRequiredViewAsType(source, R.id.item_topic_img, "field 'item_topic_img'", ImageView.class);
    target.item_topic_title = Utils.findRequiredViewAsType(source, R.id.item_topic_title, "field 'item_topic_title'", TextView.class);
    target.item_follow_topic = Utils.findRequiredViewAsType(source, R.id.item_follow_topic, "field 'item_follow_topic'", ImageView.class);
    target.item_topic_content = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'item_topic_content'", TextView.class);
    // The layout only has to exist, because its field is a plain View and so no cast is done.
    target.item_topic_layout = Utils.findRequiredView(source, R.id.item_topic_layout, "field 'item_topic_layout'");
  }

  @Override
  public void unbind() {
    TopicViewHolder target = this.target;
    // unbind may run only once: target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_topic_img = null;
    target.item_topic_title = null;
    target.item_follow_topic = null;
    target.item_topic_content = null;
    target.item_topic_layout = null;
  }
}
