/*
 * Looks up the list view and the empty-state view of a DepartmentListFragment by id when
 * constructed, and sets both back to null on unbind. Each lookup needs the id in the inflated
 * layout with a matching view type, or it throws. unbind clears its own target reference first, so
 * a second call throws IllegalStateException instead of running again.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;
import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class DepartmentListFragment_ViewBinding implements Unbinder {
    private DepartmentListFragment target;

    public DepartmentListFragment_ViewBinding(DepartmentListFragment target, View source) {
        this.target = target;

        target.mDepartmentList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mDepartmentList'", SuperRecyclerView.class);
        target.emptyMessageView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyMessageView'", EmptyMessageView.class);
    }

    @Override
    public void unbind() {
        DepartmentListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDepartmentList = null;
        target.emptyMessageView = null;
    }
}
