/*
 * Binds `TopHotFragment`'s list view. The constructor requires `R.id.list_view` to be a
 * `SuperRecyclerView`. `unbind` clears the field and throws if it is called twice.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.pelnevik.www.covermedia.ui.widget.SuperRecyclerView;

import com.aheading.news.langzhong.R;

public class TopHotFragment_ViewBinding implements Unbinder {
    private TopHotFragment target;

    public TopHotFragment_ViewBinding(TopHotFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SuperRecyclerView.class);
    }

    @Override
    public void unbind() {
        TopHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
