/*
 * Binds and releases the CityLabelHolder's label view: the constructor finds the required TextView
 * by id in the row view and stores it in the holder, and unbind nulls that field.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CityLabelHolder_ViewBinding implements Unbinder {
  private CityLabelHolder target;

  @UiThread
  public CityLabelHolder_ViewBinding(CityLabelHolder target, View source) {
    this.target = target;

    target.list_item_city_label = Utils.findRequiredViewAsType(source, R.id.list_item_city_label, "field 'list_item_city_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityLabelHolder target = this.target;
    // Clearing target makes a second unbind call find null and throw, so the bindings can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_item_city_label = null;
  }
}
