package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import k.a.b.a.a;

/**
 * Holds {handler, clicked view, join point}, unpacked in that order below.
 */
public class DynamicItemSpanView4ClickInvoker extends a {

    public DynamicItemSpanView4ClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object c(Object[] objArr) {
        DynamicItemSpanView$4.onSpanClickBody((DynamicItemSpanView$4) a[0], (View) a[1], (k.a.a.a) a[2]);
        return null;
    }
}
