/*
 * Fills AdviseFragment's five view fields from a source view by id, failing at once if a view is
 * missing or has another type, and clears them again in unbind. No click listeners are attached,
 * so unbind only nulls the fields. A second unbind throws because target is cleared on the first.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;

import app.resources.drawable.ViewIds;

public class AdviseFragment_ViewBinding implements Unbinder {
    private AdviseFragment target;


    public AdviseFragment_ViewBinding(AdviseFragment target, View source) {
        this.target = target;

        // Each lookup sets one field on its own, so the order of these lines does not change the
        // result.
        target.mTabLayout = Utils.findRequiredViewAsType(source, ViewIds.advise_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mTabBarRl = Utils.findRequiredViewAsType(source, ViewIds.advise_tab_bar_rl, "field 'mTabBarRl'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.advise_viewPager, "field 'mViewPager'", ViewPager.class);
        target.mRootRl = Utils.findRequiredViewAsType(source, ViewIds.advise_root_rl, "field 'mRootRl'", RelativeLayout.class);
        target.statusBarHeightView = Utils.findRequiredViewAsType(source, ViewIds.status_bar_view, "field 'statusBarHeightView'", StatusBarHeightView.class);


    }


    @Override
    public void unbind() {
        AdviseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mTabBarRl = null;
        target.mViewPager = null;
        target.mRootRl = null;
        target.statusBarHeightView = null;

    }
}
