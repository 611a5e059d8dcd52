/*
 * Binds a KindViewHolder's kind field to the required tv_haoti_kind TextView in its item layout
 * and clears that field on unbind(). unbind() throws if the binding has already been released.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class HaotiCategoryKindAdapter$KindViewHolder_ViewBinding implements Unbinder {
    private HaotiCategoryKindAdapter.KindViewHolder target;

    public HaotiCategoryKindAdapter$KindViewHolder_ViewBinding(HaotiCategoryKindAdapter.KindViewHolder target, View source) {
        this.target = target;

        // Fails with a message naming field 'kind' if the layout lacks that id or the view is not
        // a TextView.
        target.kind = Utils.findRequiredViewAsType(source, R.id.tv_haoti_kind, "field 'kind'", TextView.class);
    }

    @Override
    public void unbind() {
        HaotiCategoryKindAdapter.KindViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kind = null;
    }
}
