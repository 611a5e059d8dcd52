/*
 * An AspectJ around closure: run ignores its argument and passes the three values stored in state
 * to DynamicListAdapter$MoreTopicHolder$1.onClickAdvice, then returns null.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class MoreTopicHolder1Trampoline extends AroundClosure {

  public MoreTopicHolder1Trampoline (Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    DynamicListAdapter$MoreTopicHolder$1.onClickAdvice((DynamicListAdapter$MoreTopicHolder$1)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
