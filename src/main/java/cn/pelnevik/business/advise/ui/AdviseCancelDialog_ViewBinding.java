/*
 * Connects AdviseCancelDialog's three text fields and two click handlers to views found under a
 * source view, and undoes that in unbind. The cancel and confirm views are kept in fields so
 * unbind can still detach their listeners after the dialog's own fields are nulled. unbind may be
 * called only once per binding.
 */
package cn.pelnevik.business.advise.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.resources.drawable.ViewIds;

public class AdviseCancelDialog_ViewBinding implements Unbinder {
    private AdviseCancelDialog target;
    private View cancelView;
    private View confirmView;


    public AdviseCancelDialog_ViewBinding(final AdviseCancelDialog target, View source) {
        this.target = target;

        View view;
        // A missing view, or one that is not a TextView, makes binding fail at once instead of
        // leaving a null field for later code to trip on.
        view = Utils.findRequiredView(source, ViewIds.tv_cancel, "field 'cancelTextView' and method 'onNegativeClick'");
        target.cancelTextView = Utils.castView(view, ViewIds.tv_cancel, "field 'cancelTextView'", TextView.class);
        cancelView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the dialog's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNegativeClick();
            }
        });

        view = Utils.findRequiredView(source, ViewIds.tv_confirm, "field 'confirmTextView' and method 'onPositiveClick'");
        target.confirmTextView = Utils.castView(view, ViewIds.tv_confirm, "field 'confirmTextView'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the dialog's confirm listener receives it as
                // its argument.
                target.onPositiveClick(v);
            }
        });

        target.contentTextView = Utils.findRequiredViewAsType(source, ViewIds.tv_content, "field 'contentTextView'", TextView.class);

    }


    @Override
    public void unbind() {
        AdviseCancelDialog target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelTextView = null;
        target.confirmTextView = null;
        target.contentTextView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;

    }
}
