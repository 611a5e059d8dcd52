/*
 * Looks up the views with ids superRecyclerView and title_bar in the given root and stores them in
 * the target activity's two fields, checking each against its widget type. A missing or mistyped
 * view fails in the constructor. unbind clears both fields.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class ColumnActivity_ViewBinding implements Unbinder {
  private ColumnActivity target;

  public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    ColumnActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBarLayout = null;
  }
}
