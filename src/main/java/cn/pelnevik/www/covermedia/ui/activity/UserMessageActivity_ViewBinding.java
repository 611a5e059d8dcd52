/*
 * Looks up the toolbar, tab bar and view pager of a UserMessageActivity in a given view and stores
 * them in the activity's fields, then clears those fields again on unbind.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

/**
 * Binds a UserMessageActivity's toolbar, tab bar and pager. unbind() may run only once.
 */
public class UserMessageActivity_ViewBinding implements Unbinder {
  private UserMessageActivity target;

  /**
   * findRequiredViewAsType fails at once if an id is missing from source or its view has another
   * type; the quoted field name only serves that error message.
   */
  public UserMessageActivity_ViewBinding(UserMessageActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", CoverToolBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
