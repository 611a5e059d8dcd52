/*
 * Binding for the community header view. It looks up the tag, title, "more" link, two divider
 * lines and six topic tiles in the given hierarchy and assigns them to the view's fields. The
 * "more" link also gets a click listener that calls onViewClick. unbind clears every field and
 * detaches that listener, and a second call throws.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.module.topic.weight.TopicView;

import com.aheading.news.langzhong.R;

public class CommunityHomeHeaderView_ViewBinding implements Unbinder {
  private CommunityHomeHeaderView target;

  /**
   * Held separately so unbind can remove the listener even after target.more has been set to null.
   */
  private View moreView;

  public CommunityHomeHeaderView_ViewBinding(final CommunityHomeHeaderView target, View source) {
    this.target = target;

    View view;
    // Fields typed as plain View need no cast, so tag and the two lines use the untyped lookup.
    target.tag = Utils.findRequiredView(source, R.id.view_community_title_tag, "field 'tag'");
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_community_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_community_more, "field 'more' and method 'onViewClick'");
    target.more = Utils.castView(view, R.id.tv_community_more, "field 'more'", TextView.class);
    moreView = view;
    // Debouncing keeps a quick double tap from starting the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.view_community_topic_line_1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.view_community_topic_line_2, "field 'line2'");
    // arrayFilteringNull drops null entries, but each element comes from a required lookup that
    // throws when the view is missing, so the array always holds six tiles.
    target.topics = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_1, "field 'topics'", TopicView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_2, "field 'topics'", TopicView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_3, "field 'topics'", TopicView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_4, "field 'topics'", TopicView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_5, "field 'topics'", TopicView.class), 
        Utils.findRequiredViewAsType(source, R.id.weight_community_topic_6, "field 'topics'", TopicView.class));
  }

  @Override
  public void unbind() {
    CommunityHomeHeaderView target = this.target;
    // The first unbind sets target to null, so any later call fails here before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.title = null;
    target.more = null;
    target.line1 = null;
    target.line2 = null;
    target.topics = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
