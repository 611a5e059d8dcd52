/*
 * Binds the tab layout and pager of a HaotiCategoryActivity by id and sends debounced clicks on
 * the back icon to onBackClick. The back icon gets a listener but no field, so the view is kept
 * here for unbind to detach. unbind clears the fields and throws if it has already run.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;

import com.aheading.news.langzhong.R;

public class HaotiCategoryActivity_ViewBinding implements Unbinder {
  private HaotiCategoryActivity target;

  private View viewBack;

  public HaotiCategoryActivity_ViewBinding(final HaotiCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tl_haoti_tab, "field 'tab'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_haoti_pager, "field 'pager'", ViewPager.class);
    // The description names only the method because no field holds this view.
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    HaotiCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.pager = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
