/*
 * Binds the header row's label, nested RecyclerView, background and two dividers into its holder,
 * and nulls them again on unbind. No click handlers are attached here; the nested list handles its
 * own taps.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverSubscribeAdapter$CoverTypeItemHolder_ViewBinding implements Unbinder {
  private CoverSubscribeAdapter.CoverTypeItemHolder target;

  public CoverSubscribeAdapter$CoverTypeItemHolder_ViewBinding(
      CoverSubscribeAdapter.CoverTypeItemHolder target, View source) {
    this.target = target;

    target.mTextLabel = Utils.findRequiredViewAsType(source, R.id.txt_type_label, "field 'mTextLabel'", TextView.class);
    // CoverTypeItemHolder's constructor configures this view right after super(itemView), so it
    // has to be filled in by then.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_cover_type, "field 'mRecyclerView'", RecyclerView.class);
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
    target.divider1 = Utils.findRequiredView(source, R.id.view_divider1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.view_divider2, "field 'divider2'");
  }

  @Override
  public void unbind() {
    CoverSubscribeAdapter.CoverTypeItemHolder target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextLabel = null;
    target.mRecyclerView = null;
    target.mItemBg = null;
    target.divider1 = null;
    target.divider2 = null;
  }
}
