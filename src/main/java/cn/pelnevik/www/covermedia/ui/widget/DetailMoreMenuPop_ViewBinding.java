/*
 * Connects a DetailMoreMenuPop to a view tree: it looks up each required view, casts it into the
 * target's fields, and sends clicks to the target's abstract handlers. The clickable views are
 * kept so that unbind can detach their listeners, and unbind clears the target's fields.
 * Construction binds, and unbind may be called only once.
 */
package cn.pelnevik.www.covermedia.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailMoreMenuPop_ViewBinding implements Unbinder {
  private DetailMoreMenuPop target;

  private View bigView;
  private View middleView;
  private View smallView;
  private View cancelView;

  /**
   * Each lookup throws IllegalStateException, naming the field, if the view is missing or has the
   * wrong type, so a layout lacking any of these ids fails at bind time.
   */
  public DetailMoreMenuPop_ViewBinding(DetailMoreMenuPop target, View source) {
    this.target = target;

    View view;
    target.mThemeSwitch = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.theme_switch, "field 'mThemeSwitch'", SwitchCompat.class);
    target.mThemeMode = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.theme_mode, "field 'mThemeMode'", TextView.class);
    target.mRoot = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.root, "field 'mRoot'");
    view = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.big, "field 'mBig' and method 'changeFontSize'");
    target.mBig = Utils.castView(view, com.aheading.news.langzhong.R.id.big, "field 'mBig'", TextView.class);
    bigView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after another one, so a double
    // tap gives a single changeFontSize call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFontSize(v);
      }
    });
    view = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.middle, "field 'mMiddle' and method 'changeFontSize'");
    target.mMiddle = Utils.castView(view, com.aheading.news.langzhong.R.id.middle, "field 'mMiddle'", TextView.class);
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFontSize(v);
      }
    });
    view = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.small, "field 'mSmall' and method 'changeFontSize'");
    target.mSmall = Utils.castView(view, com.aheading.news.langzhong.R.id.small, "field 'mSmall'", TextView.class);
    smallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFontSize(v);
      }
    });
    view = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.cancel, "field 'mCancel' and method 'cancel'");
    target.mCancel = Utils.castView(view, com.aheading.news.langzhong.R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.mDivider2 = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.divider2, "field 'mDivider2'");
    target.mDivider3 = Utils.findRequiredView(source, com.aheading.news.langzhong.R.id.divider3, "field 'mDivider3'");
    target.mFontSize = Utils.findRequiredViewAsType(source, com.aheading.news.langzhong.R.id.font_size, "field 'mFontSize'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailMoreMenuPop target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mThemeSwitch = null;
    target.mThemeMode = null;
    target.mRoot = null;
    target.mBig = null;
    target.mMiddle = null;
    target.mSmall = null;
    target.mCancel = null;
    target.mDivider2 = null;
    target.mDivider3 = null;
    target.mFontSize = null;

    // Listeners are removed so the views no longer reference this binding or the target.
    bigView.setOnClickListener(null);
    bigView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    smallView.setOnClickListener(null);
    smallView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
