/*
 * Binds SeachUserViewHolder's six views from the row view and routes taps on the follow icon to
 * the holder's onViewClicked through a debouncing listener. The follow view is kept in its own
 * field so that unbind can detach that listener. unbind nulls every field and throws
 * IllegalStateException if it is called twice.
 */
package cn.pelnevik.www.covermedia.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class SeachUserViewHolder_ViewBinding implements Unbinder {
  private SeachUserViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener attached in the constructor.
   */
  private View viewIvFollow;

  public SeachUserViewHolder_ViewBinding(final SeachUserViewHolder target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLayout'", LinearLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAccoumt = Utils.findRequiredViewAsType(source, R.id.tv_accoumt, "field 'tvAccoumt'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
    target.ivFollow = Utils.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
    viewIvFollow = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // run its next posted task, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeachUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.userIcon = null;
    target.tvTitle = null;
    target.tvAccoumt = null;
    target.tvFans = null;
    target.ivFollow = null;

    // Detaching the listener stops the view from holding a reference to the holder.
    viewIvFollow.setOnClickListener(null);
    viewIvFollow = null;
  }
}
