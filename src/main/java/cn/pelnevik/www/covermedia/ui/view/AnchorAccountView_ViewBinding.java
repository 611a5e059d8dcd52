/*
 * Binds the account view's children by id and sends taps on the status icon to onViewClick through
 * a debouncing listener. The status view is kept in a field so unbind can remove its click
 * listener. unbind sets every bound field to null and throws if it is called twice.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class AnchorAccountView_ViewBinding implements Unbinder {
  private AnchorAccountView target;

  private View statusClickView;

  public AnchorAccountView_ViewBinding(final AnchorAccountView target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_haoti_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_haoti_name, "field 'name'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.tv_haoti_fans, "field 'fans'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_haoti_description, "field 'description'", TextView.class);
    // The status view is found once and serves both as a field and as the click source, which is
    // why the error message names both.
    View view = Utils.findRequiredView(source, R.id.iv_haoti_status, "field 'status' and method 'onViewClick'");
    target.status = Utils.castView(view, R.id.iv_haoti_status, "field 'status'", ImageView.class);
    statusClickView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap does not call
    // onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnchorAccountView target = this.target;
    // target becomes null on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.fans = null;
    target.description = null;
    target.status = null;

    // Removing the listener stops the status view from holding the anonymous listener, which
    // captures target.
    statusClickView.setOnClickListener(null);
    statusClickView = null;
  }
}
