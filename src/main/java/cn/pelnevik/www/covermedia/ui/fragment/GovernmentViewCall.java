package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import k.a.b.a.a;

public class GovernmentViewCall extends a {
    public GovernmentViewCall(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven method body with the captured target, view and join point.
    @Override
    public Object c(Object[] objArr) {
        // Expected order is GovernmentFragment at 0, View at 1 and join point at 2. A mismatch
        // throws ClassCastException, and the result is always null.
        Object[] state = a;
        GovernmentFragment.handleViewBody((GovernmentFragment) state[0], (View) state[1], (k.a.a.a) state[2]);
        return null;
    }
}
