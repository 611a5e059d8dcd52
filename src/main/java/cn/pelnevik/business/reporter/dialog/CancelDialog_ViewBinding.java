/*
 * Connects a CancelDialog to its layout: the constructor looks up the content text view and two
 * buttons by id, and routes button clicks through debouncing listeners to onPositiveClick and
 * onNegativeClick. The two button views are kept in fields so that unbind can detach their
 * listeners, after which unbind clears every reference.
 */
package cn.pelnevik.business.reporter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ids.ViewIds;

public class CancelDialog_ViewBinding implements Unbinder {
    private CancelDialog target;

    private View view2;
    private View view3;

    public CancelDialog_ViewBinding(final CancelDialog target, View source) {
        this.target = target;

        target.contentTextView = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'contentTextView'", TextView.class);
        view2 = Utils.findRequiredView(source, ViewIds.tv_confirm, "method 'onPositiveClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositiveClick(p0);
            }
        });
        view3 = Utils.findRequiredView(source, ViewIds.tv_cancel, "method 'onNegativeClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNegativeClick();
            }
        });
    }

    @Override
    public void unbind() {
        CancelDialog target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTextView = null;

        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
