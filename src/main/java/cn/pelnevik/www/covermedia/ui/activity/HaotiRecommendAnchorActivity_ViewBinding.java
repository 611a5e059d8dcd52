/*
 * Looks up the toolbar and list views of HaotiRecommendAnchorActivity by id in the inflated
 * layout, failing if either view is missing or has another type, and unbind sets both fields back
 * to null.
 */
package cn.pelnevik.www.covermedia.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.CoverToolBarLayout;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class HaotiRecommendAnchorActivity_ViewBinding implements Unbinder {
    private HaotiRecommendAnchorActivity target;

    public HaotiRecommendAnchorActivity_ViewBinding(HaotiRecommendAnchorActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.ll_haoti_toolbar, "field 'toolbar'", CoverToolBarLayout.class);
        target.superRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_haoti_list, "field 'superRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        HaotiRecommendAnchorActivity target = this.target;
        // Calling unbind a second time throws, so each binding can be cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.superRecyclerView = null;
    }
}
