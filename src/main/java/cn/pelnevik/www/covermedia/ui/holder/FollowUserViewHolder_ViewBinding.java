/*
 * Wires FollowUserViewHolder's five views and its row click. The constructor looks up each
 * required view by id, then attaches a debouncing listener on item_bg that calls onViewClicked
 * with the clicked view. unbind clears the fields, removes that listener and drops its view
 * reference, and throws if called twice.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class FollowUserViewHolder_ViewBinding implements Unbinder {
  private FollowUserViewHolder target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View itemBgView;

  @UiThread
  public FollowUserViewHolder_ViewBinding(final FollowUserViewHolder target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.label_icon, "field 'imgLabel'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'mTxtName'", TextView.class);
    target.labelIcon = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'labelIcon'", ImageView.class);
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_bg, "method 'onViewClicked'");
    itemBgView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imgLabel = null;
    target.mTxtName = null;
    target.labelIcon = null;
    target.mLayoutBg = null;

    itemBgView.setOnClickListener(null);
    itemBgView = null;
  }
}
