/*
 * Adds the publish-button click binding on top of the parent news-list bindings. Clicks go through
 * a debouncing listener to onPublishClick. unbind removes the listener, drops the view, then lets
 * the parent clear its own fields.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class GovernmentFragment_ViewBinding extends NewsListFragment_ViewBinding {
  private GovernmentFragment target;

  private View publishButton;

  public GovernmentFragment_ViewBinding(final GovernmentFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_letter_publish, "method 'onPublishClick'");
    publishButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPublishClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    publishButton.setOnClickListener(null);
    publishButton = null;

    super.unbind();
  }
}
