/*
 * Connects PreviewActivity's annotated fields to views in the inflated layout and routes
 * back-button clicks to onBack. The constructor looks up each required view by its ResourceIds id
 * and fails if a view is missing or has the wrong type. unbind undoes this once: it nulls the
 * fields and detaches the click listener.
 */
package cn.pelnevik.lib.mediapick.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.mediapick.CheckView;
import cn.pelnevik.lib.mediapick.ResourceIds;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on it.
   */
  private View btnBackView;

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.pre_txt_index = Utils.findRequiredViewAsType(source, ResourceIds.pre_txt_index, "field 'pre_txt_index'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.btn_back, "field 'btn_back' and method 'onBack'");
    target.btn_back = Utils.castView(view, ResourceIds.btn_back, "field 'btn_back'", ImageView.class);
    btnBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a burst of
    // taps calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.preCheckView = Utils.findRequiredViewAsType(source, ResourceIds.preCheckView, "field 'preCheckView'", CheckView.class);
    target.preViewpager = Utils.findRequiredViewAsType(source, ResourceIds.preViewpager, "field 'preViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pre_txt_index = null;
    target.btn_back = null;
    target.preCheckView = null;
    target.preViewpager = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
