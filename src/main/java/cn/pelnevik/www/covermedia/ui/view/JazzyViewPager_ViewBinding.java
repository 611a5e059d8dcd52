/*
 * Binds the CoverViewPager with the jazzy_vpager id into the view's mViewPager field and clears it
 * on unbind. The lookup fails if the id is not found, and a second unbind throws because target is
 * already null.
 */
package cn.pelnevik.www.covermedia.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverViewPager;

import com.aheading.news.langzhong.R;

public class JazzyViewPager_ViewBinding implements Unbinder {
    private JazzyViewPager target;

    public JazzyViewPager_ViewBinding(JazzyViewPager target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.jazzy_vpager, "field 'mViewPager'", CoverViewPager.class);
    }

    @Override
    public void unbind() {
        JazzyViewPager target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
