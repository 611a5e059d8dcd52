/*
 * Binds two views of a detail fragment's layout to its fields and clears them again. The
 * constructor looks up each view by id in the source view and assigns it with a type check, and
 * unbind sets both fields back to null.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.DetailRecyclerView;

import com.aheading.news.langzhong.R;

public class GenericDetailFragment_ViewBinding implements Unbinder {
  private GenericDetailFragment target;

  public GenericDetailFragment_ViewBinding(GenericDetailFragment target, View source) {
    this.target = target;

    target.mNewsDetailListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mNewsDetailListView'", DetailRecyclerView.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nestScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    GenericDetailFragment target = this.target;
    // The target reference is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsDetailListView = null;
    target.nestScrollView = null;
  }
}
