/*
 * AspectJ around-closure: run ignores objArr, casts the constructor's three state slots to target,
 * clicked View and JoinPoint, passes them to DynamicItemSpanView$4.onSpanClickBody and returns
 * null.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DynamicItemSpanView4ClickInvoker extends AroundClosure {

    public DynamicItemSpanView4ClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object run(Object[] objArr) {
        DynamicItemSpanView$4.onSpanClickBody((DynamicItemSpanView$4) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
