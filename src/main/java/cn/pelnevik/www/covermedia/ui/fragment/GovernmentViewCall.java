package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class GovernmentViewCall extends AroundClosure {
    public GovernmentViewCall(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven method body with the captured target, view and join point.
    @Override
    public Object run(Object[] objArr) {
        // Expected order is GovernmentFragment at 0, View at 1 and join point at 2. A mismatch
        // throws ClassCastException, and the result is always null.
        Object[] state = this.state;
        GovernmentFragment.handleViewBody((GovernmentFragment) state[0], (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
