package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import k.a.b.a.a;

/**
 * Holds {adapter listener, clicked view, join point}, unpacked in that order below.
 */
public class ImageGridAdapterClickInvoker extends a {

    public ImageGridAdapterClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object c(Object[] objArr) {
        DynamicMultiPicView$ImageGridViewAdapter$1.onClickBody((DynamicMultiPicView$ImageGridViewAdapter$1) a[0],
                (View) a[1], (k.a.a.a) a[2]);
        return null;
    }
}
