/*
 * An AspectJ around closure: run ignores its argument and passes the three values stored in state
 * to DynamicListAdapter$DynamicViewHolder$2.onClickAdvice, then returns null.
 */
package cn.pelnevik.www.covermedia.module.dynamic;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class DynamicViewHolder2Trampoline extends AroundClosure {

  public DynamicViewHolder2Trampoline (Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    DynamicListAdapter$DynamicViewHolder$2.onClickAdvice((DynamicListAdapter$DynamicViewHolder$2)state[0], (View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
