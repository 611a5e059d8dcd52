/*
 * Binds the confirm text of the delete item layout into the holder and clears it on unbind. A
 * layout missing textView_confirm throws at construction.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class NewsListRecyclerAdapter$DeleteHolder_ViewBinding implements Unbinder {
    private NewsListRecyclerAdapter.DeleteHolder target;

    public NewsListRecyclerAdapter$DeleteHolder_ViewBinding(NewsListRecyclerAdapter.DeleteHolder deleteHolder, View view) {
        this.target = deleteHolder;
        deleteHolder.textViewConfirm = Utils.findRequiredViewAsType(view, R.id.textView_confirm, "field 'textViewConfirm'", TextView.class);
    }

    /**
     * A second call finds target null and throws "Bindings already cleared."
     */
    @Override
    public void unbind() {
        NewsListRecyclerAdapter.DeleteHolder deleteHolder = this.target;
        if (deleteHolder != null) {
            this.target = null;
            deleteHolder.textViewConfirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
