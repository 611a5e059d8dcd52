/*
 * Finds the SkeletonView by id and stores it in SkeletonListHolder's field, throwing if the layout
 * lacks it. unbind clears that field and throws when the binding was already cleared.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.view.SkeletonView;

import com.aheading.news.langzhong.R;

public class SkeletonListHolder_ViewBinding implements Unbinder {
  private SkeletonListHolder target;

  public SkeletonListHolder_ViewBinding(SkeletonListHolder target, View source) {
    this.target = target;

    target.skeletonView = Utils.findRequiredViewAsType(source, R.id.skeletonView, "field 'skeletonView'", SkeletonView.class);
  }

  @Override
  public void unbind() {
    SkeletonListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skeletonView = null;
  }
}
