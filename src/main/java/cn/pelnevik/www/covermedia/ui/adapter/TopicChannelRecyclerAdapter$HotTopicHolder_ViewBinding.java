/*
 * Binds a HotTopicHolder's topic grid and its more link, and sends taps on the link to the
 * holder's click method through a debouncing listener that drops repeated quick taps. The link is
 * also held in viewTvMoreTopic, since unbind needs it to remove the listener once the holder's
 * fields are cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicChannelRecyclerAdapter$HotTopicHolder_ViewBinding implements Unbinder {
  private TopicChannelRecyclerAdapter.HotTopicHolder target;

  private View viewTvMoreTopic;

  public TopicChannelRecyclerAdapter$HotTopicHolder_ViewBinding(final TopicChannelRecyclerAdapter.HotTopicHolder target,
      View source) {
    this.target = target;

    View view;
    target.hotTopicGridView = Utils.findRequiredViewAsType(source, R.id.gridview_hot_topic, "field 'hotTopicGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_topic, "field 'moreTopicTv' and method 'click'");
    target.moreTopicTv = Utils.castView(view, R.id.tv_more_topic, "field 'moreTopicTv'", TextView.class);
    viewTvMoreTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
  }

  @Override
  public void unbind() {
    TopicChannelRecyclerAdapter.HotTopicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTopicGridView = null;
    target.moreTopicTv = null;

    // Removing the listener drops the anonymous class's reference to the old holder.
    viewTvMoreTopic.setOnClickListener(null);
    viewTvMoreTopic = null;
  }
}
