/*
 * Looks up two views of a ConstellationDetailActivity in the given source view and stores them in
 * its fields when constructed, then sets them back to null on unbind. unbind nulls its own target
 * reference first, so calling it a second time throws IllegalStateException.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aheading.news.langzhong.R;

public class ConstellationDetailActivity_ViewBinding implements Unbinder {
    private ConstellationDetailActivity target;

    public ConstellationDetailActivity_ViewBinding(ConstellationDetailActivity target, View source) {
        this.target = target;

        target.mBack = Utils.findRequiredView(source, R.id.detail_back, "field 'mBack'");
        // The lookup throws when the id is absent or the view is not a TextView.
        target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.detail_content, "field 'mContentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ConstellationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mContentTextView = null;
    }
}
