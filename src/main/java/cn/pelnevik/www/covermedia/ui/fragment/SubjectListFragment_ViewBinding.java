/*
 * Connects SubjectListFragment to its inflated layout: the constructor looks up the required
 * superRecyclerView view and assigns it to mRecyclerView, and unbind clears that field.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class SubjectListFragment_ViewBinding implements Unbinder {
    private SubjectListFragment target;

    public SubjectListFragment_ViewBinding(SubjectListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.superRecyclerView, "field 'mRecyclerView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        SubjectListFragment target = this.target;
        // Unbinding works only once. A second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
