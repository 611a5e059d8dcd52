/*
 * Binds the six views of a category label row into its holder and routes taps on both the "more"
 * text and the arrow image to onMoreCoverClick. The two clickable views are kept in fields so
 * unbind can detach their listeners. unbind works only once; a second call throws.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverSubscribeAdapter$CoverLabelItemHolder_ViewBinding implements Unbinder {
  private CoverSubscribeAdapter.CoverLabelItemHolder target;

  private View viewTypeMore;

  private View viewMoreArrow;

  public CoverSubscribeAdapter$CoverLabelItemHolder_ViewBinding(
      final CoverSubscribeAdapter.CoverLabelItemHolder target, View source) {
    this.target = target;

    View view;
    target.mTypeName = Utils.findRequiredViewAsType(source, R.id.txt_type_name, "field 'mTypeName'", TextView.class);
    // One lookup serves both the field and the click handler, so if the id is absent from the
    // layout the error text names both.
    view = Utils.findRequiredView(source, R.id.txt_type_more, "field 'mTypeMore' and method 'onMoreCoverClick'");
    target.mTypeMore = Utils.castView(view, R.id.txt_type_more, "field 'mTypeMore'", TextView.class);
    viewTypeMore = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a fast double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreCoverClick();
      }
    });
    target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
    target.mTopDivider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'mTopDivider'");
    target.mVerDivider = Utils.findRequiredView(source, R.id.view_ver_divider, "field 'mVerDivider'");
    target.mBottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'mBottomDivider'");
    // The arrow has no field; it appears in the binding only to share the same click handler.
    view = Utils.findRequiredView(source, R.id.img_more_arrow, "method 'onMoreCoverClick'");
    viewMoreArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreCoverClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoverSubscribeAdapter.CoverLabelItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeName = null;
    target.mTypeMore = null;
    target.mItemBg = null;
    target.mTopDivider = null;
    target.mVerDivider = null;
    target.mBottomDivider = null;

    // The listeners capture the holder, so removing them is what stops these views from keeping it
    // reachable after unbind.
    viewTypeMore.setOnClickListener(null);
    viewTypeMore = null;
    viewMoreArrow.setOnClickListener(null);
    viewMoreArrow = null;
  }
}
