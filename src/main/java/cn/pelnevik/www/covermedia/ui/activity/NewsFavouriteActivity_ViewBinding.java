/*
 * Binds the activity's six view fields to views looked up by id in the source view, and clears
 * them again in unbind. The constructor uses ButterKnife's findRequiredView helpers, which throw
 * when a required view is missing or has the wrong type. unbind may run only once per binding.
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

public class NewsFavouriteActivity_ViewBinding implements Unbinder {
    private NewsFavouriteActivity target;

    /**
     * Both divider fields are plain View, so they are looked up without a type cast.
     */
    public NewsFavouriteActivity_ViewBinding(NewsFavouriteActivity target, View source) {
        this.target = target;

        target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
        target.myToolBarLayout = Utils.findRequiredViewAsType(source, R.id.myToolBar, "field 'myToolBarLayout'", CoverToolBarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mDivider1 = Utils.findRequiredView(source, R.id.view_toolbar_divider, "field 'mDivider1'");
        target.mDivider2 = Utils.findRequiredView(source, R.id.divider, "field 'mDivider2'");
    }

    @Override
    public void unbind() {
        NewsFavouriteActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBg = null;
        target.myToolBarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mDivider1 = null;
        target.mDivider2 = null;
    }
}
