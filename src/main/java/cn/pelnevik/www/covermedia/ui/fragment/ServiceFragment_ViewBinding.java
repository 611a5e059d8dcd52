/*
 * Looks up the four views ServiceFragment needs by id, casts those with a declared type, and
 * assigns them to its fields. unbind nulls all four and can run only once. No click listeners are
 * attached here.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.lib.views.tablayout.TabLayout;
import cn.pelnevik.lib.views.view.StatusBarHeightView;

import com.aheading.news.langzhong.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // Left as a plain View because the fragment only themes its background.
        target.tab_bar_layout = Utils.findRequiredView(source, R.id.tab_bar_layout, "field 'tab_bar_layout'");
        target.statusBarHeightView = Utils.findRequiredViewAsType(source, R.id.status_bar_view, "field 'statusBarHeightView'", StatusBarHeightView.class);
    }

    @Override
    public void unbind() {
        ServiceFragment target = this.target;
        // A second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tab_bar_layout = null;
        target.statusBarHeightView = null;
    }
}
