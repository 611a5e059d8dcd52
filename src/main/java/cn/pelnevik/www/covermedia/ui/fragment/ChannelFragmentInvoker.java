package cn.pelnevik.www.covermedia.ui.fragment;

import k.a.b.a.a;
import k.a.b.a.b;

public class ChannelFragmentInvoker extends a {

	public ChannelFragmentInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object c(Object[] args) {
		// Elements 0 to 3 are passed on in order, and the result is always null.
		ChannelFragment$1.aroundBody((ChannelFragment$1) a[0], b.b(a[1]), (String) a[2], (k.a.a.a) a[3]);
		return null;
	}
}
