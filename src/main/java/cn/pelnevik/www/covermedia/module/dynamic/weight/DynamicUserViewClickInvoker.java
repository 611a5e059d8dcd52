/*
 * Closure that DynamicUserView.onClick hands to SingleClickAspect; run casts its stored state back
 * to view, clicked View and JoinPoint, then calls dispatchClick.
 */
package cn.pelnevik.www.covermedia.module.dynamic.weight;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DynamicUserViewClickInvoker extends AroundClosure {

    public DynamicUserViewClickInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object run(Object[] objArr) {
        DynamicUserView.dispatchClick((DynamicUserView) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
