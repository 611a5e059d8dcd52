package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import k.a.b.a.a;

public class SeeAllClickInvoker extends a {

    public SeeAllClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object c(Object[] thisArg) {
        // The casts fix the argument order: the listener first, then the View, then the third
        // object. Any other order throws ClassCastException.
        HaotiChannelAdapter$SeeAllViewHolder$1.b((HaotiChannelAdapter$SeeAllViewHolder$1)this.a[0], (View)this.a[1], (k.a.a.a)this.a[2]);
        return null;
    }
}
