/*
 * Extends the base follow-page binding with a click listener on layout_more_topic that calls
 * onViewClicked. The listener is a debouncing one, so rapid repeat taps are collapsed. The base
 * constructor runs first and binds the shared view fields.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyColumnFollowFragment_ViewBinding extends MyFollowFragment_ViewBinding {
  private MyColumnFollowFragment target;

  private View source;

  public MyColumnFollowFragment_ViewBinding(final MyColumnFollowFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    this.source = Utils.findRequiredView(source, R.id.layout_more_topic, "method 'onViewClicked'");
    view = this.source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  /**
   * This class checks its own target before clearing its listener, then super.unbind checks and
   * clears the base fields. A second unbind therefore throws here first.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's reference to the fragment after unbinding.
    source.setOnClickListener(null);
    source = null;

    super.unbind();
  }
}
