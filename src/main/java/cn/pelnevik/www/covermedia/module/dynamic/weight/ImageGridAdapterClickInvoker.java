/*
 * AspectJ around-closure for image grid taps: run takes nothing from objArr, casts its three
 * stored state entries and forwards them to
 * DynamicMultiPicView$ImageGridViewAdapter$1.onClickBody, then returns null.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class ImageGridAdapterClickInvoker extends AroundClosure {

    public ImageGridAdapterClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object run(Object[] objArr) {
        DynamicMultiPicView$ImageGridViewAdapter$1.onClickBody((DynamicMultiPicView$ImageGridViewAdapter$1) state[0],
                (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
