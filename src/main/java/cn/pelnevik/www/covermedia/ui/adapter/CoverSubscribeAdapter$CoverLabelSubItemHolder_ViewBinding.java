/*
 * Binds the eight views of a subscribable-item row into its holder and connects two tap targets:
 * the subscribe button to onSubscribeClick and the whole row background to onItemClick. Both
 * clickable views are held in fields so unbind can strip their listeners after clearing the
 * holder's fields. unbind may run once; calling it again throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class CoverSubscribeAdapter$CoverLabelSubItemHolder_ViewBinding implements Unbinder {
  private CoverSubscribeAdapter.CoverLabelSubItemHolder target;

  private View viewSubscribe;

  private View viewItemBg;

  public CoverSubscribeAdapter$CoverLabelSubItemHolder_ViewBinding(
      final CoverSubscribeAdapter.CoverLabelSubItemHolder target, View source) {
    this.target = target;

    View view;
    target.mCoverIcon = Utils.findRequiredViewAsType(source, R.id.public_topic_account_icon, "field 'mCoverIcon'", ImageView.class);
    target.mCoverName = Utils.findRequiredViewAsType(source, R.id.public_topic_account_name, "field 'mCoverName'", TextView.class);
    target.mCoverDesc = Utils.findRequiredViewAsType(source, R.id.public_topic_account_desc, "field 'mCoverDesc'", TextView.class);
    // The view is looked up once and then cast to Button, so a view with this id that is not a
    // Button fails here with a message naming the field.
    view = Utils.findRequiredView(source, R.id.public_topic_subscribe, "field 'mSubscribe' and method 'onSubscribeClick'");
    target.mSubscribe = Utils.castView(view, R.id.public_topic_subscribe, "field 'mSubscribe'", Button.class);
    viewSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeClick();
      }
    });
    // The top and bottom dividers stay plain View, since the holder only changes their colour and
    // visibility.
    target.mViewBottomDivider = Utils.findRequiredView(source, R.id.view_bottom_divider, "field 'mViewBottomDivider'");
    target.mViewTopDivider = Utils.findRequiredView(source, R.id.view_top_divider, "field 'mViewTopDivider'");
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
    // item_bg serves both as the mItemBg field and as the row tap target that opens the subject
    // page through onItemClick.
    view = Utils.findRequiredView(source, R.id.item_bg, "field 'mItemBg' and method 'onItemClick'");
    target.mItemBg = Utils.castView(view, R.id.item_bg, "field 'mItemBg'", RelativeLayout.class);
    viewItemBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    CoverSubscribeAdapter.CoverLabelSubItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverIcon = null;
    target.mCoverName = null;
    target.mCoverDesc = null;
    target.mSubscribe = null;
    target.mViewBottomDivider = null;
    target.mViewTopDivider = null;
    target.mLayoutBg = null;
    target.mItemBg = null;

    // The listeners are removed after the fields are nulled. They hold the holder through the
    // captured target, so leaving them in place would keep it alive.
    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
    viewItemBg.setOnClickListener(null);
    viewItemBg = null;
  }
}
