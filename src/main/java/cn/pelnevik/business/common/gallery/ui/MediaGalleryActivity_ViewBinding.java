/*
 * Connects MediaGalleryActivity to its layout: the constructor finds the pager and page-number
 * views and assigns them to the activity, and routes clicks on the title back view through
 * onBackClick to the activity's back handling. unbind clears those fields and the click listener,
 * and throws if called again.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class MediaGalleryActivity_ViewBinding implements Unbinder {
  private MediaGalleryActivity target;

  private View view1965;

  public MediaGalleryActivity_ViewBinding(final MediaGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageNumberView = Utils.findRequiredViewAsType(source, ViewIds.pageNumber, "field 'pageNumberView'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.img_title_back, "method 'onBackClick'");
    view1965 = view;
    // The debouncing listener drops a click that comes right after a handled one, so a double tap
    // does not run back handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MediaGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pageNumberView = null;

    view1965.setOnClickListener(null);
    view1965 = null;
  }
}
