/*
 * Binds a RefreshHolder's background, touch-effect and text views to its fields, using the same
 * ids as MoreTopicHolder, and clears them in unbind. The click on the effect view is not wired
 * here; the holder's constructor sets it itself.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$RefreshHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.RefreshHolder target;

  public TopicChannelRecyclerAdapter$RefreshHolder_ViewBinding(TopicChannelRecyclerAdapter.RefreshHolder target,
      View source) {
    this.target = target;

    target.itemBg = Utils.findRequiredView(source, R.id.item_bg, "field 'itemBg'");
    target.viewEffect = Utils.findRequiredView(source, R.id.view_effect, "field 'viewEffect'");
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.RefreshHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemBg = null;
    target.viewEffect = null;
    target.textViewContent = null;
  }
}
