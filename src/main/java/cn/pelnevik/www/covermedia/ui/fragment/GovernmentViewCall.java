package cn.pelnevik.www.covermedia.ui.fragment;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class GovernmentViewCall extends AroundClosure {
    public GovernmentViewCall(Object[] objArr) {
        super(objArr);
    }

    // Runs the fragment's publish-click body with the captured target and view.
    @Override
    public Object run(Object[] objArr) {
        // Expected order is GovernmentFragment at 0, View at 1 and join point at 2. A mismatch in
        // the first two throws ClassCastException, and the result is always null.
        Object[] state = this.state;
        ((GovernmentFragment) state[0]).onPublishClick((View) state[1]);
        return null;
    }
}
