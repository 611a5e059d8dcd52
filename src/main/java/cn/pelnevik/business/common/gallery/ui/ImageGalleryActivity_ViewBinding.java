/*
 * Connects ImageGalleryActivity to its layout: the constructor finds the pager and page-number
 * views in source and stores them in the activity's fields, and routes clicks on the download view
 * to download(). unbind reverses both steps and can run only once.
 */
package cn.pelnevik.business.common.gallery.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res2.ViewIds;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  private View view1916;

  public ImageGalleryActivity_ViewBinding(final ImageGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, ViewIds.pageNumber, "field 'mPageNumber'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.download, "method 'download'");
    view1916 = view;
    // The debouncing listener drops a click that comes right after a handled one, so a quick
    // double tap does not run download twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  @Override
  public void unbind() {
    ImageGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mPageNumber = null;

    view1916.setOnClickListener(null);
    view1916 = null;
  }
}
