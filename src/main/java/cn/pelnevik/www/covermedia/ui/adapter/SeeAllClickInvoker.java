/*
 * AspectJ around-closure that, when run, reads its stored state as a
 * HaotiChannelAdapter$SeeAllViewHolder$1 instance, the clicked View and the join point. It passes
 * them to that class's static b method and returns null.
 */
package cn.pelnevik.www.covermedia.ui.adapter;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class SeeAllClickInvoker extends AroundClosure {

    public SeeAllClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] thisArg) {
        HaotiChannelAdapter$SeeAllViewHolder$1.b((HaotiChannelAdapter$SeeAllViewHolder$1)this.state[0], (View)this.state[1], (org.aspectj.lang.JoinPoint)this.state[2]);
        return null;
    }
}
