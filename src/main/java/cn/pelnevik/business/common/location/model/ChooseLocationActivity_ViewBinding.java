/*
 * Binds ChooseLocationActivity's four view fields from the root view and sends clicks on the back
 * and delete views to its onClick. Those two views are kept in backView and deleteView so unbind
 * can remove their listeners. unbind also sets every field to null and throws if it is called a
 * second time.
 */
package cn.pelnevik.business.common.location.model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  private View backView;
  private View deleteView;

  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an exception for a missing view
    // mentions both.
    view = Utils.findRequiredView(source, ViewIds.tv_back, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, ViewIds.tv_back, "field 'backTv'", TextView.class);
    backView = view;
    // The debouncing listener passes on one click and ignores others until it re-enables itself on
    // the main thread, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.keywordEdit = Utils.findRequiredViewAsType(source, ViewIds.edit_keyword, "field 'keywordEdit'", EditText.class);
    view = Utils.findRequiredView(source, ViewIds.iv_delete, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, ViewIds.iv_delete, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, ViewIds.superRecyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.keywordEdit = null;
    target.deleteIv = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on target.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
