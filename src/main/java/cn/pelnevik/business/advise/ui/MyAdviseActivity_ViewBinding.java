/*
 * Binds the activity's title text and toolbar group to views found under the given root, and
 * routes debounced clicks on the back icon to onBackClick. unbind nulls both fields and the click
 * listener; calling it a second time throws IllegalStateException.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources.drawable.ViewIds;

public class MyAdviseActivity_ViewBinding implements Unbinder {
  private MyAdviseActivity target;

  private View backView;

  public MyAdviseActivity_ViewBinding(final MyAdviseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleView = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitleView'", TextView.class);
    target.myToolbarView = Utils.findRequiredViewAsType(source, ViewIds.my_toolbar, "field 'myToolbarView'", ViewGroup.class);
    // The back icon is only a click target with no field, so it is kept in backView for unbind to
    // detach.
    view = Utils.findRequiredView(source, ViewIds.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyAdviseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleView = null;
    target.myToolbarView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
