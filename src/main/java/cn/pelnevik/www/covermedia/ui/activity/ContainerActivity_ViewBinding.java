/*
 * Finds the home pager, the bottom tab layout and the tab divider in the given root and assigns
 * them to ContainerActivity's fields. The pager and tabs are checked against their widget types;
 * the divider is taken as a plain View. A missing view fails in the constructor. unbind clears all
 * three fields and throws if it is called a second time.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.TabLayoutView;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;

public class ContainerActivity_ViewBinding implements Unbinder {
  private ContainerActivity target;

  public ContainerActivity_ViewBinding(ContainerActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_tab, "field 'mTabLayout'", TabLayoutView.class);
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_tab_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    ContainerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabLayout = null;
    target.mViewDivider = null;
  }
}
