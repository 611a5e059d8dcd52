/*
 * Binds the item_bg layout of a LoadAllHolder and clears it again. The constructor finds the view
 * under source and stores it in mItemBg. unbind nulls that field and the stored holder, so unbind
 * can run only once.
 */
package cn.pelnevik.www.covermedia.ui.holder.grid;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class LoadAllHolder_ViewBinding implements Unbinder {
  private LoadAllHolder target;

  public LoadAllHolder_ViewBinding(LoadAllHolder target, View source) {
    this.target = target;

    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadAllHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemBg = null;
  }
}
