/*
 * ButterKnife binding for the community home fragment. The constructor finds each annotated view
 * in the source hierarchy, casts it to the field's type and stores it on the fragment, then hooks
 * the publish icon to onPublishClick. unbind reverses all of this and may be called only once.
 */
package cn.pelnevik.www.covermedia.module.community;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.www.covermedia.ui.widget.ViewPager;

import com.aheading.news.langzhong.R;
import com.google.android.material.appbar.AppBarLayout;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private CommunityHomeFragment target;

  /**
   * Kept so unbind can still detach the click listener after the fragment's publish field has been
   * set to null.
   */
  private View publishView;

  public CommunityHomeFragment_ViewBinding(final CommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or has the wrong view type, so
    // layout changes fail at bind time instead of later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_moment_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.abl_moment_appbar, "field 'appBar'", AppBarLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.weight_moment_header, "field 'header'", CommunityHomeHeaderView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_moment_home_tab, "field 'tabLayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_moment_home_pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_dynamic_list_publish, "field 'publish' and method 'onPublishClick'");
    target.publish = Utils.castView(view, R.id.iv_dynamic_list_publish, "field 'publish'", ImageView.class);
    publishView = view;
    // The debouncing listener ignores rapid repeat taps, so one press triggers a single
    // onPublishClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommunityHomeFragment target = this.target;
    // A second call reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.appBar = null;
    target.header = null;
    target.tabLayout = null;
    target.pager = null;
    target.publish = null;

    publishView.setOnClickListener(null);
    publishView = null;
  }
}
