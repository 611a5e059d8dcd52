package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import k.a.b.a.a;

/**
 * Holds {view, clicked view, join point} as DynamicUserView.onClick builds it.
 */
public class DynamicUserViewClickInvoker extends a {

    public DynamicUserViewClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object c(Object[] objArr) {
        DynamicUserView.dispatchClick((DynamicUserView) a[0], (View) a[1], (k.a.a.a) a[2]);
        return null;
    }
}
