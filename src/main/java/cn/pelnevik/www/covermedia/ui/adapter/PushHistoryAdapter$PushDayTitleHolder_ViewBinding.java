/*
 * Wires the day-title row holder of the push history list to its text, background layout, red line
 * and root layout by id, and clears those fields on unbind.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class PushHistoryAdapter$PushDayTitleHolder_ViewBinding implements Unbinder {
  private PushHistoryAdapter.PushDayTitleHolder target;

  public PushHistoryAdapter$PushDayTitleHolder_ViewBinding(PushHistoryAdapter.PushDayTitleHolder target, View source) {
    this.target = target;

    target.txtDayTitle = Utils.findRequiredViewAsType(source, R.id.txtDayTitle, "field 'txtDayTitle'", TextView.class);
    target.layoutTitleBg = Utils.findRequiredViewAsType(source, R.id.title_bg_layout, "field 'layoutTitleBg'", RelativeLayout.class);
    // mRedLine is a plain View field, so the untyped lookup is used, with no type check.
    target.mRedLine = Utils.findRequiredView(source, R.id.red_line, "field 'mRedLine'");
    // The same rootLayout id is also used by the push news row; each lookup searches only its own
    // row.
    target.mTootView = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mTootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PushHistoryAdapter.PushDayTitleHolder target = this.target;
    // A second unbind fails here, because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDayTitle = null;
    target.layoutTitleBg = null;
    target.mRedLine = null;
    target.mTootView = null;
  }
}
