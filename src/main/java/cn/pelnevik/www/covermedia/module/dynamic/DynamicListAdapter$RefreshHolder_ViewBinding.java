/*
 * Attaches the refresh row's background, effect view and text view to RefreshHolder's fields by
 * id, and clears them on unbind. A missing or wrongly typed view throws during construction.
 * Calling unbind a second time throws because target is already null.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class DynamicListAdapter$RefreshHolder_ViewBinding implements Unbinder {
    private DynamicListAdapter.RefreshHolder target;

    public DynamicListAdapter$RefreshHolder_ViewBinding(DynamicListAdapter.RefreshHolder refreshHolder, View view) {
        this.target = refreshHolder;
        refreshHolder.itemBg = Utils.findRequiredView(view, R.id.item_bg, "field 'itemBg'");
        refreshHolder.viewEffect = Utils.findRequiredView(view, R.id.view_effect, "field 'viewEffect'");
        refreshHolder.textViewContent = Utils.findRequiredViewAsType(view, R.id.textView_content, "field 'textViewContent'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicListAdapter.RefreshHolder refreshHolder = this.target;
        if (refreshHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields, so only the first unbind passes the null check.
        this.target = null;
        refreshHolder.itemBg = null;
        refreshHolder.viewEffect = null;
        refreshHolder.textViewContent = null;
    }
}
