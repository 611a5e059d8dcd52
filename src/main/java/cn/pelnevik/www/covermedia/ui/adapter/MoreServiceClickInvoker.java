package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import k.a.b.a.a;

public class MoreServiceClickInvoker extends a {

    public MoreServiceClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object c(Object[] thisArg) {
        // The casts fix the argument order: the listener first, then the View, then the third
        // object. Any other order throws ClassCastException.
        MoreServiceListAdapter$BaseServiceItemViewHolder$1.b((MoreServiceListAdapter$BaseServiceItemViewHolder$1)this.a[0], (View)this.a[1], (k.a.a.a)this.a[2]);
        return null;
    }
}
