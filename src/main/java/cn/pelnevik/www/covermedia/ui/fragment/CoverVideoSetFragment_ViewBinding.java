/*
 * Looks up the toolbar of a CoverVideoSetFragment by id when constructed and clears it on unbind.
 * The lookup throws when the view is missing or of another type; unbind clears its own target
 * first, so a second call throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;

import com.aheading.news.langzhong.R;

public class CoverVideoSetFragment_ViewBinding implements Unbinder {
    private CoverVideoSetFragment target;

    public CoverVideoSetFragment_ViewBinding(CoverVideoSetFragment target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.cover_set_toolbar, "field 'mToolBar'", CoverToolBarLayout.class);
    }

    @Override
    public void unbind() {
        CoverVideoSetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
    }
}
