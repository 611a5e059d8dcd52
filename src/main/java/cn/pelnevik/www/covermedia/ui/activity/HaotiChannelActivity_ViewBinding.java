/*
 * Connects the activity's toolbar and list fields to views found under the given root, and sets
 * them back to null on unbind. The target reference is cleared together with the fields, so
 * unbinding a second time fails.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HaotiChannelActivity_ViewBinding implements Unbinder {
    private HaotiChannelActivity target;

    public HaotiChannelActivity_ViewBinding(HaotiChannelActivity target, View source) {
        this.target = target;

        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBarLayout'", CoverToolBarLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HaotiChannelActivity target = this.target;
        // A second unbind() finds target already null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolBarLayout = null;
        target.superRecyclerView = null;
    }
}
