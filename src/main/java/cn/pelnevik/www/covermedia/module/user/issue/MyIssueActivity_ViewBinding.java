/*
 * Fills MyIssueActivity's toolbar, tab layout and pager fields from the given root view and clears
 * them again in unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package cn.pelnevik.www.covermedia.module.user.issue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class MyIssueActivity_ViewBinding implements Unbinder {
  private MyIssueActivity target;

  public MyIssueActivity_ViewBinding(MyIssueActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CoverToolBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.page_container, "field 'mContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyIssueActivity target = this.target;
    // unbind works once: setting target to null marks the bindings as cleared, so a repeat call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTabLayout = null;
    target.mContainer = null;
  }
}
