/*
 * Copies the holder's type-name TextView out of the inflated row at construction and nulls it on
 * unbind. The stored target also acts as a guard, so a second unbind throws instead of touching a
 * holder that is already cleared.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CoverHorizontalAdapter.ViewHolder target;

  public CoverHorizontalAdapter$ViewHolder_ViewBinding(CoverHorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtTypeName = Utils.findRequiredViewAsType(source, R.id.txt_typeName, "field 'mTxtTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    CoverHorizontalAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTypeName = null;
  }
}
