/*
 * Extends the base follow-page binding with a debouncing click listener on layout_more_topic that
 * calls onAddMoreClick. The shared fields are bound by the base constructor, which runs first.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFansFollowFragment_ViewBinding extends MyFollowFragment_ViewBinding {
  private MyFansFollowFragment target;

  private View source;

  public MyFansFollowFragment_ViewBinding(final MyFansFollowFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    this.source = Utils.findRequiredView(source, R.id.layout_more_topic, "method 'onAddMoreClick'");
    view = this.source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoreClick();
      }
    });
  }

  /**
   * Clears this class's own listener and view before delegating, so the base fields are released
   * last. Calling unbind a second time throws here before super is reached.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    source.setOnClickListener(null);
    source = null;

    super.unbind();
  }
}
