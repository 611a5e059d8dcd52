/*
 * Butter Knife binding for PreviewAppActivity: the constructor finds each required view in the
 * source tree, casts it into the activity's public fields and wires btn_back to onBack. Unbind
 * nulls those fields and removes the listener.
 */
package cn.pelnevik.business.common.mediapick.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import app.res2.ViewIds;

public class PreviewAppActivity_ViewBinding implements Unbinder {
  private PreviewAppActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View sourceView;

  public PreviewAppActivity_ViewBinding(final PreviewAppActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw with the quoted description if the view is absent or of
    // another type.
    target.pre_txt_index = Utils.findRequiredViewAsType(source, ViewIds.pre_txt_index, "field 'pre_txt_index'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.btn_back, "field 'btn_back' and method 'onBack'");
    target.btn_back = Utils.castView(view, ViewIds.btn_back, "field 'btn_back'", ImageView.class);
    sourceView = view;
    // Debounced so a burst of rapid taps triggers a single onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.preCheckView = Utils.findRequiredViewAsType(source, ViewIds.preCheckView, "field 'preCheckView'", CheckView.class);
    target.preViewpager = Utils.findRequiredViewAsType(source, ViewIds.preViewpager, "field 'preViewpager'", CoverViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewAppActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pre_txt_index = null;
    target.btn_back = null;
    target.preCheckView = null;
    target.preViewpager = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
