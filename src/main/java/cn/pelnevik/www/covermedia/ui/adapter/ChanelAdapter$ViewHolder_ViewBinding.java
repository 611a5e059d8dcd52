/*
 * Finds the description text and the switch of a channel row in its view, and clears both on
 * unbind. Both lookups are required and typed, so a missing or mismatched view throws, and a
 * second unbind throws too.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ChanelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChanelAdapter$ViewHolder target;

  public ChanelAdapter$ViewHolder_ViewBinding(ChanelAdapter$ViewHolder target, View source) {
    this.target = target;

    target.hotDsc = Utils.findRequiredViewAsType(source, R.id.hot_dsc, "field 'hotDsc'", TextView.class);
    target.hotSw = Utils.findRequiredViewAsType(source, R.id.hot_sw, "field 'hotSw'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ChanelAdapter$ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotDsc = null;
    target.hotSw = null;
  }
}
