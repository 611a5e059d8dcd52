/*
 * Binds the popup's root layout and cancel view from the inflated view, throwing if either is
 * missing or has the wrong type; unbind clears both fields and throws when called twice.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class GenericShadowPop_ViewBinding implements Unbinder {
  private GenericShadowPop target;

  public GenericShadowPop_ViewBinding(GenericShadowPop target, View source) {
    this.target = target;

    target.mRootLayout = Utils.findRequiredViewAsType(source, ViewIds.rootLayout, "field 'mRootLayout'", LinearLayout.class);
    target.mCancel = Utils.findRequiredViewAsType(source, ViewIds.cancel, "field 'mCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericShadowPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLayout = null;
    target.mCancel = null;
  }
}
