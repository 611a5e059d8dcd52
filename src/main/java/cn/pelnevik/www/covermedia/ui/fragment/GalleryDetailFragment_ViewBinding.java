/*
 * Fills the fragment's six view fields from the inflated layout by id and clears them again. Each
 * lookup uses findRequiredViewAsType, which fails with the quoted field name when a view is absent
 * or of another type. unbind nulls the same fields, and target doubles as the bound flag, so a
 * second unbind throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.DragLayout;

import com.aheading.news.langzhong.R;

public class GalleryDetailFragment_ViewBinding implements Unbinder {
  private GalleryDetailFragment target;

  public GalleryDetailFragment_ViewBinding(GalleryDetailFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mDscPageNumber = Utils.findRequiredViewAsType(source, R.id.dscPageNumber, "field 'mDscPageNumber'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mDragLayout'", DragLayout.class);
    target.mToolBarLayout = Utils.findRequiredViewAsType(source, R.id.gallery_toolbar, "field 'mToolBarLayout'", CoverToolBarLayout.class);
  }

  @Override
  public void unbind() {
    GalleryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTitle = null;
    target.mDscPageNumber = null;
    target.mText = null;
    target.mDragLayout = null;
    target.mToolBarLayout = null;
  }
}
