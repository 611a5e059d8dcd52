/*
 * Binds the fragment's recycler and post image to views found under the given root, and routes
 * debounced clicks on the post image to onViewClicked. unbind nulls those fields and removes the
 * listener; a second unbind throws IllegalStateException.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import app.resources.drawable.ViewIds;

public class AdviseSubFragment_ViewBinding implements Unbinder {
  private AdviseSubFragment target;

  private View postView;

  public AdviseSubFragment_ViewBinding(final AdviseSubFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.list, "field 'mRecyclerView'", SuperRecyclerView.class);
    // One view serves as both the field and the click target; it is kept in postView so that
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, ViewIds.advise_post_iv, "field 'advisePostIv' and method 'onViewClicked'");
    target.advisePostIv = Utils.castView(view, ViewIds.advise_post_iv, "field 'advisePostIv'", ImageView.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdviseSubFragment target = this.target;
    // The target is cleared first, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.advisePostIv = null;

    postView.setOnClickListener(null);
    postView = null;
  }
}
