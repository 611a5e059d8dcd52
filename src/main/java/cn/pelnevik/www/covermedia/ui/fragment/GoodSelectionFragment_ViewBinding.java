/*
 * Binds the fragment's recycler view by id with a type check and sets it back to null on unbind.
 * The target is cleared first, so calling unbind a second time throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class GoodSelectionFragment_ViewBinding implements Unbinder {
  private GoodSelectionFragment target;

  public GoodSelectionFragment_ViewBinding(GoodSelectionFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
