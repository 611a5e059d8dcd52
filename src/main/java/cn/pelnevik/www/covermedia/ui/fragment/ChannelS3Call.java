package cn.pelnevik.www.covermedia.ui.fragment;

import org.aspectj.runtime.internal.AroundClosure;

public class ChannelS3Call extends AroundClosure {
    public ChannelS3Call(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven method body with the captured target and join point.
    @Override
    public Object run(Object[] objArr) {
        // The captured array must hold the ChannelFragment at index 0 and the join point at index
        // 1. A different order throws ClassCastException.
        Object[] state = this.state;
        ChannelFragment.scoreTaskBody((ChannelFragment) state[0], (org.aspectj.lang.JoinPoint) state[1]);
        return null;
    }
}
