/*
 * Connects MyFollowActivity's pager, tab layout, toolbar, tab bar container and divider fields to
 * views in the inflated layout and nulls all five in unbind(). Typed lookups fail at bind time if
 * a view is missing or has the wrong class, and a second unbind() throws.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  public MyFollowActivity_ViewBinding(MyFollowActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.topic_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CoverToolBarLayout.class);
    target.mTabBarLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar_layout, "field 'mTabBarLayout'", RelativeLayout.class);
    // The divider field is a plain View, so the lookup needs no type check and only fails when the
    // view is missing.
    target.mTabBarDivider = Utils.findRequiredView(source, R.id.view_toolbar_divider, "field 'mTabBarDivider'");
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.mToolBar = null;
    target.mTabBarLayout = null;
    target.mTabBarDivider = null;
  }
}
