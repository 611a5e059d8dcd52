/*
 * Assigns ServiceListFragment's grid, swipe layout and empty-state view from the inflated layout
 * by id, checking each one's type. unbind nulls all three and throws if called again. No listeners
 * are set here; the fragment wires refresh itself in onViewCreated.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.EmptyMessageView;

import com.aheading.news.langzhong.R;

public class ServiceListFragment_ViewBinding implements Unbinder {
    private ServiceListFragment target;

    public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
        this.target = target;

        // The grid is found under the live_list id; findRequiredViewAsType throws if that view is
        // missing or of another type.
        target.mServiceList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'mServiceList'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyMessageView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyMessageView'", EmptyMessageView.class);

    }

    @Override
    public void unbind() {
        ServiceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServiceList = null;
        target.swipeRefreshLayout = null;
        target.emptyMessageView = null;
    }

}
