package cn.pelnevik.www.covermedia.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure: state[0] must be the SetFragment and state[1] the JoinPoint. run forwards them
 * to the fragment's goProfileOrLogin().
 */
public class SetFragmentActionFour extends AroundClosure {

    public SetFragmentActionFour(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        SetFragment fragment = (SetFragment)state[0];
        JoinPoint joinPoint = (JoinPoint)state[1];

        fragment.goProfileOrLogin();
        return null;
    }
}
