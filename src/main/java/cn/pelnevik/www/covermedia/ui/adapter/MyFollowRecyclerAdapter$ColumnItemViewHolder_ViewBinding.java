/*
 * Wires a ColumnItemViewHolder to its row view. The base binding fills item_bg and view_effect
 * first. This constructor then fills the image, title, subtitle, follow icon and background
 * fields, and routes clicks on img_follow to onFollowClick and clicks on item_bg to
 * onTopicItemClick. unbind reverses these steps and detaches both listeners before it hands off to
 * the base unbind, so an unbound holder receives no further clicks.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class MyFollowRecyclerAdapter$ColumnItemViewHolder_ViewBinding extends MyFollowRecyclerAdapter$BaseContentViewHolder_ViewBinding {
  private MyFollowRecyclerAdapter.ColumnItemViewHolder target;

  private View imgFollowView;

  private View itemBgView;

  public MyFollowRecyclerAdapter$ColumnItemViewHolder_ViewBinding(
      final MyFollowRecyclerAdapter.ColumnItemViewHolder target, View source) {
    super(target, source);

    // Kept as the narrower type so that unbind can clear the fields that only ColumnItemViewHolder
    // declares; the base binding keeps its own reference.
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'txtTitle'", TextView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.textView_subtitle, "field 'txtSubTitle'", TextView.class);
    // The same view is used twice: it becomes the imgFollow field after a checked cast to
    // ImageView, and it is the source of follow clicks.
    view = Utils.findRequiredView(source, R.id.img_follow, "field 'imgFollow' and method 'onFollowClick'");
    target.imgFollow = Utils.castView(view, R.id.img_follow, "field 'imgFollow'", ImageView.class);
    imgFollowView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished, so a quick double tap calls onFollowClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFollowClick();
      }
    });
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", FrameLayout.class);
    // The base binding already stored item_bg as itemBg; it is looked up again here only to attach
    // the row click.
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onTopicItemClick'");
    itemBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopicItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowRecyclerAdapter.ColumnItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtTitle = null;
    target.txtSubTitle = null;
    target.imgFollow = null;
    target.mLayoutBg = null;

    // Listeners are removed before the references are dropped, so the row views, which the list
    // may reuse, stop calling into this holder.
    imgFollowView.setOnClickListener(null);
    imgFollowView = null;
    itemBgView.setOnClickListener(null);
    itemBgView = null;

    super.unbind();
  }
}
