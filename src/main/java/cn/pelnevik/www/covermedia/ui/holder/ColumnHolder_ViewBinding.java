/*
 * Binds the ColumnHolder's nested RecyclerView by id on construction and clears the reference on
 * unbind, which throws if called a second time.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ColumnHolder_ViewBinding implements Unbinder {
  private ColumnHolder target;

  @UiThread
  public ColumnHolder_ViewBinding(ColumnHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes a repeated unbind fail at once.
    this.target = null;

    target.recyclerView = null;
  }
}
