/*
 * Unpacks the closure state array (the listener, an int unboxed through Conversions, a string and
 * the join point), passes them to ChannelFragment.HotWordClickListener.openSearchFromHint and
 * returns null.
 */
package cn.pelnevik.www.covermedia.ui.fragment;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChannelFragmentInvoker extends AroundClosure {

	public ChannelFragmentInvoker(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		ChannelFragment.HotWordClickListener.openSearchFromHint((ChannelFragment.HotWordClickListener) state[0], Conversions.intValue(state[1]), (String) state[2], (org.aspectj.lang.JoinPoint) state[3]);
		return null;
	}
}
