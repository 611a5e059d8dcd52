/*
 * Connects an ItemHolder's three view fields to the views found under a row's root view, and
 * clears them again on unbind. unbind works once: a second call finds the target already cleared
 * and throws IllegalStateException.
 */
package cn.pelnevik.business.common.location.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class ChooseLocationAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ChooseLocationAdapter.ItemHolder target;

  public ChooseLocationAdapter$ItemHolder_ViewBinding(ChooseLocationAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent under source or the
    // view found is not of the requested class.
    target.nameTv = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, ViewIds.tv_address, "field 'addressTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, ViewIds.iv_check, "field 'checkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.checkIv = null;
  }
}
