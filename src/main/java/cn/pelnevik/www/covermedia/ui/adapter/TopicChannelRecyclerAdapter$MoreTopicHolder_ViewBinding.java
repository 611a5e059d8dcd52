/*
 * Binds a MoreTopicHolder's background view, touch-effect view and text view to its fields. unbind
 * nulls them and the target, and a second call throws IllegalStateException. The two plain views
 * use findRequiredView with no type check, since their fields are declared as View.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$MoreTopicHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.MoreTopicHolder target;

  public TopicChannelRecyclerAdapter$MoreTopicHolder_ViewBinding(TopicChannelRecyclerAdapter.MoreTopicHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.MoreTopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
    target.textViewContent = null;
  }
}
