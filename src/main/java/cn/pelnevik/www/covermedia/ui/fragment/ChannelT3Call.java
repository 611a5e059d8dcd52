package cn.pelnevik.www.covermedia.ui.fragment;

import k.a.b.a.a;

public class ChannelT3Call extends a {
    public ChannelT3Call(Object[] objArr) {
        super(objArr);
    }

    // Runs the woven method body with the captured target and join point.
    @Override
    public Object c(Object[] objArr) {
        // The captured array must hold the ChannelFragment at index 0 and the join point at index
        // 1. A different order throws ClassCastException.
        Object[] state = a;
        ChannelFragment.searchBody((ChannelFragment) state[0], (k.a.a.a) state[1]);
        return null;
    }
}
