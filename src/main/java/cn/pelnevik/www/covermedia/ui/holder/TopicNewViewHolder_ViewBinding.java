/*
 * Binds TopicNewViewHolder to its layout: it looks up each annotated view by id, stores it in the
 * holder's fields and sends taps on the row and on the follow button to onViewClicked. unbind
 * reverses all of this.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class TopicNewViewHolder_ViewBinding implements Unbinder {
  private TopicNewViewHolder target;

  /**
   * Views kept here so unbind can remove the click listeners it set.
   */
  private View tvFollowView;

  private View llView;

  public TopicNewViewHolder_ViewBinding(final TopicNewViewHolder target, View source) {
    this.target = target;

    View view;
    // Each view is required: a missing id or a view of the wrong type throws while binding, and
    // the quoted text names the field in that error.
    target.topicIcon = Utils.findRequiredViewAsType(source, R.id.topic_icon, "field 'topicIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    // Debounced, so a quick repeat tap is not passed on to onViewClicked a second time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicNewViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvFollow = null;
    target.ll = null;

    // Removing the listeners drops their reference to the holder.
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
