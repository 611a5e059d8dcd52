/*
 * Binds the ViewPager with the guide_vpager id into the view's mViewPager field, failing if that
 * view is not found, and clears the field on unbind.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class GuideViewPager_ViewBinding implements Unbinder {
    private GuideViewPager target;

    public GuideViewPager_ViewBinding(GuideViewPager target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_vpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GuideViewPager target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
