/*
 * Fills an AdminRecyclerViewAdapter.Holder's textView from its row view by id, and clears it again
 * on unbind; the lookup fails if the row has no view with that id.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AdminRecyclerViewAdapter$Holder_ViewBinding implements Unbinder {
  private AdminRecyclerViewAdapter.Holder target;

  public AdminRecyclerViewAdapter$Holder_ViewBinding(AdminRecyclerViewAdapter.Holder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdminRecyclerViewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw.
    this.target = null;

    target.textView = null;
  }
}
