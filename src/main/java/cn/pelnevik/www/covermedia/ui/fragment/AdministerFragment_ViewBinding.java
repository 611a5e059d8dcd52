/*
 * Butter Knife binding that looks up five views by id in the given root view and assigns them to
 * the matching AdministerFragment fields. Each lookup fails with an exception naming the field if
 * the view is missing or has another type. unbind sets every field back to null and can run only
 * once.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;

import com.aheading.news.langzhong.R;

public class AdministerFragment_ViewBinding implements Unbinder {
  private AdministerFragment target;

  public AdministerFragment_ViewBinding(AdministerFragment target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarView'", StatusBarHeightView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The tab bar field is a plain View, so no type check is needed and findRequiredView is used.
    target.tabBarRl = Utils.findRequiredView(source, R.id.tab_bar_rl, "field 'tabBarRl'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewpager, "field 'mViewPager'", ViewPager.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdministerFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.tabLayout = null;
    target.tabBarRl = null;
    target.mViewPager = null;
    target.rootRl = null;
  }
}
