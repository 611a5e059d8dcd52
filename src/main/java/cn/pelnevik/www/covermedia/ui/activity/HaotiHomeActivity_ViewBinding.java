/*
 * Connects the activity's toolbar and list fields to views found under the given root, and sets
 * them back to null on unbind. The target reference is cleared along with the fields, so unbind()
 * works only once.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HaotiHomeActivity_ViewBinding implements Unbinder {
    private HaotiHomeActivity target;

    public HaotiHomeActivity_ViewBinding(HaotiHomeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tl_haoti_toolbar, "field 'toolbar'", CoverToolBarLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_haoti_list, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HaotiHomeActivity target = this.target;
        // A second call finds target already null and throws instead of clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.superRecyclerView = null;
    }
}
