/*
 * Binds DynamicPraiseDialog's layout_bg view, found in the given source view, to the target's
 * onBackClick through a debounced click listener. unbind detaches that listener and drops both
 * references.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicPraiseDialog_ViewBinding implements Unbinder {
  private DynamicPraiseDialog target;

  private View layoutBg;

  public DynamicPraiseDialog_ViewBinding(DynamicPraiseDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onBackClick'");
    layoutBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutBg.setOnClickListener(null);
    layoutBg = null;
  }
}
