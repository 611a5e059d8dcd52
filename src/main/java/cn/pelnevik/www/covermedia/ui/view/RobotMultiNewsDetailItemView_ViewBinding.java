/*
 * Fills the item view's fields by resource ID and routes taps on the background to clickItem, then
 * undoes both on unbind. The constructor must run against the inflated row, and unbind may be
 * called only once.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class RobotMultiNewsDetailItemView_ViewBinding implements Unbinder {
  private RobotMultiNewsDetailItemView target;

  private View clickView;

  public RobotMultiNewsDetailItemView_ViewBinding(final RobotMultiNewsDetailItemView target,
      View source) {
    this.target = target;

    View view;
    target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageView_avatar, "field 'imageViewAvatar'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // view_bg is looked up once and serves as both the viewBg field and the click source. The
    // description names both, so a missing ID is reported against each.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'clickItem'");
    target.viewBg = Utils.castView(view, R.id.view_bg, "field 'viewBg'", RelativeLayout.class);
    clickView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches clickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickItem();
      }
    });
  }

  @Override
  public void unbind() {
    RobotMultiNewsDetailItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewAvatar = null;
    target.textViewTitle = null;
    target.line = null;
    target.viewBg = null;

    // The listener is removed from the view itself because it holds a reference to target.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
